/*
 * Binds each main dish of a bill to a row showing its part value, name, chosen labels, total price
 * and optional remark, with its side items in a nested list. The caller hands over the list
 * through setCaiList, which triggers a redraw. getView then reads each Cai's DaCai for the main
 * fields and its XiaoCai list for a ChildCaiListAdapterSendBill built for that row. After binding,
 * setListViewHeightBasedOnChildren stretches the nested list to the summed height of its rows so
 * every side item shows inside the parent row. Row views are reused through a ViewHolder kept in
 * the view's tag.
 */
package velrolin.myapplication.shouyinduan.adapter.billQuery_sendBillLayoutAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.rightOrder.Cai;
import velrolin.myapplication.gukeduan.entity.rightOrder.DaCai;
import velrolin.myapplication.gukeduan.entity.rightOrder.LabelBean;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;
import velrolin.myapplication.start.StartActivity;

public class CaiListAdapterSendBill extends BaseAdapter {
    private Context context;
    private List<Cai> caiList;

    private DecimalFormat formatter;

    //子菜列表评配系菜列表
    private ChildCaiListAdapterSendBill childAdapter;

    /**
     * Prices always have at least one integer digit and exactly two decimals, e.g. 5 becomes
     * "5.00" and 0.456 becomes "0.46". The decimal separator is a point on every device.
     */
    public CaiListAdapterSendBill(Context context) {
        this.context = context;
        String patten = "#0.00";
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(patten);
    }

    /**
     * Keeps the caller's list as given and asks the attached list to redraw; passing null empties
     * the list, since getCount then reports zero rows.
     */
    public void setCaiList(List<Cai> caiList) {
        this.caiList = caiList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (caiList != null) ? caiList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to reuse; its child views are looked up
        // once and cached in a ViewHolder stored as the tag, so a reused row skips the
        // findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.billquery_sendlayout_item, null);

            viewHolder.childDishListView_sendBillItem = (ListView) convertView.findViewById(R.id.childDishListView_sendBillItem);

            viewHolder.tv_dishNumber_sendLayoutItem = (MyStyleTextView) convertView.findViewById(R.id.tv_dishNumber_sendLayoutItem);
            viewHolder.tv_name_sendLayoutItem = (MyStyleTextView) convertView.findViewById(R.id.tv_name_sendLayoutItem);
            viewHolder.tv_requirement_sendLayoutItem = (MyStyleTextView) convertView.findViewById(R.id.tv_requirement_sendLayoutItem);
            viewHolder.tv_price_sendLayoutItem = (MyStyleTextView) convertView.findViewById(R.id.tv_price_sendLayoutItem);
            viewHolder.tv_remark_sendLayoutItem = (MyStyleTextView) convertView.findViewById(R.id.tv_remark_sendLayoutItem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Cai cai = caiList.get(position);
        if (cai != null) {
            DaCai daCai = cai.getDaCai();

            // The remark line is shown only for a non-empty claim, and must be hidden otherwise
            // because a reused row could still show the previous dish's remark. Language en or fr
            // gets the English prefix; every other value gets the Chinese one.
            if (daCai.getDish_claim() != null && !"".equals(daCai.getDish_claim())) {

                viewHolder.tv_remark_sendLayoutItem.setVisibility(View.VISIBLE);

                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                    viewHolder.tv_remark_sendLayoutItem.setText("remarks: " + daCai.getDish_claim());
                } else {
                    viewHolder.tv_remark_sendLayoutItem.setText("备注: " + daCai.getDish_claim());
                }

            } else {
                viewHolder.tv_remark_sendLayoutItem.setVisibility(View.GONE);
            }

            viewHolder.tv_name_sendLayoutItem.setText(daCai.getName());
            viewHolder.tv_dishNumber_sendLayoutItem.setText(daCai.getPart());

            //大菜单价
            String disprice = daCai.getDisprice();
            // A non-empty discount price wins over the list price: price "12" with disprice ""
            // gives 12, and with disprice "10.5" gives 10.5. A non-numeric value makes
            // Double.parseDouble throw.
            double dishPrice = 0;
            if (disprice == null || "".equals(disprice)){
                dishPrice = Double.parseDouble(daCai.getPrice());
            }else {
                dishPrice = Double.parseDouble(disprice);
            }

            //要求金价
            double yq = 0;
            // Each label adds its own price, chosen by the same discount-first rule; a dish at 10
            // with labels at 1.5 and 2 totals 13.5, shown as "13.50".
            if (daCai.getLabel() != null) {
                List<LabelBean> labelBeanList = daCai.getLabel();
                for (int i = 0; i < labelBeanList.size(); i++) {
                    LabelBean labelBean = labelBeanList.get(i);
                    String disprice1 = labelBean.getDisprice();

                    double yqPrice = 0;
                    if (disprice1 == null || "".equals(disprice1)){
                        yqPrice = Double.parseDouble(labelBean.getPrice());
                    }else {
                        yqPrice = Double.parseDouble(disprice1);
                    }

                    yq = yq + yqPrice;
                }
            }

            // The total is shown without a currency prefix, unlike the side item prices in the
            // nested list.
            viewHolder.tv_price_sendLayoutItem.setText(formatter.format(dishPrice + yq));

            List<LabelBean> label = daCai.getLabel();
            // Each label name is followed by two spaces, so labels "A" and "B" become "A  B  "; an
            // empty but non-null list shows the field with no text.
            if (label == null) {
                viewHolder.tv_requirement_sendLayoutItem.setVisibility(View.GONE);
            } else {
                viewHolder.tv_requirement_sendLayoutItem.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                for (int index = 0; index < label.size(); index++) {
                    String name = label.get(index).getName();
                    stringBuffer.append(name);
                    stringBuffer.append("  ");
                }
                String lableName = stringBuffer.toString();
                viewHolder.tv_requirement_sendLayoutItem.setText(lableName);
            }

            List<XiaoCai> xiaoCaiList = cai.getXiaoCaiList();
            // A fresh child adapter is made on every bind, so the childAdapter field only refers
            // to the one from the most recently bound row.
            if (xiaoCaiList != null) {
                viewHolder.childDishListView_sendBillItem.setVisibility(View.VISIBLE);
                childAdapter = new ChildCaiListAdapterSendBill(context);
                childAdapter.setXiaoCaiList(xiaoCaiList);
                viewHolder.childDishListView_sendBillItem.setAdapter(childAdapter);
            } else {
                viewHolder.childDishListView_sendBillItem.setVisibility(View.GONE);
            }
        }

        //重新知道子菜列表的高度
        setListViewHeightBasedOnChildren(viewHolder.childDishListView_sendBillItem);


        return convertView;
    }

    class ViewHolder {
        //子菜列表
        ListView childDishListView_sendBillItem;

        //份数量
        MyStyleTextView tv_dishNumber_sendLayoutItem;

        //大菜名称
        MyStyleTextView tv_name_sendLayoutItem;

        //要求
        MyStyleTextView tv_requirement_sendLayoutItem;

        //大菜价格
        MyStyleTextView tv_price_sendLayoutItem;

        //备注
        MyStyleTextView tv_remark_sendLayoutItem;
    }

    /**
     * Sets the list's height to the sum of all its rows plus the dividers between them, so the
     * nested list needs no scrolling of its own. Each row is built through the adapter and
     * measured with unconstrained specs; three rows of 40 px with a 2 px divider give 120 + 2 * 2
     * = 124. Without an adapter the height is left untouched, and an empty adapter gives 0.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int length = listAdapter.getCount();
        for (int i = 0, len = length; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the reusable view makes the adapter inflate and bind a new row just
            // for this measurement.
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
}
