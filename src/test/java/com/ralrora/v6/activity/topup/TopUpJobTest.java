/*
 * Tests top-ups and SVIP purchases through the mine tab against the shared test server. Each test
 * opens TopUpActivity from the intent the main activity started, keeping its controller in the
 * screen field. The list is laid out by hand so that its rows exist. PayTask.answerPaidForTest
 * decides whether the Alipay step reports success, and tearDown resets it to unpaid. Balances and
 * user levels are read from the server before and after, to show that only a paid order the server
 * marks as paid changes anything.
 */
package com.ralrora.v6.activity.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** V-coin top-up from the wallet entry: unpaid keeps the balance, a payment the test marks paid credits it. */
public class TopUpJobTest extends JobTestBase {
    @Before
    public void logIn() {
        // Every test here needs a logged-in account, because balances and orders are kept per
        // vipId.
        JobTestSupport.logIn(server, "13912345671");
    }

    @After
    public void tearDown() {
        // Puts PayTask back to answering unpaid, so a paid answer set in one test cannot carry
        // into the next.
        PayTask.answerPaidForTest(false);
    }

    /**
     * Kept so that the paid test can drive the activity through pause, stop and destroy after it
     * finishes.
     */
    private ActivityController<TopUpActivity> screen;

    /** The mine tab's wallet entry opens the top-up screen. */
    private TopUpActivity open() throws Exception {
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.tx_wallet).performClick();
        // nextStarted takes the intent the wallet click started; setup creates, starts and resumes
        // the activity from it.
        screen = Robolectric.buildActivity(TopUpActivity.class, AppStart.nextStarted(main)).setup();
        TopUpActivity activity = screen.get();
        RecyclerView list = activity.getBinding().topUpList;
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates row views only on layout, so it is measured and laid out at 1080
        // by 1920; getChildAt(0) would be null without this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Picks the first package and Alipay, pays, and confirms the discount dialog if one appears.
     */
    private void payFirstPackageWithAlipay(TopUpActivity activity) throws Exception {
        activity.getBinding().topUpList.getChildAt(0).performClick();
        activity.getBinding().aliPay.performClick();
        // The dialog count from before the click tells a new confirmation dialog apart from
        // earlier ones.
        int before = ShadowAlertDialog.getShownDialogs().size();
        activity.getBinding().payButton.performClick();
        // A discounted order asks for confirmation first.
        JobTestSupport.waitFor(() -> ShadowAlertDialog.getShownDialogs().size() > before);
        // Checked again because an order without a discount shows no dialog, and then the wait
        // ends with the count unchanged.
        if (ShadowAlertDialog.getShownDialogs().size() > before) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        JobTestSupport.waitFor(() -> false);
    }

    @Test
    public void anUnpaidTopUpKeepsTheScreenAndTheBalance() throws Exception {
        long before = server.balance(LoginSession.getInstance().getVipId());
        TopUpActivity activity = open();
        // WeChat, chosen at first, is not installed: nothing is ordered.
        String lastOrder = server.lastPaymentId();
        activity.getBinding().payButton.performClick();
        assertTrue(JobTestSupport.toastShows("请安装微信"));
        assertEquals(lastOrder, server.lastPaymentId());
        payFirstPackageWithAlipay(activity);
        // Left unpaid, the screen stays open and the balance matches the value read before opening
        // it.
        assertFalse(activity.isFinishing());
        assertEquals(before, server.balance(LoginSession.getInstance().getVipId()));
    }

    @Test
    public void aPaidTopUpClosesTheScreenAndTheServerCreditsAMarkedOrder() throws Exception {
        PayTask.answerPaidForTest(true);
        long before = server.balance(LoginSession.getInstance().getVipId());
        TopUpActivity activity = open();
        payFirstPackageWithAlipay(activity);
        // The pay button's tag holds the selected package's amount, in the same units as the
        // server balance.
        String amount = activity.getBinding().payButton.getTag().toString();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        // The client's paid answer alone does not credit the balance; only markPaid on the server
        // order adds the amount.
        assertEquals(before, server.balance(LoginSession.getInstance().getVipId()));
        assertTrue(server.markPaid(server.lastPaymentId()));
        // For example, a balance of 100 and a tag of "60" must read 160 after markPaid.
        assertEquals(before + Long.parseLong(amount), server.balance(LoginSession.getInstance().getVipId()));
    }

    @Test
    public void svipIsBoughtFromTheVipDialogAndAnUnpaidOrderChangesNothing() throws Exception {
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.tx_member).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits until the VIP dialog is attached and its view contains the 购买 button, since both
        // appear later than the click.
        JobTestSupport.waitFor(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("VipIntroduceDialogFragment")) != null && find(dialog[0].getView(), "购买") != null);
        find(dialog[0].getView(), "购买").performClick();
        screen = Robolectric.buildActivity(TopUpActivity.class, AppStart.nextStarted(main)).setup();
        TopUpActivity activity = screen.get();
        // The same TopUpActivity serves the SVIP purchase, which it shows by its title.
        assertEquals("开通SVIP", activity.getBinding().titleText.getText().toString());
        RecyclerView list = activity.getBinding().topUpList;
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = AppStart.texts(list).toString();
        assertTrue(shown, shown.contains("¥"));

        // expireTime and levelType are read before paying, so the unpaid order can be shown to
        // leave them unchanged.
        UserBean before = NetworkManager.getInstance().createService(HomeApi.class).getBaseAppUser("").blockingFirst().data;
        // WeChat, chosen at first, is not installed: nothing is ordered.
        String lastOrder = server.lastPaymentId();
        activity.getBinding().payButton.performClick();
        assertTrue(JobTestSupport.toastShows("请安装微信"));
        assertEquals(lastOrder, server.lastPaymentId());
        activity.getBinding().aliPay.performClick();
        activity.getBinding().payButton.performClick();
        // Waits for the Alipay order to exist on the server before the unpaid answer is checked.
        JobTestSupport.waitFor(() -> server.lastPaymentId() != null);
        JobTestSupport.waitFor(() -> false);
        assertFalse(activity.isFinishing());
        UserBean after = NetworkManager.getInstance().createService(HomeApi.class).getBaseAppUser("").blockingFirst().data;
        assertEquals(before.expireTime, after.expireTime);
        assertEquals(before.levelType, after.levelType);
    }

    /** The shown text view under root whose text is the given one. */
    private static TextView find(View root, String text) {
        // contentEquals compares character content, so a Spanned text still matches a plain
        // String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Searches depth-first in child order and returns the first match, or null when no view in
        // the tree has that text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
