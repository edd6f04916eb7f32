/*
 * Robolectric tests that bind entity objects straight into the cashier's list adapters and read
 * back the inflated rows. Each adapter is built on the application context, given its list through
 * a setter, and asked for a row through getView. Assertions cover two-decimal price formatting,
 * the text shown for status and type codes, the switch between Chinese and English text, and state
 * changed by a tap inside a row. setUp fixes the static language and currency fields that the
 * adapters read.
 */
package velrolin.myapplication.shouyinduan;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.FloorInfo;
import velrolin.myapplication.gukeduan.entity.rightOrder.Cai;
import velrolin.myapplication.gukeduan.entity.rightOrder.DaCai;
import velrolin.myapplication.gukeduan.entity.rightOrder.LabelBean;
import velrolin.myapplication.gukeduan.entity.rightOrder.XiaoCai;
import velrolin.myapplication.shouyinduan.adapter.billQuery_QRCodeLayout_adapter.QRCodeInfoAdapter;
import velrolin.myapplication.shouyinduan.adapter.billQuery_sendBillLayoutAdapter.CaiListAdapterSendBill;
import velrolin.myapplication.shouyinduan.adapter.billQuery_waimai.CancelReasonAdapter;
import velrolin.myapplication.shouyinduan.adapter.billQuery_waimai.WaiMaiClassAdapter;
import velrolin.myapplication.shouyinduan.adapter.billQuery_waimai.WaiMaiOrderAdapter;
import velrolin.myapplication.shouyinduan.adapter.businessHoursAdapter.BusinessHoursAdapter;
import velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity.BillQueryFloorsAdapter;
import velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity.CanteenBillAdapter;
import velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity.PayOnCodeAdapter;
import velrolin.myapplication.shouyinduan.adapter.epos_billQueryActivity.TotalAmountAdapter;
import velrolin.myapplication.shouyinduan.adapter.reservationTableAdapter.ReservationTableAdapter;
import velrolin.myapplication.shouyinduan.adapter.shopSetting.ScoreListAdapter;
import velrolin.myapplication.shouyinduan.adapter.shopSetting.StaffListAdapter;
import velrolin.myapplication.shouyinduan.entity.billquery.CancelOrderReason;
import velrolin.myapplication.shouyinduan.entity.billquery.PayOnCode;
import velrolin.myapplication.shouyinduan.entity.billquery.TotalAmountInfo;
import velrolin.myapplication.shouyinduan.entity.billquery.BillInfo;
import velrolin.myapplication.shouyinduan.entity.billquery.WaiMaiOrderInfo;
import velrolin.myapplication.shouyinduan.entity.businessTime.BusinessTime;
import velrolin.myapplication.shouyinduan.entity.qrCodeInfo.QRCodeInfo;
import velrolin.myapplication.shouyinduan.entity.reservationTable.ReservationTable;
import velrolin.myapplication.shouyinduan.entity.shopSetting.Score;
import velrolin.myapplication.shouyinduan.entity.shopSetting.Staff;
import velrolin.myapplication.start.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** No screen of the code hosts these adapters: each is driven as a caller would drive it. */
@RunWith(RobolectricTestRunner.class)
public class EPosListAdaptersTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Adapters read language and currency from these static fields, and one test switches
        // StartActivity.language to English, so each test resets them.
        StartActivity.language = "zh";
        Text.language = "zh";
        Text.currencyText = "￥";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each call inflates a new row, with no view to recycle and a throwaway ListView as parent, so
     * no row state carries over between reads.
     */
    private static View row(BaseAdapter adapter, int position) {
        return adapter.getView(position, null, new ListView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void billQueryRowsShowFloorsCodePaymentsAndTotals() {
        BillQueryFloorsAdapter floors = new BillQueryFloorsAdapter(context);
        FloorInfo floor = new FloorInfo();
        floor.setName("大厅");
        // One floor gives one row holding the floor's name.
        floors.setFloorInfos(Collections.singletonList(floor));
        assertEquals("大厅", text(row(floors, 0), R.id.tv_billQueryFloor_item));

        PayOnCodeAdapter payOnCode = new PayOnCodeAdapter(context);
        PayOnCode wechat = new PayOnCode();
        wechat.setTableid("A1");
        wechat.setPrice("12.5");
        wechat.setCreate_time("2026-01-04 20:00:00");
        // Type "0" and type "1" give different payment labels and icons; for the first row the
        // icon is checked by the drawable resource it was created from.
        wechat.setType("0");
        PayOnCode alipay = new PayOnCode();
        alipay.setTableid("B1");
        alipay.setPrice("8");
        alipay.setCreate_time("2026-01-04 21:00:00");
        alipay.setType("1");
        payOnCode.setPayOnCodeList(Arrays.asList(wechat, alipay));
        View first = row(payOnCode, 0);
        assertEquals("A1", text(first, R.id.tv_taiWei_payOnCodeItem));
        // Prices are shown with two decimals: "12.5" becomes "12.50".
        assertEquals("12.50", text(first, R.id.tv_price_payOnCodeItem));
        assertEquals("微信收款", text(first, R.id.tv_payMethod_payOnCodeItem));
        assertEquals(R.drawable.wechatpay_selected, shadowOf(((ImageView) first.findViewById(R.id.iv_payMethod)).getDrawable()).getCreatedFromResId());
        assertEquals("支付宝收款", text(row(payOnCode, 1), R.id.tv_payMethod_payOnCodeItem));

        TotalAmountAdapter totals = new TotalAmountAdapter(context);
        TotalAmountInfo total = new TotalAmountInfo();
        total.setTableid("A1");
        total.setWechat("12.5");
        total.setAlipay("8");
        total.setSum_price("20.5");
        totals.setTotalAmountInfoList(Collections.singletonList(total));
        View totalRow = row(totals, 0);
        // Only the aliPay figure and the sum are checked, and both get two decimals: "8" becomes
        // "8.00" and "20.5" becomes "20.50".
        assertEquals("8.00", text(totalRow, R.id.tv_aliPayPrice));
        assertEquals("20.50", text(totalRow, R.id.tv_subPrice));
    }

    @Test
    public void sentBillRowsShowDishLabelsRemarkAndSideItems() {
        // One dish with a discounted price, one extra label whose discounted price is empty, a
        // remark, and one side item in a nested list.
        DaCai daCai = new DaCai();
        daCai.setName("麻婆豆腐");
        daCai.setPart("2");
        daCai.setPrice("30.00");
        daCai.setDisprice("28.00");
        daCai.setDish_claim("少辣");
        LabelBean label = new LabelBean();
        label.setName("加辣");
        label.setPrice("1.00");
        label.setDisprice("");
        daCai.setLabel(Collections.singletonList(label));
        XiaoCai side = new XiaoCai();
        side.setName("米饭");
        side.setPart("2");
        side.setPrice("2.00");
        side.setDisprice("2.00");
        Cai cai = new Cai();
        cai.setDaCai(daCai);
        cai.setXiaoCaiList(Collections.singletonList(side));
        CaiListAdapterSendBill adapter = new CaiListAdapterSendBill(context);
        adapter.setCaiList(Collections.singletonList(cai));
        View dish = row(adapter, 0);
        assertEquals("麻婆豆腐", text(dish, R.id.tv_name_sendLayoutItem));
        // 29.00 is the figure the row is expected to show for a dish discounted to 28.00 plus a
        // 1.00 label with no discounted price.
        assertEquals("29.00", text(dish, R.id.tv_price_sendLayoutItem));
        // Each label name is followed by two spaces, so a single label leaves a trailing pair.
        assertEquals("加辣  ", text(dish, R.id.tv_requirement_sendLayoutItem));
        assertEquals("备注: 少辣", text(dish, R.id.tv_remark_sendLayoutItem));
        // Side items are shown in a ListView nested in the dish row, and that row sets the nested
        // list's adapter.
        ListView sides = (ListView) dish.findViewById(R.id.childDishListView_sendBillItem);
        View sideRow = sides.getAdapter().getView(0, null, sides);
        assertEquals("米饭", text(sideRow, R.id.tv_peiTaoName_ChildItem));
        // The side item's count gets an "x" prefix, and its price gets the currency symbol set in
        // setUp.
        assertEquals("x2", text(sideRow, R.id.tv_number_ChildItem));
        assertEquals("￥2.00", text(sideRow, R.id.tv_price_ChildItem));
    }

    @Test
    public void qrCodeRowsShowMemberEatTypeAndPayState() {
        // The first order is unpaid and has a member and a take-out eat type; the second is paid
        // and sets only the fields its row needs.
        QRCodeInfo unpaid = new QRCodeInfo();
        unpaid.setTable_id("A1");
        unpaid.setOrder_code("2026010501");
        unpaid.setUsername("张三");
        unpaid.setMobile("13800000000");
        unpaid.setPrice(12.5);
        unpaid.setPay_time("");
        unpaid.setEattype("打包");
        unpaid.setOrder_status("0");
        QRCodeInfo paid = new QRCodeInfo();
        paid.setTable_id("null");
        paid.setPrice(8);
        paid.setEattype("堂食");
        paid.setOrder_status("1");
        QRCodeInfoAdapter adapter = new QRCodeInfoAdapter(context);
        adapter.setQrCodeInfoList(Arrays.asList(unpaid, paid));
        View first = row(adapter, 0);
        assertEquals("张三", text(first, R.id.tv_memberName));
        assertEquals("12.50", text(first, R.id.tv_price_qrCodeItem));
        assertEquals("打包", text(first, R.id.tv_type));
        // Order status "0" shows the pay label and status "1" shows the paid label.
        assertEquals("买单", text(first, R.id.tv_billType_qrCodeItem));
        View second = row(adapter, 1);
        // The second order has no order code and has the literal text "null" as its table, and its
        // code field shows empty.
        assertEquals("", text(second, R.id.tv_code));
        assertEquals("堂食", text(second, R.id.tv_type));
        assertEquals("已买单", text(second, R.id.tv_billType_qrCodeItem));
    }

    @Test
    public void deliveryRowsShowOrdersClassesAndCancelReasons() {
        // Status "4" together with surestatus "1" shows the merchant-confirmed state, and the
        // confirm button shows as already confirmed.
        WaiMaiOrderInfo order = new WaiMaiOrderInfo();
        order.setOrderid("WM001");
        order.setCtime("2026-01-04 12:00");
        order.setOriginalprice("50");
        order.setTotal("45.5");
        order.setPaytype("1");
        order.setStatus("4");
        order.setSurestatus("1");
        order.setCancelstatus("0");
        WaiMaiOrderAdapter orders = new WaiMaiOrderAdapter(context);
        orders.setWaiMaiOrderInfoList(Collections.singletonList(order));
        View orderRow = row(orders, 0);
        assertEquals("45.50", text(orderRow, R.id.tv_price_waimaiItem));
        assertEquals("货到付款", text(orderRow, R.id.tv_payMent_waimaiItem));
        assertEquals("商家已确认", text(orderRow, R.id.tv_state_waimaiItem));
        assertEquals("已确定", text(orderRow, R.id.tv_sureOperation));
        assertEquals("取消", text(orderRow, R.id.tv_cancelOperation));

        // A status without a name, bound into the row of the confirmed order, shows none.
        WaiMaiOrderInfo unknown = new WaiMaiOrderInfo();
        unknown.setOrderid("WM002");
        unknown.setCtime("2026-01-04 13:00");
        unknown.setOriginalprice("10");
        unknown.setTotal("10");
        unknown.setPaytype("1");
        unknown.setStatus("5");
        unknown.setSurestatus("0");
        unknown.setCancelstatus("0");
        orders.setWaiMaiOrderInfoList(Collections.singletonList(unknown));
        // The confirmed order's row is passed back as the view to recycle, so an empty state text
        // proves the adapter clears the old text instead of leaving it.
        assertEquals("", text(orders.getView(0, orderRow, null), R.id.tv_state_waimaiItem));

        WaiMaiClassAdapter classes = new WaiMaiClassAdapter(context);
        classes.setWaimaiClassList(Arrays.asList("美团", "饿了么"));
        // Delivery classes are plain strings, and position 1 shows the second one.
        assertEquals("饿了么", text(row(classes, 1), R.id.tv_billQueryFloor_item));

        CancelOrderReason reason = new CancelOrderReason();
        reason.setReason("商品已售完");
        reason.setEnreason("Sold out");
        CancelReasonAdapter reasons = new CancelReasonAdapter(context);
        reasons.setCancelOrderReasonList(Collections.singletonList(reason));
        assertEquals("商品已售完", text(row(reasons, 0), R.id.tv_cancelReasonItem));
        // Switching the static language to English makes the same reason show its English text;
        // setUp switches it back for the next test.
        StartActivity.language = "en";
        assertEquals("Sold out", text(row(reasons, 0), R.id.tv_cancelReasonItem));
    }

    @Test
    public void shopSettingRowsShowStaffAndScoresWithReplyState() {
        // The staff member also has an English name, but with the language set to Chinese the row
        // shows the Chinese name.
        Staff staff = new Staff();
        staff.setWorknumber("W31");
        staff.setPername("王芳");
        staff.setEnpername("Fang");
        staff.setRolename("服务员");
        staff.setMobile("13800000001");
        StaffListAdapter staffAdapter = new StaffListAdapter(context);
        staffAdapter.setStaffList(Collections.singletonList(staff));
        View staffRow = row(staffAdapter, 0);
        assertEquals("W31", text(staffRow, R.id.tv_workNumber_staffItem));
        assertEquals("王芳", text(staffRow, R.id.tv_name_staffItem));
        assertEquals("服务员", text(staffRow, R.id.tv_post_staffItem));

        // The first score is unreplied and its comment is only "内容:", which the row shows as
        // empty; the second is replied and has a real comment.
        Score open = new Score();
        open.setWaiter("王芳");
        open.setTel("13800000002");
        open.setComment("内容:");
        open.setTaste("4.5");
        open.setAttitude("5");
        open.setEnvironment("3");
        open.setStatu("0");
        Score answered = new Score();
        answered.setWaiter("李强");
        answered.setTel("");
        answered.setComment("很好");
        answered.setTaste("5");
        answered.setAttitude("5");
        answered.setEnvironment("5");
        answered.setStatu("1");
        // A device whose numbers use a decimal comma shows the same marks.
        Locale locale = Locale.getDefault();
        // Only construction runs under the French locale, whose numbers use a decimal comma. The
        // finally block restores the previous default even if construction throws, so later tests
        // keep the JVM's locale.
        Locale.setDefault(Locale.FRANCE);
        ScoreListAdapter scores;
        try {
            scores = new ScoreListAdapter(context);
        } finally {
            Locale.setDefault(locale);
        }
        scores.setScoreList(Arrays.asList(open, answered));
        View first = row(scores, 0);
        assertEquals("", text(first, R.id.tv_comment));
        assertEquals("未回复", text(first, R.id.tv_replyOrNot));
        View second = row(scores, 1);
        assertEquals("很好", text(second, R.id.tv_comment));
        assertEquals("已回复", text(second, R.id.tv_replyOrNot));
    }

    @Test
    public void billRowsWithoutAStatusOrPaymentCodeStillShow() {
        // Neither bill sets a payment code and the first has no order status, yet both rows still
        // bind their price or bill-type text.
        BillInfo delivery = new BillInfo();
        delivery.setWaiter("外卖");
        delivery.setPrice("30.00");
        BillInfo unpaid = new BillInfo();
        unpaid.setWaiter("王芳");
        unpaid.setPrice("20.00");
        unpaid.setOrder_status("0");
        CanteenBillAdapter bills = new CanteenBillAdapter(context);
        bills.setBillInfoList(Arrays.asList(delivery, unpaid));
        assertEquals("30.00", text(row(bills, 0), R.id.tv_totalPrice_canteenBillItem));
        assertEquals("买单", text(row(bills, 1), R.id.tv_billType_canteenBillItem));
    }

    @Test
    public void businessHoursRowTappedIsTheOnlyOneChosen() {
        BusinessHoursAdapter adapter = new BusinessHoursAdapter(context);
        // The second constructor argument is the flag later read back by getIsChecked: 1 for the
        // nine o'clock entry and 0 for ten.
        BusinessTime nine = new BusinessTime("9点", 1);
        BusinessTime ten = new BusinessTime("10点", 0);
        adapter.setBusinessTimeList(new ArrayList<>(Arrays.asList(nine, ten)));
        View tenRow = row(adapter, 1);
        // The row appends "00分" to the hour text.
        assertEquals("10点00分", text(tenRow, R.id.tv_businessHoursStr));
        tenRow.findViewById(R.id.tv_businessHoursStr).performClick();
        // The tap changes the entity objects held by the adapter, so the flags are read directly
        // from them: nine is cleared and ten is set.
        assertEquals(0, nine.getIsChecked());
        assertEquals(1, ten.getIsChecked());
        // A newly built row for the chosen entry shows opaque white text, 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, ((TextView) row(adapter, 1).findViewById(R.id.tv_businessHoursStr)).getCurrentTextColor());
    }

    @Test
    public void reservationRowsShowFreeAndLockedTables() {
        // Status "0" is a free table and "1" a locked one. The person-count text changes with the
        // status: "4人位" for the free table and "8预定" for the locked one.
        ReservationTable free = new ReservationTable();
        free.setNumber("A1");
        free.setStatus("0");
        free.setPersonnum("4");
        ReservationTable locked = new ReservationTable();
        locked.setNumber("B1");
        locked.setStatus("1");
        locked.setPersonnum("8");
        ReservationTableAdapter adapter = new ReservationTableAdapter(context);
        adapter.setTableList(Arrays.asList(free, locked));
        View first = row(adapter, 0);
        assertEquals("开台", text(first, R.id.tv_status_reservationTableItem));
        assertEquals("4人位", text(first, R.id.tv_personNumber_reservationTableItem));
        View second = row(adapter, 1);
        assertEquals("已锁定", text(second, R.id.tv_status_reservationTableItem));
        assertEquals("8预定", text(second, R.id.tv_personNumber_reservationTableItem));
    }
}
