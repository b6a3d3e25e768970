package com.ralrora.v6.activity.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ralrora.standin.server.StandInServer;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** V-coin top-up from the wallet entry: unpaid keeps the balance, a payment the test marks paid credits it. */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void logIn() {
        JobTestSupport.logIn(server, "13912345671");
    }

    @After
    public void tearDown() {
        PayTask.answerPaidForTest(false);
        LoginSession.getInstance().clearAll();
    }

    private ActivityController<TopUpActivity> screen;

    /** The mine tab's wallet entry opens the top-up screen. */
    private TopUpActivity open() throws Exception {
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.tx_wallet).performClick();
        screen = Robolectric.buildActivity(TopUpActivity.class, AppStart.nextStarted(main)).setup();
        TopUpActivity activity = screen.get();
        RecyclerView list = activity.getBinding().topUpList;
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private void payFirstPackageWithAlipay(TopUpActivity activity) throws Exception {
        activity.getBinding().topUpList.getChildAt(0).performClick();
        activity.getBinding().aliPay.performClick();
        int before = ShadowAlertDialog.getShownDialogs().size();
        activity.getBinding().payButton.performClick();
        // A discounted order asks for confirmation first.
        JobTestSupport.waitFor(() -> ShadowAlertDialog.getShownDialogs().size() > before);
        if (ShadowAlertDialog.getShownDialogs().size() > before) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        JobTestSupport.waitFor(() -> false);
    }

    @Test
    public void anUnpaidTopUpKeepsTheScreenAndTheBalance() throws Exception {
        long before = server.balance(LoginSession.getInstance().getVipId());
        TopUpActivity activity = open();
        payFirstPackageWithAlipay(activity);
        assertFalse(activity.isFinishing());
        assertEquals(before, server.balance(LoginSession.getInstance().getVipId()));
    }

    @Test
    public void aPaidTopUpClosesTheScreenAndTheServerCreditsAMarkedOrder() throws Exception {
        PayTask.answerPaidForTest(true);
        long before = server.balance(LoginSession.getInstance().getVipId());
        TopUpActivity activity = open();
        payFirstPackageWithAlipay(activity);
        String amount = activity.getBinding().payButton.getTag().toString();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        assertEquals(before, server.balance(LoginSession.getInstance().getVipId()));
        assertTrue(server.markPaid(server.lastPaymentId()));
        assertEquals(before + Long.parseLong(amount), server.balance(LoginSession.getInstance().getVipId()));
    }
}
