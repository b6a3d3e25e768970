/*
 * Drives the booking screen as a user does against the server that JobTestBase provides: log in,
 * open the play tab's first companion, tap into its booking, then submit and pay or pick a coupon.
 * openCompanion and openBooking chain activity starts through AppStart.follow and are reused by
 * OrderJobsTest. Payment goes through the bottom sheet tagged "payOrderDialog", and the tests read
 * the outcome from the activity finishing and from the server's balance.
 */
package com.ralrora.yaymodule.activity;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.fragment.PlayTabTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a companion, logged in by SMS: the server answers unpaid, the pay sheet pays from the V-coin balance. */
public class BookOrderTest extends JobTestBase {
    private static final String MOBILE = "13912345671";

    /**
     * Polls up to 100 times with 100 ms idles (about 10 s) until the pay sheet fragment is added,
     * then idles 200 ms more so its dialog content exists before the pay button is looked up.
     */
    private static View payButton(BookOrderActivity book) {
        for (int i = 0; i < 100 && book.getSupportFragmentManager().findFragmentByTag("payOrderDialog") == null; i++) {
            AppStart.idle(100);
        }
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) book.getSupportFragmentManager().findFragmentByTag("payOrderDialog");
        assertNotNull("no pay sheet", sheet);
        AppStart.idle(200);
        return sheet.getDialog().findViewById(R.id.payment_pay);
    }

    /** The play tab's first companion, opened from the app's start. */
    static CreamDetailActivity openCompanion() {
        MainActivity main = PlayTabTest.openPlayTab();
        PlayTabTest.grid(main.getWindow().getDecorView()).getChildAt(0).performClick();
        // The grid click only records a start intent; follow launches the detail activity it asks
        // for.
        CreamDetailActivity detail = AppStart.follow(main, CreamDetailActivity.class);
        AppStart.settle(detail);
        return detail;
    }

    /** The booking screen of the play tab's first companion, as a user opens it. */
    static BookOrderActivity openBooking() {
        CreamDetailActivity detail = openCompanion();
        // This view's click opens the booking screen.
        detail.getBinding().tagContainerLayout.performClick();
        return AppStart.follow(detail, BookOrderActivity.class);
    }

    @Test
    public void bookingIsUnpaidUntilTheBalanceIsCredited() {
        JobTestSupport.logIn(server, MOBILE);
        BookOrderActivity book = openBooking();
        System.out.println("book: " + AppStart.settle(book));

        book.getBinding().submitButton.performClick();
        View pay = payButton(book);
        System.out.println("pay sheet: " + AppStart.texts(pay.getRootView()));
        // The first tap comes with no balance credited, so the booking screen must stay open after
        // a full second.
        pay.performClick();
        AppStart.idle(1000);
        assertTrue(!book.isFinishing());

        server.credit(LoginSession.getInstance().getVipId(), 100000);
        pay.performClick();
        // Polls up to 50 times at 100 ms for the credited payment to finish the screen.
        for (int i = 0; i < 50 && !book.isFinishing(); i++) {
            AppStart.idle(100);
        }
        assertTrue(book.isFinishing());
        // The balance drops by exactly 2000, leaving 98000 of the 100000 credited.
        assertEquals(100000 - 2000, server.balance(LoginSession.getInstance().getVipId()));
    }

    @Test
    public void aDiscountCouponsCapIsTakenFromTheFullPrice() {
        JobTestSupport.logIn(server, "13912345676");
        BookOrderActivity book = openBooking();
        // The coupon row reads "有可用优惠券" only once the user's coupons have loaded, so the picker is
        // opened after that.
        JobTestSupport.waitFor(() -> "有可用优惠券".contentEquals(book.getBinding().couponText.getText()));
        book.getBinding().couponLayout.performClick();
        Intent picker = AppStart.nextStarted(book);
        // Robolectric records the picker's intent without launching it, so the test starts the
        // picker itself.
        MyCouponsActivity coupons = (MyCouponsActivity) AppStart.start(picker);
        JobTestSupport.waitFor(() -> OrderJobsTest.rowTexts(coupons).contains("五折券"));
        RecyclerView rows = OrderJobsTest.rows(coupons);
        // Taps every laid-out row that shows "五折券".
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppStart.texts(rows.getChildAt(i)).toString().contains("五折券")) {
                rows.getChildAt(i).performClick();
            }
        }
        // The picker's result is handed back by hand, as Robolectric does not return it to the
        // booking screen on its own.
        shadowOf(book).receiveResult(picker, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        AppStart.idle(300);

        // Half of the 20 would be 10 off; the coupon takes at most 4 off the full price.
        String booked = AppStart.texts(book.getWindow().getDecorView()).toString();
        System.out.println("book with discount coupon: " + booked);
        assertEquals("五折券", book.getBinding().couponText.getText().toString());
        // The discount works out as 20 − 4 = 16 payable, not 20 − 10.
        assertTrue(booked, booked.contains("合计  16V币") && booked.contains("共优惠  4V币"));
    }
}
