/*
 * Renders one row per order in a bill query: order id, creation time, original and final amounts,
 * payment type, status text, and the confirm and cancel operation buttons, whose look shows
 * whether each action has already happened. The caller supplies the orders through
 * setWaiMaiOrderInfoList, which triggers a redraw. Binding an order sets every field and the
 * background in all branches, so rows reused through the ViewHolder tag never keep another order's
 * state. Texts switch between English and Chinese by Text.language.
 */
package velrolin.myapplication.shouyinduan.adapter.billQuery_waimai;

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
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.billquery.WaiMaiOrderInfo;

public class WaiMaiOrderAdapter extends BaseAdapter {
    private Context context;
    private List<WaiMaiOrderInfo> waiMaiOrderInfoList;
    /**
     * Built once with the US locale and pattern "#0.00", so amounts always use a point and two
     * decimals; "23.5" shows as "23.50".
     */
    private DecimalFormat formatter;


    public WaiMaiOrderAdapter(Context context) {
        this.context = context;
        String patten="#0.00";
        formatter=(DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(patten);
    }

    public void setWaiMaiOrderInfoList(List<WaiMaiOrderInfo> waiMaiOrderInfoList) {
        this.waiMaiOrderInfoList = waiMaiOrderInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (waiMaiOrderInfoList!=null)?waiMaiOrderInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return waiMaiOrderInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.waimai_order_adapter_item,null);
            viewHolder.tv_orderNumber=(MyStyleTextView)convertView.findViewById(R.id.tv_orderNumber_waimaiItem);
            viewHolder.tv_time=(MyStyleTextView)convertView.findViewById(R.id.tv_time_waimaiItem);
            viewHolder.tv_subTotal=(MyStyleTextView)convertView.findViewById(R.id.tv_subTotal_waimaiItem);
            viewHolder.tv_price=(MyStyleTextView)convertView.findViewById(R.id.tv_price_waimaiItem);
            viewHolder.tv_payMent=(MyStyleTextView)convertView.findViewById(R.id.tv_payMent_waimaiItem);
            viewHolder.tv_state=(MyStyleTextView)convertView.findViewById(R.id.tv_state_waimaiItem);
            viewHolder.tv_sureOperation=(MyStyleTextView)convertView.findViewById(R.id.tv_sureOperation);
            viewHolder.tv_cancelOperation=(MyStyleTextView)convertView.findViewById(R.id.tv_cancelOperation);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        WaiMaiOrderInfo waiMaiOrderInfo = waiMaiOrderInfoList.get(position);

        // These four strings are compared with equals further down, so each must be non-null for
        // the row to bind.
        String paytype = waiMaiOrderInfo.getPaytype();
        String status = waiMaiOrderInfo.getStatus();
        String surestatus = waiMaiOrderInfo.getSurestatus();
        String cancelstatus = waiMaiOrderInfo.getCancelstatus();

        if (waiMaiOrderInfo!=null) {
            // A checked order (getIsChecked() == 1) gets the highlight colour; otherwise rows
            // alternate, with even positions transparent and odd ones a light tint, so position 3
            // gets #fef6eb. Every branch sets a colour, so a reused view drops a previous row's
            // highlight.
            if (waiMaiOrderInfo.getIsChecked()==1){
                convertView.setBackgroundColor(Color.parseColor("#FFF7F0E1"));
            }else {
                if (position%2==0) {
                    convertView.setBackgroundColor(Color.parseColor("#00000000"));
                }else {
                    convertView.setBackgroundColor(Color.parseColor("#fef6eb"));
                }
            }

            // Order id and creation time are shown as given, with no formatting.
            viewHolder.tv_orderNumber.setText(waiMaiOrderInfo.getOrderid());
            viewHolder.tv_time.setText(waiMaiOrderInfo.getCtime());
            // Both amounts arrive as strings and are parsed before formatting; a non-numeric value
            // makes parseDouble throw NumberFormatException, and a null one throws
            // NullPointerException.
            viewHolder.tv_subTotal.setText(formatter.format(Double.parseDouble(waiMaiOrderInfo.getOriginalprice())));
            viewHolder.tv_price.setText(formatter.format(Double.parseDouble(waiMaiOrderInfo.getTotal())));
            // Only paytype "1" means cash on delivery; every other value, including an empty
            // string, shows as online payment. The language here comes from Text.language, not
            // StartActivity.language as in the other adapters, and it must be non-null.
            if (paytype.equals("1")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_payMent.setText("Cash on Delivery");
                }else {
                    viewHolder.tv_payMent.setText("货到付款");
                }
            }else {
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_payMent.setText("Online payment");
                }else {
                    viewHolder.tv_payMent.setText("在线支付");
                }
            }
            // Only status codes 1, 2, 4, 6, 8 and 9 are named; any other value shows no status
            // text.
            if (status.equals("1")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_state.setText("The user has submitted an order");
                }else {
                    viewHolder.tv_state.setText("用户已提交订单");
                }
            }else if (status.equals("2")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_state.setText("The push to the App platform can also be pushed to the merchant");
                }else {
                    viewHolder.tv_state.setText("可推送到App方平台也可推送到商家");
                }
            }else if (status.equals("4")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_state.setText("Business has confirmed");
                }else {
                    viewHolder.tv_state.setText("商家已确认");
                }
            }else if (status.equals("6")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_state.setText("Distribution is being delivered");
                }else {
                    viewHolder.tv_state.setText("已配送");
                }
            }else if (status.equals("8")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_state.setText("Already completed");
                }else {
                    viewHolder.tv_state.setText("已完成");
                }
            }else if (status.equals("9")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_state.setText("Have been cancelled");
                }else {
                    viewHolder.tv_state.setText("已取消");
                }
            }else {
                // Clearing matters because the view may be reused from a row whose status was
                // named.
                viewHolder.tv_state.setText("");
            }
            // Surestatus "1" marks the confirm action as done, with the done text and
            // waimai_item_operation_background; any other value shows the actionable text on
            // epos_call_layout_background. The text colour is the same in both cases, and setting
            // it in each branch keeps reused rows consistent.
            if (surestatus.equals("1")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_sureOperation.setText("Have been determined");
                }else {
                    viewHolder.tv_sureOperation.setText("已确定");
                }
                viewHolder.tv_sureOperation.setBackgroundResource(R.drawable.waimai_item_operation_background);
                viewHolder.tv_sureOperation.setTextColor(Color.parseColor("#D2BB90"));
            }else {
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_sureOperation.setText("Determine");
                }else {
                    viewHolder.tv_sureOperation.setText("确定");
                }
                viewHolder.tv_sureOperation.setBackgroundResource(R.drawable.epos_call_layout_background);
                viewHolder.tv_sureOperation.setTextColor(Color.parseColor("#D2BB90"));
            }
            // Cancelstatus follows the same two-way rule as surestatus, with "1" meaning already
            // cancelled and any other value showing the cancel action.
            if (cancelstatus.equals("1")){
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_cancelOperation.setText("Have been cancelled");
                }else {
                    viewHolder.tv_cancelOperation.setText("已取消");
                }
                viewHolder.tv_cancelOperation.setBackgroundResource(R.drawable.waimai_item_operation_background);
                viewHolder.tv_cancelOperation.setTextColor(Color.parseColor("#D2BB90"));
            }else {
                if (Text.language.equals("en") || Text.language.equals("fr")) {
                    viewHolder.tv_cancelOperation.setText("Cancel");
                }else {
                    viewHolder.tv_cancelOperation.setText("取消");
                }
                viewHolder.tv_cancelOperation.setBackgroundResource(R.drawable.epos_call_layout_background);
                viewHolder.tv_cancelOperation.setTextColor(Color.parseColor("#D2BB90"));
            }
        }

        return convertView;
    }

    /**
     * Caches the row's text views so a reused row is bound without new lookups; the last two
     * fields are the operation buttons.
     */
    class ViewHolder{
        MyStyleTextView tv_orderNumber;
        MyStyleTextView tv_time;
        MyStyleTextView tv_subTotal;
        MyStyleTextView tv_price;
        MyStyleTextView tv_payMent;
        MyStyleTextView tv_state;
        //确定
        MyStyleTextView tv_sureOperation;
        //取消
        MyStyleTextView tv_cancelOperation;
    }
}
