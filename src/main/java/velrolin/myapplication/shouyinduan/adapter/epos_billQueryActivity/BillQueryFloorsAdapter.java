/*
 * Lists floors for the bill-query screen: setFloorInfos stores the FloorInfo list and triggers a
 * redraw, and getView shows each floor's name in a recycled row.
 */
package velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.FloorInfo;

public class BillQueryFloorsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setFloorInfos is called; getCount then returns 0, so no rows are built.
     */
    private List<FloorInfo> floorInfos;

    public BillQueryFloorsAdapter(Context context) {
        this.context = context;
    }

    public void setFloorInfos(List<FloorInfo> floorInfos) {
        this.floorInfos = floorInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return floorInfos != null ? floorInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return floorInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            // A new row is inflated only when no recycled view is offered; its ViewHolder is kept
            // as the tag so later binds skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_billquery_floor_item,null);
            viewHolder.tv_floor = (MyStyleTextView) convertView.findViewById(R.id.tv_billQueryFloor_item);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (floorInfos != null){
            FloorInfo floorInfo = floorInfos.get(position);
            // Each bind overwrites the text, so a recycled row never shows the previous floor's
            // name.
            viewHolder.tv_floor.setText(floorInfo.getName());
        }
        return convertView;
    }

    class ViewHolder{
        MyStyleTextView tv_floor;
    }
}
