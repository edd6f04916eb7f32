/*
 * Draws one row per CaiXi, showing its name and a nested ListView of its ChildCaiXi through
 * OtherChildCaiXiAdapter. The nested list is given a fixed height that fits every child row.
 * Tapping a child filters the static ShopInfoActivtiy.dishInfoList down to dishes whose catename
 * equals that child's name. The result is stored in ShopInfoActivtiy.newDishs and handed to
 * dishAdapter or otherDishAdapter, depending on ShopInfoActivtiy.isList. Those static fields must
 * be set before a child can be tapped.
 */
package velrolin.myapplication.gukeduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.CaiXi;
import velrolin.myapplication.gukeduan.entity.ChildCaiXi;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.gukeduan.ui.ShopInfoActivtiy;

/***
 * ShopInfoActivity left ListView的 adapter
 * ***/
public class OtherCaiXiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced on every bind, so it only refers to the child adapter created most recently.
     */
    private OtherChildCaiXiAdapter adapter;

    /**
     * Null until setCaiXiList is called, and getCount reports 0 until then.
     */
    private List<CaiXi> caiXiList;
    public OtherCaiXiAdapter(Context context){
        this.context = context;
    }
    public void setCaiXiList(List<CaiXi> caiXiList){
        this.caiXiList = caiXiList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return caiXiList!=null?caiXiList.size():0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null) {
            convertView = LayoutInflater.from(context).inflate( R.layout.other_caixi_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_caiXiName = (TextView)convertView.findViewById(R.id.caiXi_name_item);
            viewHolder.iv_rightArrow = (ImageView)convertView.findViewById(R.id.iv_rightArrow_item);
            viewHolder.childListView = (ListView)convertView.findViewById(R.id.childListView);

            // The typeface is set once, when the row is first inflated.
            viewHolder.tv_caiXiName.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CaiXi caiXi = caiXiList.get(position);
        if(caiXi!=null){
            viewHolder.tv_caiXiName.setText(caiXi.getName());
            final List<ChildCaiXi> childCaiXiList = caiXi.getChildCaiXiList();
            if(childCaiXiList!=null){
                //初始化子菜系
                adapter = new OtherChildCaiXiAdapter(context);
                adapter.setChildCaiXiList(childCaiXiList);
                viewHolder.childListView.setAdapter(adapter);
                //子菜系点击事件（段传值,更新值）
                viewHolder.childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String name = childCaiXiList.get(position).getName();
                        List<DishInfo> list = getNewDishInfoList(name);
                        // newDishs is a static field, so the filtered list stays visible to
                        // ShopInfoActivtiy and any other code that reads it.
                        ShopInfoActivtiy.newDishs = list;
                                //刷新数据list或梯队
                                if(!ShopInfoActivtiy.isList){
                                    ShopInfoActivtiy.dishAdapter.setDishInfoList(ShopInfoActivtiy.newDishs);
                                }else{
                                    ShopInfoActivtiy.otherDishAdapter.setDishInfoList(ShopInfoActivtiy.newDishs);
                                }
                    }


            });
        }



    }
    // Runs for every row, even one whose CaiXi is null, so the nested list is sized to whatever
    // adapter it holds.
    setListViewHeightBasedOnChildren(viewHolder.childListView);
    return convertView;
}
    /**
     * Adds up the measured height of every adapter row, plus one divider between each pair of
     * rows, and fixes the ListView to that height. Example: 4 rows of 30 px and a 2 px divider
     * give 120 + 3 × 2 = 126.
     */
    public  void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is inflated fresh through a null convertView and measured with UNSPECIFIED
            // specs, so it reports its natural size.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    //获取新的梯队或列表list
    public List<DishInfo> getNewDishInfoList(String cateName){

        // Always returns a new list, never null. It is empty when dishInfoList is null or nothing
        // matches. Matching dishes keep their order in dishInfoList.
        List<DishInfo> list = new ArrayList<>();
        list.clear();
        if(ShopInfoActivtiy.dishInfoList!=null){
            for(int i= 0;i<ShopInfoActivtiy.dishInfoList.size();i++){
                DishInfo dishInfo =  ShopInfoActivtiy.dishInfoList.get(i);
                // The match is exact and case-sensitive. A dish whose catename is null never
                // matches, because equals returns false for it.
                if(cateName.equals(dishInfo.getCatename())){
                    list.add(dishInfo);
                }
            }
        }
        return list;
    }


    public static class ViewHolder{
        TextView tv_caiXiName;//菜系名字
        ImageView iv_rightArrow;
        ListView childListView;
    }
}
