/*
 * Robolectric tests that drive the member card screen against a backend started in setUp by
 * Backend.start(). openCard opens checkout, logs a member in through the CheckoutTest helpers,
 * builds the card activity from the resulting intent and waits for the balance. Each test then
 * taps through the recharge or balance-payment dialogs. It waits with Backend.idleUntil for a
 * dialog message or view text, then checks both what the screen shows and rows in the server's
 * tables. Static fields on Text, StartActivity and EPos_ShopInfoActivity carry state between
 * screens and across tests, so setUp resets them first and every test ends with
 * Backend.settleTimers().
 */
package velrolin.myapplication.shouyinduan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import backend.BackendServer;
import velrolin.myapplication.Backend;
import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.ui.MyOrderActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_AllTaiWeiActivity;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;
import velrolin.myapplication.shouyinduan.ui.Epos_MembershipCardActivity;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrolin.myapplication.shouyinduan.CheckoutTest.text;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.allowTap;
import static velrolin.myapplication.shouyinduan.EPosTablesTest.message;

@RunWith(RobolectricTestRunner.class)
public class MembershipCardTest {

    private BackendServer server;
    private Context app;
    /**
     * Kept by openCard so a test can check later that paying from the balance also finishes the
     * checkout screen.
     */
    private EPos_ShopInfoActivity checkout;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // These statics outlive activities and tests; resetting the table, the cached member and
        // the order-screen route flag stops one test's login or order from leaking into the next.
        Text.table_id = "";
        Text.vipInfo = null;
        Text.comFromMyOrder = 0;
        Text.isDinnerOrSnack = 1;
        // Chinese is chosen so the screens show the strings the assertions compare, such as 金卡 and
        // 120分.
        StartActivity.language = "zh";
    }

    /** The member card as the VIP page opens it after the member's login, once the balance is in. */
    private Epos_MembershipCardActivity openCard(String mobile, String password) throws Exception {
        checkout = CheckoutTest.openCheckout();
        Intent intent = CheckoutTest.memberLogin(checkout, mobile, password);
        final Epos_MembershipCardActivity card = Robolectric.buildActivity(Epos_MembershipCardActivity.class, intent).setup().get();
        // The balance appears only after the backend answers, so the helper waits for tv_balance
        // to be non-empty instead of reading it straight after setup.
        Backend.idleUntil(() -> !"".equals(text(card.findViewById(R.id.tv_balance))));
        return card;
    }

    private static void tap(Activity activity, View view) throws Exception {
        // Every tap that the card screen must act on goes through allowTap for the card class
        // first; dialog choices such as amount buttons use a plain performClick.
        allowTap(Epos_MembershipCardActivity.class);
        view.performClick();
    }

    /**
     * Sets the text directly without key events, so a test can enter values like "." or "100".
     */
    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** A recharge of 2000 by the customer's payment code, as the scanner hands it back. */
    private static void rechargeByPaymentCode(Activity card) throws Exception {
        tap(card, card.findViewById(R.id.tv_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_twoThousand).performClick();
        tap(card, dialog.findViewById(R.id.scanCustomerLayout));
        // Choosing the customer's code starts an activity for a result; the test takes that intent
        // and answers RESULT_OK with result_type 1 and an 18-digit code, as a scan would.
        Intent scan = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "134567890123456789"));
    }

    private void expectMessage(String name) throws Exception {
        // The message resource is looked up by name at run time, and only the newest dialog is
        // checked, so a message left in an older dialog does not satisfy the wait.
        final String expected = app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
        Backend.idleUntil(() -> expected.equals(message(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void cardShowsTheMemberAndBalanceAndBackResetsTheFlags() throws Exception {
        // Row 0 of the members table is this member, 13800000001, whose 500.00 balance the later
        // tests count from.
        Epos_MembershipCardActivity card = openCard("13800000001", "666666");
        assertEquals("张三", text(card.findViewById(R.id.tv_userName)));
        assertEquals("13800000001", text(card.findViewById(R.id.tv_mobile)));
        assertEquals("120分", text(card.findViewById(R.id.tv_credits)));
        assertEquals("金卡", text(card.findViewById(R.id.tv_vipGrade)));
        assertEquals("90%", text(card.findViewById(R.id.tv_vipDiscount)));
        assertEquals("500.00", text(card.findViewById(R.id.tv_balance)));
        assertEquals(17, Text.isStop);
        // The back key is sent to onKeyDown directly, so the check covers the activity's own
        // KEYCODE_BACK handling: it must finish and clear the checkout route flag.
        card.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(card.isFinishing());
        assertEquals(0, EPos_ShopInfoActivity.fromThisToMembershipCardActivity);
        Backend.settleTimers();
    }

    @Test
    public void scannedCardIsBoundOnceToTheMember() throws Exception {
        Epos_MembershipCardActivity card = openCard("13800000001", "666666");
        // tv_binding starts the scanner for a result, and CARD-9 comes back as the scanned card.
        card.findViewById(R.id.tv_binding).performClick();
        Intent scan = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "CARD-9"));
        expectMessage("epos_linked_entity_card_ok");
        assertEquals("CARD-9", server.table("members").getJSONObject(0).getString("card"));
        // Changing the cached member's user_id to 602 makes the second bind of the same CARD-9
        // come from a different member, which must end in the error message.
        Text.vipInfo.setUser_id("602");
        card.findViewById(R.id.tv_binding).performClick();
        scan = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "CARD-9"));
        expectMessage("epos_linked_entity_card_error");
        Backend.settleTimers();
    }

    @Test
    public void cashAndBankRechargesMoveTheBalance() throws Exception {
        final Epos_MembershipCardActivity card = openCard("13800000001", "666666");
        tap(card, card.findViewById(R.id.tv_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View amount = dialog.findViewById(R.id.edt_amount);
        // Waits until the amount field is laid out at least 400 pixels wide before the first tap
        // on the dialog.
        Backend.idleUntil(() -> amount.getWidth() >= 400);
        // The validations are hit in order: no amount gives epos_money_null, then 500 with no
        // method gives epos_payment_method_null.
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        expectMessage("epos_money_null");
        dialog.findViewById(R.id.tv_fiveHundred).performClick();
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        expectMessage("epos_payment_method_null");
        // Overwriting the amount with a lone "." must count as no amount again.
        type(amount, ".");
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        expectMessage("epos_money_null");
        // 500 is picked again because "." replaced it; paying it in cash moves the balance from
        // 500.00 to 1000.00.
        dialog.findViewById(R.id.tv_fiveHundred).performClick();
        dialog.findViewById(R.id.cashLayout_membershipCard).performClick();
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        Backend.idleUntil(() -> "1000.00".equals(text(card.findViewById(R.id.tv_balance))));
        expectMessage("epos_recharge_ok");

        tap(card, card.findViewById(R.id.tv_recharge));
        dialog = ShadowDialog.getLatestDialog();
        // A typed 100 paid by bank card moves the balance from 1000.00 to 1100.00.
        type(dialog.findViewById(R.id.edt_amount), "100");
        dialog.findViewById(R.id.bankCardLayout_membershipCard).performClick();
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        Backend.idleUntil(() -> "1100.00".equals(text(card.findViewById(R.id.tv_balance))));
        // Index 1 because this is the second recharge made in the test.
        JSONObject bank = server.table("recharges").getJSONObject(1);
        assertEquals("银行卡", bank.getString("type"));
        Backend.settleTimers();
    }

    @Test
    public void weChatAliPayAndPaymentCodeRechargesEndUnpaid() throws Exception {
        final Epos_MembershipCardActivity card = openCard("13800000001", "666666");
        tap(card, card.findViewById(R.id.tv_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_oneThousand).performClick();
        // Switching from Alipay to WeChat must change the prompt under the QR code and show
        // leftDialogLayout.
        dialog.findViewById(R.id.aliPayLayout_membershipCard).performClick();
        assertEquals("支付宝支付请扫上方二维码", text(dialog.findViewById(R.id.iv_remindText)));
        dialog.findViewById(R.id.weChatLayout_membershipCard).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.leftDialogLayout).getVisibility());
        assertEquals("微信支付请扫上方二维码", text(dialog.findViewById(R.id.iv_remindText)));
        // No payment is made, so confirming the WeChat recharge must report epos_recharge_error.
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        expectMessage("epos_recharge_error");

        // A 2000 payment-code recharge ends with the prompt to choose another method.
        rechargeByPaymentCode(card);
        expectMessage("epos_choose_othermethod_dialog");
        // The stored balance is still 500.00, so neither attempt added money.
        assertEquals("500.00", server.table("members").getJSONObject(0).getString("balance"));
        Backend.settleTimers();
    }

    @Test
    public void rechargesStillPayingOrNotAnsweredAreNotReportedDone() throws Exception {
        final Epos_MembershipCardActivity card = openCard("13800000001", "666666");
        // The recharge endpoint now answers trade_state USERPAYING; a payment still in progress
        // must show the error, not success.
        server.on("codepay/index.php/home/Requestrecharge", request -> BackendServer.ok(new JSONObject()
                .put("data", new JSONObject().put("trade_state", "USERPAYING"))));
        tap(card, card.findViewById(R.id.tv_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_oneThousand).performClick();
        dialog.findViewById(R.id.weChatLayout_membershipCard).performClick();
        tap(card, dialog.findViewById(R.id.tv_recharge_dialog));
        expectMessage("epos_recharge_error");

        // The payment-code endpoint now fails with HTTP 500, and the screen must fall back to the
        // choose-another-method prompt.
        server.on("codepay/index.php/home/Requestcodecharge", request -> BackendServer.status(500, "down"));
        rechargeByPaymentCode(card);
        expectMessage("epos_choose_othermethod_dialog");
        Backend.settleTimers();
    }

    @Test
    public void billPaidFromTheBalanceWithTheMemberDiscountIsCheckedOut() throws Exception {
        final Epos_MembershipCardActivity card = openCard("13800000001", "666666");
        tap(card, card.findViewById(R.id.tv_balancePayment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bill is 134.20 at the member's 90% rate: 134.20 × 0.10 = 13.42 off, and 134.20 −
        // 13.42 = 120.78 to pay.
        assertEquals("134.20", text(dialog.findViewById(R.id.tv_amountPayable)));
        // The discount lines are read only once the dialog row is laid out at least 360 pixels
        // wide.
        Backend.idleUntil(() -> ((View) dialog.findViewById(R.id.tv_amountPayable).getParent()).getWidth() >= 360);
        assertEquals("13.42", text(dialog.findViewById(R.id.tv_discountAmount)));
        assertEquals("120.78", text(dialog.findViewById(R.id.tv_actualConsumption)));
        dialog.findViewById(R.id.tv_balancePayment).performClick();
        Backend.idleUntil(card::isFinishing);
        // The payment is handed back to checkout as a 会员卡支付 entry with the 13.42 discount.
        assertEquals("会员卡支付", EPos_ShopInfoActivity.payMentList.get(0).getPayMentName());
        assertEquals("13.42", text(EPos_ShopInfoActivity.tv_discount_left));
        // 500.00 − 120.78 = 379.22 left on the card.
        assertEquals("379.22", server.table("members").getJSONObject(0).getString("balance"));
        JSONObject order = server.table("orders").getJSONObject(0);
        // The order is marked status 1 with 120.78 as trade_vip_money, and tables row 1 returns to
        // status 0.
        assertEquals("1", order.getString("status"));
        assertEquals("120.78", order.getString("trade_vip_money"));
        assertEquals("0", server.table("tables").getJSONObject(1).getString("status"));
        // The card screen goes on to EPos_AllTaiWeiActivity, and the checkout screen kept from
        // openCard finishes too.
        assertEquals(EPos_AllTaiWeiActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertTrue(checkout.isFinishing());
        Backend.settleTimers();
    }

    @Test
    public void balanceTooLowIsRefused() throws Exception {
        // Second member, with their own password; paying from their balance must be refused for
        // low credit.
        Epos_MembershipCardActivity card = openCard("13800000002", "888888");
        tap(card, card.findViewById(R.id.tv_balancePayment));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_balancePayment).performClick();
        expectMessage("epos_vipcard_credit_low_dialog");
        // The refused payment leaves the order at status 0.
        assertEquals("0", server.table("orders").getJSONObject(0).getString("status"));
        Backend.settleTimers();
    }

    @Test
    public void customerOrderPaidFromTheCardGetsTheResultBack() throws Exception {
        openCard("13800000001", "666666");
        Text.code = "2026010501";
        // openCard came through checkout, which sets this flag; clearing it lets the card opened
        // below take the order-screen route instead.
        EPos_ShopInfoActivity.fromThisToMembershipCardActivity = 0;
        ActivityController<MyOrderActivity> orderScreen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity order = orderScreen.get();
        // The order total fills in after the backend answers, so the test waits for it before
        // pressing member pay.
        Backend.idleUntil(() -> !"".equals(text(MyOrderActivity.tv_finaltotprice_rightOrder)));
        order.findViewById(R.id.btn_memberPay_myOrder).performClick();
        Intent intent = shadowOf(order).getNextStartedActivity();
        // Pressing member pay on the order screen starts the card and sets comFromMyOrder to 1.
        assertEquals(1, Text.comFromMyOrder);
        // On a device whose numbers use a decimal comma.
        Locale locale = Locale.getDefault();
        // The French locale is active only while the card is built, so its set-up must still show
        // 500.00 with a point and not a comma; the old default is restored at once.
        Locale.setDefault(Locale.FRANCE);
        final Epos_MembershipCardActivity card = Robolectric.buildActivity(Epos_MembershipCardActivity.class, intent).setup().get();
        Locale.setDefault(locale);
        Backend.idleUntil(() -> "500.00".equals(text(card.findViewById(R.id.tv_balance))));

        tap(card, card.findViewById(R.id.tv_recharge));
        Dialog recharge = ShadowDialog.getLatestDialog();
        // When the card is opened from the order screen, the recharge dialog hides the cash and
        // bank card choices.
        assertEquals(View.INVISIBLE, recharge.findViewById(R.id.cashLayout_membershipCard).getVisibility());
        assertEquals(View.INVISIBLE, recharge.findViewById(R.id.bankCardLayout_membershipCard).getVisibility());
        recharge.dismiss();

        tap(card, card.findViewById(R.id.tv_balancePayment));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("134.20", text(pay.findViewById(R.id.tv_amountPayable)));
        pay.findViewById(R.id.tv_balancePayment).performClick();
        Backend.idleUntil(card::isFinishing);
        // The payment row carries Text.code as its paycode, and comFromMyOrder is cleared again.
        assertEquals("2026010501", server.table("payments").getJSONObject(0).getString("paycode"));
        assertEquals(0, Text.comFromMyOrder);
        // The order screen shows the paid amount only after it returns to the foreground, so it is
        // paused and resumed, then must show 120.78 paid and 13.42 off.
        orderScreen.pause().resume();
        assertEquals(app.getString(R.string.member_paid, "120.78", "13.42"), text(order.findViewById(R.id.tv_memberPaid_myOrder)));
        Backend.settleTimers();
    }
}
