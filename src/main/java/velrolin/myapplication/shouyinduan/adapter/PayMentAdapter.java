/*
 * Lists the payment entries already entered for the current bill, each with a delete icon.
 * Deleting an entry removes it from the shared list and redraws. It then compares the remaining
 * paid sum with the bill total read from EPos_ShopInfoActivity, and writes the change or
 * outstanding amount into static views there and in Fragment_cash. getTotalPriceInPayMent produces
 * that sum by adding the text amounts of all entries.
 */
package velrolin.myapplication.shouyinduan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.shouyinduan.entity.PayMent;
import velrolin.myapplication.shouyinduan.fragment.Fragment_cash;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.start.StartActivity;

/**
 * - 描述 : 自定义付款方式adapter为listview提供数据，用来显示已经输入的付款方式
 */
public class PayMentAdapter extends BaseAdapter {

    private Context context;
    private List<PayMent> payMentList;

    /**
     * Pattern "#0.00" with Locale.US gives two decimals and a point separator on any device, e.g.
     * 20 becomes "20.00" and 7.5 becomes "7.50".
     */
    private DecimalFormat formatter; //格式化数字

    public PayMentAdapter(Context context) {
        this.context = context;


        String pointNum = "#0.00";//设置保留的小数点位数
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pointNum);
    }

    /**
     * 设置数据源 ， 更新adapter
     *
     * @param payMentList
     */
    public void setPayMentList(List<PayMent> payMentList) {
        // Held by reference, so a delete in this adapter also removes the entry from the caller's
        // own list.
        this.payMentList = payMentList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty. The click handler and getTotalPriceInPayMent, however, need
        // a list to have been set.
        return payMentList != null ? payMentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return payMentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.payment_list_item, null);
            viewHolder.tv_paymentName = (TextView) convertView.findViewById(R.id.tv_paymentName);
            viewHolder.tv_payPrice = (TextView) convertView.findViewById(R.id.tv_payPrice);

            //删除按钮
            viewHolder.iv_deletePayMent = (ImageView) convertView.findViewById(R.id.iv_deletePayMent);


            //设置自定义字体
            viewHolder.tv_paymentName.setTypeface(Text.tf);
            viewHolder.tv_payPrice.setTypeface(Text.tf);
            // The holder is stored in the row so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PayMent payMent = payMentList.get(position);
        if (payMent != null) {
            viewHolder.tv_paymentName.setText(payMent.getPayMentName());
            // The paid amount is shown exactly as stored, without the two-decimal formatting used
            // for totals.
            viewHolder.tv_payPrice.setText(payMent.getPayPrice());
        }
        //删除付款记录
        viewHolder.iv_deletePayMent.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind, so a recycled row always deletes the
            // position it currently displays. The position parameter is final so the anonymous
            // class can capture it.
            @Override
            public void onClick(View v) {
                //删除当前项的paymentItem
                payMentList.remove(position);//删除当前项的支付项
                //更新adapter
                PayMentAdapter.this.notifyDataSetChanged();
                //改变左侧找零的内容
                double payMentTotalPrice = getTotalPriceInPayMent();
                // The bill total is parsed back from the displayed text, so that text must be a
                // plain decimal number. Otherwise NumberFormatException escapes the click.
                double totalPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
                //找零  总价格 - 现在现金 数
                if (payMentTotalPrice > totalPrice) {
                    // Payments exceed the total, e.g. total 50 and payments 60: the label reads
                    // change, and both the left amount and the right reminder show "0.00".
                    EPos_ShopInfoActivity.tv_giveChange.setTextColor(Color.parseColor("#333333"));//找零颜色
                    if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                        EPos_ShopInfoActivity.tv_giveChange.setText("Give change");//设置找零
                    }else{
                        EPos_ShopInfoActivity.tv_giveChange.setText("找零");//设置找零
                    }
                    EPos_ShopInfoActivity.tv_smallChange_left.setText("0.00");//设置找零金额
                    //右侧提醒
                    Fragment_cash.tv_totalPrice_right.setText("0.00");
                } else {
                    // With total 50 and payments 30 the difference is 20. The label turns orange
                    // and reads difference, and "20.00" is shown on both sides. When the sum
                    // equals the total, the change label returns with "0.00".
                    double difference = totalPrice - payMentTotalPrice; //差额
                    if (difference > 0) {
                        EPos_ShopInfoActivity.tv_giveChange.setTextColor(Color.parseColor("#EF763A"));//找零颜色
                        if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                            EPos_ShopInfoActivity.tv_giveChange.setText("Difference");//差额
                        }else{
                            EPos_ShopInfoActivity.tv_giveChange.setText("差额");//差额
                        }
                        // A negative difference cannot reach here, because payments above the
                        // total were already handled by the first branch.
                        EPos_ShopInfoActivity.tv_smallChange_left.setText(formatter.format(difference));//设置差额金额
                    } else if (difference == 0) {
                        EPos_ShopInfoActivity.tv_giveChange.setTextColor(Color.parseColor("#333333"));//找零颜色
                        if (StartActivity.language.equals("en")|| StartActivity.language.equals("fr")){
                            EPos_ShopInfoActivity.tv_giveChange.setText("Give change");//设置找零
                        }else{
                            EPos_ShopInfoActivity.tv_giveChange.setText("找零");//设置找零
                        }
                        EPos_ShopInfoActivity.tv_smallChange_left.setText("0.00");//设置找零金额
                    }
                    //右侧提醒
                    Fragment_cash.tv_totalPrice_right.setText(formatter.format(totalPrice - payMentTotalPrice));
                }
            }
        });
        return convertView;
    }

    /**
     * 获取付款方式里面所有支付方式的金额总和
     *
     * @return
     */
    public double getTotalPriceInPayMent() {
        // An empty list sums to 0.0. The list must have been set, since size() is called on it
        // directly.
        if (payMentList.size() < 1) {
            return 0.0;
        } else {
            double result = 0.0;
            for (int i = 0; i < payMentList.size(); i++) {
                PayMent payMent = payMentList.get(i);
                double payMoney = 0.0;
                // A null or empty amount counts as zero. Any other text must parse as a double or
                // the sum throws. E.g. "12.5", "" and "8" give 20.5.
                if (payMent.getPayPrice() == null || "".equals(payMent.getPayPrice())) {
                    payMoney = 0.0;
                } else {
                    payMoney = Double.parseDouble(payMent.getPayPrice());//各个付款方式的单个支付金额
                }
                //算总的付款方式金额
                result += payMoney;
            }
            return result;
        }
    }

    /**
     * Holds the row's three views so each inflated row is searched only once.
     */
    class ViewHolder {
        TextView tv_paymentName;
        TextView tv_payPrice;
        ImageView iv_deletePayMent;
    }
}
