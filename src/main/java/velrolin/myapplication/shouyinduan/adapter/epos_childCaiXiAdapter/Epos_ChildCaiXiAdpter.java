/*
 * Feeds a list widget with one text row per ChildCaiXi, showing its name in the shared Text.tf
 * typeface. The list is swapped in whole through setChildCaiXiList, which triggers a redraw. Until
 * a list is set, or after null is set, the count is zero, so no rows are built.
 */
package velrolin.myapplication.shouyinduan.adapter.epos_childCaiXiAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.ChildCaiXi;

public class Epos_ChildCaiXiAdpter extends BaseAdapter {

    private Context context;
    private List<ChildCaiXi> childCaiXiList;
    public Epos_ChildCaiXiAdpter(Context context) {
        this.context=context;
    }

    /**
     * Replaces the backing list by reference and notifies observers so that visible rows are
     * rebound.
     */
    public void setChildCaiXiList(List<ChildCaiXi> childCaiXiList) {
        this.childCaiXiList = childCaiXiList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return childCaiXiList!=null?childCaiXiList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Only reached for positions below getCount, so the list is non-null here.
        return childCaiXiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates and styles its TextView once and stores it in the tag; a recycled row
        // fetches the holder from the tag instead.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.epos_childcaixi_item,null);
            viewHolder=new ViewHolder();
            viewHolder.tv_childCaiXiName = (TextView) convertView.findViewById(R.id.tv_childCaiXiName);
            viewHolder.tv_childCaiXiName.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        if(childCaiXiList!=null){
            ChildCaiXi childCaiXi=childCaiXiList.get(position);
            // A null entry leaves whatever name the recycled row last showed.
            if (childCaiXi!=null) {
                viewHolder.tv_childCaiXiName.setText(childCaiXi.getName());
            }
        }
        return convertView;
    }
    class ViewHolder{
        TextView tv_childCaiXiName;
    }
}
