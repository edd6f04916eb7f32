/*
 * Supplies one text row per WaiterInfo to an AdapterView, showing the person name in the language
 * held in StartActivity.language. The owner passes the list through setWaiterInfos, which triggers
 * a redraw, and rows are recycled through a ViewHolder kept in each view's tag.
 */
package velrolin.myapplication.gukeduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.gukeduan.entity.WaiterInfo;
import velrolin.myapplication.start.StartActivity;

public class WaiterAdapter extends BaseAdapter {

    private Context context;
    private List<WaiterInfo> waiterInfos;

    public WaiterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; a null list shows zero rows.
     */
    public void setWaiterInfos(List<WaiterInfo> waiterInfos) {
        this.waiterInfos = waiterInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return waiterInfos != null?waiterInfos.size():0;
    }

    @Override
    public Object getItem(int position) {
        return waiterInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.other_waiter_item,null);
            viewHolder.tv_waiterName_item = (TextView) convertView.findViewById(R.id.tv_waiter_item);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WaiterInfo waiterInfo = waiterInfos.get(position);
        // The check looks only at pername, even when the English or French name is shown. An empty
        // pername blanks the row, while a null pername passes the check.
        if (waiterInfo != null && !"".equals(waiterInfo.getPername())){
            // Here "en" and "fr" each choose their own name field, unlike TableAdapter, which
            // treats both alike; any other code shows pername.
            if (StartActivity.language.equals("en")){
                viewHolder.tv_waiterName_item.setText(waiterInfo.getEnpername());
            }else if (StartActivity.language.equals("fr")){
                viewHolder.tv_waiterName_item.setText(waiterInfo.getFrpername());
            }else {
                viewHolder.tv_waiterName_item.setText(waiterInfo.getPername());
            }
        }else {
            // Clearing the text matters because a recycled view would otherwise keep the previous
            // waiter's name.
            viewHolder.tv_waiterName_item.setText("");
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_waiterName_item;
    }

}
