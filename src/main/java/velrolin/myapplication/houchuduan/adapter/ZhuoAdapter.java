/*
 * Lists kitchen tables given by setmData and builds each row's text from the table's Cai entries
 * in order. An entry with a DaCai adds a dish line with a status mark, part and trimmed label. An
 * entry with only a XiaoCai adds an indented side line under the dish before it. The number label
 * shows the number of the last main dish in the table.
 */
package velrolin.myapplication.houchuduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.houchuduan.app.entity.Cai;
import velrolin.myapplication.houchuduan.app.entity.DaCai;
import velrolin.myapplication.houchuduan.app.entity.XiaoCai;
import velrolin.myapplication.houchuduan.app.entity.Zhuo;

/**
 * The kitchen display's tables: each row is a table with its dishes (name, part, labels) and
 * their side items; a dish still to make is marked.
 */
public class ZhuoAdapter extends BaseAdapter {
    private Context context;
    private List<Zhuo> mData;

    public ZhuoAdapter(Context context) {
        this.context = context;
    }

    /** null shows no table. */
    public void setmData(List<Zhuo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for null, so no row is requested while no data is set.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.houchu_zhuo_item, null);
        }
        // Stays "" when the table has no main dish, which leaves the number label blank.
        String number = "";
        StringBuilder dishes = new StringBuilder();
        for (Cai cai : mData.get(position).getCais()) {
            DaCai daCai = cai.getDaCai();
            XiaoCai xiaoCai = cai.getXiaoCai();
            if (daCai != null) {
                number = daCai.getNumber();
                // A statu of "0" draws a filled dot; any other value, null included, draws a
                // hollow one. For example, statu "0", name "Soup" and part "2" give "● Soup x2".
                dishes.append("0".equals(daCai.getStatu()) ? "● " : "○ ").append(daCai.getName()).append(" x").append(daCai.getPart());
                // A blank or spaces-only label adds nothing.
                if (daCai.getLabel_name() != null && !daCai.getLabel_name().trim().isEmpty()) {
                    dishes.append("  ").append(daCai.getLabel_name().trim());
                }
                dishes.append('\n');
            } else if (xiaoCai != null) {
                dishes.append("    + ").append(xiaoCai.getName()).append(" x").append(xiaoCai.getGarnish_part()).append('\n');
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_number_zhuoItem)).setText(number);
        ((TextView) convertView.findViewById(R.id.tv_dishes_zhuoItem)).setText(dishes.toString().trim());
        return convertView;
    }
}
