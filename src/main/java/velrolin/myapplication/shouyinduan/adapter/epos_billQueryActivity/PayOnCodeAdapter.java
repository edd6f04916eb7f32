/*
 * Shows a list of PayOnCode payments, one epos_billquery_payoncode_item row each, with table id,
 * amount, creation time, and a payment-method label and icon. The data list is replaced through
 * setPayOnCodeList, and getView recycles rows through a ViewHolder stored in the view tag. Amounts
 * arrive as strings. Each one is parsed and reformatted with a US-locale two-decimal formatter
 * that is built once in the constructor. Type 0 is shown as WeChat in green and type 1 as Alipay
 * in blue. The text is English when the language setting is en or fr, and Chinese otherwise.
 */
package velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.billquery.PayOnCode;
import velrolin.myapplication.start.StartActivity;

public class PayOnCodeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setPayOnCodeList is called; getCount and getView treat null as no rows.
     */
    private List<PayOnCode> payOnCodeList;
    /**
     * Created once in the constructor and reused for every row's amount.
     */
    private DecimalFormat formatter; /*用以格式化小数位*/

    public PayOnCodeAdapter(Context context) {
        this.context = context;
        // "#0.00" gives at least one integer digit and exactly two decimals. For example, 5 shows
        // as "5.00" and 3.456 as "3.46". The decimal separator is a point on every
        // device, under French too.
        String strFormat = "#0.00";
        // The cast relies on NumberFormat.getInstance returning a DecimalFormat for Locale.US.
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(strFormat);
    }

    /**
     * Replaces the data and redraws. A null list makes getCount return 0.
     */
    public void setPayOnCodeList(List<PayOnCode> payOnCodeList) {
        this.payOnCodeList = payOnCodeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (payOnCodeList != null) ? payOnCodeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Requires a list to be set first, because there is no null check here.
        return payOnCodeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up once. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_billquery_payoncode_item,null);
            viewHolder.iv_payMethod = (ImageView) convertView.findViewById(R.id.iv_payMethod);
            viewHolder.tv_taiWei_payOnCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_taiWei_payOnCodeItem);
            viewHolder.tv_payMethod_payOnCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_payMethod_payOnCodeItem);
            viewHolder.tv_price_payOnCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_price_payOnCodeItem);
            viewHolder.tv_time_payOnCodeItem = (MyStyleTextView) convertView.findViewById(R.id.tv_time_payOnCodeItem);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(payOnCodeList !=null){
            PayOnCode payOnCode = payOnCodeList.get(position);
            viewHolder.tv_taiWei_payOnCodeItem.setText(payOnCode.getTableid());//台位
            // The price string must parse as a double; for example, "12.5" shows as "12.50". A
            // null or non-numeric price makes Double.parseDouble throw.
            viewHolder.tv_price_payOnCodeItem.setText(formatter.format(Double.parseDouble(payOnCode.getPrice())));//支付金额
            viewHolder.tv_time_payOnCodeItem.setText(payOnCode.getCreate_time());//时间
            // Only types 0 and 1 set the label, its colour and the icon.
            String type = payOnCode.getType();//0:微信，1：支付宝
            if(type.equals("0")){
                if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                    viewHolder.tv_payMethod_payOnCodeItem.setText("WeChat");
                }else {
                    viewHolder.tv_payMethod_payOnCodeItem.setText("微信收款");
                }
                viewHolder.tv_payMethod_payOnCodeItem.setTextColor(Color.parseColor("#8DC81B"));
                viewHolder.iv_payMethod.setImageResource(R.drawable.wechatpay_selected);
            }else if(type.equals("1")){
                if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){//英文或法语环境
                    viewHolder.tv_payMethod_payOnCodeItem.setText("Alipay");
                }else {
                    viewHolder.tv_payMethod_payOnCodeItem.setText("支付宝收款");
                }
                viewHolder.tv_payMethod_payOnCodeItem.setTextColor(Color.parseColor("#00A0E9"));
                viewHolder.iv_payMethod.setImageResource(R.drawable.alipay_selected1);
            }
        }
        return convertView;
    }
    /**
     * Caches the icon and four text views of one row between getView calls.
     */
    class ViewHolder{
        ImageView iv_payMethod;//支付方式图标
        MyStyleTextView tv_taiWei_payOnCodeItem;//台位
        MyStyleTextView tv_payMethod_payOnCodeItem;//支付方式
        MyStyleTextView tv_price_payOnCodeItem;//支付金额
        MyStyleTextView tv_time_payOnCodeItem;//时间
    }
}
