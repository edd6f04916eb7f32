/*
 * Lists the floors in a BaseAdapter. setFloors replaces the list and refreshes the view. Each row,
 * reused or newly inflated, is rebound to show the floor's name in the language held in
 * StartActivity.language.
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
import velrolin.myapplication.gukeduan.entity.FloorInfo;
import velrolin.myapplication.start.StartActivity;

/**
 * The floors (table categories) list; each row shows the floor's name in the current language.
 */
public class FloorsAdapter extends BaseAdapter {
    private Context context;
    private List<FloorInfo> floors;

    public FloorsAdapter(Context context) {
        this.context = context;
    }

    public void setFloors(List<FloorInfo> floors) {
        this.floors = floors;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that is not yet set (null) counts as zero rows, so the view can be attached
        // before setFloors is called.
        return floors != null ? floors.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly; it is only asked for positions below getCount, which is 0
        // while floors is null.
        return floors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.floor_item, null);
        }
        FloorInfo floor = floors.get(position);
        String name = floor.getName();
        // "en" picks enname and "fr" picks frname; any other language keeps name.
        // StartActivity.language must not be null, since equals is called on it.
        if (StartActivity.language.equals("en")) {
            name = floor.getEnname();
        } else if (StartActivity.language.equals("fr")) {
            name = floor.getFrname();
        }
        ((TextView) convertView.findViewById(R.id.tv_floor_item)).setText(name);
        return convertView;
    }
}
