/*
 * Supplies the ChildCaiXi names shown as rows of the nested ListView inside each OtherCaiXiAdapter
 * row. The parent adapter creates this adapter, measures its rows to size the nested list and
 * handles the clicks on them, so this class only draws the names.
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
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.ChildCaiXi;

/**
 * ShopInfoActivity  left ListView中的子ListView的 adapter
 * **/
public class OtherChildCaiXiAdapter extends BaseAdapter {
    /**
     * Set once by OtherCaiXiAdapter after construction. getCount reports 0 while it is null.
     */
    private List<ChildCaiXi> childCaiXiList;
    private Context context;
    public OtherChildCaiXiAdapter(Context context){
        this.context = context;
    }
    public void setChildCaiXiList(List<ChildCaiXi> childCaiXiList){
        this.childCaiXiList = childCaiXiList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return childCaiXiList!=null?childCaiXiList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return childCaiXiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The text view is looked up and given its typeface once per inflated row, then cached in
        // the tag. The parent's height measuring inflates a new row each time it passes a null
        // convertView.
        if (convertView==null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate( R.layout.other_childcaixi_item, null);
            viewHolder.childCaiXi_name_item = (TextView)convertView.findViewById(R.id.childCaiXi_name_item);
            viewHolder.childCaiXi_name_item.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChildCaiXi childCaiXi = childCaiXiList.get(position);
        if(childCaiXi!=null){
            viewHolder.childCaiXi_name_item.setText(childCaiXi.getName());
        }

        return convertView;
    }
    class ViewHolder{
        TextView childCaiXi_name_item;
    }
}
