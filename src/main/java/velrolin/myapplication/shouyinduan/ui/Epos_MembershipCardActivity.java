/*
 * Shows one member's card (name, mobile, points, grade, discount and balance) and lets staff
 * recharge the card or pay a bill from its balance. On creation it reads the member from the
 * shared Text.vipInfo. If the network is available, it also sets up speech synthesis from asset
 * files copied to external storage, then fetches the balance. Recharges go by cash, bank card, a
 * WeChat or AliPay QR code that the customer scans, or a scanned customer payment code. A balance
 * payment either settles an order opened from MyOrderActivity or adds a member-card record to
 * EPos_ShopInfoActivity's static payment list and checks out the whole bill. Server calls are
 * asynchronous xUtils POSTs: onSuccess stores the reply in a field, and onFinished runs after
 * success or failure and acts on that field.
 */
package velrolin.myapplication.shouyinduan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
import velrolin.myapplication.app.IsInternetUtil;
import velrolin.myapplication.app.MyDialog;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.customImageView.MyImageViewOne;
import velrolin.myapplication.customeTextView.MyStyleTextView;
import velrolin.myapplication.gukeduan.ui.MyOrderActivity;
import velrolin.myapplication.houchuduan.ui.BaseActivity;
import velrolin.myapplication.shouyinduan.entity.BalanceInfo;
import velrolin.myapplication.shouyinduan.entity.PayMent;
import velrolin.myapplication.start.StartActivity;

/**
 * E-pos Member card page
 */
public class Epos_MembershipCardActivity extends BaseActivity implements View.OnClickListener{

    private MyImageViewOne iv_goback_membershipCard,iv_scanCode_left;
    /**
     * Payment-method tiles, scan areas and most of the views below belong to the recharge or
     * balance-payment dialog. They are bound only when showRechargeDialog or
     * showBalancePaymentDialog inflates that dialog, so they stay null until it is first shown,
     * and after that they point at the newest copy.
     */
    private LinearLayout cashLayout_membershipCard,weChatLayout_membershipCard,aliPayLayout_membershipCard,bankCardLayout_membershipCard,
            scanCustomerLayout,leftDialogLayout;
    private ImageView iv_cash_membershipCard,iv_weChat_membershipCard,iv_aliPay_membershipCard,iv_bankCard_membershipCard,iv_scanIcon;
    private MyStyleTextView tv_cash_membershipCard,tv_weChat_membershipCard,tv_aliPay_membershipCard,tv_bankCard_membershipCard;
    private MyStyleTextView tv_vipGrade,tv_vipDiscount,tv_mobile,tv_userName,tv_credits,tv_recharge_dialog,tv_fiveHundred,tv_oneThousand,tv_twoThousand,tv_ScanningCustomerCode,tv_binding,
            tv_balance,tv_recharge,tv_balancePayment,tv_amountPayable,tv_discountAmount,tv_actualConsumption,tv_membershipCardCurrency,tv_phoneNumberOrEmail,iv_remindText;
    /**
     * Balance record filled by getBalance. Its mobile is sent by the recharge, QR, customer-code
     * and balance-payment requests and is part of each order code, and its price feeds the balance
     * view.
     */
    private BalanceInfo balanceInfo =new BalanceInfo();
    private EditText edt_amount;
    /**
     * Recharge amount as text: a preset of 500, 1000 or 2000, or whatever was typed into
     * edt_amount. The dismiss listener of the recharge dialog empties it again.
     */
    private String moneyAmount="";
    private String imageUrl="";
    private MyDialog myDialog;
    private DisplayImageOptions options;
    /**
     * Order code made by getNewCode when a QR code or a customer-code charge is requested.
     * checkRechargeIsOk later queries with this same value, so choosing a QR method again replaces
     * the order being checked.
     */
    private String codes="";
    /**
     * Chosen recharge method: 0 none, 1 cash, 2 WeChat QR, 3 AliPay QR, 4 bank card. The recharge
     * button refuses 0, and closing the recharge dialog sets it back to 0.
     */
    private int paymentMethod=0;
    /**
     * Status text from the server, shared by several requests. Each of them empties it before
     * posting so that only its own reply can make it read "1"; a request that fails keeps it
     * empty, and that counts as failure.
     */
    private String msg="";
    private String trade_state="";
    /**
     * The wait or result dialog referenced at the moment. showLoadDialog, showLoadPayDialog and
     * showDialogOther each replace it, and request callbacks dismiss whatever it holds when they
     * finish.
     */
    private Dialog dialog;
    /**
     * Request codes that let onActivityResult tell a scanned customer payment code (1) from a
     * scanned card number to bind (2).
     */
    private static int REQUEST_CODE = 1;
    private static int BIND_CODE = 2;
    private String auth_code="";
    /**
     * Raw reply body of the customer-code charge; an empty value means no reply arrived.
     */
    private String resultStr = "";
    /**
     * Time of the last click that isFastDoubleClick let through. Because it is static, the
     * one-second window is shared by every guarded button, in both dialogs and across instances of
     * this screen.
     */
    private static long lastClickTime;
    private DecimalFormat formatter;
    // 语音合成客户端
    public static SpeechSynthesizer mSpeechSynthesizer;
    // TAG
    private static final String TAG = "JiaoHaoDuanActivity";
    /**
     * Licence name, used both as the asset to copy and as the file name inside mSampleDirPath.
     */
    private static final String LICENSE_FILE_NAME = "temp_license_2017-02-03";
    /**
     * Folder on external storage for the speech files. The first initialEnv call sets it, and
     * initialTts builds every model and licence path from it.
     */
    private String mSampleDirPath;
    private static final String SAMPLE_DIR_NAME = "baiduTTS";
    /**
     * Destination file names inside mSampleDirPath. initialEnv copies an asset of the same name to
     * each one, taking the three English ones from the assets' english folder.
     */
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
    private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
    private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epos__membership_card);
        // Views are bound before anything else because getBalance's onFinished writes tv_balance.
        // initView also reads Text.vipInfo, so that member must be set before this screen starts.
        initView();
        if (IsInternetUtil.isNetworkAvalible(this)){
            // 初始化语音合成监听
            try {
                // initialEnv runs first because it sets mSampleDirPath and copies the model and
                // licence files that initialTts points the engine at. An exception from either one
                // is caught and printed, so a failed speech setup still lets getBalance run.
                initialEnv();
                initialTts();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getBalance();
        }else{
            // Without a network neither the speech setup nor the balance request runs, so
            // tv_balance keeps its layout text. The message is English for en or fr and Chinese
            // otherwise.
            if (StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                Toast.makeText(this,"No network connection....",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,"无网络连接....",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView(){
        String pattern = "#0.00";
        // A US-locale DecimalFormat with "#0.00" always writes a dot, exactly two decimals and no
        // grouping, e.g. 7.2 as "7.20" and 1234.567 as "1234.57". Texts written with it are later
        // read back with Double.parseDouble, which accepts only a dot as decimal mark.
        formatter=(DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pattern);
        tv_phoneNumberOrEmail= (MyStyleTextView) findViewById(R.id.tv_phoneNumberOrEmail);
        // A selected TextView can run a marquee without focus; clicking the view switches it to
        // single-line marquee mode.
        tv_phoneNumberOrEmail.setSelected(true);
        tv_phoneNumberOrEmail.setOnClickListener(this);
        tv_binding= (MyStyleTextView) findViewById(R.id.tv_binding);
        tv_membershipCardCurrency= (MyStyleTextView) findViewById(R.id.tv_membershipCardCurrency);
        tv_binding.setOnClickListener(this);
        tv_membershipCardCurrency.setText(Text.currencyText);
        iv_goback_membershipCard= (MyImageViewOne) findViewById(R.id.iv_goback_membershipCard);
        iv_goback_membershipCard.setOnClickListener(this);
        tv_balance= (MyStyleTextView) findViewById(R.id.tv_balance);
        tv_userName= (MyStyleTextView) findViewById(R.id.tv_userName);
        tv_mobile= (MyStyleTextView) findViewById(R.id.tv_mobile);
        tv_credits= (MyStyleTextView) findViewById(R.id.tv_credits);
        tv_vipGrade= (MyStyleTextView) findViewById(R.id.tv_vipGrade);
        tv_vipDiscount= (MyStyleTextView) findViewById(R.id.tv_vipDiscount);
        tv_recharge= (MyStyleTextView) findViewById(R.id.tv_recharge);
        tv_balancePayment= (MyStyleTextView) findViewById(R.id.tv_balancePayment);
        tv_recharge.setOnClickListener(this);
        tv_balancePayment.setOnClickListener(this);
        // Name, mobile, grade, points and discount come from the shared Text.vipInfo, not from the
        // balance reply.
        tv_userName.setText(Text.vipInfo.getUsername());
        tv_mobile.setText(Text.vipInfo.getMobile());
        String integral=Text.vipInfo.getIntegral();
        // Points get the 分 suffix and the discount ratio a percent sign, e.g. "90" shows as "90%".
        // A null or empty value leaves the view blank.
        if (integral!=null&&!"".equals(integral)){
            tv_credits.setText(integral+"分");
        }else{
            tv_credits.setText("");
        }
        tv_vipGrade.setText(Text.vipInfo.getRank_name());
        String discount_ratio=Text.vipInfo.getDiscount_ratio();
        if (discount_ratio!=null&&!"".equals(discount_ratio)){
            tv_vipDiscount.setText(discount_ratio+"%");
        }else{
            tv_vipDiscount.setText("");
        }

    }

    @Override
    public void onClick(View v) {
        // One handler serves the main screen and both dialogs, because initView and
        // showRechargeDialog register this activity as the listener of their views.
        switch (v.getId()){
            case R.id.iv_goback_membershipCard:
                // Leaving sets both static entry flags back to 0, so the next opening of the
                // balance dialog starts from the default case. The same steps run for the back key
                // in onKeyDown.
                Epos_MembershipCardActivity.this.finish();
                Epos_MembershipCardActivity.this.overridePendingTransition(R.anim.stay,R.anim.translate_out3);
                EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 0;
                Text.comFromMyOrder = 0;
                break;
            case R.id.tv_balancePayment:
                // Both dialog buttons pass through the shared one-second filter, so a double tap
                // opens only one dialog.
                if (!Epos_MembershipCardActivity.isFastDoubleClick()){
                    showBalancePaymentDialog();
                }
                break;
            case R.id.tv_recharge:
                if (!Epos_MembershipCardActivity.isFastDoubleClick()){
                    showRechargeDialog();
                }
                break;
            case R.id.tv_phoneNumberOrEmail:
                tv_phoneNumberOrEmail.setFocusable(true);
                tv_phoneNumberOrEmail.setFocusableInTouchMode(true);
                tv_phoneNumberOrEmail.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_phoneNumberOrEmail.setSingleLine(true);
                break;
            case R.id.tv_binding:
                // The scanned card number comes back in onActivityResult under BIND_CODE and is
                // sent to linkedEntityCard.
                Intent intent4 = new Intent(Epos_MembershipCardActivity.this,
                        CaptureActivity.class);
                Epos_MembershipCardActivity.this.startActivityForResult(intent4, BIND_CODE);
                break;
            case R.id.scanCustomerLayout://扫描用户的条码
                if (!isFastDoubleClick()){
                    // A customer code is charged for moneyAmount, so a non-zero amount must be
                    // chosen before scanning. An empty or zero amount shows the amount-missing
                    // dialog instead of opening the scanner.
                    double optionAmount = 0;
                    if(moneyAmount !=null && !moneyAmount.equals("")){
                        optionAmount = Double.parseDouble(moneyAmount);
                    }
                    if (moneyAmount==null||"".equals(moneyAmount)||optionAmount==0){
                        showDialogOther(R.layout.epos_money_null);
                    }else{
                        Intent intent2 = new Intent(Epos_MembershipCardActivity.this,
                                CaptureActivity.class);
                        Epos_MembershipCardActivity.this.startActivityForResult(intent2, REQUEST_CODE);
                    }
                }
                break;
            case R.id.tv_fiveHundred:
                resetTextColor();
                // Order matters here. setText("") fires onTextChanged, which clears all preset
                // highlights and copies the empty text into moneyAmount, so the highlight and the
                // amount are set only after it. In the other order the amount would end up empty.
                edt_amount.setText("");
                tv_fiveHundred.setTextColor(Color.parseColor("#ffffff"));
                tv_fiveHundred.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                moneyAmount ="500";
                break;
            case R.id.tv_oneThousand:
                resetTextColor();
                edt_amount.setText("");
                tv_oneThousand.setTextColor(Color.parseColor("#ffffff"));
                tv_oneThousand.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                moneyAmount ="1000";
                break;
            case R.id.tv_twoThousand:
                resetTextColor();
                edt_amount.setText("");
                tv_twoThousand.setTextColor(Color.parseColor("#ffffff"));
                tv_twoThousand.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                moneyAmount ="2000";
                break;
            case R.id.cashLayout_membershipCard:
                // Cash and bank card only record the choice and hide the QR area; the recharge
                // itself is posted when tv_recharge_dialog is pressed.
                paymentMethod=1;
                resetPaymentMethodBackground();
                cashLayout_membershipCard.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                iv_cash_membershipCard.setImageResource(R.drawable.cash_selected);
                tv_cash_membershipCard.setTextColor(Color.parseColor("#ffffff"));
                leftDialogLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.weChatLayout_membershipCard:
                // Choosing WeChat shows the QR area with the WeChat placeholder and at once asks
                // the server for a QR code for the current amount, so the amount must be chosen
                // before the method. Without a positive amount only the reminder dialog appears
                // and the placeholder stays.
                paymentMethod=2;
                resetPaymentMethodBackground();
                weChatLayout_membershipCard.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                iv_weChat_membershipCard.setImageResource(R.drawable.wechatpay_selected);
                tv_weChat_membershipCard.setTextColor(Color.parseColor("#ffffff"));
                iv_scanCode_left.setImageResource(R.drawable.aiyouwei_wechat);
                iv_scanIcon.setImageResource(R.drawable.scan1);
                if (StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                    iv_remindText.setText("WeChat pay, please scan the above two-dimensional code");
                }else {
                    iv_remindText.setText("微信支付请扫上方二维码");
                }
                leftDialogLayout.setVisibility(View.VISIBLE);
                double weChatMoney = 0;
                if(moneyAmount !=null && !moneyAmount.equals("")){
                    weChatMoney = Double.parseDouble(moneyAmount);
                }
                if (weChatMoney>0){
                    requestWeChatPicture();
                }else{
                    showDialogOther(R.layout.epos_rechargeamount_isnull_dialog);
                }

                break;
            case R.id.aliPayLayout_membershipCard:
                // Works like the WeChat branch but with AliPay images and requestAliPayPicture.
                // Choosing it again after changing the amount requests a new QR code and, with it,
                // a new order code in codes.
                paymentMethod=3;
                resetPaymentMethodBackground();
                aliPayLayout_membershipCard.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                iv_aliPay_membershipCard.setImageResource(R.drawable.alipay_selected1);
                tv_aliPay_membershipCard.setTextColor(Color.parseColor("#ffffff"));
                iv_scanCode_left.setImageResource(R.drawable.aiyouwei_alipay);
                iv_scanIcon.setImageResource(R.drawable.scan2);
                if (StartActivity.language.equals("en")||StartActivity.language.equals("fr")){
                    iv_remindText.setText("AliPay, please scan the above two-dimensional code");
                }else {
                    iv_remindText.setText("支付宝支付请扫上方二维码");
                }
                leftDialogLayout.setVisibility(View.VISIBLE);
                double aliPayMoney = 0;
                if(moneyAmount !=null && !moneyAmount.equals("")){
                    aliPayMoney = Double.parseDouble(moneyAmount);
                }
                if (aliPayMoney>0){
                    requestAliPayPicture();
                }else{
                    showDialogOther(R.layout.epos_rechargeamount_isnull_dialog);
                }
                break;
            case R.id.bankCardLayout_membershipCard:
                paymentMethod=4;
                resetPaymentMethodBackground();
                bankCardLayout_membershipCard.setBackgroundResource(R.drawable.exit_dialog_button_selected);
                iv_bankCard_membershipCard.setImageResource(R.drawable.bankcard_selected);
                tv_bankCard_membershipCard.setTextColor(Color.parseColor("#ffffff"));
                leftDialogLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_recharge_dialog:
                if (!isFastDoubleClick()){
                    double money = 0;
                    if(moneyAmount !=null && !moneyAmount.equals("")){
                        // An amount that is no number, such as a lone ".", counts as none.
                        try {
                            money = Double.parseDouble(moneyAmount);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Checks run in order: first a missing or zero amount, then a missing method.
                    // Only when both pass does the recharge dialog close and the wait dialog
                    // appear; the onFinished of the request that follows dismisses the wait
                    // dialog.
                    if (moneyAmount==null||"".equals(moneyAmount)|| money ==0){
                        showDialogOther(R.layout.epos_money_null);
                    }else{
                        if (paymentMethod==0){
                            showDialogOther(R.layout.epos_payment_method_null);
                        }else{
                            if (myDialog!=null){
                                myDialog.dismiss();
                            }
                            showLoadDialog();
                            // Cash and bank card post a recharge now. WeChat and AliPay only ask
                            // whether the QR order made when the method was chosen has been paid,
                            // so this button is meant to be pressed after the customer has
                            // scanned.
                            if (paymentMethod==1){
                                cashRechargeMethod();
                            }else if (paymentMethod==2){
                                checkRechargeIsOk();
                            }else if(paymentMethod==3){
                                checkRechargeIsOk();
                            }else if (paymentMethod==4){
                                bankCardRechargeMethod();
                            }
                        }
                    }
                }
                break;
            default:
        }
    }

    /**
     * 查询充值是否成功
     */
    private void checkRechargeIsOk(){
        // Emptied first so that a failed or unreadable query leaves no state and onFinished shows
        // the error dialog. The order is named by codes, the value last made by
        // requestWeChatPicture or requestAliPayPicture, and both methods are queried at this
        // address with method queryOrder.
        trade_state="";
        String url=HttpContacts.REQUESTRECHARGE;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("codes",codes);
        params.addBodyParameter("com_id",Text.ePos_company_id);
        params.addBodyParameter("company_id",Text.ePos_company_id);
        params.addBodyParameter("method","queryOrder");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is expected as {"data": {"trade_state": ...}}. A missing data or
                    // trade_state keeps the state empty.
                    JSONObject jsonObject1=new JSONObject(result);
                    if (!jsonObject1.isNull("data")){
                        JSONObject jsonObject2=jsonObject1.getJSONObject("data");
                        if (!jsonObject2.isNull("trade_state")){
                            trade_state=jsonObject2.getString("trade_state");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {}
            @Override
            public void onFinished() {
                if (dialog!=null){
                    dialog.dismiss();
                }
                // Only a paid trade is a recharge; paying, closed or failed ones are not.
                if ("SUCCESS".equals(trade_state)){
                    showDialogOther(R.layout.epos_recharge_ok);
                    getBalance();
                }else{
                    showDialogOther(R.layout.epos_recharge_error);
                }
            }
        });
    }

    //银行卡充值
    private void bankCardRechargeMethod(){
        // Posts a recharge of moneyAmount's text to the member's mobile, tagged with the Chinese
        // bank-card label. language is 1 for en, 2 for fr and left out otherwise. A msg of "1"
        // shows the success dialog and reloads the balance; anything else, including a failed
        // request that leaves msg empty, shows the error dialog.
        msg="";
        String url=HttpContacts.CUSTOMRECHARGE;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        params.addBodyParameter("price",moneyAmount);
        params.addBodyParameter("type","银行卡");
        params.addBodyParameter("company_id",Text.ePos_company_id);
        if (StartActivity.language.equals("en")){
            params.addBodyParameter("language","1");
        }else if (StartActivity.language.equals("fr")){
            params.addBodyParameter("language","2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (!jsonObject.isNull("msg")){
                        msg=jsonObject.getString("msg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                if (dialog!=null){
                    dialog.dismiss();
                }
                if (msg.equals("1")){
                    showDialogOther(R.layout.epos_recharge_ok);
                    getBalance();
                }else{
                    showDialogOther(R.layout.epos_recharge_error);
                }
            }
        });
    }

    //现金充值
    private void cashRechargeMethod(){
        // Same request and success rule as bankCardRechargeMethod; only the type differs, which
        // here is the Chinese cash label.
        msg="";
        String url=HttpContacts.CUSTOMRECHARGE;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        params.addBodyParameter("price",moneyAmount);
        params.addBodyParameter("type","现金");
        params.addBodyParameter("company_id",Text.ePos_company_id);
        if (StartActivity.language.equals("en")){
            params.addBodyParameter("language","1");
        }else if (StartActivity.language.equals("fr")){
            params.addBodyParameter("language","2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (!jsonObject.isNull("msg")){
                        msg=jsonObject.getString("msg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                if (dialog!=null){
                    dialog.dismiss();
                }
                if (msg.equals("1")){
                    showDialogOther(R.layout.epos_recharge_ok);
                    getBalance();
                }else{
                    showDialogOther(R.layout.epos_recharge_error);
                }
            }
        });
    }

    /**
     * 请求支付宝二维码图片
     */
    private void requestAliPayPicture(){
        // The Chinese doc comment above says AliPay, but this method builds its request with
        // HttpContacts.REQUESTZFBRECHARGE. An empty or failing image URL falls back to the AliPay
        // placeholder, and loaded images are cached in memory and on disc.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.aiyouwei_alipay)
                .showImageOnFail(R.drawable.aiyouwei_alipay)
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        // A fresh order code is made for each request and kept in codes for checkRechargeIsOk.
        // imageUrl is emptied so that a failed request shows the placeholder rather than an
        // earlier QR code.
        codes=getNewCode();
        imageUrl="";
        String url= HttpContacts.REQUESTZFBRECHARGE;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("codes",codes);
        params.addBodyParameter("qian",moneyAmount);
        params.addBodyParameter("com_id",Text.ePos_company_id);
        params.addBodyParameter("company_id",Text.ePos_company_id);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (!jsonObject.isNull("code_img_url")){
                        imageUrl=jsonObject.getString("code_img_url");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                // This also runs after an error; the empty URL then makes the loader show the
                // placeholder.
                ImageLoader.getInstance().displayImage(imageUrl, iv_scanCode_left, options);
            }
        });
    }

    /**
     * 请求微信二维码图片
     */
    private void requestWeChatPicture(){
        // Works like requestAliPayPicture, with WeChat placeholders. It posts to REQUESTRECHARGE,
        // the same address that checkRechargeIsOk queries.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.aiyouwei_wechat)
                .showImageOnFail(R.drawable.aiyouwei_wechat)
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        codes=getNewCode();
        imageUrl="";
        String url= HttpContacts.REQUESTRECHARGE;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("codes",codes);
        params.addBodyParameter("qian",moneyAmount);
        params.addBodyParameter("com_id",Text.ePos_company_id);
        params.addBodyParameter("company_id",Text.ePos_company_id);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (!jsonObject.isNull("code_img_url")){
                        imageUrl=jsonObject.getString("code_img_url");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                ImageLoader.getInstance().displayImage(imageUrl, iv_scanCode_left, options);
            }
        });
    }
    /**
     * Shows the balance-payment dialog with three figures: amount payable, member discount and
     * actual consumption. Their source depends on where this screen was opened from, and the
     * confirm button charges the actual consumption if the balance covers it.
     */
    private void showBalancePaymentDialog(){
        View view=LayoutInflater.from(this).inflate(R.layout.epos_balance_payment_dialog,null);
        myDialog = new MyDialog(this,0,0,view,R.style.DialogTheme);
        final Window window=myDialog.getWindow();
        window.setWindowAnimations(R.style.shouyinduan_shopInfo);
        myDialog.show();
        MyImageViewOne iv_close_balancePament= (MyImageViewOne) view.findViewById(R.id.iv_close_balancePament);
        MyStyleTextView tv_confirm= (MyStyleTextView) view.findViewById(R.id.tv_balancePayment);
        tv_amountPayable= (MyStyleTextView) view.findViewById(R.id.tv_amountPayable);
        tv_discountAmount= (MyStyleTextView) view.findViewById(R.id.tv_discountAmount);
        tv_actualConsumption= (MyStyleTextView) view.findViewById(R.id.tv_actualConsumption);
        // Opened from an order: the payable is MyOrderActivity's final total with the currency
        // prefix stripped. Text that is not a number gives 0.00.
        if (Text.comFromMyOrder ==1){
            double totalPrice = 0;
            try {
                String s= MyOrderActivity.tv_finaltotprice_rightOrder.getText().toString();
                String newS=s.replace(Text.currencyText,"");
                totalPrice = Double.parseDouble(newS);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            tv_amountPayable.setText(formatter.format(totalPrice));
            double disPrice;
            String discount_ratio=Text.vipInfo.getDiscount_ratio();
            double discountRatio = 0;
            if (discount_ratio!=null&&!"".equals(discount_ratio)){
                // discount_ratio is the percentage the member pays. For example, "90" gives
                // discountRatio 0.10, so a payable of 120.00 yields a discount of 12.00 and an
                // actual 108.00. An empty ratio gives no discount.
                discountRatio=1-Double.parseDouble(discount_ratio)/100;
            }
            // The payable is read back from its view, so the discount is computed from the rounded
            // two-decimal amount.
            disPrice=Double.parseDouble(tv_amountPayable.getText().toString())*discountRatio;
            tv_discountAmount.setText(formatter.format(disPrice));
            tv_actualConsumption.setText(formatter.format((Double.parseDouble(tv_amountPayable.getText().toString())-disPrice)));
        }else if (Text.comFromMyOrder ==0){
            // Opened from the shop bill: the payable is the bill's remaining total minus the sum
            // already in payMentList.
            double pament=getTotalPriceInPayMent();
            double totalAmount = 0;
            try {
                totalAmount = Double.parseDouble(EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            // Flag 0 means no bill was handed over, so all three figures show 0.00 and the confirm
            // button below does nothing.
            if (EPos_ShopInfoActivity.fromThisToMembershipCardActivity ==0){
                tv_amountPayable.setText("0.00");
                tv_discountAmount.setText("0.00");
                tv_actualConsumption.setText("0.00");
            }else if (EPos_ShopInfoActivity.fromThisToMembershipCardActivity ==1){
                // For example, a bill of 100.00 with 30.00 already paid gives 70.00. If more has
                // been paid than the bill, the result is 0.00 rather than a negative amount.
                if (totalAmount>=pament){
                    tv_amountPayable.setText(formatter.format(totalAmount-pament));
                }else{
                    tv_amountPayable.setText("0.00");
                }
                double disPrice;
                String discount_ratio=Text.vipInfo.getDiscount_ratio();
                double discountRatio = 0;
                if (discount_ratio!=null&&!"".equals(discount_ratio)){
                    discountRatio=1-Double.parseDouble(discount_ratio)/100;
                }
                disPrice=Double.parseDouble(tv_amountPayable.getText().toString())*discountRatio;
                tv_discountAmount.setText(formatter.format(disPrice));
                tv_actualConsumption.setText(formatter.format(Double.parseDouble(tv_amountPayable.getText().toString()) - disPrice));
            }

        }

        iv_close_balancePament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog !=null){
                    myDialog.dismiss();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {//余额支付
            @Override
            public void onClick(View v) {
                // The balance view text is compared with the actual consumption. Only when the
                // balance covers it does the wait dialog appear and the payment post; otherwise
                // the low-balance dialog shows and nothing is charged. For example, a balance of
                // 50.00 against 70.00 shows the low-balance dialog.
                if (Text.comFromMyOrder ==1){
                    double card_price;
                    String vipCardPrice = "";
                    vipCardPrice = tv_balance.getText().toString();
                    // "0.00" is also what getBalance writes when no price came back.
                    if (vipCardPrice.equals("0.00")){
                         card_price = 0;
                    }else{
                         card_price = Double.parseDouble(vipCardPrice);
                    }
                    double total_coast = Double.parseDouble(tv_actualConsumption.getText().toString());
                    if (card_price>=total_coast){//用余额支付
                        showLoadDialog();
                        useBalancePaymentFromMyOrder(tv_actualConsumption.getText().toString());
                    }else{//余额不足、无法支付此订单的时候
                        showDialogOther(R.layout.epos_vipcard_credit_low_dialog);
                    }
                }else if (EPos_ShopInfoActivity.fromThisToMembershipCardActivity ==1){
                    // Same check for the shop bill, with useBalancePayment, which goes on to check
                    // out the whole bill.
                    double card_price;
                    String vipCardPrice = "";
                    vipCardPrice = tv_balance.getText().toString();
                    if (vipCardPrice.equals("0.00")){
                         card_price = 0;
                    }else{
                         card_price = Double.parseDouble(vipCardPrice);
                    }
                    double total_coast = Double.parseDouble(tv_actualConsumption.getText().toString());
                    if (card_price>=total_coast){//用余额支付
                        showLoadDialog();
                        useBalancePayment(tv_actualConsumption.getText().toString());
                    }else{//余额不足、无法支付此订单的时候
                        showDialogOther(R.layout.epos_vipcard_credit_low_dialog);
                    }
                }

            }
        });
    }

    /**
     * Builds the recharge dialog and binds its views into fields, so onClick, resetTextColor and
     * resetPaymentMethodBackground work on the newest dialog. The three presets show the currency
     * prefix followed by 500, 1000 and 2000.
     */
    private void showRechargeDialog(){
        View view=LayoutInflater.from(this).inflate(R.layout.epos_recharge_dialog,null);
        myDialog = new MyDialog(this,0,0,view,R.style.DialogTheme);
        final Window window=myDialog.getWindow();
        window.setWindowAnimations(R.style.shouyinduan_shopInfo);
        myDialog.show();
        LinearLayout rightLayout_member= (LinearLayout) view.findViewById(R.id.rightLayout_member);
        MyImageViewOne iv_close_membershipCard= (MyImageViewOne) view.findViewById(R.id.iv_close_membershipCard);
        tv_ScanningCustomerCode= (MyStyleTextView) view.findViewById(R.id.tv_ScanningCustomerCode);
        tv_ScanningCustomerCode.setSelected(true);
        tv_fiveHundred= (MyStyleTextView) view.findViewById(R.id.tv_fiveHundred);
        tv_oneThousand= (MyStyleTextView) view.findViewById(R.id.tv_oneThousand);
        tv_twoThousand= (MyStyleTextView) view.findViewById(R.id.tv_twoThousand);
        tv_fiveHundred.setText(Text.currencyText+"500");
        tv_oneThousand.setText(Text.currencyText+"1000");
        tv_twoThousand.setText(Text.currencyText+"2000");
        tv_fiveHundred.setOnClickListener(this);
        tv_oneThousand.setOnClickListener(this);
        tv_twoThousand.setOnClickListener(this);
        iv_scanIcon= (ImageView) view.findViewById(R.id.iv_scanIcon);
        leftDialogLayout= (LinearLayout) view.findViewById(R.id.leftDialogLayout);
        scanCustomerLayout= (LinearLayout) view.findViewById(R.id.scanCustomerLayout);
        cashLayout_membershipCard= (LinearLayout) view.findViewById(R.id.cashLayout_membershipCard);
        weChatLayout_membershipCard= (LinearLayout) view.findViewById(R.id.weChatLayout_membershipCard);
        aliPayLayout_membershipCard= (LinearLayout) view.findViewById(R.id.aliPayLayout_membershipCard);
        bankCardLayout_membershipCard= (LinearLayout) view.findViewById(R.id.bankCardLayout_membershipCard);
        cashLayout_membershipCard.setOnClickListener(this);
        weChatLayout_membershipCard.setOnClickListener(this);
        aliPayLayout_membershipCard.setOnClickListener(this);
        bankCardLayout_membershipCard.setOnClickListener(this);
        scanCustomerLayout.setOnClickListener(this);
        iv_remindText= (MyStyleTextView) view.findViewById(R.id.iv_remindText);
        iv_scanCode_left= (MyImageViewOne) view.findViewById(R.id.iv_scanCode_left);
        iv_cash_membershipCard= (ImageView) view.findViewById(R.id.iv_cash_membershipCard);
        iv_weChat_membershipCard= (ImageView) view.findViewById(R.id.iv_weChat_membershipCard);
        iv_aliPay_membershipCard= (ImageView) view.findViewById(R.id.iv_aliPay_membershipCard);
        iv_bankCard_membershipCard= (ImageView) view.findViewById(R.id.iv_bankCard_membershipCard);
        tv_cash_membershipCard= (MyStyleTextView) view.findViewById(R.id.tv_cash_membershipCard);
        tv_weChat_membershipCard= (MyStyleTextView) view.findViewById(R.id.tv_weChat_membershipCard);
        tv_aliPay_membershipCard= (MyStyleTextView) view.findViewById(R.id.tv_aliPay_membershipCard);
        tv_bankCard_membershipCard= (MyStyleTextView) view.findViewById(R.id.tv_bankCard_membershipCard);
        tv_recharge_dialog= (MyStyleTextView) view.findViewById(R.id.tv_recharge_dialog);
        tv_recharge_dialog.setOnClickListener(this);
        edt_amount= (EditText) view.findViewById(R.id.edt_amount);
        edt_amount.setTypeface(Text.tf);
        // An order opened from MyOrderActivity can be recharged only by WeChat or AliPay QR. The
        // cash and bank-card tiles are hidden but still take their space.
        if (Text.comFromMyOrder ==1){
            cashLayout_membershipCard.setVisibility(View.INVISIBLE);
            bankCardLayout_membershipCard.setVisibility(View.INVISIBLE);
        }else if (Text.comFromMyOrder ==0){
            cashLayout_membershipCard.setVisibility(View.VISIBLE);
            bankCardLayout_membershipCard.setVisibility(View.VISIBLE);
        }

        iv_close_membershipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog !=null){
                    myDialog.dismiss();
                }
            }
        });

        edt_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing clears the preset highlight and makes the typed text the amount, so a
                // typed value always replaces a preset, and erasing it leaves the amount empty.
                resetTextColor();
                moneyAmount=edt_amount.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Closing the dialog by any route forgets the amount and the method, so a reopened dialog
        // starts with nothing chosen; codes still holds the last order code.
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                moneyAmount="";
                paymentMethod=0;
            }
        });

        rightLayout_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this area closes the dialog, behind the same one-second click filter.
                if (!Epos_MembershipCardActivity.isFastDoubleClick()){
                    if (myDialog !=null){
                        myDialog.dismiss();
                    }
                }
            }
        });
    }

    public void getBalance(){
        // Loads the balance for Text.vipInfo's mobile into balanceInfo. The other requests send
        // balanceInfo's mobile, so they depend on this having succeeded at least once.
        String url=HttpContacts.BALANCE;
        RequestParams params =new RequestParams(url);
        params.addBodyParameter("mobile", Text.vipInfo.getMobile());
        params.addBodyParameter("company_id", Text.ePos_company_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // 获取到JSONObject
                    JSONObject jsonObject= new JSONObject(result);
                    // getString throws when a key is missing, so the fields are filled in this
                    // order up to the first missing key, and the ones before it keep the new
                    // values.
                    balanceInfo.setId(jsonObject.getString("id"));
                    balanceInfo.setMobile(jsonObject.getString("mobile"));
                    balanceInfo.setPrice(jsonObject.getString("price"));
                    balanceInfo.setType(jsonObject.getString("type"));
                    balanceInfo.setCompany_id(jsonObject.getString("company_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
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
                // Runs after success or failure. A null or empty price, as before the first
                // successful reply, shows 0.00; after a failed reload the previous balance stays.
                String blance=balanceInfo.getPrice();
                if (blance!=null&&!"".equals(blance)){
                    tv_balance.setText(balanceInfo.getPrice());
                }else{
                    tv_balance.setText("0.00");
                }

            }
        });
    }

    public void showDialogOther(int layout) {
        // Shows a message layout in a dialog that a touch outside cannot close and that closes
        // itself after 2000 ms on the timer's thread. The new dialog also replaces the dialog
        // field.
        dialog = new Dialog(Epos_MembershipCardActivity.this,
                R.style.customDialog);
        dialog.setContentView(layout);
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


    // 返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so repeats from a held key are ignored. Leaving
        // works like the back arrow and resets both entry flags.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            Epos_MembershipCardActivity.this.finish();
            Epos_MembershipCardActivity.this.overridePendingTransition(R.anim.stay,R.anim.translate_out3);
            EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 0;
            Text.comFromMyOrder = 0;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 重置text颜色
     */
    public void resetTextColor(){
        // Puts all three presets back to the unselected orange text and background. It runs before
        // a preset is highlighted and on each change of the typed amount.
        tv_fiveHundred.setTextColor(Color.parseColor("#ef763a"));
        tv_fiveHundred.setBackgroundResource(R.drawable.epos_recharge_money_background);

        tv_oneThousand.setTextColor(Color.parseColor("#ef763a"));
        tv_oneThousand.setBackgroundResource(R.drawable.epos_recharge_money_background);

        tv_twoThousand.setTextColor(Color.parseColor("#ef763a"));
        tv_twoThousand.setBackgroundResource(R.drawable.epos_recharge_money_background);

    }

    public void resetPaymentMethodBackground(){
        // Puts all four method tiles back to the normal background, icon and grey text, so each
        // branch in onClick can highlight just its own tile.
        cashLayout_membershipCard.setBackgroundResource(R.drawable.epos_paymentmethod_background);
        weChatLayout_membershipCard.setBackgroundResource(R.drawable.epos_paymentmethod_background);
        aliPayLayout_membershipCard.setBackgroundResource(R.drawable.epos_paymentmethod_background);
        bankCardLayout_membershipCard.setBackgroundResource(R.drawable.epos_paymentmethod_background);
        iv_cash_membershipCard.setImageResource(R.drawable.cash_normal);
        iv_weChat_membershipCard.setImageResource(R.drawable.wechatpay_normal);
        iv_aliPay_membershipCard.setImageResource(R.drawable.alipay_noramal);
        iv_bankCard_membershipCard.setImageResource(R.drawable.bankcard_normal);
        tv_cash_membershipCard.setTextColor(Color.parseColor("#8c8881"));
        tv_weChat_membershipCard.setTextColor(Color.parseColor("#8c8881"));
        tv_aliPay_membershipCard.setTextColor(Color.parseColor("#8c8881"));
        tv_bankCard_membershipCard.setTextColor(Color.parseColor("#8c8881"));
    }

    public String getNewCode(){
        // Order code = company id + the twelve-digit time from getCurrentTime + the member's
        // mobile. Two codes made for the same member within one second are equal.
        String time=getCurrentTime();
        String code= Text.ePos_company_id+time+balanceInfo.getMobile();
        return code;
    }

    public String getCurrentTime() {
        // Two digits each for year, month, day, hour, minute and second, taken from the device
        // clock and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        String date = sDateFormat.format(new Date());
        return date;
    }

    public static boolean isFastDoubleClick() {
        // Reports a click as repeated when it comes less than 1000 ms after the last one let
        // through. Only accepted clicks move lastClickTime, so taps at 0, 600 and 1100 ms pass at
        // 0 and 1100. A gap of zero or a negative gap counts as a new click.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Wait dialog shown while a request runs; it is kept in the dialog field so that the request's
     * onFinished can close it.
     */
    public void showLoadDialog() {
        dialog = new Dialog(Epos_MembershipCardActivity.this,
                R.style.customDialog);
        dialog.setContentView(R.layout.other_wait_table_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Wait dialog for the customer-code charge, closed the same way by scanCustomerCodeToPay.
     */
    public void showLoadPayDialog() {
        dialog = new Dialog(Epos_MembershipCardActivity.this,
                R.style.customDialog);
        dialog.setContentView(R.layout.epos_load_pay_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 获取已支付金额合计
     */
    private double getTotalPriceInPayMent(){
        // Sums payPrice over EPos_ShopInfoActivity.payMentList; for example, records of 20.00 and
        // 10.00 give 30.00, and an empty list gives 0. The catch sits outside the loop, so a price
        // that is not a number ends the sum there and returns what was added before it.
        double total = 0;
        try{
            if (EPos_ShopInfoActivity.payMentList.size()==0){
                total = 0;
            }else if (EPos_ShopInfoActivity.payMentList.size()>0){
                for (int i = 0; i < EPos_ShopInfoActivity.payMentList.size(); i++) {
                    PayMent payMent = EPos_ShopInfoActivity.payMentList.get(i);
                    double price = Double.parseDouble(payMent.getPayPrice());
                    total += price;
                }
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        return total;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The scanner returns extras: result_type 1 carries the text in result_string, and 2 means
        // the code could not be read.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            String result = "";
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    if (b.getInt("result_type") == 1) {
                        result = b.getString("result_string");
                        // Scanned text containing "msg" shows the rescan dialog instead of being
                        // charged. Otherwise the wait dialog opens and the text is charged as the
                        // customer's payment code.
                        if (result.contains("msg")){
                            showDialogOther(R.layout.epos_re_scanning_dialog);
                        }else{
                            showLoadPayDialog();
                            auth_code=result;
                            scanCustomerCodeToPay(auth_code);
                        }
                    } else if (b.getInt("result_type") == 2) {
                        showDialogOther(R.layout.epos_analytic_code_error);
                    }
                }
            }
        }else if (requestCode==BIND_CODE){
            String result = "";
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    if (b.getInt("result_type") == 1) {
                        result = b.getString("result_string");
                        // For binding, only a successful decode is acted on; text without "msg" is
                        // sent as the card number.
                        if (result.contains("msg")){
                            showDialogOther(R.layout.epos_re_scanning_dialog);
                        }else{
                            linkedEntityCard(result);
                        }
                    }
                }
            }
        }

    }

    /**
     * 扫描用户的付款码付款
     */
    private void scanCustomerCodeToPay(String auth_code){
        // Charges the scanned payment code for moneyAmount under a fresh order code. The reply is
        // kept raw in resultStr and is not parsed.
        codes=getNewCode();
        resultStr="";
        String url= HttpContacts.REQUESTCODECHARGE;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("codes",codes);
        params.addBodyParameter("qian",moneyAmount);
        params.addBodyParameter("com_id",Text.ePos_company_id);
        params.addBodyParameter("company_id",Text.ePos_company_id);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        params.addBodyParameter("auth_code",auth_code);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                resultStr=result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (dialog!=null){
                    dialog.dismiss();
                }
                // No reply (a network error or timeout) is no charge either.
                if ("".equals(resultStr) || resultStr.contains("msg")){
                    showDialogOther(R.layout.epos_choose_othermethod_dialog);
                }else{
                    // On success both the recharge dialog and the wait dialog close and the
                    // balance reloads. On failure the recharge dialog stays open so that another
                    // method can be chosen.
                    if (myDialog!=null){
                        myDialog.dismiss();
                    }
                    showDialogOther(R.layout.epos_recharge_ok);
                    getBalance();
                }
            }
        });
    }

    public void useBalancePayment(String actualConsumption){
        // Charges the actual consumption to the card against the shop bill number. On msg "1" it
        // records the payment on the shop screen and checks out the whole bill through
        // confirmPayment. The wait dialog stays open until that checkout finishes.
        msg="";
        String url=HttpContacts.BALANCEPAY;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        params.addBodyParameter("company_id",Text.ePos_company_id);
        params.addBodyParameter("price",actualConsumption);
        params.addBodyParameter("paycode",EPos_ShopInfoActivity.tv_billNumber_epos.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (!jsonObject.isNull("msg")){
                        msg=jsonObject.getString("msg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                if (msg.equals("1")){
                    if (myDialog !=null){
                        myDialog.dismiss();
                    }
                    PayMent payMent=new PayMent();
                    // The record name is the member label that confirmPayment later finds with its
                    // contains checks, "Member" or "会员".
                    if (StartActivity.language.equals("en") ||
                            StartActivity.language.equals("fr")) {
                        payMent.setPayMentName("Member");
                    }else {
                        payMent.setPayMentName("会员卡支付");
                    }
                    payMent.setPayPrice(actualConsumption);
                    EPos_ShopInfoActivity.payMentList.add(payMent);
                    EPos_ShopInfoActivity.paymentAdapter.setPayMentList(EPos_ShopInfoActivity.payMentList);
                    //更新折扣合计,新折扣=agoSubtotal+nowSubtotal,应付金额减去本次折扣
                    double agoSubtotal= Double.parseDouble(EPos_ShopInfoActivity.tv_discount_left.getText().toString());
                    double nowSubtotal= Double.parseDouble(tv_discountAmount.getText().toString());
                    // For example, a discount total of 5.00 plus this discount of 12.00 becomes
                    // 17.00, and a payable of 120.00 becomes 108.00. confirmPayment then sends
                    // these two updated texts as the bill's discount and price.
                    double amountPay=Double.parseDouble(EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
                    amountPay=amountPay-nowSubtotal;
                    EPos_ShopInfoActivity.tv_discount_left.setText(formatter.format(agoSubtotal + nowSubtotal));
                    EPos_ShopInfoActivity.tv_totalPrice_left.setText(formatter.format(amountPay));
                    confirmPayment();
                }else{
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    showDialogOther(R.layout.epos_balance_payment_error);
                }
            }
        });
    }

    /**
     * Same charge for an order from MyOrderActivity, but with Text.kehu_company_id and that
     * order's number. On success it hands the result back through MyOrderActivity's static fields
     * and closes; no checkout is posted here.
     */
    public void useBalancePaymentFromMyOrder(String actualConsumption){
        msg="";
        String url=HttpContacts.BALANCEPAY;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("mobile",balanceInfo.getMobile());
        params.addBodyParameter("company_id",Text.kehu_company_id);
        params.addBodyParameter("price",actualConsumption);
        params.addBodyParameter("paycode",MyOrderActivity.tv_orderNumber.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (!jsonObject.isNull("msg")){
                        msg=jsonObject.getString("msg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                if (msg.equals("1")){
                    if (myDialog !=null){
                        myDialog.dismiss();
                    }
                    // Both entry flags go back to 0, as when leaving by the back arrow.
                    EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 0;
                    Text.comFromMyOrder = 0;
                    MyOrderActivity.isPaymentOkFromEpos_Member = 1;
                    // The discount and actual amounts are written only into fields that are
                    // already non-null.
                    if (MyOrderActivity.memberDiscount != null){
                        MyOrderActivity.memberDiscount = tv_discountAmount.getText().toString();
                    }
                    if (MyOrderActivity.actualConsumption != null){
                        MyOrderActivity.actualConsumption = tv_actualConsumption.getText().toString();
                    }
                    Epos_MembershipCardActivity.this.overridePendingTransition(R.anim.stay,R.anim.translate_out3);
                    Epos_MembershipCardActivity.this.finish();
                }else{
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    showDialogOther(R.layout.epos_balance_payment_error);
                }
            }
        });
    }
    /////结账网址接入
    public void confirmPayment(){
        // Checks out the shop bill by posting the bill number, one type-and-amount pair per
        // payment record, the totals, table and staff data and the local time. msg "1" means
        // success.
        msg="";
        String url = "";
        String order_code= EPos_ShopInfoActivity.tv_billNumber_epos.getText().toString();
        String createTime = getCurrentTimeOther();
        url = HttpContacts.PAY_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("order_code",order_code);
        for (int i = 0; i < EPos_ShopInfoActivity.payMentList.size(); i++) {
            PayMent payMent = EPos_ShopInfoActivity.payMentList.get(i);
            // Each record takes the first of six keyword pairs that its name contains, checked in
            // this order, and adds that label and amount. A record that matches none adds nothing.
            // The label is English for en or fr, whatever language the record name was written in.
            if (payMent.getPayMentName().contains("现金")||payMent.getPayMentName().contains("Cash")){
                if (StartActivity.language.equals("en") ||
                        StartActivity.language.equals("fr")) {
                    params.addBodyParameter("trade_type","Cash");
                }else {
                    params.addBodyParameter("trade_type","现金");
                }
                params.addBodyParameter("trade_money",payMent.getPayPrice());
            } else if (payMent.getPayMentName().contains("微信")||payMent.getPayMentName().contains("WeChat")){
                if (StartActivity.language.equals("en") ||
                        StartActivity.language.equals("fr")) {
                    params.addBodyParameter("trade_weichat","WeChat");
                }else {
                    params.addBodyParameter("trade_weichat","微信");
                }
                params.addBodyParameter("trade_weichat_money", payMent.getPayPrice());
            } else if (payMent.getPayMentName().contains("支付宝")||payMent.getPayMentName().contains("AliPay")){
                if (StartActivity.language.equals("en") ||
                        StartActivity.language.equals("fr")) {
                    params.addBodyParameter("trade_alipay","AliPay");
                }else {
                    params.addBodyParameter("trade_alipay","支付宝");
                }
                params.addBodyParameter("trade_alipay_money",payMent.getPayPrice());
            } else if (payMent.getPayMentName().contains("银行卡")||payMent.getPayMentName().contains("Card")){
                if (StartActivity.language.equals("en") ||
                        StartActivity.language.equals("fr")) {
                    params.addBodyParameter("trade_bank","Card");
                }else {
                    params.addBodyParameter("trade_bank","银行卡");
                }
                params.addBodyParameter("trade_bank_money",payMent.getPayPrice());
            } else if (payMent.getPayMentName().contains("会员")||payMent.getPayMentName().contains("Member")){
                if (StartActivity.language.equals("en") ||
                        StartActivity.language.equals("fr")) {
                    params.addBodyParameter("trade_vip","Member");
                }else {
                    params.addBodyParameter("trade_vip","会员");
                }
                params.addBodyParameter("trade_vip_money",payMent.getPayPrice());
            } else if (payMent.getPayMentName().contains("优惠券")||payMent.getPayMentName().contains("Coupons")){
                if (StartActivity.language.equals("en") ||
                        StartActivity.language.equals("fr")) {
                    params.addBodyParameter("trade_coupon","Coupons");
                }else {
                    params.addBodyParameter("trade_coupon","优惠券");
                }
                params.addBodyParameter("trade_coupon_money",payMent.getPayPrice());
            }
        }
        // Text.isDinnerOrSnack is sent as order_status and also picks what happens after a
        // successful checkout.
        params.addBodyParameter("order_status",Text.isDinnerOrSnack+"");
        // price and discount are the shop screen's texts, already changed by useBalancePayment to
        // take off this member discount.
        params.addBodyParameter("price",EPos_ShopInfoActivity.tv_totalPrice_left.getText().toString());
        params.addBodyParameter("table_id",Text.table_id);
        params.addBodyParameter("waiter",Text.wariter);
        params.addBodyParameter("count",Text.count);
        params.addBodyParameter("discount",EPos_ShopInfoActivity.tv_discount_left.getText().toString());
        params.addBodyParameter("discount_details",Text.discountReason);
        params.addBodyParameter("create_time",createTime);
        params.addBodyParameter("company_id",Text.ePos_company_id);
        if (StartActivity.language.equals("en")){
            params.addBodyParameter("language","1");
        }else if (StartActivity.language.equals("fr")){
            params.addBodyParameter("language","2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // getString throws if msg is absent; msg then stays empty and the checkout
                    // error dialog appears.
                    msg=jsonObject.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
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
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.equals("1")) {
                    // 1: open the all-tables screen, then close this screen and the shop screen
                    // through its static instance. 2: clear the shop screen's bill number,
                    // discount reason and code, hide its bill views and close only this screen.
                    // Other values do nothing more.
                    if (Text.isDinnerOrSnack == 1) {
                        startActivity(new Intent(Epos_MembershipCardActivity.this, EPos_AllTaiWeiActivity.class));
                        Epos_MembershipCardActivity.this.overridePendingTransition(R.anim.translate_enter1, R.anim.stay);
                        Epos_MembershipCardActivity.this.finish();
                        EPos_ShopInfoActivity.instance.finish();
                    }  else if (Text.isDinnerOrSnack == 2) {
                        EPos_ShopInfoActivity.tv_billNumber_shopInfo.setText("");
                        Text.isCheckedGoToZero = 0;
                        Text.discountReason = "";
                        Text.code = "";
                        EPos_ShopInfoActivity.billLayout_epos.setVisibility(View.GONE);
                        EPos_ShopInfoActivity.iv_arrowLeft.setVisibility(View.GONE);
                        EPos_ShopInfoActivity.iv_shadowImage_shopInfo
                                .setVisibility(View.GONE);
                        Epos_MembershipCardActivity.this.finish();
                        Epos_MembershipCardActivity.this.overridePendingTransition(R.anim.stay, R.anim.translate_out3);
                    }
                } else {
                    showDialogOther(R.layout.epos_checkout_error_dialog);
                }
            }
        });
    }

    /**
     * 绑定顾客的会员
     */
    public void linkedEntityCard(String result){
        // Binds the scanned card number to the member's user id. msg "1" shows the success dialog;
        // anything else, including no reply, shows the error dialog.
        msg="";
        String url=HttpContacts.ENTITYUSER;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("u_id", Text.vipInfo.getUser_id());
        params.addBodyParameter("number",result);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    msg=jsonObject.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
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
                if (msg.equals("1")){
                    showDialogOther(R.layout.epos_linked_entity_card_ok);
                }else{
                    showDialogOther(R.layout.epos_linked_entity_card_error);
                }
            }
        });
    }

    public String getCurrentTimeOther() {
        // Checkout time as year-month-day hour:minute:second, in the device time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        return date;
    }
    @Override
    protected void onStart() {
        super.onStart();
        Text.isStop=17;
    }

    /**
     * 加载离线资源
     */
    private void initialEnv() {
        // The folder path is computed once per activity instance from external storage, and the
        // folder is created with its parents if missing.
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
        }
        // All seven copies below pass false, so files already present are kept and only missing
        // ones are copied. A copy that fails is printed, and the remaining copies still run.
        File file = new File(mSampleDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 语音合成中文文本发音人数据(女声)
        copyFromAssetsToSdcard(
                false,
                "bd_etts_speech_female.dat", mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME,this);

        // 语音合成中文文本发音人数据(男声)
        copyFromAssetsToSdcard(
                false,
                "bd_etts_speech_male.dat", mSampleDirPath + "/" + SPEECH_MALE_MODEL_NAME,this);

        // 语音合成中文文本模型
        copyFromAssetsToSdcard(
                false,
                "bd_etts_text.dat", mSampleDirPath + "/" + TEXT_MODEL_NAME,this);

        // 授权文件
        copyFromAssetsToSdcard(false,
                LICENSE_FILE_NAME, mSampleDirPath + "/" + LICENSE_FILE_NAME,this);

        // 语音合成英文文本发音人数据(女声)
        copyFromAssetsToSdcard(
                false,
                "english/bd_etts_speech_female_en.dat",
                mSampleDirPath + "/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME,this);

        // 语音合成英文文本发音人数据(男声)
        copyFromAssetsToSdcard(
                false,
                "english/bd_etts_speech_male_en.dat",
                mSampleDirPath + "/" + ENGLISH_SPEECH_MALE_MODEL_NAME,this);

        // 语音合成英文文本模型
        copyFromAssetsToSdcard(
                false,  "english/bd_etts_text_en.dat",mSampleDirPath + "/" + ENGLISH_TEXT_MODEL_NAME,this);
    }

    /**
     * 初始化语音合成引擎
     */
    private void initialTts() {
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // The synthesizer comes from getInstance and is kept in a static field; this activity
        // becomes its context, and the listener ignores all events.
        mSpeechSynthesizer.setContext(this);
        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String s) {
            }
            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
            }
            @Override
            public void onSynthesizeFinish(String s) {
            }
            @Override
            public void onSpeechStart(String s) {
            }
            @Override
            public void onSpeechProgressChanged(String s, int i) {
            }
            @Override
            public void onSpeechFinish(String s) {
            }
            @Override
            public void onError(String s, SpeechError speechError) {
            }
        });
        // The Chinese text model, the female voice and the licence are read from the copied files.
        // Setting these paths therefore needs initialEnv to have set mSampleDirPath first.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/" + TEXT_MODEL_NAME);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE, mSampleDirPath + "/" + LICENSE_FILE_NAME);
        // 语音开发者平台上注册应用得到的App ID (离线授权)
        mSpeechSynthesizer.setAppId(APP_ID);
        // 语音开发者平台注册应用得到的apikey和secretkey (在线授权)
        mSpeechSynthesizer.setApiKey(API_KEY, SECRET_KEY);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER,"0");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 授权检测接口(可以不使用，只是验证授权是否成功)
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (authInfo.isSuccess()) {
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
        }
        // 初始化语音合成
        mSpeechSynthesizer.initTts(TtsMode.MIX);
        // 加载英文资源
        mSpeechSynthesizer.loadEnglishModel(mSampleDirPath + "/" + ENGLISH_TEXT_MODEL_NAME, mSampleDirPath
                + "/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME);
    }

    /**
     * 将assets中的资源文件拷贝到SD卡中使用
     * @param isCover 是否覆盖已存在的目标文件
     */
    public void copyFromAssetsToSdcard(boolean isCover, String source, String dest, Context context) {
        // Copies when isCover is true or the target does not exist yet; otherwise an existing file
        // is left as it is.
        File file = new File(dest);
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = context.getResources().getAssets().open(source);
                String path = dest;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size = 0;
                // Copies in 1024-byte chunks until read returns -1; a read of zero bytes simply
                // loops again.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A copy that fails part way is removed, so the next start copies it again.
                if (fos != null) {
                    file.delete();
                }
            } finally {
                // Both streams are closed in finally whatever happened, the output first, and each
                // close failure is only printed.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
