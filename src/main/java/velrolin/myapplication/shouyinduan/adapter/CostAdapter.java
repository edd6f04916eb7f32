package velrolin.myapplication.shouyinduan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.Cost;

/**
 * - 描述 : 自定义支出adapter为list提供数据
 */
public class CostAdapter extends BaseAdapter {

    private Context context;
    private List<Cost> costList;
    private Typeface tf;//自定义字体

    private DecimalFormat formatter; //格式化数字

    /**
     * Loads the font from assets once per adapter, so every inflated row reuses the same Typeface
     * instead of reading the file again.
     */
    public CostAdapter(Context context) {
        this.context = context;

        String fontPath = "fonts/fangzhengyouhei.ttf";
        tf = Typeface.createFromAsset(context.getAssets(), fontPath);

        // "#0.00" always gives two decimals and at least one integer digit, e.g. 5 becomes "5.00"
        // and 0.5 becomes "0.50"; the decimal separator is a point on every device.
        String pointNum = "#0.00";//设置保留的小数点位数
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pointNum);
    }

    /**
     * 设置数据源， 更新adapter
     *
     * @param costList
     */
    public void setCostList(List<Cost> costList) {
        this.costList = costList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setCostList is called, or if it is given null, the list simply shows no rows.
        return costList != null ? costList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return costList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_cost_list_item,null);
            viewHolder.tv_costName_costItem = (MyStyleTextView)convertView.findViewById(R.id.tv_costName_costItem);
            viewHolder.tv_costPrice_costItem = (MyStyleTextView)convertView.findViewById(R.id.tv_costPrice_costItem);

            // The font is applied only when a row is inflated; recycled rows already carry it.
            viewHolder.tv_costName_costItem.setTypeface(tf);//设置自定义字体
            viewHolder.tv_costPrice_costItem.setTypeface(tf);//设置自定义字体
            convertView.setTag(viewHolder); //将viewholder储存在view中
        }else {
            viewHolder = (ViewHolder)convertView.getTag(); //重新获取viewholder
        }
        Cost cost = costList.get(position);
        if (cost != null) {
            try {
                viewHolder.tv_costName_costItem.setText(cost.getCostName());
                // The price is stored as text and parsed here; the name is set first so it still
                // shows when the price is not a number, which is then shown as it is.
                viewHolder.tv_costPrice_costItem.setText(formatter.format(Double.parseDouble(cost.getCostPrice())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                viewHolder.tv_costPrice_costItem.setText(cost.getCostPrice());
            }
        }
        return convertView;
    }

    class ViewHolder{
        MyStyleTextView tv_costName_costItem;
        MyStyleTextView tv_costPrice_costItem;
    }
}
