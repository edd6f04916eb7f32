/*
 * Shows a list of plain strings, one per row, in the layout used for bill-query floor items. The
 * strings are set with setWaimaiClassList, which triggers a redraw, and each row's text view is
 * cached in a ViewHolder tag so reused rows skip the lookup.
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

public class WaiMaiClassAdapter extends BaseAdapter {
    private Context context;
    private List<String> waimaiClassList;

    public WaiMaiClassAdapter(Context context) {
        this.context = context;
    }

    public void setWaimaiClassList(List<String> waimaiClassList) {
        this.waimaiClassList = waimaiClassList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is bound before a list is set.
        return (waimaiClassList!=null)?waimaiClassList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return waimaiClassList.get(position);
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
            // Inflated only when no reusable view is passed in; the single text view is looked up
            // once here and kept in the holder.
            convertView= LayoutInflater.from(context).inflate(R.layout.epos_billquery_floor_item,null);
            viewHolder.waimaiClassName=(MyStyleTextView)convertView.findViewById(R.id.tv_billQueryFloor_item);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        String s = waimaiClassList.get(position);
        if (s==null&&"".equals(s)){
            viewHolder.waimaiClassName.setText("");
        }else {
            viewHolder.waimaiClassName.setText(s);
        }

        return convertView;
    }

    class ViewHolder{
        MyStyleTextView waimaiClassName;
    }
}
