/*
 * Lists accessory groups (Peitaos), each row showing the group name above a nested MyGridView of
 * its items. Each getView call creates a new Epos_ChildPeiTaoAdapter for the row's group, so item
 * counts live in the shared Peitao objects rather than in the adapters. Groups arrive through
 * setPeitaosList, which triggers a redraw.
 */
package velrolin.myapplication.shouyinduan.adapter.gridViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.customView.MyGridView;
import velrolin.myapplication.gukeduan.entity.dishInfo.Peitao;
import velrolin.myapplication.gukeduan.entity.dishInfo.Peitaos;

public class Epos_PeiTaosAdapter extends BaseAdapter{

    private Context context;
    private List<Peitaos> peitaosList;
    /**
     * Holds only the child adapter created by the most recent getView call; earlier rows keep
     * their own instances.
     */
    private Epos_ChildPeiTaoAdapter adapter;

    public Epos_PeiTaosAdapter(Context context) {
        this.context=context;
    }

    public void setPeitaosList(List<Peitaos> peitaosList) {
        this.peitaosList = peitaosList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return peitaosList!=null?peitaosList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return peitaosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each inflated row locates its views once and caches them in the tag; recycled rows reuse
        // them.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.dishinfo_peitao_item,null);
            viewHolder.tv_name= (TextView) convertView.findViewById(R.id.tv_fuzhuName);
            viewHolder.gridView= (MyGridView) convertView.findViewById(R.id.peiTao_childGridView);
            viewHolder.tv_name.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        Peitaos peitaos=peitaosList.get(position);
        if(peitaos!=null){
            viewHolder.tv_name.setText(peitaos.getName());
            List<Peitao> peitaoList = peitaos.getPeitaoList();
            // A null item list still gets a fresh child adapter, given null, which reports zero
            // items, so a recycled row never shows the previous group's items.
            if(peitaoList!=null){
                adapter=new Epos_ChildPeiTaoAdapter(context);
                adapter.setPeitaoList(peitaoList);
                viewHolder.gridView.setAdapter(adapter);
            }else{
                adapter=new Epos_ChildPeiTaoAdapter(context);
                adapter.setPeitaoList(null);
                viewHolder.gridView.setAdapter(adapter);
            }
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_name;
        MyGridView gridView;
    }
}
