/*
 * Applies a coupon code to the current bill on the checkout screen. The code is typed, or scanned
 * with CaptureActivity, whose result onActivityResult writes into the code field. On the exchange
 * button, the handler reads the bill total and the sum of recorded payments from the host
 * activity's static views and list. It contacts the server only when the change label shows an
 * amount still owed, posting the company id, code and current time. onSuccess stores the reply's
 * msg and price in fields, and onFinished acts on them: it merges the coupon into the shared
 * payment list and recomputes the remaining amount, or shows a timed message.
 */
package velrolin.myapplication.shouyinduan.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.shouyinduan.entity.PayMent;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.start.StartActivity;

import static velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity.payMentList;
import static velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity.paymentAdapter;
import static velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity.tv_giveChange;
import static velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity.tv_smallChange_left;

public class Fragment_coupons extends Fragment implements View.OnClickListener{

    private EditText edt_couponCode;
    private LinearLayout scanCodeLayout;
    private ImageView iv_scanCode;
    private MyStyleTextView tv_exchange;

    /**
     * Never assigned in this class, so it keeps Java's default of 0; the same field is passed to
     * startActivityForResult and matched in onActivityResult, so the two stay in step.
     */
    private static int REQUEST_CODE;
    private Dialog dialog;
    /**
     * msg and price carry the server reply from onSuccess to onFinished; they are cleared before
     * each request.
     */
    private String msg="";
    private String price="";
    private String text="";
    /**
     * Both are refreshed on every exchange click before the request is sent, and onFinished reads
     * them when the reply arrives.
     */
    public static double totalPriceInPayMent;
    public static double totalPrice;
    /**
     * Built in initView and used to write every coupon amount back into the payment list and
     * labels.
     */
    private java.text.DecimalFormat formatter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; initView then binds the fields and listeners before the view
        // is returned.
        View view = inflater.inflate(R.layout.fragment_coupons,null);
        initView(view);

        return view;
    }

    private void initView(View view) {
        // Two decimals with at least one digit before the point: 3 becomes "3.00" and 0.5 becomes
        // "0.50". The separator is a point on every device.
        String pattern="#0.00";
        formatter = (java.text.DecimalFormat) java.text.NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pattern);

        edt_couponCode = (EditText) view.findViewById(R.id.edt_couponCode);
        edt_couponCode.setTypeface(Text.tf);
        scanCodeLayout = (LinearLayout) view.findViewById(R.id.scanCodeLayout);
        iv_scanCode = (ImageView) view.findViewById(R.id.iv_scanCode);
        tv_exchange = (MyStyleTextView) view.findViewById(R.id.tv_exchange);

        scanCodeLayout.setOnClickListener(this);
        tv_exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanCodeLayout:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The scanner's reply comes back through onActivityResult, which only fills the
                // code field; the user still has to press exchange.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_exchange:
                // Taken at click time so the comparison in onFinished uses the payments recorded
                // before this coupon.
                totalPriceInPayMent = getTotalPriceInPayMent();
                // The left total label must hold a plain number such as "100.00", or parseDouble
                // throws.
                totalPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
                text = EPos_ShopInfoActivity.tv_giveChange.getText().toString();
                // A change label means the recorded payments already cover the bill, so no coupon
                // is needed and no request is made.
                if (text.equals("找零") || text.contains("Give change")) {
                    showDialogOther(R.layout.epos_coupons_not_need);
                }else if (text.equals("差额") || text.contains("Difference")) {
                    String coupon_code = edt_couponCode.getText().toString();
                    if (coupon_code == null || "".equals(coupon_code)) {
                        showDialogOther(R.layout.epos_coupons_number_null);
                    }else {
                        String usetime = getCurrentTime();
                        // Without this reset, a failed request would leave the previous reply's
                        // "1" and price in place and onFinished would apply the old coupon again.
                        msg = "";
                        price = "";
                        RequestParams params = new RequestParams(HttpContacts.GETCOUPONSTATU);
                        params.addBodyParameter("company_id", Text.ePos_company_id);
                        params.addBodyParameter("coupon_code",coupon_code);
                        params.addBodyParameter("usetime", usetime);
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // A missing key or non-JSON body throws JSONException. It is
                                // caught, and msg is left empty, so no coupon is applied.
                                try {
                                    JSONObject object = new JSONObject(result);
                                    msg = object.getString("msg");
                                    if (msg.equals("1")) {
                                        price = object.getString("price");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg = "";
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {

                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                // onFinished runs after success and after failure. When the
                                // request fails, msg stays empty, no branch below matches and
                                // nothing is shown.
                                if (msg.equals("1")) {
                                    showOkDialog();
                                    resetRightBillLayout();
                                    // The amount comes from the server's price string; a value
                                    // that is not a number throws here.
                                    double couponsPrice = Double.parseDouble(price);
                                    // Equal and greater take the same path: the bill counts as
                                    // settled, nothing is left owing and no change is given. The
                                    // sums are compared in whole cents.
                                    if (Math.round((totalPriceInPayMent+couponsPrice)*100) == Math.round(totalPrice*100)) {

                                        // The row names are joined into one string to test whether
                                        // a coupon row exists in either language. An existing
                                        // coupon row gets this coupon added: for example, a row of
                                        // "10.00" plus a coupon of 5 becomes "15.00". Otherwise a
                                        // new row named for the current language is appended.
                                        if (payMentList.size() > 0) {
                                            StringBuffer sb = new StringBuffer();
                                            for (int i = 0; i < payMentList.size(); i++) {
                                                PayMent payMent = payMentList.get(i);
                                                String name = payMent.getPayMentName();
                                                sb.append(name);
                                                if (name.equals("优惠券") || name.equals("Coupons")) {
                                                    payMent.setPayPrice(formatter.format(Double.parseDouble(payMent.getPayPrice())+couponsPrice));
                                                }
                                            }
                                            String s = sb.toString();
                                            if (!(s.contains("优惠券") || s.contains("Coupons"))) {
                                                PayMent payMent = new PayMent();
                                                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                                    payMent.setPayMentName("Coupons");
                                                }else {
                                                    payMent.setPayMentName("优惠券");
                                                }
                                                payMent.setPayPrice(formatter.format(couponsPrice));
                                                payMentList.add(payMent);
                                            }
                                        }else {
                                            // With no rows yet, the coupon becomes the first
                                            // payment.
                                            PayMent payMent = new PayMent();
                                            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                                payMent.setPayMentName("Coupons");
                                            }else {
                                                payMent.setPayMentName("优惠券");
                                            }
                                            payMent.setPayPrice(formatter.format(couponsPrice));
                                            payMentList.add(payMent);
                                        }
                                        // The adapter is given the updated list so the payment
                                        // rows are redrawn.
                                        paymentAdapter.setPayMentList(payMentList);
                                        // The bill counts as covered, so the cash panel shows
                                        // nothing left to take.
                                        Fragment_cash.tv_totalPrice_right.setText("0.00");
                                        if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                            tv_giveChange.setText("Give change");
                                        }else {
                                            tv_giveChange.setText("找零");
                                        }
                                        tv_giveChange.setTextColor(Color.parseColor("#333333"));
                                        // In this case nothing is owed and no change is given.
                                        tv_smallChange_left.setText("0.00");
                                    }else if (Math.round((totalPriceInPayMent+couponsPrice)*100) > Math.round(totalPrice*100)){

                                        if (payMentList.size() > 0) {
                                            StringBuffer sb = new StringBuffer();
                                            for (int i = 0; i < payMentList.size(); i++) {
                                                PayMent payMent = payMentList.get(i);
                                                String name = payMent.getPayMentName();
                                                sb.append(name);
                                                if (name.equals("优惠券") || name.equals("Coupons")) {
                                                    payMent.setPayPrice(formatter.format(Double.parseDouble(payMent.getPayPrice())+couponsPrice));
                                                }
                                            }
                                            String s = sb.toString();
                                            if (!(s.contains("优惠券") || s.contains("Coupons"))) {
                                                PayMent payMent = new PayMent();
                                                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                                    payMent.setPayMentName("Coupons");
                                                }else {
                                                    payMent.setPayMentName("优惠券");
                                                }
                                                payMent.setPayPrice(formatter.format(couponsPrice));
                                                payMentList.add(payMent);
                                            }
                                        }else {
                                            PayMent payMent = new PayMent();
                                            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                                payMent.setPayMentName("Coupons");
                                            }else {
                                                payMent.setPayMentName("优惠券");
                                            }
                                            payMent.setPayPrice(formatter.format(couponsPrice));
                                            payMentList.add(payMent);
                                        }
                                        paymentAdapter.setPayMentList(payMentList);
                                        Fragment_cash.tv_totalPrice_right.setText("0.00");
                                        if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                            tv_giveChange.setText("Give change");
                                        }else {
                                            tv_giveChange.setText("找零");
                                        }
                                        tv_giveChange.setTextColor(Color.parseColor("#333333"));
                                        tv_smallChange_left.setText("0.00");
                                    }else if ((totalPriceInPayMent+couponsPrice) < totalPrice){

                                        if (payMentList.size() > 0) {
                                            StringBuffer sb = new StringBuffer();
                                            for (int i = 0; i < payMentList.size(); i++) {
                                                PayMent payMent = payMentList.get(i);
                                                String name = payMent.getPayMentName();
                                                sb.append(name);
                                                if (name.equals("优惠券") || name.equals("Coupons")) {
                                                    payMent.setPayPrice(formatter.format(Double.parseDouble(payMent.getPayPrice())+couponsPrice));
                                                }
                                            }
                                            String s = sb.toString();
                                            if (!(s.contains("优惠券") || s.contains("Coupons"))) {
                                                PayMent payMent = new PayMent();
                                                if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                                    payMent.setPayMentName("Coupons");
                                                }else {
                                                    payMent.setPayMentName("优惠券");
                                                }
                                                payMent.setPayPrice(formatter.format(couponsPrice));
                                                payMentList.add(payMent);
                                            }
                                        }else {
                                            PayMent payMent = new PayMent();
                                            if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                                payMent.setPayMentName("Coupons");
                                            }else {
                                                payMent.setPayMentName("优惠券");
                                            }
                                            payMent.setPayPrice(formatter.format(couponsPrice));
                                            payMentList.add(payMent);
                                        }
                                        paymentAdapter.setPayMentList(payMentList);
                                        if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
                                            tv_giveChange.setText("Difference");
                                        }else {
                                            tv_giveChange.setText("差额");
                                        }
                                        tv_giveChange.setTextColor(Color.parseColor("#EF763A"));
                                        // For example, a total of 100.00, 30.00 already paid and a
                                        // coupon of 20 give "50.00". The same figure goes to the
                                        // left remaining label and to the cash panel's amount due.
                                        tv_smallChange_left.setText(formatter.format(totalPrice-couponsPrice-totalPriceInPayMent));
                                        Fragment_cash.tv_totalPrice_right.setText(formatter.format(totalPrice-couponsPrice-totalPriceInPayMent));
                                    }
                                }else if (msg.equals("0")) {
                                    showDialogOther(R.layout.epos_coupons_invalid);
                                    edt_couponCode.setText("");
                                }else if (msg.equals("2")) {
                                    showDialogOther(R.layout.epos_coupons_overdue);
                                    edt_couponCode.setText("");
                                }else if (msg.equals("3")) {
                                    showDialogOther(R.layout.epos_coupons_not_begin);
                                    edt_couponCode.setText("");
                                }

                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Sent as the usetime parameter: the device's local time as year-month-day with a 24-hour
     * clock and seconds.
     */
    public String getCurrentTime() {
        //使用SimpleDateFormat来格式化，
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String date = sDateFormat.format(new Date());
        return date;
    }


    /**
     * Shows a layout for 2000 ms. The Timer fires on its own thread, and Dialog.dismiss may be
     * called from there.
     */
    public void showDialogOther(int id) {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(id);
        dialog.show();
        // The timer closes this dialog, not whichever one the field holds by then, and ends its
        // thread.
        final Dialog shown = dialog;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                shown.dismiss();
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * This dialog has no timer and cannot be closed by touching outside it; it stays until
     * something dismisses it through the field.
     */
    public void showWaiterDialog() {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reads the price field that onSuccess filled, so it must run only after a "1" reply.
     */
    public void showOkDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.epos_coupons_use_ok, null);
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(inflate);
        TextView tv_price_coupons = (TextView) inflate.findViewById(R.id.tv_price_coupons);
        if (StartActivity.language.equals("en") || StartActivity.language.equals("fr")) {
            // The unit is appended straight after the server's price string, with no space and no
            // reformatting.
            tv_price_coupons.setText(price+"Yuan");
        }else {
            tv_price_coupons.setText(price+"元");
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The timer closes this dialog, not whichever one the field holds by then, and ends its
        // thread.
        final Dialog shown = dialog;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                shown.dismiss();
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * Sets all five right-hand payment icons to their normal images, so none appears selected
     * after a coupon is applied.
     */
    public void resetRightBillLayout() {
        EPos_ShopInfoActivity.iv_cash_right.setImageResource(R.drawable.payment4_normal);
        EPos_ShopInfoActivity.iv_discount_right.setImageResource(R.drawable.discount4_normal);
        EPos_ShopInfoActivity.iv_coupons_right.setImageResource(R.drawable.coupons4_normal);
        EPos_ShopInfoActivity.iv_credits_right.setImageResource(R.drawable.credits4_normal);
        EPos_ShopInfoActivity.iv_vip_right.setImageResource(R.drawable.member4_normal);
    }

    /**
     * Adds up the amounts of all recorded payments. For example, rows of "30.00" and "12.50" give
     * 42.5, and an empty list gives 0.
     */
    private double getTotalPriceInPayMent() {
        double payMentTotalPrice = 0d;
        if (payMentList.size() == 0) {
            payMentTotalPrice = 0;
        } else if (payMentList.size() > 0) {
            for (int i = 0; i < payMentList.size(); i++) {
                PayMent payMent = payMentList.get(i);
                // Each row's amount must parse as a number, or the whole sum throws.
                double price = Double.parseDouble(payMent.getPayPrice());
                payMentTotalPrice += price;
            }
        }
        return payMentTotalPrice;
    }
    //用来接收扫码结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Type 1 copies the scanned text into the code field. Type 2 shows an error
                // layout. Any other type, or a reply with no data, changes nothing.
                if (bundle.getInt("result_type") == 1) {  //扫码成功
                    String result = bundle.getString("result_string");
                    edt_couponCode.setText(result);
                } else if (bundle.getInt("result_type") == 2) {  //扫码失败
                    showDialogOther(R.layout.epos_analytic_code_error);
                }
            }
        }
    }

}
