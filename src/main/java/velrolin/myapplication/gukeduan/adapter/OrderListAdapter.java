/*
 * Shows a list of OrderInfo rows, each with its order code, its price after Text.currencyText, and
 * a check image. The caller supplies the list through setOrderInfoList. Tapping the check image
 * flips that item's isChecked flag between 0 and 1 and swaps the image. The image is only visible
 * while the static EPos_ShopInfoActivity.isBillOperation equals 1. The adapter writes the flag
 * into the caller's OrderInfo objects, so the caller can read the current selection from its own
 * list.
 */
package velrolin.myapplication.gukeduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.orderList.OrderInfo;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;

/**
 * 我的订单 left ListView 的 adapter
 * **/
public class OrderListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Stays null until setOrderInfoList is called, and getCount reports 0 until then. The adapter
     * keeps the caller's list itself, not a copy.
     */
    private List<OrderInfo> orderInfoList;
    public OrderListAdapter(Context context){
        this.context = context;
    }
    /**
     * Swaps in the new list and asks every attached view to redraw from it.
     */
    public void setOrderInfoList(List<OrderInfo> orderInfoList){
        this.orderInfoList = orderInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderInfoList!=null?orderInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return orderInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a freshly inflated row looks up its children and sets the typeface, and it caches
        // them in a ViewHolder tag. Recycled rows reuse that holder.
        if(convertView==null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate (R.layout.orderinfo_item, null);
            viewHolder.tv_code = (TextView)convertView.findViewById(R.id.tv_code_popupwindow);
            viewHolder.tv_prices = (TextView)convertView.findViewById(R.id.tv_sumPrice_popupwindow);
            viewHolder.tv_changeTable= (TextView)convertView.findViewById(R.id.tv_changeTable);
            viewHolder.iv_isChecked_item = (ImageView) convertView.findViewById(R.id.iv_isChecked_item);
            viewHolder.tv_code.setTypeface(Text.tf);
            viewHolder.tv_prices.setTypeface(Text.tf);
            viewHolder.tv_changeTable.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder)convertView.getTag();
        }

        final OrderInfo orderInfo = orderInfoList.get(position);
        viewHolder.tv_code.setText(orderInfo.getOrder_code());
        // Unlike the price text in the order adapters, this puts a space between the currency text
        // and the raw price string.
        viewHolder.tv_prices.setText(Text.currencyText + " " +orderInfo.getPrice());
        // The anonymous click listener below can only capture a final local, so the holder is
        // copied into one.
        final  ViewHolder finalViewHolder = viewHolder;
        //初始化：设置选择状态
        int isChecked = orderInfo.getIsChecked();
        // Only the values 0 and 1 set an image.
        if(isChecked==0){
            viewHolder.iv_isChecked_item.setImageResource(R.drawable.normal);
        }else if(isChecked==1){
            viewHolder.iv_isChecked_item.setImageResource(R.drawable.checked);
        }
        // The flag is read when the row is bound. A change to isBillOperation shows only after the
        // list redraws.
        if(EPos_ShopInfoActivity.isBillOperation!=1){
            viewHolder.iv_isChecked_item.setVisibility(View.GONE);
        }else{
            viewHolder.iv_isChecked_item.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, so a recycled row's click always acts on the
        // OrderInfo now bound to it.
        viewHolder.iv_isChecked_item.setOnClickListener(new View.OnClickListener() {
            @Override
            //设置点击时更改选择状态
            public void onClick(View v) {
                // Reads the flag at click time, not at bind time, so repeated taps alternate 0, 1,
                // 0.
                int isChecked = orderInfo.getIsChecked();
                if(isChecked==0){
                    orderInfo.setIsChecked(1);
                    finalViewHolder.iv_isChecked_item.setImageResource(R.drawable.checked);
                }else if(isChecked==1){
                    orderInfo.setIsChecked(0);
                    finalViewHolder.iv_isChecked_item.setImageResource(R.drawable.normal);
                }
                // Redraws the whole list after the image has been changed directly, so every row
                // is rebound from the updated flags.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_code;
        TextView tv_prices;
        TextView tv_changeTable; //桌号

        ImageView iv_isChecked_item;//结账：选择结账状态
    }

}
