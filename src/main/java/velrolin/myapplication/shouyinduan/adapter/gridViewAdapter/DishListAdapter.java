/*
 * Binds DishInfo items to grid cells that show an image, an out-of-stock mark, the ordered count,
 * the name and the price with its unit. Each cell holds two alternative frames. The static
 * EPos_ShopInfoActivity.isShowLeftLayout chooses which frame is shown and which receives the image
 * and stock mark, so that flag must be set before the grid is redrawn. The list arrives through
 * setDishInfoList, which triggers a redraw. Each inflated cell looks up its views once and keeps
 * them in a ViewHolder tag.
 */
package velrolin.myapplication.shouyinduan.adapter.gridViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;

public class DishListAdapter extends BaseAdapter {

    private Context context;
    private List<DishInfo> dishInfoList;
    /**
     * Prefix concatenated straight onto each dish's image path, with no separator, to build the
     * address that Glide loads.
     */
    String url="http://www.dishshop.example";

    public DishListAdapter(Context context) {
        this.context=context;
    }

    /**
     * Swaps the list by reference and refreshes the grid; null yields an empty grid.
     */
    public void setDishInfoList(List<DishInfo> dishInfoList) {
        this.dishInfoList = dishInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dishInfoList!=null?dishInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return dishInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell looks up all ten views once and stores them in the tag; a recycled cell
        // reuses that holder.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.epos_shopinfo_alldish_item,null);
            viewHolder.tv_dishName_item= (MyStyleTextView) convertView.findViewById(R.id.tv_dishName_item);
            viewHolder.tv_unitPrice_item= (MyStyleTextView) convertView.findViewById(R.id.tv_unitPrice_item);
            viewHolder.iv_dishImage_item= (MyImageViewOne) convertView.findViewById(R.id.iv_dishImage_item);
            viewHolder.iv_dishImage_item_other= (MyImageViewOne) convertView.findViewById(R.id.iv_dishImage_item_other);
            viewHolder.frameLayout= (FrameLayout) convertView.findViewById(R.id.frameLayout_item);
            viewHolder.frameLayout_other= (FrameLayout) convertView.findViewById(R.id.frameLayout_item_other);
            viewHolder.iv_outofstock_item= (MyImageViewOne) convertView.findViewById(R.id.iv_outofstock_item);
            viewHolder.iv_outofstock_item_other= (MyImageViewOne) convertView.findViewById(R.id.iv_outofstock_item_other);
            viewHolder.tv_dishNumber= (MyStyleTextView) convertView.findViewById(R.id.tv_dishNumber);
            viewHolder.dishNumberLayout= (FrameLayout) convertView.findViewById(R.id.dishNumberLayout);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        if(dishInfoList!=null&&dishInfoList.size()>0){
            DishInfo dishInfo = dishInfoList.get(position);
            if(dishInfo!=null){
                String danWei = dishInfo.getDanwei();
                // Mode 0 shows the first frame and hides the other; mode 1 does the reverse. Any
                // other value leaves both frames, images and stock marks as the recycled cell had
                // them.
                if (EPos_ShopInfoActivity.isShowLeftLayout==0){
                    viewHolder.frameLayout.setVisibility(View.VISIBLE);
                    viewHolder.frameLayout_other.setVisibility(View.GONE);
                    // A null or empty image path skips Glide and sets the fallback drawable
                    // directly. Otherwise the same drawable serves as the placeholder while
                    // loading and as the image on error.
                    if (dishInfo.getImage()!=null&&!"".equals(dishInfo.getImage())){
                        Glide.with(context).load(url+dishInfo.getImage()).error(R.drawable.background4).placeholder(R.drawable.background4).into(viewHolder.iv_dishImage_item);
                    }else{
                        viewHolder.iv_dishImage_item.setImageResource(R.drawable.background4);
                    }
                    viewHolder.iv_dishImage_item.setDrawingCacheEnabled(true);
                    // A stock of exactly "0", or any value containing a minus sign, counts as out
                    // of stock: "12" hides the mark, while "0" and "-3" show it.
                    if(!dishInfo.getStock().equals("0")&&!dishInfo.getStock().contains("-")){
                        viewHolder.iv_outofstock_item.setVisibility(View.GONE);
                    }else{
                        viewHolder.iv_outofstock_item.setVisibility(View.VISIBLE);
                    }
                }else if(EPos_ShopInfoActivity.isShowLeftLayout==1){
                    viewHolder.frameLayout.setVisibility(View.GONE);
                    viewHolder.frameLayout_other.setVisibility(View.VISIBLE);
                    if (dishInfo.getImage()!=null&&!"".equals(dishInfo.getImage())){
                        Glide.with(context).load(url+dishInfo.getImage()).error(R.drawable.background4).placeholder(R.drawable.background4).into(viewHolder.iv_dishImage_item_other);
                    }else{
                        viewHolder.iv_dishImage_item_other.setImageResource(R.drawable.background4);
                    }
                    if(!dishInfo.getStock().equals("0")&&!dishInfo.getStock().contains("-")){
                        viewHolder.iv_outofstock_item_other.setVisibility(View.GONE);
                    }else{
                        viewHolder.iv_outofstock_item_other.setVisibility(View.VISIBLE);
                    }
                }
                int number = dishInfo.getNumber();
                // A count of zero hides the badge. Counts from 1 to 999 show their digits, and
                // anything above 999 shows "--". For example, 5 shows "5" and 1000 shows "--".
                if(number==0){
                    viewHolder.dishNumberLayout.setVisibility(View.GONE);
                }else{
                    viewHolder.dishNumberLayout.setVisibility(View.VISIBLE);
                    if (number>999){
                        viewHolder.tv_dishNumber.setText("--");
                    }else {
                        viewHolder.tv_dishNumber.setText(""+number);
                    }
                }
                viewHolder.tv_dishName_item.setText(dishInfo.getName());
                // With no unit the price text stands alone; with price "12.00" and unit "kg" the
                // cell reads "12.00 kg".
                if("".equals(danWei)||danWei==null){
                    viewHolder.tv_unitPrice_item.setText(dishInfo.getPrice());
                }else{
                    viewHolder.tv_unitPrice_item.setText(dishInfo.getPrice()+" "+dishInfo.getDanwei());
                }
            }
        }
        return convertView;
    }
    /**
     * Cached child views of one cell, covering both frame variants and the count badge.
     */
    class ViewHolder{
        MyStyleTextView tv_dishName_item,tv_unitPrice_item,tv_dishNumber;
        MyImageViewOne iv_dishImage_item,iv_outofstock_item,iv_dishImage_item_other,iv_outofstock_item_other;
        FrameLayout frameLayout,frameLayout_other,dishNumberLayout;
    }
}
