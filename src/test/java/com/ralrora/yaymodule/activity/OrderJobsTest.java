/*
 * Drives the order screens end to end against the test server inherited from JobTestBase: most
 * tests log in with a number of their own, seed orders and balance through direct API calls or
 * server helpers, then tap through activities as a user does. The static helpers lay the window
 * out on a 1080×1920 frame before reading views, since RecyclerView rows exist only after a layout
 * pass, and find rows, buttons and sheets by the text they show. Started activities are followed
 * with AppStart.follow, and asynchronous outcomes are awaited with JobTestSupport.waitFor polling
 * a condition. Outcomes are checked through shown texts, toasts, screens finishing and the
 * server's state.
 */
package com.ralrora.yaymodule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.endpoints.RechargeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.fragment.PlayTabTest;
import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders from the play tab (the lists by state, the detail, cancel, refund, finish, rate and appeal),
 * the coupon picker of a booking, the message lists the service accounts' conversations open, and
 * sharing a companion.
 */
public class OrderJobsTest extends JobTestBase {
    /** The texts of the toasts shown so far (ToastUtils shows them in its own view). */
    static List<String> toasts() {
        // Robolectric keeps every toast shown by the application; each one's text is read from its
        // android.R.id.message view.
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no view, or with no TextView under that id, adds no entry.
            View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message instanceof TextView) {
                texts.add(((TextView) message).getText().toString());
            }
        }
        return texts;
    }

    /** Books the first companion of the first product through the server's own calls; answers the order id. */
    static String placeOrder() {
        // Asks for the first page of 10 of product "p1" in "recommend" order and takes the first
        // entry's skill id; an empty page throws here.
        String skillId = NetworkManager.getInstance().createService(YayApi.class)
                .getSkillList("p1", "recommend", 1, 10).blockingFirst().data.get(0).data.id;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("v6_id", LoginSession.getInstance().getVipId());
        params.put("skill_id", skillId);
        // The start time is in seconds, 900 s (15 minutes) after now.
        params.put("begin_time", String.valueOf(System.currentTimeMillis() / 1000 + 900));
        params.put("num", "1");
        // Submitted through the same API the app uses, with no payment, so an order placed without
        // balance stays unpaid.
        return NetworkManager.getInstance().createService(RechargeApi.class).submitOrder(params).blockingFirst().id;
    }

    /** The play tab's "my orders" entry, as a user opens it. */
    static OrderListActivity openOrders() {
        MainActivity main = PlayTabTest.openPlayTab();
        // Checks the entry's label before tapping it, so a renamed or hidden entry fails here
        // rather than in follow.
        assertEquals("Orders", ((TextView) main.findViewById(R.id.play_order)).getText().toString());
        main.findViewById(R.id.play_order).performClick();
        return AppStart.follow(main, OrderListActivity.class);
    }

    /** Lays the activity's views out on a phone-sized screen (the host draws no frames between idles). */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact 1080×1920 specs give every view a real size, which a RecyclerView needs before it
        // binds any rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The shown list; on the order list screen, the list of the current tab. */
    static RecyclerView rows(Activity activity) {
        // On screens without a pager the whole window is searched; on the order list only the
        // current tab's fragment view is.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        View page = pager == null ? activity.getWindow().getDecorView()
                : ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Takes the first shown RecyclerView that has rows, so an empty or hidden list yields
        // null.
        return AppStart.find(page, RecyclerView.class, list -> list.isShown() && list.getChildCount() > 0);
    }

    /** The texts of the list's rows, after a layout pass. */
    static String rowTexts(Activity activity) {
        layout(activity);
        RecyclerView rows = rows(activity);
        // A missing list reads as "", which lets waitFor conditions call contains without a null
        // check.
        return rows == null ? "" : AppStart.texts(rows).toString();
    }

    /** The row whose texts hold {@code text}, after a layout pass. */
    static View row(Activity activity, String text) {
        layout(activity);
        RecyclerView rows = rows(activity);
        // A null list skips the loop and falls through to the failure, whose message lists what
        // the screen does show.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (AppStart.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(activity));
    }

    /**
     * The row or detail action button; an empty string when it is hidden, which is how a finished
     * or cancelled order is recognised.
     */
    static String operateText(Activity activity) {
        layout(activity);
        TextView operate = activity.findViewById(R.id.order_operate);
        return operate.isShown() ? operate.getText().toString() : "";
    }

    /** Opens the detail's "more" sheet and taps its action; answers the operate screen it starts. */
    static OrderOperateActivity operate(OrderDetailActivity detail, String action) {
        // The more button shows a bottom sheet tagged "orderDialog", added asynchronously, so its
        // button is looked up only after waitFor sees it.
        detail.findViewById(R.id.order_detail_more).performClick();
        JobTestSupport.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("orderDialog") != null);
        TextView button = ((BottomSheetDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("orderDialog"))
                .getDialog().findViewById(R.id.order_operate);
        // Fails when the sheet offers a different action than the test expects for the order's
        // state.
        assertEquals(action, button.getText().toString());
        button.performClick();
        return AppStart.follow(detail, OrderOperateActivity.class);
    }

    /**
     * Selecting the tab moves the pager; the 300 ms idle lets the page's fragment load before
     * rows() reads the current item.
     */
    static void selectTab(OrderListActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(index).select();
        AppStart.idle(300);
    }

    @Test
    public void anUnpaidOrderIsListedAndCancelledFromItsDetail() {
        JobTestSupport.logIn(server, "13912345672");
        // No balance is credited, so the order stays unpaid and shows under "待付款" with the "付款"
        // action.
        placeOrder();
        OrderListActivity list = openOrders();
        JobTestSupport.waitFor(() -> rows(list) != null);
        String shown = rowTexts(list);
        System.out.println("all orders: " + shown);
        // "  1局" is the order's count of one, as placeOrder sends num "1".
        assertTrue(shown, shown.contains("待付款") && shown.contains("付款") && shown.contains("  1局"));

        row(list, "待付款").performClick();
        OrderDetailActivity detail = AppStart.follow(list, OrderDetailActivity.class);
        JobTestSupport.waitFor(() -> operateText(detail).equals("付款"));
        System.out.println("detail: " + AppStart.texts(detail.getWindow().getDecorView()));
        assertEquals("付款", operateText(detail));

        // Submitted before the reasons have arrived (requests held until then): cancelled without one.
        TestScheduler held = new TestScheduler();
        // Every Schedulers.io() lookup now returns held, whose queued actions run only when
        // triggerActions is called, so the reasons request opened with the cancel screen cannot
        // answer before submit.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        OrderOperateActivity cancel;
        try {
            cancel = operate(detail, "取消订单");
            // Zero reasons confirms the request is still held, so the cancellation is submitted
            // without a reason.
            assertEquals(0, ((RecyclerView) cancel.findViewById(R.id.order_operate_list)).getAdapter().getItemCount());
            cancel.findViewById(R.id.submit).performClick();
        } finally {
            // Restores the real io scheduler even if an assertion above fails; work already queued
            // on held still runs when triggered.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Lets the held reason and cancel requests run now, after the submit.
        held.triggerActions();
        JobTestSupport.waitFor(cancel::isFinishing);
        assertTrue(toasts().contains("取消订单成功"));
        // The order status event refreshes the detail and the list under it.
        JobTestSupport.waitFor(() -> detail.findViewById(R.id.order_detail_more).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_more).getVisibility());
        assertEquals("", operateText(detail));
        JobTestSupport.waitFor(() -> rowTexts(list).contains("已取消"));
        assertTrue(rowTexts(list), rowTexts(list).contains("已取消"));
    }

    @Test
    public void aServedOrderIsRefundedAnotherFinishedRatedAndAppealed() {
        JobTestSupport.logIn(server, "13912345673");
        // 10000 is credited before both orders are placed.
        server.credit(LoginSession.getInstance().getVipId(), 10000);
        String rated = placeOrder();
        String refunded = placeOrder();
        // Moves both orders into service on the server, so both appear on the tab at index 2.
        server.serveOrder(rated);
        server.serveOrder(refunded);
        OrderListActivity list = openOrders();
        selectTab(list, 2);
        // Waits until "服务中" occurs at least twice, meaning both served orders are listed.
        JobTestSupport.waitFor(() -> rowTexts(list).indexOf("服务中") != rowTexts(list).lastIndexOf("服务中"));
        System.out.println("in progress: " + rowTexts(list));

        // The newest order (first row) is refunded from its detail.
        layout(list);
        // The first row is taken as the newer order, here the one named refunded.
        rows(list).getChildAt(0).performClick();
        OrderDetailActivity detail = AppStart.follow(list, OrderDetailActivity.class);
        JobTestSupport.waitFor(() -> operateText(detail).equals("结束订单"));
        OrderOperateActivity refund = operate(detail, "申请退款");
        RecyclerView reasons = refund.findViewById(R.id.order_operate_list);
        // More than one reason must be loaded, because the second (index 1) is the one chosen.
        JobTestSupport.waitFor(() -> reasons.getAdapter().getItemCount() > 1);
        layout(refund);
        reasons.getChildAt(1).performClick();
        refund.findViewById(R.id.submit).performClick();
        JobTestSupport.waitFor(refund::isFinishing);
        assertTrue(toasts().contains("申请退款成功"));
        JobTestSupport.waitFor(() -> detail.findViewById(R.id.order_detail_more).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_more).getVisibility());

        // The refunded order left the tab; the other one is ended from its row.
        JobTestSupport.waitFor(() -> rowTexts(list).indexOf("服务中") == rowTexts(list).lastIndexOf("服务中"));
        row(list, "结束订单").findViewById(R.id.order_operate).performClick();
        JobTestSupport.waitFor(() -> toasts().contains("已结束订单") && !rowTexts(list).contains("服务中"));
        assertTrue(toasts().contains("已结束订单"));
        // With both orders gone, the tab has no rows and rowTexts answers "".
        assertEquals("", rowTexts(list));

        // The tab at index 3 lists both orders: the refunded one as "退款中" and the ended one
        // offering "评价".
        selectTab(list, 3);
        JobTestSupport.waitFor(() -> rowTexts(list).contains("评价"));
        System.out.println("finished: " + rowTexts(list));
        assertTrue(rowTexts(list), rowTexts(list).contains("退款中"));
        row(list, "评价").findViewById(R.id.order_operate).performClick();
        OrderEvaluateActivity evaluate = AppStart.follow(list, OrderEvaluateActivity.class);
        AppStart.settle(evaluate);
        // Committing before any star is given must leave the rating screen open.
        evaluate.findViewById(R.id.evaluate_commit).performClick();
        assertTrue(!evaluate.isFinishing());
        layout(evaluate);
        View stars = evaluate.findViewById(R.id.evaluate_cream_rating);
        long now = SystemClock.uptimeMillis();
        // A tap at 70% of the bar's width and 5 px down; the down and up events share one
        // timestamp, so it reads as a tap rather than a drag.
        float x = stars.getWidth() * 0.7f;
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        evaluate.findViewById(R.id.evaluate_commit).performClick();
        JobTestSupport.waitFor(evaluate::isFinishing);
        assertTrue(evaluate.isFinishing());
        // The rated row drops its "评价" action and shows "已完成".
        JobTestSupport.waitFor(() -> !rowTexts(list).contains("评价"));
        assertTrue(rowTexts(list), !rowTexts(list).contains("评价") && rowTexts(list).contains("已完成"));

        // A rated order can be appealed from its detail.
        row(list, "已完成").performClick();
        OrderDetailActivity done = AppStart.follow(list, OrderDetailActivity.class);
        // More than five texts on the window is the sign the detail has loaded before its more
        // sheet is opened.
        JobTestSupport.waitFor(() -> AppStart.texts(done.getWindow().getDecorView()).size() > 5);
        OrderOperateActivity appeal = operate(done, "订单申诉");
        RecyclerView appealReasons = appeal.findViewById(R.id.order_operate_list);
        JobTestSupport.waitFor(() -> appealReasons.getAdapter().getItemCount() > 0);
        // Submitted without picking a reason, once at least one has loaded.
        appeal.findViewById(R.id.submit).performClick();
        JobTestSupport.waitFor(appeal::isFinishing);
        System.out.println("toasts: " + toasts());
        assertTrue(toasts().contains("订单申诉成功"));
    }

    @Test
    public void theBookingPicksOneOfMyCoupons() {
        JobTestSupport.logIn(server, "13912345674");
        BookOrderActivity book = BookOrderTest.openBooking();
        // Waits for the user's coupons to load before opening the picker.
        JobTestSupport.waitFor(() -> "有可用优惠券".contentEquals(book.getBinding().couponText.getText()));
        System.out.println("book: " + AppStart.texts(book.getWindow().getDecorView()));

        book.getBinding().couponLayout.performClick();
        Intent picker = AppStart.nextStarted(book);
        MyCouponsActivity coupons = (MyCouponsActivity) AppStart.start(picker);
        JobTestSupport.waitFor(() -> rows(coupons) != null);
        String shown = rowTexts(coupons);
        System.out.println("coupons: " + shown);
        // The picker lists "新人立减券" and leaves "满50元减10元" out of this booking's choices.
        assertTrue(shown, shown.contains("新人立减券") && !shown.contains("满50元减10元"));
        // Choosing a row returns at once, so the picker is finishing with its result set.
        rows(coupons).getChildAt(0).performClick();
        assertTrue(coupons.isFinishing());
        shadowOf(book).receiveResult(picker, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        AppStart.idle(300);
        String booked = AppStart.texts(book.getWindow().getDecorView()).toString();
        System.out.println("book with coupon: " + booked);
        assertEquals("新人立减券", book.getBinding().couponText.getText().toString());
        // 20 − 5 = 15 payable, with 5 shown as the saving.
        assertTrue(booked, booked.contains("合计  15V币") && booked.contains("共优惠  5V币"));

        // The server charges the same: the pay sheet asks for 15 of the 20.
        book.getBinding().submitButton.performClick();
        JobTestSupport.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("payOrderDialog") != null);
        BottomSheetDialogFragment pay = (BottomSheetDialogFragment) book.getSupportFragmentManager().findFragmentByTag("payOrderDialog");
        JobTestSupport.waitFor(() -> AppStart.texts(pay.getDialog().getWindow().getDecorView()).toString().contains("V币"));
        String sheet = AppStart.texts(pay.getDialog().getWindow().getDecorView()).toString();
        // The sheet's total comes from the submitted order, so it confirms the server applied the
        // same coupon.
        assertTrue(sheet, sheet.contains("合计  15V币"));
    }

    @Test
    public void serviceNoticesOpenTheSystemMessagesAndTheOrderMessages() {
        JobTestSupport.logIn(server, "13912345675");
        placeOrder();
        // The first order is placed with no balance; 2000 is credited only before the second.
        server.credit(LoginSession.getInstance().getVipId(), 2000);
        placeOrder();
        // The backend's notices of the order, as its two service accounts send them over IM.
        ImSandbox.receive(LoginSession.getInstance().getVipId(), "3377271179", text("系统通知：订单待支付"));
        ImSandbox.receive(LoginSession.getInstance().getVipId(), "4113142680", text("订单消息：订单待支付"));
        MainActivity main = AppStart.launch(MainActivity.class);
        // Tab index 3 shows the conversation list.
        main.selectTab(3);
        // The list view exists only once the tab is built, and both conversations must be loaded.
        JobTestSupport.waitFor(() -> main.findViewById(com.ralrora.v6.R.id.rcy_message_list) != null
                && ((RecyclerView) main.findViewById(com.ralrora.v6.R.id.rcy_message_list)).getAdapter().getItemCount() >= 2);
        View conversations = main.findViewById(com.ralrora.v6.R.id.rcy_message_list);
        System.out.println("conversations: " + texts(main, conversations));

        // The notice conversation opens the system message list, which shows one notice per order.
        conversation(main, "系统通知：订单待支付").performClick();
        SystemMessageActivity system = AppStart.follow(main, SystemMessageActivity.class);
        JobTestSupport.waitFor(() -> rowTexts(system).contains("去支付"));
        System.out.println("system messages: " + rowTexts(system));
        assertTrue(rowTexts(system).contains("订单待支付") && rowTexts(system).contains("订单已支付"));
        // The "去支付" notice opens the pay sheet for the unpaid order, which asks for 20.00.
        row(system, "去支付").findViewById(R.id.message_tip).performClick();
        JobTestSupport.waitFor(() -> system.getSupportFragmentManager().findFragmentByTag("payOrderDialog") != null);
        BottomSheetDialogFragment pay = (BottomSheetDialogFragment) system.getSupportFragmentManager().findFragmentByTag("payOrderDialog");
        JobTestSupport.waitFor(() -> AppStart.texts(pay.getDialog().getWindow().getDecorView()).toString().contains("20.00V币"));
        System.out.println("pay sheet: " + AppStart.texts(pay.getDialog().getWindow().getDecorView()));
        assertTrue(AppStart.texts(pay.getDialog().getWindow().getDecorView()).toString().contains("20.00V币"));
        // The sheet is dismissed so the next notice in the list can be tapped.
        pay.dismiss();
        // The paid order's notice opens its detail.
        row(system, "去查看").findViewById(R.id.message_tip).performClick();
        OrderDetailActivity paid = AppStart.follow(system, OrderDetailActivity.class);
        JobTestSupport.waitFor(() -> ((TextView) paid.findViewById(R.id.order_number)).length() > 0);
        // The order number shows once the detail loads; "YO" is the prefix every checked number
        // must have.
        assertTrue(((TextView) paid.findViewById(R.id.order_number)).getText().toString().startsWith("YO"));

        // The order messages conversation opens a list of orders with their states.
        conversation(main, "订单消息：订单待支付").performClick();
        OrderCenterMessageListActivity orders = AppStart.follow(main, OrderCenterMessageListActivity.class);
        JobTestSupport.waitFor(() -> rowTexts(orders).contains("待付款"));
        System.out.println("order messages: " + rowTexts(orders));
        row(orders, "待付款").performClick();
        OrderDetailActivity detail = AppStart.follow(orders, OrderDetailActivity.class);
        // The unpaid order's detail offers "付款", as in the first test.
        JobTestSupport.waitFor(() -> operateText(detail).equals("付款"));
        assertEquals("付款", operateText(detail));
    }

    static TIMTextElem text(String text) {
        // Builds the text element that ImSandbox delivers as an incoming message.
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    static String texts(Activity activity, View view) {
        // Lays the window out first, so list rows exist before their texts are gathered.
        layout(activity);
        return AppStart.texts(view).toString();
    }

    /** The tappable part of the conversation row showing the text. */
    static View conversation(MainActivity main, String text) {
        // Matches the first laid-out row whose texts hold the text and returns its content view,
        // which takes the click; no match fails with the list's texts.
        RecyclerView list = main.findViewById(com.ralrora.v6.R.id.rcy_message_list);
        layout(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i).findViewById(com.ralrora.v6.R.id.content);
            }
        }
        throw new AssertionError("no conversation shows " + text + ": " + AppStart.texts(list));
    }

    @Test
    public void theCompanionIsSharedAsALinkAndAsAPoster() {
        // Storage permissions are granted up front so the poster step is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreamDetailActivity detail = BookOrderTest.openCompanion();

        // This view's click shows the share sheet, a fragment tagged "Dialog".
        detail.getBinding().genderIcon.performClick();
        // The sheet must be added and have its view before its buttons can be found.
        JobTestSupport.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("Dialog") != null
                && detail.getSupportFragmentManager().findFragmentByTag("Dialog").getView() != null);
        ShareDialogFragment sheet = (ShareDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Dialog");
        sheet.getView().findViewById(com.ralrora.v6.R.id.wx_share).performClick();
        // The sheet closes once the platform takes the link (the stand-in has no WeChat to send it to).
        JobTestSupport.waitFor(() -> !sheet.isAdded());
        assertTrue(!sheet.isAdded());

        // The poster is drawn from the skill's QR image and handed to WeChat Moments.
        detail.getBinding().moreIcon.performClick();
        AppStart.idle(1000);
        System.out.println("share toasts: " + toasts());
        // Any toast shown during the test, including one the poster step raises on failure, fails
        // this assertion.
        assertTrue(toasts().toString(), toasts().isEmpty());
    }
}
