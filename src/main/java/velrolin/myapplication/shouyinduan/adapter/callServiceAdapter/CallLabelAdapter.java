/*
 * Supplies call-label rows to a list view: setCallLabelList stores the list and triggers a redraw,
 * and getView fills one reusable row per CallLabel with its name.
 */
package velrolin.myapplication.shouyinduan.adapter.callServiceAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.callService.CallLabel;

public class CallLabelAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stays null until setCallLabelList is called; getCount then returns 0, so no rows are
     * requested.
     */
    private List<CallLabel> callLabelList;

    public CallLabelAdapter(Context context) {
        this.context = context;
    }

    public void setCallLabelList(List<CallLabel> callLabelList) {
        this.callLabelList = callLabelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return callLabelList != null ? callLabelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return callLabelList.get(position);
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
            // Inflated once per new row; the ViewHolder tag lets recycled rows reuse the text view
            // found here.
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_call_label_item,null);
            viewHolder.tv_callName = (MyStyleTextView) convertView.findViewById(R.id.tv_callName);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (callLabelList != null){
            CallLabel label = callLabelList.get(position);
            // A null entry still yields a row, but its text is not set, so a recycled row keeps
            // the name it last showed.
            if (label != null){
                viewHolder.tv_callName.setText(label.getName());
            }
        }
        return convertView;
    }

    class ViewHolder{
        MyStyleTextView tv_callName;
    }
}
