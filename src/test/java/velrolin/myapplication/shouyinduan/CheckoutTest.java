/*
 * Drives the checkout screen of the cashier app under Robolectric against the local test backend,
 * from opening a table's bill to discounts, coupons, credits and member sign-in and registration.
 * Each test opens the screen through openCheckout, which taps table A2 on the overview and waits
 * until the bill total reads 134.20, and then uses page to switch tabs and find a view on the
 * chosen payment page. The screen keeps its views, payment list and cost list in static fields,
 * and setUp resets the shared static state of Text, StartActivity and EPos_ShopInfoActivity, so
 * tests do not leak into each other. Tests that show dialogs or toasts finish with
 * Backend.settleTimers.
 */
package velrolin.myapplication.shouyinduan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import backend.BackendServer;
import cn.smssdk.SMSSDK;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.HttpContacts;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.shouyinduan.entity.PayMent;
import velrolin.myapplication.shouyinduan.fragment.Fragment_cash;
import velrolin.myapplication.shouyinduan.fragment.Fragment_discount;
import velrolin.myapplication.shouyinduan.fragment.Fragment_vip;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_MembershipCardActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_WechatLoginActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.allowTap;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.message;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Backend started anew in setUp for each test; its tables are read and edited directly, and
     * some endpoints are overridden to force replies.
     */
    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Text.table_id = "";
        Text.language = "zh";
        Text.vipInfo = null;
        Text.comFromMyOrder = 0;
        StartActivity.language = "zh";
        EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 0;
    }

    /** The merchant a cashier login left saved. */
    private void loggedInAs(String username) {
        // Writes the same preferences file and keys that the app reads for the signed-in cashier;
        // the username chosen selects whether discounts are applied on the screen or by the
        // server, and which registration dialog opens.
        app.getSharedPreferences("username", 0).edit().putString("username", username).putString("password", "secret").putString("role_id", "5").commit();
    }

    /** The checkout screen as the table overview opens it for table A2, once its bill is shown. */
    static EPos_ShopInfoActivity openCheckout() throws Exception {
        return openCheckout(null);
    }

    /** As above; with a server given, the payment pages are built while it holds the bill back. */
    private static EPos_ShopInfoActivity openCheckout(BackendServer holding) throws Exception {
        EPos_AllTaiWeiActivity overview = EPosTablesTest.openOverview();
        allowTap(EPos_AllTaiWeiActivity.class);
        // Position 1 of the table grid is table A2; the click only counts after allowTap has been
        // called for the overview class.
        EPosTablesTest.grid(overview).performItemClick(null, 1, 1);
        // Opening the checkout finishes the overview, so its finishing flag tells when the next
        // intent is ready to be read.
        Backend.idleUntil(overview::isFinishing);
        Intent intent = shadowOf(overview).getNextStartedActivity();
        assertEquals(EPos_ShopInfoActivity.class.getName(), intent.getComponent().getClassName());
        EPos_ShopInfoActivity checkout;
        // The static field is cleared before the build, so the wait below can only end once the
        // new activity's discount page exists and not on a view left over from an earlier test.
        Fragment_discount.edt_discountAmount = null;
        // Locking the given server's monitor holds its replies back while the activity is built,
        // so the payment pages are in place before the bill arrives. With no server the lock is
        // taken on a fresh object and holds nothing back.
        synchronized (holding != null ? holding : new Object()) {
            checkout = Robolectric.buildActivity(EPos_ShopInfoActivity.class, intent).setup().get();
            Backend.idleUntil(() -> holding == null || Fragment_discount.edt_discountAmount != null);
        }
        // 134.20 is the bill once loaded: dishes 122.00 plus a 12.20 service charge, as the first
        // test checks.
        Backend.idleUntil(() -> "134.20".equals(text(EPos_ShopInfoActivity.tv_totalPrice_left)));
        return checkout;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View page(EPos_ShopInfoActivity checkout, int tab, int view) {
        // The tab is clicked and the main looper is run so the page change is applied before the
        // view is looked up.
        checkout.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        return checkout.findViewById(view);
    }

    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    @Test
    public void billShowsDishesCostsTotalAndTheDifferenceToPay() throws Exception {
        EPos_ShopInfoActivity checkout = openCheckout();
        // The two dishes of table A2's bill fill the dish list.
        assertEquals(2, ((ListView) checkout.findViewById(R.id.caiListView_epos)).getAdapter().getCount());
        assertEquals("122.00", text(EPos_ShopInfoActivity.tv_sumTotal_left));
        assertEquals("0.00", text(EPos_ShopInfoActivity.tv_discount_left));
        ListView costs = (ListView) checkout.findViewById(R.id.costListView_epos);
        View service = costs.getAdapter().getView(0, null, costs);
        assertEquals("服务费", text(service.findViewById(R.id.tv_costName_costItem)));
        assertEquals("12.20", text(service.findViewById(R.id.tv_costPrice_costItem)));
        assertEquals("差额", text(EPos_ShopInfoActivity.tv_giveChange));
        // Nothing has been paid yet, so the difference still to pay equals the whole total, 122.00
        // + 12.20 = 134.20.
        assertEquals("134.20", text(EPos_ShopInfoActivity.tv_smallChange_left));
        assertEquals("134.20", text(Fragment_cash.tv_totalPrice_right));
        assertEquals("2026010501", text(EPos_ShopInfoActivity.tv_billNumber_epos));
        // The credits tab sits at pager index 3.
        page(checkout, R.id.iv_credits_right, R.id.tv_receivePoints);
        assertEquals(3, EPos_ShopInfoActivity.viewPager_epos.getCurrentItem());
        EPosTablesTest.pressBack(checkout);
        // Back on the checkout screen starts the table overview rather than only closing.
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discountAppliedHereByRateOrAmountWithinItsLimits() throws Exception {
        loggedInAs("zhangwei");
        // The server is passed so the discount page is built before the bill arrives; the confirm
        // below still sees the loaded bill.
        EPos_ShopInfoActivity checkout = openCheckout(server);
        View rate = page(checkout, R.id.iv_discount_right, R.id.edt_discountRate);
        // A rate above 100 is refused and the box is left empty.
        type(rate, "150");
        assertEquals("", text(rate));
        type(rate, "10");
        checkout.findViewById(R.id.tv_confirm_discountLayout).performClick();
        // 10% of the dishes: 122.00 × 0.10 = 12.20, and the total falls to 134.20 − 12.20 =
        // 122.00, which is also stored in Text.totalPayable.
        assertEquals("12.20", text(EPos_ShopInfoActivity.tv_discount_left));
        assertEquals("122.00", text(EPos_ShopInfoActivity.tv_totalPrice_left));
        assertEquals("122.00", Text.totalPayable);

        // The switch button changes to discount by amount: the amount box shows, the unit label
        // becomes the currency and the box is prefilled with the current discount 12.20.
        checkout.findViewById(R.id.btn_SDSwitchButton).performClick();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.edt_discountAmount).getVisibility());
        assertEquals(Text.currencyText, text(checkout.findViewById(R.id.tv_percentageOrAmount)));
        assertEquals("12.20", text(checkout.findViewById(R.id.edt_discountAmount)));
        // The box is cleared first so 20 replaces the prefilled 12.20 instead of joining it.
        type(checkout.findViewById(R.id.edt_discountAmount), "");
        type(checkout.findViewById(R.id.edt_discountAmount), "20");
        checkout.findViewById(R.id.tv_confirm_discountLayout).performClick();
        assertEquals("20.00", text(EPos_ShopInfoActivity.tv_discount_left));
        // A fixed 20.00 off gives 134.20 − 20.00 = 114.20.
        assertEquals("114.20", text(EPos_ShopInfoActivity.tv_totalPrice_left));

        // Once any payment is recorded, confirming a discount is refused with a dialog.
        EPos_ShopInfoActivity.payMentList.add(new velrolin.myapplication.shouyinduan.entity.PayMent("优惠券", "10.00"));
        checkout.findViewById(R.id.tv_confirm_discountLayout).performClick();
        assertEquals(app.getString(R.string.epos_no_discount_dialog), message(ShadowDialog.getLatestDialog()));
        Backend.settleTimers();
    }

    @Test
    public void discountAppliedByTheServerForAnSAccount() throws Exception {
        // With this account the discount is computed by the server and the switch to amount mode
        // is hidden.
        loggedInAs("cashiers");
        EPos_ShopInfoActivity checkout = openCheckout();
        View rate = page(checkout, R.id.iv_discount_right, R.id.edt_discountRate);
        assertEquals(View.GONE, checkout.findViewById(R.id.btn_SDSwitchButton).getVisibility());
        type(rate, "15");
        checkout.findViewById(R.id.tv_confirm_discountLayout).performClick();
        Backend.idleUntil(() -> "114.07".equals(text(EPos_ShopInfoActivity.tv_totalPrice_left)));
        // Server result for 15%: 122.00 × 0.15 = 18.30 off the dishes, leaving 103.70.
        assertEquals("18.30", text(EPos_ShopInfoActivity.tv_discount_left));
        assertEquals("114.07", text(Fragment_cash.tv_totalPrice_right));
        // The service charge is recomputed on the discounted dishes: 10% of 103.70 is 10.37, so
        // the total is 103.70 + 10.37 = 114.07.
        assertEquals("10.37", EPos_ShopInfoActivity.costList.get(0).getCostPrice());
        // After the server discount the pager is back on its first page.
        assertEquals(0, EPos_ShopInfoActivity.viewPager_epos.getCurrentItem());
        assertEquals("114.07", Text.totalPayable);
        assertEquals("114.07", text(EPos_ShopInfoActivity.tv_smallChange_left));

        // A rate with decimals, and a dish without a discounted price of its own, which costs its price.
        server.table("orderlines").getJSONObject(0).put("disprice", "");
        rate = page(checkout, R.id.iv_discount_right, R.id.edt_discountRate);
        type(rate, "15.5");
        checkout.findViewById(R.id.tv_confirm_discountLayout).performClick();
        Backend.idleUntil(() -> "113.40".equals(text(EPos_ShopInfoActivity.tv_totalPrice_left)));
    }

    @Test
    public void couponScannedOrTypedIsRedeemedOnceAsAPayment() throws Exception {
        // On a device whose numbers use a decimal comma.
        Locale locale = Locale.getDefault();
        // The screen and its coupon page are built under a locale that writes decimals with a
        // comma, while amounts below are still expected with a dot; the finally block puts the
        // previous locale back whatever happens.
        Locale.setDefault(Locale.FRANCE);
        EPos_ShopInfoActivity checkout;
        View exchange;
        try {
            checkout = openCheckout();
            exchange = page(checkout, R.id.iv_coupons_right, R.id.tv_exchange);
        } finally {
            Locale.setDefault(locale);
        }
        exchange.performClick();
        // An empty coupon code is refused before any request.
        assertEquals(app.getString(R.string.epos_coupons_number_null), message(ShadowDialog.getLatestDialog()));

        checkout.findViewById(R.id.scanCodeLayout).performClick();
        // Scanning starts the zxing capture activity for a result, which the test answers by hand.
        Intent scan = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        // A scan result of type 2 is taken as a failed decode and shows the error dialog.
        shadowOf(checkout).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals(app.getString(R.string.epos_analytic_code_error), message(ShadowDialog.getLatestDialog()));
        checkout.findViewById(R.id.scanCodeLayout).performClick();
        scan = shadowOf(checkout).getNextStartedActivityForResult().intent;
        // Type 1 carries the decoded text in result_string, which lands in the code box.
        shadowOf(checkout).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "C100"));
        assertEquals("C100", text(checkout.findViewById(R.id.edt_couponCode)));
        exchange.performClick();
        // Redeeming adds one payment; the dialog shows the coupon's worth.
        Backend.idleUntil(() -> EPos_ShopInfoActivity.payMentList.size() == 1);
        assertEquals("10.00元", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_coupons)));
        assertEquals("优惠券", EPos_ShopInfoActivity.payMentList.get(0).getPayMentName());
        // The coupon pays 10.00, so the difference falls from 134.20 to 124.20, on the left and on
        // the cash page alike.
        assertEquals("124.20", text(EPos_ShopInfoActivity.tv_smallChange_left));
        assertEquals("124.20", text(Fragment_cash.tv_totalPrice_right));

        // Each row pairs a code with the name of the string resource its refusal shows: C100 a
        // second time, since it is now used, then an overdue coupon and one not yet begun.
        String[][] refused = {{"C100", "epos_coupons_invalid"}, {"C300", "epos_coupons_overdue"}, {"C400", "epos_coupons_not_begin"}};
        for (final String[] coupon : refused) {
            type(checkout.findViewById(R.id.edt_couponCode), coupon[0]);
            exchange.performClick();
            // The resource id is looked up by its name in the app package, so the table above can
            // hold names rather than ids.
            final String expected = app.getString(app.getResources().getIdentifier(coupon[1], "string", app.getPackageName()));
            Backend.idleUntil(() -> expected.equals(message(ShadowDialog.getLatestDialog())));
        }
        // None of the refusals adds a payment, so only the first redemption of C100 counts.
        assertEquals(1, EPos_ShopInfoActivity.payMentList.size());
        Backend.settleTimers();
    }

    @Test
    public void couponWithoutItsAmountIsNotTakenAndOneThatMakesUpTheBillToTheCentSettlesIt() throws Exception {
        // Adds coupon C500 worth 0.14 for company 174, valid from the start of 2026 to the end of
        // 2099 and unused.
        server.table("coupons").put(new JSONObject().put("code", "C500").put("company_id", "174").put("price", "0.14")
                .put("start", "2026-01-01 00:00:00").put("end", "2099-12-31 23:59:59").put("used", "0"));
        EPos_ShopInfoActivity checkout = openCheckout();
        View exchange = page(checkout, R.id.iv_coupons_right, R.id.tv_exchange);
        type(checkout.findViewById(R.id.edt_couponCode), "C500");
        // The status check is forced to answer with msg "1" only, a reply without the coupon's
        // amount.
        server.on("Home/user/getcouponstatu", request -> BackendServer.ok(new JSONObject().put("msg", "1")));
        exchange.performClick();
        Backend.idleUntil(() -> server.requests.contains("Home/user/getcouponstatu"));
        Backend.settleTimers();
        // With no amount, no coupon dialog appears and no payment is taken.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_coupons));
        assertEquals(0, EPos_ShopInfoActivity.payMentList.size());

        // The reset drops the forced reply; the coupon row is put back after it.
        server.reset();
        server.table("coupons").put(new JSONObject().put("code", "C500").put("company_id", "174").put("price", "0.14")
                .put("start", "2026-01-01 00:00:00").put("end", "2099-12-31 23:59:59").put("used", "0"));
        EPos_ShopInfoActivity.payMentList.add(new PayMent("现金", "0.14"));
        // Payments of 0.14 + 133.92 = 134.06 leave exactly 0.14 to pay, which the coupon covers.
        EPos_ShopInfoActivity.payMentList.add(new PayMent("现金", "133.92"));
        type(checkout.findViewById(R.id.edt_couponCode), "C500");
        exchange.performClick();
        Backend.idleUntil(() -> EPos_ShopInfoActivity.payMentList.size() == 3);
        // With the bill paid to the cent the label turns from difference to change.
        assertEquals("找零", text(EPos_ShopInfoActivity.tv_giveChange));
        Backend.settleTimers();
    }

    @Test
    public void creditsGoToTheMemberWithThatMobile() throws Exception {
        EPos_ShopInfoActivity checkout = openCheckout();
        View receive = page(checkout, R.id.iv_credits_right, R.id.tv_receivePoints);
        type(checkout.findViewById(R.id.edt_phoneNumber_right_credits), "13800000001");
        receive.performClick();
        final String ok = app.getString(R.string.epos_credits_ok);
        Backend.idleUntil(() -> ok.equals(message(ShadowDialog.getLatestDialog())));
        // Credits for the bill are added to the member whose mobile is 13800000001, the first row
        // of the members table.
        assertEquals("254", server.table("members").getJSONObject(0).getString("integral"));
        // A mobile of no member gets the error message.
        type(checkout.findViewById(R.id.edt_phoneNumber_right_credits), "13900000000");
        receive.performClick();
        final String error = app.getString(R.string.epos_credits_error);
        Backend.idleUntil(() -> error.equals(message(ShadowDialog.getLatestDialog())));
        // A request that fails after a success is no success.
        type(checkout.findViewById(R.id.edt_phoneNumber_right_credits), "13800000001");
        receive.performClick();
        Backend.idleUntil(() -> ok.equals(message(ShadowDialog.getLatestDialog())));
        // From here the credits endpoint answers 500, so this request fails right after the
        // success above and must show the error, not the earlier success.
        server.on("Home/user/userintegral", request -> BackendServer.status(500, "down"));
        type(checkout.findViewById(R.id.edt_phoneNumber_right_credits), "13800000001");
        receive.performClick();
        Backend.idleUntil(() -> error.equals(message(ShadowDialog.getLatestDialog())));
        // The mobile stays in the box after a failure.
        assertEquals("13800000001", text(checkout.findViewById(R.id.edt_phoneNumber_right_credits)));
        Backend.settleTimers();
    }

    /** Signs the member in on the VIP page; returns the member card screen it opens. */
    static Intent memberLogin(EPos_ShopInfoActivity checkout, String mobile, String password) throws Exception {
        View login = page(checkout, R.id.iv_vip_right, R.id.tv_login_vip);
        // The account is typed on the keyboard, as the box's input type lets it through.
        EditText account = (EditText) checkout.findViewById(R.id.edt_phoneNumber_right_vip);
        // The box is cleared so the key events build the account from nothing.
        account.setText("");
        // Each character is turned into the key events of the virtual keyboard; a character the
        // box's input type refuses is dropped, as it would be when typed.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(mobile.toCharArray())) {
            account.dispatchKeyEvent(key);
        }
        type(checkout.findViewById(R.id.edt_password_right_vip), password);
        // allowTap is called before each tap on the VIP page.
        allowTap(Fragment_vip.class);
        login.performClick();
        // The login request is asynchronous, so the test waits for a started activity, then takes
        // it off the queue.
        Backend.idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        return shadowOf(checkout).getNextStartedActivity();
    }

    @Test
    public void memberLoginOpensTheMemberCardAndRefusalsShowTheirMessage() throws Exception {
        EPos_ShopInfoActivity checkout = openCheckout();
        View login = page(checkout, R.id.iv_vip_right, R.id.tv_login_vip);
        allowTap(Fragment_vip.class);
        login.performClick();
        // Tapping login with both boxes empty shows a dialog without asking the server.
        assertEquals(app.getString(R.string.kehuduan_setting_mylogin_null_dialog), message(ShadowDialog.getLatestDialog()));
        // Each row holds mobile, password and the name of the refusal string: a mobile with no
        // member, then a member with a wrong password.
        String[][] refused = {{"13899999999", "666666", "kehuduan_setting_mylogin_account_null_dialog"},
                {"13800000001", "000000", "kehuduan_setting_mylogin_password_error_dialog"}};
        for (String[] attempt : refused) {
            type(checkout.findViewById(R.id.edt_phoneNumber_right_vip), attempt[0]);
            type(checkout.findViewById(R.id.edt_password_right_vip), attempt[1]);
            allowTap(Fragment_vip.class);
            login.performClick();
            final String expected = app.getString(app.getResources().getIdentifier(attempt[2], "string", app.getPackageName()));
            Backend.idleUntil(() -> expected.equals(message(ShadowDialog.getLatestDialog())));
        }
        Intent card = memberLogin(checkout, "13800000001", "666666");
        assertEquals(Epos_MembershipCardActivity.class.getName(), card.getComponent().getClassName());
        // A successful login marks that the member card was opened from checkout and keeps the
        // member in Text.vipInfo, here with a discount ratio of 90.
        assertEquals(1, EPos_ShopInfoActivity.fromThisToMembershipCardActivity);
        assertEquals("张三", Text.vipInfo.getUsername());
        assertEquals("90", Text.vipInfo.getDiscount_ratio());

        allowTap(Fragment_vip.class);
        checkout.findViewById(R.id.weChatLoginLayout).performClick();
        Intent weChat = shadowOf(checkout).getNextStartedActivity();
        assertEquals(Epos_WechatLoginActivity.class.getName(), weChat.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(Epos_WechatLoginActivity.class, weChat).setup().get();
        // The sign-in screen's content is a single WebView, loaded with the WeChat login address.
        View page = ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(HttpContacts.WECHATLOGIN_URL, shadowOf((WebView) page).getLastLoadedUrl());
        allowTap(Fragment_vip.class);
        // The membership-card option starts the zxing scanner for a result.
        checkout.findViewById(R.id.membershipLayout).performClick();
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity",
                shadowOf(checkout).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Backend.settleTimers();
    }

    @Test
    public void registrationBySmsCodeCreatesTheMember() throws Exception {
        loggedInAs("zhangwei");
        EPos_ShopInfoActivity checkout = openCheckout();
        View register = page(checkout, R.id.iv_vip_right, R.id.tv_immediatelyRegister);
        allowTap(Fragment_vip.class);
        register.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Typing waits until the dialog's phone box has been laid out at least 400 wide.
        Backend.idleUntil(() -> dialog.findViewById(R.id.edt_phoneNumber_registerDialog).getWidth() >= 400);
        // A five-digit number is refused before a code is sent.
        type(dialog.findViewById(R.id.edt_phoneNumber_registerDialog), "12345");
        dialog.findViewById(R.id.iv_getCode_registerDialog).performClick();
        assertEquals(app.getString(R.string.kehuduan_setting_register_phone_error_dialog), message(ShadowDialog.getLatestDialog()));
        // A number of another country asks its code as it is.
        dialog.findViewById(R.id.singaporeLayout).performClick();
        type(dialog.findViewById(R.id.edt_phoneNumber_registerDialog), "91234567");
        dialog.findViewById(R.id.iv_getCode_registerDialog).performClick();
        // Sent codes are recorded under the country code, a space and the number, here 65 for the
        // Singapore choice.
        assertNotNull(SMSSDK.sentCodes.get("65 91234567"));
        dialog.findViewById(R.id.chinaLayout).performClick();
        type(dialog.findViewById(R.id.edt_phoneNumber_registerDialog), "13912345678");
        dialog.findViewById(R.id.iv_getCode_registerDialog).performClick();
        String code = SMSSDK.sentCodes.get("86 13912345678");
        assertNotNull(code);

        // A code that surely differs from the one sent, so the first attempt fails.
        type(dialog.findViewById(R.id.edt_code_registerDialog), "000000".equals(code) ? "111111" : "000000");
        allowTap(Fragment_vip.class);
        dialog.findViewById(R.id.btn_register_registerDialog).performClick();
        final String codeError = app.getString(R.string.kehuduan_setting_register_code_error_dialog);
        Backend.idleUntil(() -> codeError.equals(message(ShadowDialog.getLatestDialog())));
        type(dialog.findViewById(R.id.edt_code_registerDialog), code);
        allowTap(Fragment_vip.class);
        dialog.findViewById(R.id.btn_register_registerDialog).performClick();
        // The right code reveals the part of the dialog where password and name are set.
        Backend.idleUntil(() -> dialog.findViewById(R.id.layout_complete).getVisibility() == View.VISIBLE);

        type(dialog.findViewById(R.id.edt_passwordOne), "abc123");
        type(dialog.findViewById(R.id.edt_passwordTwo), "abc124");
        dialog.findViewById(R.id.btn_confirm_registerDialog).performClick();
        assertEquals(app.getString(R.string.kehuduan_setting_register_password_error_dialog), message(ShadowDialog.getLatestDialog()));
        type(dialog.findViewById(R.id.edt_passwordTwo), "abc123");
        dialog.findViewById(R.id.btn_confirm_registerDialog).performClick();
        assertEquals(app.getString(R.string.kehuduan_setting_register_name_null_dialog), message(ShadowDialog.getLatestDialog()));
        type(dialog.findViewById(R.id.edt_name_registerDialog), "王五");
        // A registration the server does not complete is not reported complete.
        server.on("Home/user/addcustomer", request -> request.get("pass") == null
                ? BackendServer.ok(new JSONObject().put("msg", "3")) : BackendServer.status(500, "down"));
        dialog.findViewById(R.id.btn_confirm_registerDialog).performClick();
        Backend.idleUntil(() -> app.getString(R.string.cye).equals(ShadowToast.getTextOfLatestToast()));
        // The failed request shows a toast and leaves the dialog open.
        assertTrue(dialog.isShowing());
        server.reset();
        dialog.findViewById(R.id.btn_confirm_registerDialog).performClick();
        final String complete = app.getString(R.string.kehuduan_setting_register_register_complete_dialog);
        Backend.idleUntil(() -> complete.equals(message(ShadowDialog.getLatestDialog())));
        // The new member is the third row, after the two already there, stored with the number,
        // name and area code chosen.
        JSONObject member = server.table("members").getJSONObject(2);
        assertEquals("13912345678", member.getString("mobile"));
        assertEquals("王五", member.getString("username"));
        assertEquals("86", member.getString("area"));
        Backend.settleTimers();
    }

    @Test
    public void registrationByEmailForAnSAccount() throws Exception {
        // With this account registration goes by email through a different dialog.
        loggedInAs("cashiers");
        EPos_ShopInfoActivity checkout = openCheckout();
        View register = page(checkout, R.id.iv_vip_right, R.id.tv_immediatelyRegister);
        allowTap(Fragment_vip.class);
        register.performClick();
        Dialog email = ShadowDialog.getLatestDialog();
        // Confirming with no email shows a toast asking for one; a confirmation that differs from
        // the email shows another.
        email.findViewById(R.id.btn_qd).performClick();
        assertEquals(app.getString(R.string.in_email), ShadowToast.getTextOfLatestToast());
        type(email.findViewById(R.id.et_email), "wang@example.com");
        type(email.findViewById(R.id.et_queren), "wang@example.org");
        email.findViewById(R.id.btn_qd).performClick();
        assertEquals(app.getString(R.string.int_two), ShadowToast.getTextOfLatestToast());
        type(email.findViewById(R.id.et_queren), "wang@example.com");
        email.findViewById(R.id.btn_qd).performClick();
        // Matching emails are checked with the server, which then opens the account dialog with
        // its finish button.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_carry_out) != null);
        assertEquals("该账户可以使用", ShadowToast.getTextOfLatestToast());
        Dialog account = ShadowDialog.getLatestDialog();
        type(account.findViewById(R.id.et_create_password), "abc123");
        type(account.findViewById(R.id.et_again_password), "abc123");
        type(account.findViewById(R.id.et_name), "王五");
        account.findViewById(R.id.btn_carry_out).performClick();
        final String done = app.getString(R.string.cyr);
        Backend.idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // The new member is the third row of the members table, stored with its email.
        assertEquals("wang@example.com", server.table("members").getJSONObject(2).getString("email"));
        // Typing the email through the keyboard shows the member box lets an email through as well
        // as a mobile.
        Intent card = memberLogin(checkout, "wang@example.com", "abc123");
        assertEquals(Epos_MembershipCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("王五", Text.vipInfo.getUsername());

        allowTap(Fragment_vip.class);
        register.performClick();
        email = ShadowDialog.getLatestDialog();
        // Giving the mobile of an existing member as the account is refused as already registered.
        type(email.findViewById(R.id.et_email), "13800000001");
        type(email.findViewById(R.id.et_queren), "13800000001");
        email.findViewById(R.id.btn_qd).performClick();
        Backend.idleUntil(() -> "该号码已注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
