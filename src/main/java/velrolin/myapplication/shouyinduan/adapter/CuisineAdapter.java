/*
 * Supplies cuisine entries to a grid, one cell per CaiXi item. setCaiXiList swaps in a new list
 * and asks the grid to redraw, and getView then builds or reuses each cell through a ViewHolder
 * kept in the view's tag. Each cell's background follows the item's checked flag. Its label is the
 * English, French or default name, chosen by the shared StartActivity.language value.
 */
package velrolin.myapplication.shouyinduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.CaiXi;
import velrolin.myapplication.start.StartActivity;

/**
 * - 描述 : 自定义CuisineAdapter为gridview提供数据
 */
public class CuisineAdapter extends BaseAdapter {

    private Context context;
    private List<CaiXi> caiXiList;

    public CuisineAdapter(Context context) {
        this.context = context;
    }

    /**
     * 菜系
     *
     * @param caiXiList
     */
    public void setCaiXiList(List<CaiXi> caiXiList) {
        // The list is kept by reference, so later changes the caller makes to the same list appear
        // at the next redraw.
        this.caiXiList = caiXiList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing until setCaiXiList is called.
        // getItem and getView do no null check because the grid only asks for positions below this
        // count.
        return caiXiList != null ? caiXiList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return caiXiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shopinfo_cuisine_item, null);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_cuisine_item);
            viewHolder.cuisineLayout_item = (LinearLayout) convertView.findViewById(R.id.cuisineLayout_item);

            // The typeface is applied only when a cell is first inflated, because a recycled cell
            // keeps it.
            viewHolder.tv.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CaiXi caiXi = caiXiList.get(position);
        if (caiXi != null) {
            // Only the values 0 and 1 change the background. Any other value leaves whatever
            // background the recycled cell had from its last item.
            if (caiXi.getIsChecked() == 0) {//未选中
                viewHolder.cuisineLayout_item.setBackgroundResource(R.drawable.add_minus_notopen_background);
            } else if (caiXi.getIsChecked() == 1) {//选中
                viewHolder.cuisineLayout_item.setBackgroundResource(R.drawable.epos_caixi_background_selected);
            }
            // Only "en" and "fr" pick a translated name; every other language, including Chinese,
            // falls through to getName. The language value must be non-null or equals throws.
            if (StartActivity.language.equals("en")) {
                viewHolder.tv.setText(caiXiList.get(position).getEnname());//菜系名
            } else if (StartActivity.language.equals("fr")) {
                viewHolder.tv.setText(caiXiList.get(position).getFrname());//菜系名
            } else {
                viewHolder.tv.setText(caiXiList.get(position).getName());//菜系名
            }
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout cuisineLayout_item;
        TextView tv;
    }
}
