/*
 * Draws the XiaoCai entries inside each row of OrderRightAdapter's nested list. Each entry shows
 * its name, "x" plus its quantity, and a line total of quantity times unit price. The unit price
 * is a non-empty disprice, or price otherwise. Totals go through a Locale.US "#0.00" formatter,
 * like the parent adapter's.
 */
package velrolin.myapplication.gukeduan.adapter;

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
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;

/**
 * 订菜界面右边ListView的子ListView的Adapter
 * **/
public class OrderRightChildAdapter extends BaseAdapter {
    /**
     * Set once by OrderRightAdapter right after construction. getCount reports 0 while it is null.
     */
    private List<XiaoCai> xiaoCaiList;
    private Context context;
    /**
     * Locale.US fixes the dot as decimal separator, and the pattern always prints two decimals
     * with no grouping.
     */
    private DecimalFormat formatter;

    public OrderRightChildAdapter(Context context){
        this.context = context;
        String pattern = "#0.00" ;// 格式修饰符 如果超过pattern,默认输出
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pattern);
    }
    public void setXiaoCaiList(List<XiaoCai> xiaoCaiList){
        this.xiaoCaiList = xiaoCaiList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return xiaoCaiList!=null?xiaoCaiList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return xiaoCaiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Child views are looked up once per inflated row and cached in the tag.
        // OrderRightAdapter's height measuring calls this with a null convertView, so each
        // measured row is inflated fresh.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate( R.layout.order_rightchildlist_item, null);
            viewHolder.tv_childName = (MyStyleTextView)convertView.findViewById(R.id.tv_dishName_rightChlildItem);
            viewHolder.tv_childNumber = (MyStyleTextView)convertView.findViewById(R.id.tv_number_rightChlildItem);
            viewHolder.tv_childPrices = (MyStyleTextView) convertView.findViewById(R.id.tv_sumPrice_rightChlildItem);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder)convertView.getTag();
        }
        XiaoCai xiaoCai = xiaoCaiList.get(position);
        viewHolder.tv_childName.setText(xiaoCai.getName());
        viewHolder.tv_childNumber.setText( "x"+xiaoCai.getPart());
        String disprice = xiaoCai.getDisprice();
        double price = 0.0;
        // A non-empty disprice is preferred. Otherwise price must parse as a number, or
        // NumberFormatException is thrown.
        if(disprice!=null&&!"".equals(disprice)){
            price = Double.parseDouble(disprice);
        }else{
            price = Double.parseDouble(xiaoCai.getPrice());
        }
        // Example: part "3", empty disprice and price "4.2" gives the double 12.600000000000001,
        // and the formatter rounds it to "12.60".
        viewHolder.tv_childPrices.setText(Text.currencyText+formatter.format(Double.parseDouble(xiaoCai.getPart())*price));
        return convertView;
    }
    class ViewHolder{
        MyStyleTextView tv_childName;//名字
        MyStyleTextView tv_childNumber;//数量
        MyStyleTextView tv_childPrices;//折扣价
    }
}
