/*
 * Draws one row per Cai in the order list. Each row shows its DaCai name, quantity, line total,
 * optional remark and status label. The row also holds a nested ListView of its XiaoCai, drawn by
 * a new OrderRightChildAdapter and stretched by setListViewHeightBasedOnChildren to fit all its
 * rows. Prices arrive as strings. Each is parsed as a double, and a non-empty disprice is used in
 * place of price. The row at MyOrderActivity.currentPosition is highlighted. Binding row 0 also
 * writes the order totals into static TextViews of MyOrderActivity, so those views must exist
 * before this list is drawn.
 */
package velrolin.myapplication.gukeduan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.rightOrder.Cai;
import velrolin.myapplication.gukeduan.entity.rightOrder.DaCai;
import velrolin.myapplication.gukeduan.entity.rightOrder.LabelBean;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;
import velrolin.myapplication.gukeduan.ui.MyOrderActivity;
import velrolin.myapplication.start.StartActivity;

/**
 * 订菜右边ListView的Adapter
 * **/
public class OrderRightAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setCaiList is called, and getCount reports 0 until then.
     */
    private List<Cai> caiList;

    /**
     * Replaced on every bind, so it only refers to the child adapter created most recently.
     */
    private OrderRightChildAdapter childAdapter;

    /**
     * Locale.US keeps the decimal point a dot on any device locale. The pattern "#0.00" has no
     * grouping and always two decimals, so 1234.5 formats as "1234.50".
     */
    private DecimalFormat formatter;


    public OrderRightAdapter(Context context){
        this.context = context;
        String pattern = "#0.00" ;// 格式修饰符 如果超过pattern,默认输出
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pattern);

    }
    public void setCaiList(List<Cai> caiList){
        this.caiList = caiList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return caiList!=null?caiList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return caiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate( R.layout.order_rightlist_item, null);

            viewHolder.tv_name = (MyStyleTextView)convertView.findViewById(R.id.tv_dishName_rightItem);
            viewHolder.tv_number = (MyStyleTextView)convertView.findViewById(R.id.tv_number_rightItem);
            viewHolder.tv_prices = (MyStyleTextView) convertView.findViewById(R.id.tv_sumPrice_rightItem);
            viewHolder.tv_remark_rightItem= (MyStyleTextView)convertView.findViewById(R.id.tv_remark_rightItem);

            viewHolder.rightChildListView = (ListView)convertView.findViewById(R.id.rightChildListView);

            viewHolder.layout = (LinearLayout)convertView.findViewById(R.id.daCai_layout);
            viewHolder.tv_statu_rightItem = (MyStyleTextView)convertView.findViewById(R.id.tv_statu_rightItem);


            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder)convertView.getTag();
        }
        Cai cai = caiList.get(position);
        if(cai!=null){
            // Takes the DaCai as present. Its fields supply the name, quantity, prices, remark,
            // totals and status.
            DaCai daCai = cai.getDaCai();
            //备注：
            if(daCai.getDish_claim()==null||"".equals(daCai.getDish_claim())){
                //如果没有备注，则隐藏
                viewHolder.tv_remark_rightItem.setVisibility(View.GONE);
            }else{
                viewHolder.tv_remark_rightItem.setVisibility(View.VISIBLE);
                // Only "en" and "fr" get the English prefix. Any other language value falls back
                // to the Chinese one.
                if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                    viewHolder.tv_remark_rightItem.setText("remarks: "+daCai.getDish_claim());
                }else {
                    viewHolder.tv_remark_rightItem.setText("备注: " + daCai.getDish_claim());
                }
            }
            viewHolder.tv_name.setText(daCai.getName());
            viewHolder.tv_number.setText("x"+daCai.getPart());
            // A disprice that is non-null and non-empty wins over price. Either string must parse
            // as a number, or Double.parseDouble throws NumberFormatException.
            String disprice = daCai.getDisprice();
            double basePrice = 0.0;
            double yq = 0.0;
            if(disprice!=null&&!"".equals(disprice)){

                basePrice = Double.parseDouble(disprice);
            }else{

                basePrice = Double.parseDouble(daCai.getPrice());
            }

            // Each label adds its own unit price to yq, using the same rule of disprice first,
            // then price. With no labels, yq stays 0.0.
            if(daCai.getLabel()!=null){

                List<LabelBean> labelBeanList = daCai.getLabel();
                for (int i = 0;i<labelBeanList.size();i++){
                    double yaoQiu = 0.0;

                    LabelBean labelBean = labelBeanList.get(i);
                    String disprice1 = labelBean.getDisprice();
                    if(disprice1!=null&&!"".equals(disprice1)){
                        yaoQiu = Double.parseDouble(disprice1);
                    }else{
                        yaoQiu = Double.parseDouble(labelBean.getPrice());
                    }
                    yq+=yaoQiu;
                }

            }
            // Line total = part × (base + label sum). Example: part "2", disprice "10", labels
            // priced "1.5" and "0.5" gives 2 × 12.0 = 24.0, which shows as currency text followed
            // by "24.00".
            viewHolder.tv_prices.setText(Text.currencyText+formatter.format(Double.parseDouble(daCai.getPart())*(basePrice+yq)));
            // The order totals come from the first row's DaCai alone and are only refreshed when
            // row 0 is bound.
            if(position==0){
                //设置总价
                String finaltotprice = daCai.getFinaltotprice();
                if(finaltotprice!=null&&!"".equals(finaltotprice)){
                    // finaltotprice is shown as received without reformatting, while totprice
                    // below is parsed and passed through the two-decimal formatter.
                    MyOrderActivity.tv_finaltotprice_rightOrder.setText(Text.currencyText +daCai.getFinaltotprice());
                }else{
                    MyOrderActivity.tv_finaltotprice_rightOrder.setText(Text.currencyText +"0.00");
                }
                String totprice = daCai.getTotprice();
                if(totprice!=null&&!"".equals(totprice)){
                    double v = Double.parseDouble(totprice);
                    MyOrderActivity.tv_totprice_rightOrder.setText(Text.currencyText +formatter.format(v));
                }else{
                    MyOrderActivity.tv_totprice_rightOrder.setText(Text.currencyText +"0.00");
                }
            }
            // 小菜.....................................................
            List<XiaoCai> xiaoCaiList = cai.getXiaoCaiList();
            // A new child adapter is built on every bind. A null XiaoCai list hides the nested
            // view instead.
            if(xiaoCaiList!=null){
                viewHolder.rightChildListView.setVisibility(View.VISIBLE);
                childAdapter = new OrderRightChildAdapter(context);
                childAdapter.setXiaoCaiList(xiaoCaiList);
                viewHolder.rightChildListView.setAdapter(childAdapter);
            }else{
                viewHolder.rightChildListView.setVisibility(View.GONE);
            }
              //判断当前item位置,然后设置颜色


              if(MyOrderActivity.currentPosition==position){

                  // The selected row gets a coloured background with white text. Every other row
                  // gets a transparent background with dark text, which resets any highlight left
                  // on a recycled view.
                  viewHolder.layout.setBackgroundColor(Color.parseColor("#ef763a"));
                  viewHolder.tv_name.setTextColor(Color.parseColor("#ffffff"));
                  viewHolder.tv_number.setTextColor(Color.parseColor("#ffffff"));
                  viewHolder.tv_prices.setTextColor(Color.parseColor("#ffffff"));
              }else{

                  viewHolder.layout.setBackgroundColor(Color.parseColor("#00000000"));
                  viewHolder.tv_name.setTextColor(Color.parseColor("#333333"));
                  viewHolder.tv_number.setTextColor(Color.parseColor("#333333"));
                  viewHolder.tv_prices.setTextColor(Color.parseColor("#333333"));
              }
              // Every row, the selected one too, shows its own dish's status.
              String statu = daCai.getStatu();
              // The status strings "0", "3" and "4" each set their own label and colour. Any other
              // value sets neither.
              if(statu.equals("0")){
                  viewHolder.tv_statu_rightItem.setTextColor(Color.parseColor("#EF763A"));
                  if(StartActivity.language.equals("en") ||StartActivity.language.equals("fr")){
                      viewHolder.tv_statu_rightItem.setText("Todo");
                  }else{
                      viewHolder.tv_statu_rightItem.setText("制作中");
                  }


              }else if(statu.equals("3")){
                  viewHolder.tv_statu_rightItem.setTextColor(Color.parseColor("#c0392b"));

                  if(StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                      viewHolder.tv_statu_rightItem.setText("Reminder");
                  }else{
                      viewHolder.tv_statu_rightItem.setText("催单");
                  }


              }else if(statu.equals("4")){
                  viewHolder.tv_statu_rightItem.setTextColor(Color.parseColor("#39B44A"));
                  if(StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                      viewHolder.tv_statu_rightItem.setText("Done");
                  }else{
                      viewHolder.tv_statu_rightItem.setText("已做");
                  }
              }
              // This runs after the status block so the white text overrides the status colour on
              // the highlighted background.
              if(MyOrderActivity.currentPosition==position){
                  viewHolder.tv_statu_rightItem.setTextColor(Color.parseColor("#ffffff"));
              }
        }
        // Runs for every row, so the nested list's height matches the child adapter just set.
        setListViewHeightBasedOnChildren(viewHolder.rightChildListView);
        return convertView;
    }

    /**
     * Adds up the measured height of every adapter row, plus one divider between each pair of
     * rows, and writes the sum as the ListView's fixed height so the nested list shows every row.
     * Example: 3 rows of 40 px with a 1 px divider give 120 + 2 × 1 = 122.
     */
    public  void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing a null convertView makes the child adapter inflate a new view for each row
            // just to measure it.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec for both sides, so each row reports its
            // natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps the divider term at 0 for an empty adapter, which gives a height of 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }
    class ViewHolder{
        MyStyleTextView tv_name;//大菜名字
        MyStyleTextView tv_number;
        MyStyleTextView tv_prices;
        MyStyleTextView tv_statu_rightItem;
        MyStyleTextView tv_remark_rightItem;//备注
        LinearLayout layout;
        ListView rightChildListView;

    }
}
