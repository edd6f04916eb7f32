/*
 * Binds a list of TableInfo records to rows of an AdapterView, one inflated tablelist_itme view
 * per record, and recycles rows through a ViewHolder stored in each view's tag. The owner builds
 * the adapter with a Context, then hands over data through setTableInfos, which triggers a redraw;
 * until then the adapter reports no rows. Each row's background, text colours and two of its
 * labels depend on the record's status and tot strings together with the static
 * StartActivity.language.
 */
package velrolin.myapplication.gukeduan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.TableInfo;
import velrolin.myapplication.start.StartActivity;

//自定义适配器，显示所有的台西
public class TableAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a row is first built.
     */
    private Context context;
    /**
     * Held by reference from setTableInfos and null until that call, which getCount maps to zero
     * rows.
     */
    private List<TableInfo> tableInfos;

    public TableAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the backing list without copying it and asks attached views to rebind; later edits
     * to that same list need another notify call to show.
     */
    public void setTableInfos(List<TableInfo> tableInfos) {
        this.tableInfos = tableInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tableInfos != null?tableInfos.size():0;
    }

    @Override
    public Object getItem(int position) {
        return tableInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an item's id changes whenever the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its child views looked up once; the ViewHolder saved as the
        // tag lets a recycled row skip findViewById.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.tablelist_itme,null);
            viewHolder = new ViewHolder();
            viewHolder.itemView_table = (RelativeLayout) convertView.findViewById(R.id.itemView_table);
            viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_tableName_taiWei);
            viewHolder.tv_priceOrkaitai = (TextView) convertView.findViewById(R.id.tv_priceOrkaitai_taiWei);
            viewHolder.tv_zhandanOrpersonNum = (TextView) convertView.findViewById(R.id.tv_zhandanOrpersonNum_taiWei);

            // Only the price/open label and the bill/seat label get the shared Text.tf typeface;
            // the table number keeps the layout's font.
            viewHolder.tv_priceOrkaitai.setTypeface(Text.tf);
            viewHolder.tv_zhandanOrpersonNum.setTypeface(Text.tf);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // status is compared with equals for every row, and tot whenever status is "1", so those
        // values must be non-null there.
        TableInfo tableInfo = tableInfos.get(position);
        String status= tableInfo.getStatus();
        String number = tableInfo.getTot();
        // Status "1" rows show the bill count and price. tot is compared as text, so "0" picks
        // epos_alltaiwei_background3 with #ef763a text, while any other string, such as "2" or
        // "00", picks the opened background with #fecc83 text.
        if(status.equals("1")){
            if(number.equals("0")){
                viewHolder.itemView_table.setBackgroundResource(R.drawable.epos_alltaiwei_background3);
                viewHolder.tv_number.setTextColor(Color.parseColor("#ef763a"));
                viewHolder.tv_priceOrkaitai.setTextColor(Color.parseColor("#ef763a"));
                viewHolder.tv_zhandanOrpersonNum.setTextColor(Color.parseColor("#ef763a"));
            }else{
                viewHolder.itemView_table.setBackgroundResource(R.drawable.alltaiwei_item_background_opened);
                viewHolder.tv_number.setTextColor(Color.parseColor("#fecc83"));
                viewHolder.tv_priceOrkaitai.setTextColor(Color.parseColor("#fecc83"));
                viewHolder.tv_zhandanOrpersonNum.setTextColor(Color.parseColor("#fecc83"));
            }
            // English and French share the English labels; any other language code falls through
            // to Chinese. Example: tot "2" gives "2Bill" with no space, and price "35" gives
            // Text.currencyText, a space, then "35".
            if (StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                viewHolder.tv_zhandanOrpersonNum.setText(tableInfo.getTot()+"Bill");
            }else {
                viewHolder.tv_zhandanOrpersonNum.setText(tableInfo.getTot()+"账单");
            }
            viewHolder.tv_priceOrkaitai.setText(Text.currencyText+" "+tableInfo.getPrice());
        }else if(status.equals("0")){
            viewHolder.itemView_table.setBackgroundResource(R.drawable.alltaiwei_item_background_notopen);
            viewHolder.tv_number.setTextColor(Color.parseColor("#ef763a"));
            viewHolder.tv_zhandanOrpersonNum.setTextColor(Color.parseColor("#8c8881"));
            viewHolder.tv_priceOrkaitai.setTextColor(Color.parseColor("#ef763a"));
            if (StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                viewHolder.tv_zhandanOrpersonNum.setText(tableInfo.getPersonnum()+"PPL");
                viewHolder.tv_priceOrkaitai.setText("Open");
            }else {
                viewHolder.tv_zhandanOrpersonNum.setText(tableInfo.getPersonnum()+"人位");
                viewHolder.tv_priceOrkaitai.setText("开台");
            }
        }
        // The table number is set for every status. A status other than "1" or "0" leaves the
        // background, the colours and the other two labels as the recycled view last had them.
        viewHolder.tv_number.setText(tableInfo.getNumber());
        return convertView;
    }

    /**
     * Caches a row's child views so getView can rebind a recycled row by reading its tag.
     */
    class ViewHolder{
        RelativeLayout itemView_table;
        TextView tv_number,tv_priceOrkaitai,tv_zhandanOrpersonNum;
    }

}
