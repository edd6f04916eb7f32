/*
 * Fills the bill query list with QR-code orders, one row per QRCodeInfo. Each row shows table,
 * order code, member name, mobile or email, price, pay time, eating type and a status badge.
 * setQrCodeInfoList replaces the list and triggers a redraw. getView reuses rows through a
 * ViewHolder, so it sets or clears every field it manages. Visible words switch to English for
 * "en" or "fr" and stay Chinese otherwise, and row backgrounds alternate by position.
 */
package velrolin.myapplication.shouyinduan.adapter.billQuery_QRCodeLayout_adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.qrCodeInfo.QRCodeInfo;
import velrolin.myapplication.start.StartActivity;

/**
 * - 描述 : 二维码adapter
 */

public class QRCodeInfoAdapter extends BaseAdapter {

    private Context context;
    private List<QRCodeInfo> qrCodeInfoList;

    /**
     * Pattern "#0.00" under Locale.US always prints two decimals with a point, e.g. a price of 18
     * appears as "18.00".
     */
    private DecimalFormat formatter; //格式化数字

    public QRCodeInfoAdapter(Context context) {
        this.context = context;

        String pointNum = "#0.00";//设置保留的小数点位数
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pointNum);
    }

    /**
     * 设置数据源，更新adapter
     *
     * @param qrCodeInfoList
     */
    public void setQrCodeInfoList(List<QRCodeInfo> qrCodeInfoList) {
        // The list is held by reference and the view is refreshed right away.
        this.qrCodeInfoList = qrCodeInfoList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position until a list is
        // set.
        return qrCodeInfoList != null ? qrCodeInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return qrCodeInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is inflated only for a new row. Recycled rows recover their eight text
            // views from the tag instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.qrcode_adapter_item, null);
            viewHolder.tv_code = (MyStyleTextView) convertView.findViewById(R.id.tv_code);
            viewHolder.tv_billNum = (MyStyleTextView) convertView.findViewById(R.id.tv_billNum);
            viewHolder.tv_memberName = (MyStyleTextView) convertView.findViewById(R.id.tv_memberName);
            viewHolder.tv_emailOrMobile = (MyStyleTextView) convertView.findViewById(R.id.tv_emailOrMobile);
            viewHolder.tv_price_qrCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_price_qrCodeItem);
            viewHolder.tv_time_qrCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_time_qrCodeItem);
            viewHolder.tv_type = (MyStyleTextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_billType_qrCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_billType_qrCodeItem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (qrCodeInfoList != null) {
            QRCodeInfo qrCodeInfo = qrCodeInfoList.get(position);
            String table_id = qrCodeInfo.getTable_id();// table_id
            String order_code = qrCodeInfo.getOrder_code();//订单id
            String username = qrCodeInfo.getUsername();//用户名
            String mobile = qrCodeInfo.getMobile(); //手机/邮箱
            // Each of these four fields is shown only when it is non-null, non-empty and not the
            // literal text "null". Otherwise it is set to "" so a recycled row does not keep the
            // previous order's value. E.g. a username of "null" leaves the name column blank.
            if (table_id != null && !"".equals(table_id) && !table_id.equals("null")) {
                viewHolder.tv_code.setText(table_id);
            } else {
                viewHolder.tv_code.setText("");
            }
            if (order_code != null && !"".equals(order_code) && !order_code.equals("null")) {
                viewHolder.tv_billNum.setText(order_code);
            } else {
                viewHolder.tv_billNum.setText("");
            }
            if (username != null && !"".equals(username) && !username.equals("null")) {
                viewHolder.tv_memberName.setText(username);
            } else {
                viewHolder.tv_memberName.setText("");
            }
            if (mobile != null && !"".equals(mobile) && !mobile.equals("null")) {
                viewHolder.tv_emailOrMobile.setText(mobile);
            } else {
                viewHolder.tv_emailOrMobile.setText("");
            }

            //价格
            viewHolder.tv_price_qrCodeItem.setText(formatter.format(qrCodeInfo.getPrice())); //总价格

            // The pay time is shown as received, with none of the null or "null" filtering applied
            // to the fields above.
            viewHolder.tv_time_qrCodeItem.setText(qrCodeInfo.getPay_time());//支付时间
            //设置类型
            String eattype = qrCodeInfo.getEattype();
            // The eating type must be non-null. A value other than these two leaves tv_type
            // untouched, so the row keeps the text of whichever order last used it.
            if (eattype.equals("打包")) {
                if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                    viewHolder.tv_type.setText("Take Away");
                }else{
                    viewHolder.tv_type.setText("打包");
                }
            } else if (eattype.equals("堂食")) {
                if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                    viewHolder.tv_type.setText("Dine in");
                }else{
                    viewHolder.tv_type.setText("堂食");
                }
            }

            //订单状态
            String order_status = qrCodeInfo.getOrder_status();
            //0:未支付,-1：支付失败
            if (order_status.equals("0") || order_status.equals("-1")) {
                // Statuses "0" (unpaid) and "-1" (failed) show an actionable pay badge: white text
                // on the button selector background. The order status must be non-null, and any
                // status other than "0", "-1" or "1" leaves the badge as the recycled row had it.
                if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                    viewHolder.tv_billType_qrCodeItem.setText("Pay");
                }else{
                    viewHolder.tv_billType_qrCodeItem.setText("买单");
                }
                viewHolder.tv_billType_qrCodeItem.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_billType_qrCodeItem.setBackgroundResource(R.drawable.button_background_selector);
            }
            //1:已经支付完成
            else if (order_status.equals("1")) {
                if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                    viewHolder.tv_billType_qrCodeItem.setText("Paid");
                }else{
                    viewHolder.tv_billType_qrCodeItem.setText("已买单");
                }
                viewHolder.tv_billType_qrCodeItem.setBackgroundResource(R.drawable.epos_billtype_already_paid_selector);
                // For paid orders the text color comes from a color state list, so it changes with
                // the view's pressed or selected state like the background selector.
                viewHolder.tv_billType_qrCodeItem.setTextColor(context.getResources().getColorStateList(R.color.epos_billquery_call_textcolor_selector));
            }


            //设置items背景颜色
            if (position % 2 == 0) {
                // Even positions are transparent and odd positions tinted, e.g. rows 0 and 2 plain
                // and row 1 tinted. Both branches always set a color, so recycled rows never carry
                // the wrong stripe.
                convertView.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#fef6eb"));
            }
        }
        return convertView;
    }

    /**
     * Caches the eight text views of one row so lookups happen only at inflation.
     */
    class ViewHolder {
        MyStyleTextView tv_code;//桌号
        MyStyleTextView tv_billNum;//账单号
        MyStyleTextView tv_memberName;//会员名
        MyStyleTextView tv_emailOrMobile;//绑定邮箱
        MyStyleTextView tv_price_qrCodeItem;//实付价格

        MyStyleTextView tv_type;//类型
        MyStyleTextView tv_billType_qrCodeItem; //订单类型
        MyStyleTextView tv_time_qrCodeItem;//支付时间
    }

}
