/*
 * Lists the reasons offered for cancelling an order, one text row per CancelOrderReason, choosing
 * its English or Chinese wording by the app language. The caller supplies the list through
 * setCancelOrderReasonList, which triggers a redraw. Rows are reused through a ViewHolder kept in
 * the view's tag, so each row's text view is looked up only once.
 */
package velrolin.myapplication.shouyinduan.adapter.billQuery_waimai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.billquery.CancelOrderReason;
import velrolin.myapplication.start.StartActivity;

public class CancelReasonAdapter extends BaseAdapter {
    private Context context;
    private List<CancelOrderReason> cancelOrderReasonList;

    public CancelReasonAdapter(Context context) {
        this.context = context;
    }

    public void setCancelOrderReasonList(List<CancelOrderReason> cancelOrderReasonList) {
        this.cancelOrderReasonList = cancelOrderReasonList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (cancelOrderReasonList!=null)?cancelOrderReasonList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return cancelOrderReasonList.get(position);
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
            convertView= LayoutInflater.from(context).inflate(R.layout.cancelreason_adapter_item,null);
            viewHolder.tv_cancelReasonItem=(MyStyleTextView)convertView.findViewById(R.id.tv_cancelReasonItem);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        CancelOrderReason cancelOrderReason = cancelOrderReasonList.get(position);
        if (cancelOrderReason!=null) {
            // StartActivity.language must be non-null here, since equals is called on it; en and
            // fr read getEnreason, and any other language reads getReason.
            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                viewHolder.tv_cancelReasonItem.setText(cancelOrderReason.getEnreason());
            }else {
                viewHolder.tv_cancelReasonItem.setText(cancelOrderReason.getReason());
            }

        }

        return convertView;
    }

    class ViewHolder{
        MyStyleTextView tv_cancelReasonItem;
    }
}
