/*
 * Adapts a list of waiters for a gallery widget: each item shows the waiter's picture and name,
 * with the item at selectItem drawn with an orange name and all others dark grey. setList and
 * setSelectItem both trigger a redraw. With no list set, the count is zero.
 */
package velrolin.myapplication.shouyinduan.adapter.waiterGalleryAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.shouyinduan.entity.WaiterGalleryEntity;

/**
 * The waiters in the Gallery of the open-table dialogs; the selected one is marked.
 */
public class WaiterGalleryAdapter extends BaseAdapter {
    private Context context;
    private List<WaiterGalleryEntity> list;
    /**
     * -1 matches no position, so nothing is marked until setSelectItem is called.
     */
    private int selectItem = -1;

    public WaiterGalleryAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<WaiterGalleryEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set the widget gets no items, so getView is not reached before setList.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused and only its contents are rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.waiter_gallery_item, null);
        }
        WaiterGalleryEntity entity = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_waiter_gallery)).setImageResource(entity.getImageView());
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_waiter_gallery);
        tv_name.setText(entity.getText());
        // The colour is set on every bind, so a recycled view does not keep an earlier highlight.
        tv_name.setTextColor(Color.parseColor(position == selectItem ? "#ef763a" : "#333333"));
        return convertView;
    }
}
