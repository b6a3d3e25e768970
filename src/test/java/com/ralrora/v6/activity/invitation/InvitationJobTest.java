/*
 * Two users go through the invitation screen reached from the mine tab. The first login only
 * records the inviter's VipId. The second user copies their own code, is refused for a wrong code
 * and accepted for the inviter's, and sees three days added on the mine tab. The inviter then logs
 * back in and finds one invitee. LoginSession.clearAll runs between users, so each logIn starts
 * from an empty session.
 */
package com.ralrora.v6.activity.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.databinding.DataBindingUtil;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.VerifyCodeBaseBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Invite friends from the mine tab: the own code copied, a wrong code refused, a right one accepted and listed. */
public class InvitationJobTest extends JobTestBase {
    /**
     * Opens the mine tab, clicks tx_top_up there and returns the InvitationFriendsActivity that
     * click starts; a logged-in session must exist first, as it does at each call here.
     */
    private static InvitationFriendsActivity openInvitation() {
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.tx_top_up).performClick();
        return AppStart.follow(main, InvitationFriendsActivity.class);
    }

    @Test
    public void anInviteeEntersTheCodeAndTheInviterSeesThem() {
        JobTestSupport.logIn(server, "13912345672");
        String inviter = LoginSession.getInstance().getVipId();
        LoginSession.getInstance().clearAll();

        JobTestSupport.logIn(server, "13912345673");
        InvitationFriendsActivity invitee = openInvitation();
        invitee.getBinding().btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) invitee.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code is the user's own VipId, the same value the inviter's code was taken
        // from at the start.
        assertEquals(LoginSession.getInstance().getVipId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        invitee.getBinding().txtInputInvitationCode.performClick();
        AppStart.idle(50);
        DialogFragment dialog = (DialogFragment) invitee.getSupportFragmentManager().findFragmentByTag("InputInvitationCodeFragment");
        VerifyCodeBaseBinding form = DataBindingUtil.getBinding(dialog.getView());
        form.getCodeButton.performClick();
        // The code field is still unfilled at this commit, so the server refuses it; the dialog
        // staying added shows that a refusal does not close it.
        form.commitButton.performClick();
        JobTestSupport.waitFor(() -> toastShown("邀请码无效"));
        assertTrue(toastShown("邀请码无效"));
        assertTrue(dialog.isAdded());

        form.codeInput.setText(inviter);
        form.commitButton.performClick();
        // The dialog is removed only on acceptance, so the wait ends once the inviter's code has
        // been taken.
        JobTestSupport.waitFor(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        // The invitee's mine tab shows the 3 days of SVIP the code gave.
        MainActivity mine = JobTestSupport.openMineTab();
        // Three days in milliseconds is 3 × 24 × 3600 × 1000 = 259,200,000; the L on the last
        // factor keeps the arithmetic in long. The date is formatted in the JVM's default time
        // zone.
        String expiry = "有效期:" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        JobTestSupport.waitFor(() -> AppStart.texts(mine.getWindow().getDecorView()).contains(expiry));
        assertTrue(AppStart.texts(mine.getWindow().getDecorView()).contains(expiry));
        LoginSession.getInstance().clearAll();

        JobTestSupport.logIn(server, "13912345672");
        InvitationFriendsActivity own = openInvitation();
        RecyclerView list = own.getBinding().rcyInvitationList;
        // The adapter may not be set until the list has loaded, hence the null check before
        // counting.
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        LoginSession.getInstance().clearAll();
    }

    /** The latest toast; ToastUtils may put its text into the toast's own view. */
    private static boolean toastShown(String text) {
        Toast toast = ShadowToast.getLatestToast();
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        // && binds before ||, so this is true when the latest toast's message view holds exactly
        // this text, or when ShadowToast recorded a toast with this text.
        return message instanceof TextView && text.contentEquals(((TextView) message).getText()) || ShadowToast.showedToast(text);
    }
}
