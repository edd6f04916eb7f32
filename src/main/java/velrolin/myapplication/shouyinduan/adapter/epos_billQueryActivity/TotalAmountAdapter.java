/*
 * Lists per-table payment totals from TotalAmountInfo, one epos_total_amount_adapter_item row
 * each. Each row shows the table id, the WeChat amount, the Alipay amount and the subtotal.
 * setTotalAmountInfoList swaps the data in and redraws. getView recycles rows through a ViewHolder
 * stored in the view tag and formats the three amount strings with a shared US-locale two-decimal
 * formatter.
 */
package velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity;

import android.content.Context;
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
import velrolin.myapplication.shouyinduan.entity.billquery.TotalAmountInfo;

public class TotalAmountAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setTotalAmountInfoList is called; getCount and getView then treat it as empty.
     */
    private List<TotalAmountInfo> totalAmountInfoList;
    /**
     * Built once in the constructor and shared by all rows.
     */
    private DecimalFormat formatter; /*用以格式化小数位*/

    public TotalAmountAdapter(Context context) {
        this.context = context;
        // Amounts always show two decimals. For example, 12 shows as "12.00" and 0.5 as "0.50".
        // The separator is a point on every device.
        String strFormat = "#0.00";
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(strFormat);
    }

    /**
     * Replaces the whole list and redraws. Null empties the view.
     */
    public void setTotalAmountInfoList(List<TotalAmountInfo> totalAmountInfoList) {
        this.totalAmountInfoList = totalAmountInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (totalAmountInfoList != null) ? totalAmountInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Requires a list to be set first, since there is no null check here.
        return totalAmountInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new rows are inflated and searched for their views. Recycled rows reuse the holder
        // saved in the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_total_amount_adapter_item,null);
            viewHolder = new ViewHolder();
            viewHolder.tv_tableId = (MyStyleTextView) convertView.findViewById(R.id.tv_tableId);
            viewHolder.tv_weChatPayPrice = (MyStyleTextView) convertView.findViewById(R.id.tv_weChatPayPrice);
            viewHolder.tv_aliPayPrice = (MyStyleTextView) convertView.findViewById(R.id.tv_aliPayPrice);
            viewHolder.tv_subPrice = (MyStyleTextView) convertView.findViewById(R.id.tv_subPrice);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(totalAmountInfoList!=null){
            TotalAmountInfo totalAmountInfo = totalAmountInfoList.get(position);
            // Each of the three amounts below is a string parsed as a double before formatting, so
            // all must be numeric. For example, wechat "30", alipay "12.5" and sum_price "42.5"
            // show as 30.00, 12.50 and 42.50.
            viewHolder.tv_tableId.setText(totalAmountInfo.getTableid());
            //微信
            viewHolder.tv_weChatPayPrice.setText(formatter.format(Double.parseDouble(totalAmountInfo.getWechat())));
            //支付宝
            viewHolder.tv_aliPayPrice.setText(formatter.format(Double.parseDouble(totalAmountInfo.getAlipay())));
            //小计
            viewHolder.tv_subPrice.setText(formatter.format(Double.parseDouble(totalAmountInfo.getSum_price())));
        }
        return convertView;
    }

    /**
     * Caches the four text views of one row so getView finds them only once per inflated row.
     */
    class ViewHolder{
        MyStyleTextView tv_tableId;//台位
        MyStyleTextView tv_weChatPayPrice;//微信支付
        MyStyleTextView tv_aliPayPrice;//支付宝支付
        MyStyleTextView tv_subPrice;//小计
    }
}
