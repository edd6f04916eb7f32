/*
 * Binds a list of BillInfo orders to rows of a bill-query list, one inflated epos_canteenbill_item
 * row per order. The list is swapped in through setBillInfoList, which asks the attached list view
 * to redraw, and getCount reports zero until then. getView reuses recycled rows through a
 * ViewHolder kept in the view tag. It fills table, order code, waiter, price and pay time, picks
 * the row background from the checked flag and the row position, and picks the action button's
 * label, colours and background from the waiter value, order_status and code_pay. Labels are in
 * English when the language setting is en or fr, and in Chinese otherwise.
 */
package velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.shouyinduan.entity.billquery.BillInfo;
import velrolin.myapplication.start.StartActivity;

/**
 * The adapter keeps the caller's list by reference, so later edits to that list show only after
 * notifyDataSetChanged or another setBillInfoList call.
 */
public class CanteenBillAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Null until setBillInfoList is called; getCount and getView treat null as an empty list.
     */
    private List<BillInfo> billInfoList;

    /**
     * The list starts unset, so the adapter shows no rows until setBillInfoList supplies one.
     */
    public CanteenBillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set and triggers a redraw. Passing null empties the list view,
     * because getCount then returns 0.
     */
    public void setBillInfoList(List<BillInfo> billInfoList) {
        this.billInfoList = billInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (billInfoList != null) ? billInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Requires a list to be set. Unlike getCount there is no null check, so calling this
        // before setBillInfoList throws a NullPointerException.
        return billInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids are not tied to particular orders when the
        // list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and searched with findViewById. The holder is stored in the
        // view tag so that later calls with a recycled row skip those lookups.
        if (convertView == null) {
            // Inflated with a null parent, so the parent supplies no layout parameters for the
            // item layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.epos_canteenbill_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_taiWei_canteenBillItem = (TextView) convertView.findViewById(R.id.tv_taiWei_canteenBillItem);
            viewHolder.tv_billNumber_canteenBillItem = (TextView) convertView.findViewById(R.id.tv_billNumber_canteenBillItem);
            viewHolder.tv_waiter_canteenBillItem = (TextView) convertView.findViewById(R.id.tv_waiter_canteenBillItem);
            viewHolder.tv_totalPrice_canteenBillItem = (TextView) convertView.findViewById(R.id.tv_totalPrice_canteenBillItem);
            viewHolder.tv_time_canteenBillItem = (TextView) convertView.findViewById(R.id.tv_time_canteenBillItem);
            viewHolder.tv_billType_canteenBillItem = (TextView) convertView.findViewById(R.id.tv_billType_canteenBillItem);
            convertView.setTag(viewHolder);
        } else {
            // Reads back the holder set when the row was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding is skipped when no list is set, and the row is returned as it was.
        if(billInfoList!=null){
            BillInfo billInfo = billInfoList.get(position);
            viewHolder.tv_taiWei_canteenBillItem.setText(billInfo.getNumber());
            viewHolder.tv_billNumber_canteenBillItem.setText(billInfo.getOrder_code());
            String waiterTemp = billInfo.getWaiter();
            // Known waiter values stored in either Chinese or English are shown in the current
            // language. For example, a stored "Cashier" appears as 收银员 when the language is
            // neither en nor fr. Null or empty gives a blank label.
            if(waiterTemp != null && !"".equals(waiterTemp)){
                if(waiterTemp.equals("收银员") || waiterTemp.equals("Cashier")){
                    if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                        viewHolder.tv_waiter_canteenBillItem.setText("Cashier");
                    }else {
                        viewHolder.tv_waiter_canteenBillItem.setText("收银员");
                    }

                }else if(waiterTemp.equals("密码下单") || waiterTemp.equals("Cipher")){
                    if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                        viewHolder.tv_waiter_canteenBillItem.setText("Cipher");
                    }else {
                        viewHolder.tv_waiter_canteenBillItem.setText("密码下单");
                    }

                }else if(waiterTemp.equals("扫码点餐") || waiterTemp.equals("QR Order")){
                    if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                        viewHolder.tv_waiter_canteenBillItem.setText("QR Order");
                    }else {
                        viewHolder.tv_waiter_canteenBillItem.setText("扫码点餐");
                    }

                }else if(waiterTemp.equals("店铺码")){
                    if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                        viewHolder.tv_waiter_canteenBillItem.setText("Shop Code");
                    }else {
                        viewHolder.tv_waiter_canteenBillItem.setText("店铺码");
                    }

                }else if(waiterTemp.equals("扫码下单")){
                    if(StartActivity.language.equals("en") || StartActivity.language.equals("fr")){
                        viewHolder.tv_waiter_canteenBillItem.setText("Scavenging code");
                    }else {
                        viewHolder.tv_waiter_canteenBillItem.setText("扫码下单");
                    }

                }else {
                    // Any other waiter name is shown exactly as stored.
                    viewHolder.tv_waiter_canteenBillItem.setText(waiterTemp);
                }
            }else {
                viewHolder.tv_waiter_canteenBillItem.setText("");
            }
            viewHolder.tv_totalPrice_canteenBillItem.setText(billInfo.getPrice());
            // The price and pay time strings are shown as received, with no number formatting.
            viewHolder.tv_time_canteenBillItem.setText(billInfo.getPay_time());
            //如果订单被选中的话，则背景色为#FFF7F0E1
            if(billInfo.getIsChecked() == 1){
                // A checked order (isChecked == 1) gets the highlight colour whatever its
                // position, in place of the alternating stripes.
                convertView.setBackgroundColor(Color.parseColor("#FFF7F0E1"));
            }else {
                //没有被选中的订单，采用交替间隔色
                if (position % 2 == 0) {

                    // Even positions are transparent and odd positions get the light tint, so row
                    // 0 is clear and row 1 is tinted. The colour is set on every call because a
                    // recycled row still carries the previous row's background.
                    convertView.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    convertView.setBackgroundColor(Color.parseColor("#fef6eb"));
                }
            }

            //设置底部的部分相关内容
            String waiter = billInfo.getWaiter();
            String code_pay = billInfo.getCode_pay();
            String order_status = billInfo.getOrder_status();//0：已下单，未付款；1：已付款；-1未下单
            // Turns a missing waiter value, including the literal text "null", into an empty
            // string so that the equals checks below cannot throw.
            if(waiter == null || "".equals(waiter) || waiter.equals("null")){
                waiter = "";
            }
            // Orders whose waiter is 外卖 get gold text on every field, and their button depends
            // only on order_status: 0 shows Pay, 1 shows Paid and -1 shows Accept.
            if(waiter.equals("外卖")){
                viewHolder.tv_taiWei_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_billNumber_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_waiter_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_totalPrice_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_time_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                if("0".equals(order_status)){//未付款
                    // This button text follows Text.language, while the waiter label above follows
                    // StartActivity.language.
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Pay");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("买单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.button_background_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                }else if("1".equals(order_status)){//已付款
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Paid");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("已买单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.epos_billtype_already_paid_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                }else if("-1".equals(order_status)){//未下单
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Accept");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("接单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.jiedan_background_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                }

            }else if(waiter.equals("店铺码")){
                viewHolder.tv_taiWei_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_billNumber_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_waiter_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_totalPrice_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                viewHolder.tv_time_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                if("0".equals(order_status)){//未付款
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Pay");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("买单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.button_background_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                }else if("1".equals(order_status)){//已付款
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Paid");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("已买单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.epos_billtype_already_paid_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                }else if("-1".equals(order_status)){//未下单
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Send");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("下单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.billquery_send_backgroud_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                }
            }else {
                // All other orders use dark text on every field, which resets colours that a
                // recycled row may carry from a gold 外卖 or 店铺码 row.
                viewHolder.tv_taiWei_canteenBillItem.setTextColor(Color.parseColor("#333333"));
                viewHolder.tv_billNumber_canteenBillItem.setTextColor(Color.parseColor("#333333"));
                viewHolder.tv_waiter_canteenBillItem.setTextColor(Color.parseColor("#333333"));
                viewHolder.tv_totalPrice_canteenBillItem.setTextColor(Color.parseColor("#333333"));
                viewHolder.tv_time_canteenBillItem.setTextColor(Color.parseColor("#333333"));
                // A missing, empty or literal "null" order_status falls through to the Pay button
                // in the else branch.
                if(order_status != null && !"".equals(order_status) && !order_status.equals("null")){
                    // An order that has not been placed (-1) shows Send, the same as a 店铺码 order
                    // in that state.
                    if(order_status.equals("-1")){//未下单
                        if(Text.language.equals("en") || Text.language.equals("fr")){
                            viewHolder.tv_billType_canteenBillItem.setText("Send");
                        }else {
                            viewHolder.tv_billType_canteenBillItem.setText("下单");
                        }
                        viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.billquery_send_backgroud_selector);
                        viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                    }else if(order_status.equals("1")){//已付款
                        if(Text.language.equals("en") || Text.language.equals("fr")){
                            viewHolder.tv_billType_canteenBillItem.setText("Paid");
                        }else {
                            viewHolder.tv_billType_canteenBillItem.setText("已买单");
                        }
                        viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.epos_billtype_already_paid_selector);
                        viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#D2BB90"));
                    }else if(order_status.equals("0")){//未付款
                        // An unpaid 扫码点餐 order shows Clear on the first clear-table background,
                        // whatever its code_pay.
                        if(waiter.equals("扫码点餐")){
                            if(Text.language.equals("en") || Text.language.equals("fr")){
                                viewHolder.tv_billType_canteenBillItem.setText("Clear");
                            }else {
                                viewHolder.tv_billType_canteenBillItem.setText("清台");
                            }
                            viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.billquery_cleartable_normal_one);
                            viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            // For any other waiter, code_pay "1" or "2" shows Clear on the second
                            // clear-table background, and any other code_pay shows Pay. For
                            // example, waiter 收银员 with code_pay "2" gives Clear, and with code_pay
                            // "0" gives Pay.
                            if("1".equals(code_pay)||"2".equals(code_pay)){
                                if(Text.language.equals("en") || Text.language.equals("fr")){
                                    viewHolder.tv_billType_canteenBillItem.setText("Clear");
                                }else {
                                    viewHolder.tv_billType_canteenBillItem.setText("清台");
                                }
                                viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.billquery_cleartable_normal_two);
                                viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                            }else {
                                if(!waiter.equals("扫码点餐") || ("1".equals(code_pay)||"2".equals(code_pay))){
                                    if(Text.language.equals("en") || Text.language.equals("fr")){
                                        viewHolder.tv_billType_canteenBillItem.setText("Pay");
                                    }else {
                                        viewHolder.tv_billType_canteenBillItem.setText("买单");
                                    }
                                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.button_background_selector);
                                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                                }
                            }
                        }

                    }
                }else {
                    if(Text.language.equals("en") || Text.language.equals("fr")){
                        viewHolder.tv_billType_canteenBillItem.setText("Pay");
                    }else {
                        viewHolder.tv_billType_canteenBillItem.setText("买单");
                    }
                    viewHolder.tv_billType_canteenBillItem.setBackgroundResource(R.drawable.button_background_selector);
                    viewHolder.tv_billType_canteenBillItem.setTextColor(Color.parseColor("#ffffff"));
                }
            }

        }

        // Returns the row whether it was just inflated or recycled.
        return convertView;
    }

    /**
     * Caches the six text views of one row, so findViewById runs once per inflated row rather than
     * on every bind.
     */
    class ViewHolder {
        TextView tv_taiWei_canteenBillItem;//台位
        TextView tv_billNumber_canteenBillItem;//订单号
        TextView tv_waiter_canteenBillItem;//服务员
        TextView tv_totalPrice_canteenBillItem;//总额
        TextView tv_time_canteenBillItem;//时间
        TextView tv_billType_canteenBillItem;//订单类型
    }

}
