/*
 * Lets the cashier enter an order discount as a percentage or as an amount, and writes the result
 * into the static totals, lists and views of EPos_ShopInfoActivity, Fragment_cash and Text.
 * onCreateView runs initView, which wires the fields, filters and watchers, and then
 * initLoginModel, which hides the mode switch for some users; from then on the rate/amount flags
 * record which field is live. On confirm, a stored username containing "s" sends the rate to the
 * server: netWork fetches the order, pareJsonFromLeft turns it into a Dishprice request for
 * PresenterImp, and onSuccess copies the server's totals and taxes back. For every other user the
 * discount is computed on the device from the dish, label, side-item and cost helpers. zhekou must
 * be captured in onClick before netWork, because the parser reads it when the response arrives.
 */
package velrolin.myapplication.shouyinduan.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fanwe.library.switchbutton.SDSwitchButton;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.MyApplication;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.entity.rightOrder.Cai;
import velrolin.myapplication.gukeduan.entity.rightOrder.DaCai;
import velrolin.myapplication.gukeduan.entity.rightOrder.LabelBean;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;
import velrolin.myapplication.shouyinduan.custom.InputFilterMinMax;
import velrolin.myapplication.shouyinduan.entity.Cost;
import velrolin.myapplication.shouyinduan.entity.DaZhe;
import velrolin.myapplication.shouyinduan.entity.Dishprice;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.presenter.PresenterImp;
import velrolin.myapplication.shouyinduan.ui.epos_cashieractivity.view.Epos_cashierView;
import velrolin.myapplication.start.StartActivity;

/**
 * Implements Epos_cashierView so it can be handed to PresenterImp as the receiver of the send
 * result, and handles its own switch and confirm clicks.
 */
public class Fragment_discount extends Fragment implements Epos_cashierView, View.OnClickListener {
    /**
     * Kept as a field so the timer task in showDialogOther can reach the dialog it created; each
     * call replaces it.
     */
    private Dialog dialog;
    //切换折扣率和折扣金额的按钮布局
    private SDSwitchButton btn_SDSwitchButton;

    //下面是折扣相关控件
    private MyStyleTextView tv_percentageOrAmount;//百分比、金额
    /**
     * Static, so every instance shares these fields and they point at the views inflated by the
     * most recent onCreateView.
     */
    public static EditText edt_discountRate;//折扣率
    public static EditText edt_discountAmount;//折扣金额
    private MyStyleTextView tv_confirm_discountLayout;//确定
    private EditText edt_discountReason;//折扣原因
    /**
     * Parsed once in onCreateView from the left-hand total; it stays 0.0 when that text is not a
     * number.
     */
    private double totalPrice = 0.0;//总的菜品金额
    private double discountPrice = 0.0;//折扣后的金额

    /**
     * The flags hold 0 or 1. onCreateView sets the rate flag, and the switch clears both and then
     * sets exactly one, so confirm checks the rate flag first and the amount flag second.
     */
    private int isDisCountRate = 0;//是否是折扣率
    private int isDisCountAmount = 0;//是否是折扣金额
    /**
     * Raw rate text captured at confirm time on the server path; pareJsonFromLeft turns it into
     * each dish's percent.
     */
    private String zhekou;
    /**
     * Per-dish running totals used while parsing the order response; they are reset or overwritten
     * for each dish.
     */
    private double totalDishPrice;
    private double disprice1;
    private double labledisprice;
    /**
     * US-locale "#0.00" formatter, so amounts always use a dot and two decimals whatever the
     * device locale, e.g. 12.5 gives "12.50" and 3.456 gives "3.46".
     */
    private DecimalFormat formatter;
    /**
     * Surcharge value sent as surchargeprice; reset to "0" at the start of every parse.
     */
    private String gst;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, null);
        try {
            // A NumberFormatException is caught, so a non-numeric total leaves totalPrice at 0.0
            // and the view still opens.
            totalPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Starts in rate mode, which matches initView showing the rate field and hiding the amount
        // field.
        isDisCountRate = 1;
        initView(view);
        // Must come after initView, because it changes the visibility of the switch that initView
        // looks up.
        initLoginModel();
        return view;
    }

    /**
     * Users whose stored name contains "s" lose the switch and can only type a rate, which suits
     * the server path because that path reads only edt_discountRate.
     */
    private void initLoginModel() {
        // The "username" preferences file holds the logged-in name; onClick reads it again on
        // confirm to choose the path.
        SharedPreferences sharedPreferences = MyApplication.getInstace().getSharedPreferences("username", Context.MODE_PRIVATE);
        String usernamesss = sharedPreferences.getString("username", "");
        if (usernamesss.contains("s")) {//输入的姓名包含字母s
            btn_SDSwitchButton.setVisibility(View.GONE);
        }


    }

    public void initView(View view) {
        // Two decimals with at least one integer digit, so 0.5 prints as "0.50".
        String pattern = "#0.00";
        //实例化格式化对象
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        //应用模式
        formatter.applyPattern(pattern);
        //切换折扣率和折扣金额的按钮布局
        btn_SDSwitchButton = (SDSwitchButton) view.findViewById(R.id.btn_SDSwitchButton);
        // Switch clicks go to onClick, which swaps the visible field and converts the value
        // already typed.
        btn_SDSwitchButton.setOnClickListener(this);
        //折扣率
        edt_discountRate = (EditText) view.findViewById(R.id.edt_discountRate);
        edt_discountRate.setTypeface(Text.tf);
        //折扣金额
        edt_discountAmount = (EditText) view.findViewById(R.id.edt_discountAmount);
        edt_discountAmount.setTypeface(Text.tf);
        //折扣原因
        edt_discountReason = (EditText) view.findViewById(R.id.edt_discountReason);
        edt_discountReason.setTypeface(Text.tf);
        // Opens in rate mode: only the rate field is visible.
        edt_discountRate.setVisibility(View.VISIBLE);
        edt_discountAmount.setVisibility(View.GONE);

        edt_discountRate.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The first limit is 0 to 100; the watcher below replaces it with 99.99 or tighter after
        // the first edit.
        edt_discountRate.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});


        edt_discountAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The first amount limit is the left-hand total as text at creation time; the watcher
        // replaces it after the first edit.
        edt_discountAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString())});
        //折扣率还是折扣金额

        tv_percentageOrAmount = (MyStyleTextView) view.findViewById(R.id.tv_percentageOrAmount);
        //确定
        tv_confirm_discountLayout = (MyStyleTextView) view.findViewById(R.id.tv_confirm_discountLayout);
        tv_confirm_discountLayout.setOnClickListener(this);

        // Each edit recomputes the rate filter, so the limit depends on how many decimals have
        // been typed.
        edt_discountRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field rather than from s, so it already includes the
                // change being reported.
                String discountRate = edt_discountRate.getText().toString();
                if (discountRate.contains(".")) {
                    // n starts at the dot itself, e.g. "12.3" gives ".3" and "12.34" gives ".34".
                    String n = discountRate.substring(discountRate.indexOf("."));
                    if (n == null || "".equals(n)) {
                    } else {

                        // A length over 2 means two decimals are present; the max then becomes the
                        // current value, e.g. 12.34, so typing cannot push the rate above it. With
                        // one decimal or none, the limit is 99.99.
                        if (n.length() > 2) {
                            edt_discountRate.setFilters(new InputFilter[]{new InputFilterMinMax("0", edt_discountRate.getText().toString())});
                        } else {
                            edt_discountRate.setFilters(new InputFilter[]{new InputFilterMinMax("0", "99.99")});
                        }
                    }
                } else {
                    edt_discountRate.setFilters(new InputFilter[]{new InputFilterMinMax("0", "99.99")});
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same scheme for the amount field, except that the limit is the subtotal minus one cent
        // rather than a fixed percentage.
        edt_discountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String discountAmount = edt_discountAmount.getText().toString();
                if (discountAmount.contains(".")) {
                    String n = discountAmount.substring(discountAmount.indexOf("."));

                    if (n == null || "".equals(n)) {
                    } else {

                        if (n.length() > 2) {
                            edt_discountAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", edt_discountAmount.getText().toString())});
                        } else {
                            // This branch parses without a try, so a non-numeric subtotal throws
                            // here; the no-dot branch below catches the same failure.
                            double max = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());

                            // With a subtotal of 50.00 the limit becomes "49.99", so the amount
                            // can never equal the full subtotal.
                            edt_discountAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", formatter.format(max - 0.01))});
                        }
                    }
                } else {
                    // If the subtotal does not parse, max stays 0 and the limit is formatted as
                    // "-0.01".
                    double max=0;
                    try {
                         max = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    edt_discountAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", formatter.format(max-0.01))});

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onClick(View v) {
        // Both cases read EPos_ShopInfoActivity.tv_sumTotal_left as the subtotal, so that view
        // must hold a plain number.
        switch (v.getId()) {
            case R.id.btn_SDSwitchButton:
                boolean isChecked = btn_SDSwitchButton.isChecked();
                // Clearing both flags before setting one keeps at most one mode active.
                resetDisCountRateAndAmount();

                // Checked means amount mode; the rate already typed is carried over as an amount.
                if (isChecked) {
                    isDisCountAmount = 1;
                    edt_discountRate.setVisibility(View.GONE);
                    edt_discountAmount.setVisibility(View.VISIBLE);
                    tv_percentageOrAmount.setText(Text.currencyText);

                    String discountRate = edt_discountRate.getText().toString();
                    if (discountRate == null || "".equals(discountRate)) {
                    } else {
                        double rate = Double.parseDouble(discountRate);
                        if (rate == 0) {
                            edt_discountAmount.setText("");
                        } else {
                            double subPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());
                            // Example: subtotal 80 with rate 15 gives 80 × 15 / 100 = 12, shown as
                            // "12.00". A rate of 0 clears the amount field instead.
                            double dPrice = subPrice * rate / 100;
                            edt_discountAmount.setText(formatter.format(dPrice));
                        }
                    }
                } else {
                    // Unchecked means rate mode; any amount already typed is turned back into a
                    // percentage.
                    isDisCountRate = 1;
                    edt_discountRate.setVisibility(View.VISIBLE);
                    edt_discountAmount.setVisibility(View.GONE);
                    tv_percentageOrAmount.setText("%");

                    String discountAmount = edt_discountAmount.getText().toString();
                    if (discountAmount == null || "".equals(discountAmount)) {
                    } else {
                        double amount = Double.parseDouble(discountAmount);
                        if (amount == 0) {
                            edt_discountRate.setText("");
                        } else {
                            double subPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());
                            // Example: amount 12 on subtotal 80 gives 12 / 80 × 100 = 15, shown as
                            // "15.00".
                            double dPrice = (amount / subPrice) * 100;
                            edt_discountRate.setText(formatter.format(dPrice));
                        }
                    }
                }
                break;
            // Confirm picks the server path or the local path by the stored username, the same
            // test initLoginModel uses.
            case R.id.tv_confirm_discountLayout://确定
                SharedPreferences sharedPreferences = MyApplication.getInstace().getSharedPreferences("username", Context.MODE_PRIVATE);
                String usernamesss = sharedPreferences.getString("username", "");
                String password = sharedPreferences.getString("password", "");
                String role_id = sharedPreferences.getString("role_id", "");
                // The server path sends the rate text whatever the current mode, and it does not
                // update Text.discountReason.
                if (usernamesss.contains("s")) {//输入的姓名包含字母s

                    zhekou = edt_discountRate.getText().toString();
                    netWork();
                } else {
                    // Once any payment has been recorded, the discount is refused with a notice
                    // that closes after two seconds, and nothing is changed.
                    if (EPos_ShopInfoActivity.payMentList.size() > 0) {
                        showDialogOther(R.layout.epos_no_discount_dialog);
                    } else {
                        if (isDisCountRate == 1) {
                            String discountRate = edt_discountRate.getText().toString();

                            // An empty rate applies no discount: the right-hand icons are reset,
                            // cash is highlighted and the pager returns to page 0, with the totals
                            // left as they were.
                            if (discountRate == null || "".equals(discountRate)) {
                                resetRightBillLayout();
                                // This must follow resetRightBillLayout, which sets the cash icon
                                // back to normal.
                                EPos_ShopInfoActivity.iv_cash_right.setImageResource(R.drawable.payment4_selected);
                                EPos_ShopInfoActivity.viewPager_epos.setCurrentItem(0);
                            } else {
                                double dRate = Double.parseDouble(discountRate);
                                if (dRate == 0) {
                                    resetRightBillLayout();
                                    EPos_ShopInfoActivity.iv_cash_right.setImageResource(R.drawable.payment4_selected);
                                    EPos_ShopInfoActivity.viewPager_epos.setCurrentItem(0);
                                } else {
                                    // With no dishes, nothing happens: the totals stay the same
                                    // and the pager does not move.
                                    if (EPos_ShopInfoActivity.caiList.size() > 0) {
                                        for (int i = 0; i < EPos_ShopInfoActivity.caiList.size(); i++) {
                                            Cai cai = EPos_ShopInfoActivity.caiList.get(i);
                                            // Every dish gets the same rate string, which
                                            // getTotalDiscountPrice reads back. The adapter is
                                            // given the list again on each pass.
                                            cai.getDaCai().setDiscount(formatter.format(dRate));
                                            EPos_ShopInfoActivity.checkoutAdapter.setCaiList(EPos_ShopInfoActivity.caiList);
                                        }
                                        // Example: dishes priced 20 and 30 at rate 10 give 2 + 3 =
                                        // 5.
                                        double totalDiscountPrice = getTotalDiscountPrice();
                                        double totalCost = getTotalCostPrice();

                                        double subtotalPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());

                                        EPos_ShopInfoActivity.tv_discount_left.setText(formatter.format(totalDiscountPrice));
                                        // Payable = subtotal − discount + fees, e.g. 50 − 5 + 4 =
                                        // "49.00"; the same value goes to the change field, the
                                        // cash page and Text.totalPayable.
                                        EPos_ShopInfoActivity.tv_totalPrice_left.setText(formatter.format(subtotalPrice - totalDiscountPrice + totalCost));
                                        EPos_ShopInfoActivity.tv_smallChange_left.setText(formatter.format(subtotalPrice - totalDiscountPrice + totalCost));
                                        // Only a NumberFormatException is caught around the cash
                                        // page's static view.
                                        try {
                                            Fragment_cash.tv_totalPrice_right.setText(formatter.format(subtotalPrice - totalDiscountPrice + totalCost));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        Text.totalPayable = formatter.format(subtotalPrice - totalDiscountPrice + totalCost);
                                    }
                                }
                            }
                        } else if (isDisCountAmount == 1) {
                            String discountAmount = edt_discountAmount.getText().toString();
                            if (discountAmount == null || "".equals(discountAmount)) {
                                resetRightBillLayout();
                                EPos_ShopInfoActivity.iv_cash_right.setImageResource(R.drawable.payment4_selected);
                                EPos_ShopInfoActivity.viewPager_epos.setCurrentItem(0);
                            } else {
                                double dAmount = Double.parseDouble(discountAmount);
                                if (dAmount == 0) {
                                    resetRightBillLayout();
                                    EPos_ShopInfoActivity.iv_cash_right.setImageResource(R.drawable.payment4_selected);
                                    EPos_ShopInfoActivity.viewPager_epos.setCurrentItem(0);
                                } else {
                                    double sumPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());
                                    // Example: 12 off a subtotal of 80 gives 15, stored on each
                                    // dish as "15.00".
                                    double newDiscountRate = (dAmount / sumPrice) * 100;
                                    if (EPos_ShopInfoActivity.caiList.size() > 0) {
                                        for (int i = 0; i < EPos_ShopInfoActivity.caiList.size(); i++) {
                                            Cai cai = EPos_ShopInfoActivity.caiList.get(i);
                                            cai.getDaCai().setDiscount(formatter.format(newDiscountRate));
                                            EPos_ShopInfoActivity.checkoutAdapter.setCaiList(EPos_ShopInfoActivity.caiList);
                                        }
                                        double totalDiscountPrice = Double.parseDouble(discountAmount);
                                        double totalCost = getTotalCostPrice();
                                        double subtotalPrice = Double.parseDouble(EPos_ShopInfoActivity.tv_sumTotal_left.getText().toString());

                                        EPos_ShopInfoActivity.tv_discount_left.setText(formatter.format(totalDiscountPrice));
                                        EPos_ShopInfoActivity.tv_totalPrice_left.setText(formatter.format(subtotalPrice - totalDiscountPrice + totalCost));
                                        EPos_ShopInfoActivity.tv_smallChange_left.setText(formatter.format(subtotalPrice - totalDiscountPrice + totalCost));
                                        try {
                                            Fragment_cash.tv_totalPrice_right.setText(formatter.format(subtotalPrice - totalDiscountPrice + totalCost));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        Text.totalPayable = formatter.format(subtotalPrice - totalDiscountPrice + totalCost);

                                    }
                                }
                            }
                        }

                        // On the local path the reason is saved after any applied discount, and
                        // also when the rate or amount was empty or zero; an empty field stores
                        // "".
                        String reason = edt_discountReason.getText().toString();
                        if (reason == null || "".equals(reason)) {
                            Text.discountReason = "";
                        } else {
                            Text.discountReason = reason;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Called before each mode switch so that only one flag is 1 afterwards.
     */
    public void resetDisCountRateAndAmount() {
        isDisCountAmount = 0;
        isDisCountRate = 0;
    }

    /**
     * Sets all five payment-type icons to their normal images; callers then highlight cash again.
     */
    public void resetRightBillLayout() {
        EPos_ShopInfoActivity.iv_cash_right.setImageResource(R.drawable.payment4_normal);
        EPos_ShopInfoActivity.iv_discount_right.setImageResource(R.drawable.discount4_normal);
        EPos_ShopInfoActivity.iv_coupons_right.setImageResource(R.drawable.coupons4_normal);
        EPos_ShopInfoActivity.iv_credits_right.setImageResource(R.drawable.credits4_normal);
        EPos_ShopInfoActivity.iv_vip_right.setImageResource(R.drawable.member4_normal);
    }

    /**
     * The dialog ignores outside touches and is dismissed by a one-shot Timer task after 2000 ms,
     * which runs on that Timer's own thread.
     */
    public void showDialogOther(int view) {
        dialog = new Dialog(getActivity(), R.style.customDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //开启倒计时
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Sums each dish's price times its discount percentage over 100; an empty discount counts as
     * 0. Example: a dish priced 24 with "12.50" adds 24 × 0.125 = 3.
     */
    public double getTotalDiscountPrice() {
        double totalDiscountPrice = 0.0;
        if (EPos_ShopInfoActivity.caiList.size() > 0) {
            for (int i = 0; i < EPos_ShopInfoActivity.caiList.size(); i++) {
                Cai cai = EPos_ShopInfoActivity.caiList.get(i);
                double itemDishPrice = getItemDishPrice(cai);
                String discountStr = cai.getDaCai().getDiscount();
                double discount;
                if (discountStr == null || "".equals(discountStr)) {
                    discount = 0.0;
                } else {
                    discount = (Double.parseDouble(discountStr)) / 100;
                }
                double itemDiscountPrice = itemDishPrice * discount;

                totalDiscountPrice += itemDiscountPrice;
            }
        }
        return totalDiscountPrice;
    }

    /**
     * A dish's full price is the main item with its labels, multiplied by its quantity, plus its
     * side items.
     */
    public double getItemDishPrice(Cai cai) {
        double daCaiPrice = getDaCaiPrice(cai);
        double peiTaoPrice = getPeiTaoPrice(cai);
        return daCaiPrice + peiTaoPrice;
    }

    /**
     * The base is disprice, or price when disprice is empty, plus each label's price picked the
     * same way, all multiplied by part. Example: base 10 with labels 1 and 2 and part 2 gives (10
     * + 3) × 2 = 26. part must be an integer string, or parseInt throws here.
     */
    public double getDaCaiPrice(Cai cai) {
        double yq = 0;
        DaCai daCai = cai.getDaCai();
        int part = Integer.parseInt(daCai.getPart());

        String disprice = daCai.getDisprice();

        double basePrice;
        if (disprice == null || "".equals(disprice)) {
            basePrice = Double.parseDouble(daCai.getPrice());
        } else {
            basePrice = Double.parseDouble(disprice);
        }
        if (daCai.getLabel() == null) {

        } else {
            List<LabelBean> labelBeanList = daCai.getLabel();
            for (int i = 0; i < labelBeanList.size(); i++) {
                LabelBean labelBean = labelBeanList.get(i);
                String disprice1 = labelBean.getDisprice();
                double yaoQiu;
                if (disprice1 == null || "".equals(disprice1)) {
                    yaoQiu = Double.parseDouble(labelBean.getPrice());
                } else {
                    yaoQiu = Double.parseDouble(disprice1);
                }
                yq += yaoQiu;
            }
        }
        return (basePrice + yq) * part;
    }

    /**
     * Each side item costs its disprice, or its price when disprice is empty, times its own part,
     * with no multiplier from the main dish. Example: 3.00 × 2 + 1.50 × 1 = 7.50.
     */
    public double getPeiTaoPrice(Cai cai) {

        double peiTaoPrice = 0;
        List<XiaoCai> xiaoCaiList = cai.getXiaoCaiList();
        if (xiaoCaiList == null) {

        } else {
            for (int i = 0; i < xiaoCaiList.size(); i++) {
                XiaoCai xiaoCai = xiaoCaiList.get(i);

                String disprice = xiaoCai.getDisprice();
                double xiaoCaiPrice;

                if (disprice == null || "".equals(disprice)) {
                    xiaoCaiPrice = Double.parseDouble(xiaoCai.getPrice());
                } else {
                    xiaoCaiPrice = Double.parseDouble(disprice);
                }
                int xiaoCaiPart = Integer.parseInt(xiaoCai.getPart());
                double oneXiaoCaiPrice = xiaoCaiPrice * xiaoCaiPart;
                peiTaoPrice += oneXiaoCaiPrice;
            }
        }
        return peiTaoPrice;
    }

    /**
     * Adds up costList, the fees that onSuccess fills from the server's tax object; a null or
     * empty price counts as 0.
     */
    public double getTotalCostPrice() {
        double totalCostPrice = 0.0;
        if (EPos_ShopInfoActivity.costList.size() > 0) {
            for (int i = 0; i < EPos_ShopInfoActivity.costList.size(); i++) {
                Cost cost = EPos_ShopInfoActivity.costList.get(i);
                double costPrice;
                if (cost.getCostPrice() == null || "".equals(cost.getCostPrice())) {
                    costPrice = 0;
                } else {
                    costPrice = Double.parseDouble(cost.getCostPrice());
                }
                totalCostPrice += costPrice;
            }
        }
        return totalCostPrice;
    }


    //请求该检出订单下所有菜品信息
    public void netWork() {
        //请求网络

        RequestParams params = new RequestParams(HttpContacts.GETNEWORDERS_URL);

        // The order is identified by company id and order code; language is "1" for en, "2" for fr
        // and left out otherwise, and StartActivity.language must not be null.
        params.addBodyParameter("company_id", Text.ePos_company_id);
        params.addBodyParameter("code", Text.code);
        if (StartActivity.language.equals("en")) {
            params.addBodyParameter("language", "1");
        } else if (StartActivity.language.equals("fr")) {
            params.addBodyParameter("language", "2");
        }
        // The post is asynchronous, so the totals change only when a response arrives and is
        // parsed.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // All further work happens in pareJsonFromLeft, which ends by sending the repriced
                // order.
                pareJsonFromLeft(result);

            }

            // Failure, cancel and finish are ignored, so a failed request leaves the screen
            // unchanged with no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {


            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The response is a JSON array of arrays. Element 0 of each inner array is the main dish and
     * any further elements are its side items; each dish becomes one DishBean in the Dishprice
     * request.
     */
    public void pareJsonFromLeft(String result) {
        try {
            List<Dishprice.DishBean> arrayList = new ArrayList<>();
            // Reset so that gst from an earlier response does not carry into this one.
            gst = "0";
            org.json.JSONArray jsonArray = new org.json.JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                org.json.JSONArray array = jsonArray.getJSONArray(i);
                Cai cai = new Cai();
                // The first element of each inner array must be an object, or the cast fails.
                org.json.JSONObject daCaiObject = (org.json.JSONObject) array.get(0);
                velrolin.myapplication.gukeduan.entity.rightOrder.DaCai daCai = new velrolin.myapplication.gukeduan.entity.rightOrder.DaCai();
                // getString throws JSONException when a key is missing, and that aborts the whole
                // parse at the catch below, so nothing is sent.
                daCai.setOrders_id(daCaiObject.getString("orders_id"));
                daCai.setCode(daCaiObject.getString("code"));
                daCai.setTable_id(daCaiObject.getString("table_id"));
                daCai.setDish_id(daCaiObject.getString("dish_id"));
                daCai.setPart(daCaiObject.getString("part"));
                daCai.setStatu(daCaiObject.getString("statu"));
                daCai.setClaim(daCaiObject.getString("claim"));
                daCai.setCreate_time(daCaiObject.getString("create_time"));
                daCai.setGarnish_id(daCaiObject.getString("garnish_id"));
                daCai.setGarnish_part(daCaiObject.getString("garnish_part"));
                daCai.setLabel_id(daCaiObject.getString("label_id"));
                daCai.setCompany_id(daCaiObject.getString("company_id"));
                daCai.setDish_claim(daCaiObject.getString("dish_claim"));
                daCai.setType(daCaiObject.getString("type"));
                daCai.setName(daCaiObject.getString("name"));
                daCai.setEnname(daCaiObject.getString("enname"));
                daCai.setFrname(daCaiObject.getString("frname"));
                daCai.setPrice(daCaiObject.getString("price"));
                daCai.setDisprice(daCaiObject.getString("disprice"));
                daCai.setCategory_id(daCaiObject.getString("category_id"));

                // order_waiter is optional and is copied only when present and non-null.
                if (!daCaiObject.isNull("order_waiter")) {
                    daCai.setOrder_waiter(daCaiObject.getString("order_waiter"));
                }
                // An empty "disprice" means the dish costs its price, as in the local pricing.
                disprice1 = (Double.parseDouble(discounted(daCaiObject)));


                // The discount is left blank because the server applies the percent, not the local
                // calculation.
                daCai.setDiscount("");
                if (daCaiObject.isNull("label")) {
                    // Without labels, the dish price is just the main item's price.
                    totalDishPrice = disprice1;
                } else {
                    //如果有label，取出来
                    JSONArray labeArray = daCaiObject.getJSONArray("label");
                    List<LabelBean> labelBeanList = new ArrayList<>();
                    // Reset for each dish so labels from the previous dish are not counted again.
                    labledisprice = 0;
                    totalDishPrice = disprice1;
                    for (int j = 0; j < labeArray.length(); j++) {
                        org.json.JSONObject jsonObject = labeArray.getJSONObject(j);
                        LabelBean labelBean = new LabelBean();
                        labelBean.setName(jsonObject.getString("name"));
                        labelBean.setEnname(jsonObject.getString("enname"));
                        labelBean.setFrname(jsonObject.getString("frname"));
                        labelBean.setPrice(jsonObject.getString("price"));
                        labelBean.setDisprice(jsonObject.getString("disprice"));
                        double labelPrice = (Double.parseDouble(discounted(jsonObject)));//单个label金额

                        labledisprice += labelPrice;//所有label的总金额

                        // The dish price is the main dish's disprice plus the sum of its own labels.
                        totalDishPrice = disprice1 + labledisprice; //label的总金额和菜品金额的总金额
                        labelBeanList.add(labelBean);
                    }
                    daCai.setLabel(labelBeanList);
                }

                // These fields are optional; each is copied only when present and not JSON null.
                if (daCaiObject.isNull("totprice")) {
                } else {
                    daCai.setTotprice(daCaiObject.getString("totprice"));
                }
                if (daCaiObject.isNull("serviceprice")) {
                } else {
                    daCai.setServiceprice(daCaiObject.getString("serviceprice"));
                }
                if (daCaiObject.isNull("servicename")) {
                } else {
                    daCai.setServicename(daCaiObject.getString("servicename"));
                }
                if (daCaiObject.isNull("teaprice")) {
                } else {
                    daCai.setTeaprice(daCaiObject.getString("teaprice"));
                }
                if (daCaiObject.isNull("finaltotprice")) {
                } else {
                    daCai.setFinaltotprice(daCaiObject.getString("finaltotprice"));
                }
                if (daCaiObject.isNull("1")) {
                } else {
                    daCai.setOne(daCaiObject.getString("1"));
                }
                if (daCaiObject.isNull("2")) {
                } else {
                    daCai.setTwo(daCaiObject.getString("2"));
                }
                if (daCaiObject.isNull("class")) {
                } else {
                    org.json.JSONObject jsonObject = daCaiObject.getJSONObject("class");
                    if (jsonObject.isNull("GST")) {
                        gst = "0";
                    } else {
                        // gst ends up as the value from the last dish that has a "class" object,
                        // and "0" when no dish has one.
                        gst = jsonObject.getString("GST");
                    }
                    // Each key of "class" becomes a one-entry map in a list local to this block,
                    // and the list is then reversed.
                    List<Map<Object, Object>> mapList = new ArrayList<Map<Object, Object>>();
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        Map<Object, Object> map = new HashMap<Object, Object>();
                        String key = (String) iterator.next();
                        // lastJsonValue keeps the value of the last "class" key read, even after
                        // the parse ends.
                        lastJsonValue = jsonObject.get(key);
                        map.put(key, lastJsonValue.toString());
                        mapList.add(map);
                    }
                    Collections.reverse(mapList);
                }
                cai.setDaCai(daCai);


                // Side items run from index 1 to the end of the inner array.
                if (array.length() > 1) {
                    List<XiaoCai> xiaoCaiList = new ArrayList<>();
                    //如果有XiaoCai，取出来
                    for (int j = 1; j < array.length(); j++) {
                        org.json.JSONObject jsonObject = array.getJSONObject(j);
                        XiaoCai xiaoCai = new XiaoCai();
                        xiaoCai.setName(jsonObject.getString("name"));
                        xiaoCai.setEnname(jsonObject.getString("enname"));
                        xiaoCai.setFrname(jsonObject.getString("frname"));
                        xiaoCai.setPrice(jsonObject.getString("price"));
                        xiaoCai.setDisprice(jsonObject.getString("disprice"));
                        xiaoCai.setPart(jsonObject.getString("part"));


                        double xiaoCaiDisPrice = (Double.parseDouble(discounted(jsonObject)));
                        // Each side item adds its price once, without its part; the dish's part is
                        // sent separately. Example: main 10, label 1 and side 2 give "13.0".
                        totalDishPrice += xiaoCaiDisPrice;
                        xiaoCaiList.add(xiaoCai);
                    }
                    cai.setXiaoCaiList(xiaoCaiList);
                }
                velrolin.myapplication.shouyinduan.entity.Dishprice.DishBean dishBean = new velrolin.myapplication.shouyinduan.entity.Dishprice.DishBean();
                // dish_id and part must be integer strings, otherwise parseInt throws a
                // NumberFormatException, which the JSONException catch does not handle.
                dishBean.setDish_id(Integer.parseInt(daCaiObject.getString("dish_id")));
                dishBean.setDishprice(totalDishPrice + "");
                dishBean.setPart(Integer.parseInt(daCaiObject.getString("part")));
                // The percent sent is 100 minus the rate: "15" gives "85", "15.5" gives "84.5", and
                // an empty field, no discount, gives "100".
                dishBean.setPercent(new BigDecimal(100).subtract(new BigDecimal("".equals(zhekou) ? "0" : zhekou)).stripTrailingZeros().toPlainString());
                arrayList.add(dishBean);

            }
            // The request body is built by Gson from these fields, with Text.ePos_company_id as an
            // int and Text.code as a long.
            velrolin.myapplication.shouyinduan.entity.Dishprice dishprice = new Dishprice();
            dishprice.setCompany_id(Integer.parseInt(Text.ePos_company_id));
            dishprice.setDish(arrayList);
            dishprice.setDtype(2);
            dishprice.setOrder_code(Long.parseLong(Text.code));
            // gst is the value left by the loop above: "0" unless some dish had a "class" object.
            dishprice.setSurchargeprice(gst);
            Gson gson = new Gson();
            String jsonString = gson.toJson(dishprice);
            // This fragment is handed to PresenterImp as the Epos_cashierView that receives the
            // result.
            PresenterImp presenter = new PresenterImp(this);
            presenter.send(jsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the last value read from a dish's "class" object; it is written only in
     * pareJsonFromLeft.
     */
    private Object lastJsonValue;

    /** The "disprice" of a dish, label or side item; its "price" where that is empty. */
    private static String discounted(org.json.JSONObject object) throws JSONException {
        // Both keys must be present, or getString throws JSONException.
        String disprice = object.getString("disprice");
        return "".equals(disprice) ? object.getString("price") : disprice;
    }

    /**
     * Acts only when msg is 1; any other value leaves the screen unchanged.
     */
    @Override
    public void onSuccess(String string) {
        Gson gson = new Gson();
        DaZhe daZhe = gson.fromJson(string, DaZhe.class);
        int msg = daZhe.getMsg();
        if (msg == 1) {
            DaZhe.ContentBean content = daZhe.getContent();
            content.getSubtotalprice();
            double discountprice = content.getDiscountprice();
            content.getTax();
            try {
                // The raw string is parsed again to walk the keys of the tax object, so each fee
                // name becomes a Cost with a two-decimal amount.
                JSONObject js = new JSONObject(string);
                JSONObject contentObject = js.getJSONObject("content");
                JSONObject taxObject = contentObject.getJSONObject("tax");
                Iterator iterator = taxObject.keys();
                // Cleared first so fees from an earlier confirm do not pile up.
                EPos_ShopInfoActivity.costList.clear();
                while (iterator.hasNext()) {
                    DecimalFormat decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    Cost cost = new Cost();
                    String next = (String) iterator.next();
                    Object taxValue = taxObject.get(next);
                    // DecimalFormat.format(Object) accepts only numbers, so each tax value must be
                    // a JSON number.
                    String format = decimalFormat.format(taxValue);
                    cost.setCostName(next);
                    cost.setCostPrice(format);
                    EPos_ShopInfoActivity.costList.add(cost);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This runs even after a JSONException, so the list shows whatever costs were added
            // before the failure.
            EPos_ShopInfoActivity.costAdapter.notifyDataSetChanged();
            double totalprice = content.getTotalprice();
            DecimalFormat decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String format = decimalFormat.format(totalprice);
            String format1 = decimalFormat.format(discountprice);
            // The server's total and discount replace the left panel, the change field, the cash
            // page and Text.totalPayable, as on the local path.
            EPos_ShopInfoActivity.tv_totalPrice_left.setText(format);
            EPos_ShopInfoActivity.tv_smallChange_left.setText(format);
            Text.totalPayable = format;
            EPos_ShopInfoActivity.tv_discount_left.setText(format1);
            Fragment_cash.tv_totalPrice_right.setText(format);
            // Returns to the first payment page, as the local path does after a discount.
            EPos_ShopInfoActivity.viewPager_epos.setCurrentItem(0);
        }

    }

    /**
     * Errors from the presenter are ignored, and the other registration and Cn callbacks of the
     * interface have no work to do here.
     */
    @Override
    public void onError(String string) {

    }

    @Override
    public void onSuccessRegist(String string) {

    }

    @Override
    public void onErrorRegist(String string) {

    }

    @Override
    public void onSuccessRegistered(String string) {

    }

    @Override
    public void onErrorRegistered(String string) {

    }

    @Override
    public void onSuccessCn(String string) {

    }

    @Override
    public void onErrorCn(String string) {

    }
}
