/*
 * Fills the nested side-item list inside a main-dish row: each XiaoCai gets its quantity with an
 * "x" prefix, its name, and its price with the currency text in front. Items arrive through
 * setXiaoCaiList, which triggers a redraw, and rows are reused through a ViewHolder kept in the
 * view's tag.
 */
package velrolin.myapplication.shouyinduan.adapter.billQuery_sendBillLayoutAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;

public class ChildCaiListAdapterSendBill extends BaseAdapter {
    private Context context;
    //子菜列表
    private List<XiaoCai> xiaoCaiList;
    private DecimalFormat formatter;

    /**
     * Same fixed pattern as the parent adapter: at least one integer digit, two decimals and a
     * point separator on any device locale, so 3 becomes "3.00".
     */
    public ChildCaiListAdapterSendBill(Context context) {
        this.context = context;
        String patten="#0.00";
        formatter=(DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(patten);
    }

    public void setXiaoCaiList(List<XiaoCai> xiaoCaiList) {
        this.xiaoCaiList = xiaoCaiList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is bound before setXiaoCaiList supplies
        // items.
        return (xiaoCaiList!=null)?xiaoCaiList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return xiaoCaiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.billquery_sendlayou_childitem,null);
            viewHolder.tv_number_ChildItem=(MyStyleTextView)convertView.findViewById(R.id.tv_number_ChildItem);
            viewHolder.tv_peiTaoName_ChildItem=(MyStyleTextView)convertView.findViewById(R.id.tv_peiTaoName_ChildItem);
            viewHolder.tv_price_ChildItem=(MyStyleTextView)convertView.findViewById(R.id.tv_price_ChildItem);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        XiaoCai xiaoCai = xiaoCaiList.get(position);
        viewHolder.tv_peiTaoName_ChildItem.setText(xiaoCai.getName());
        // A part of 2 shows as "x2".
        viewHolder.tv_number_ChildItem.setText("x"+xiaoCai.getPart());

        String disprice = xiaoCai.getDisprice();
        double price=0;
        // The discount price is used when non-empty, else the list price; price "4" with disprice
        // "3.5" shows as the currency text followed by "3.50". A non-numeric value makes
        // parseDouble throw.
        if (disprice == null || "".equals(disprice)){
            price = Double.parseDouble(xiaoCai.getPrice());
        }else {
            price = Double.parseDouble(disprice);
        }

        viewHolder.tv_price_ChildItem.setText(Text.currencyText+formatter.format(price));

        return convertView;
    }

    class ViewHolder{
        //配套
        MyStyleTextView tv_number_ChildItem;
        MyStyleTextView tv_peiTaoName_ChildItem;
        MyStyleTextView tv_price_ChildItem;
    }
}
