/*
 * Covers the settings rows for feedback and the user agreement, the report menu on a post, and the
 * version check run when MainActivity starts. Feedback and reports go to the test server and are
 * judged by their toast and by the activity finishing. The agreement is judged by the WebView's
 * last loaded URL. The update screen appears only after the server publishes version 1.0.6, newer
 * than the 1.0.5 the app shows. menuItem reads the first item of the latest popup window for both
 * report attempts.
 */
package com.ralrora.v6.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.VersionUpdateActivity;
import com.ralrora.v6.activity.home.WebViewActivity;
import com.ralrora.v6.activity.profile.FeedBackActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.WebViewBinding;
import com.ralrora.v6.view.ReportMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings' feedback and user agreement, reporting a post, and the version check at start, against the stand-in server. */
public class SettingsJobsTest extends JobTestBase {
    @Test
    public void feedbackIsSentAndTheAgreementOpens() {
        JobTestSupport.logIn(server, "13912345680");
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AppStart.follow(main, SettingActivity.class);

        settings.getBinding().secondItem.performClick();
        FeedBackActivity feedback = AppStart.follow(settings, FeedBackActivity.class);
        // The feedback screen shows the app's version, 1.0.5, which the update test later exceeds
        // with 1.0.6.
        assertEquals("1.0.5", feedback.getBinding().spannableText.getText().toString());
        feedback.getBinding().inputField.setText("视频加载有点慢");
        // hintText acts as the submit control. The screen finishes only after the server accepts
        // the feedback.
        feedback.getBinding().hintText.performClick();
        JobTestSupport.waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertTrue(JobTestSupport.toastShows("感谢你的反馈"));

        settings.getBinding().thirdItem.performClick();
        WebViewActivity agreement = AppStart.follow(settings, WebViewActivity.class);
        WebViewBinding page = (WebViewBinding) agreement.getBinding();
        assertEquals("用户协议", page.titleText.getText().toString());
        WebView web = (WebView) page.webViewContainer.getChildAt(0);
        // Only the URL's ending is checked, so the check does not depend on the server's base
        // address.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/protocol"));
    }

    @Test
    public void anotherUsersPostIsReportedWithAReason() {
        JobTestSupport.logIn(server, "13912345682");
        String mine = LoginSession.getInstance().getVipId();
        MainActivity main = AppStart.launch(MainActivity.class);
        // Takes the first video of user 10009 from the server, so the report uses a real post id.
        FeedInfoBean post = NetworkManager.getInstance().createService(HomeApi.class).getMemberVideos("10009", 1, 10).blockingFirst().data.get(0);
        View anchor = main.findViewById(R.id.main_ll_bottom);

        // The menu the video player's page opens on its menu button.
        new ReportMenu(main, post.id, mine).showAt(anchor);
        menuItem().performClick();
        assertTrue(JobTestSupport.toastShows("不能举报自己"));
        new ReportMenu(main, post.id, "10009").showAt(anchor);
        menuItem().performClick();
        ReportActivity report = AppStart.follow(main, ReportActivity.class);
        // Submitting with no report type chosen only shows a toast, and the activity stays open.
        report.getBinding().submitButton.performClick();
        assertTrue(JobTestSupport.toastShows("请选择举报类型"));

        // settle lays out the reasons list so that its fifth child exists before it is clicked.
        AppStart.settle(report);
        report.getBinding().reportContentList.getChildAt(4).performClick();
        report.getBinding().reportContent.setText("一直发广告");
        report.getBinding().submitButton.performClick();
        JobTestSupport.waitFor(report::isFinishing);
        assertTrue(report.isFinishing());
        assertTrue(JobTestSupport.toastShows("举报成功!"));
    }

    private static View menuItem() {
        // The popup's content view is a ViewGroup whose first child is the report item. Its label
        // is asserted before the view is returned.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("举报", ((TextView) items.getChildAt(0)).getText().toString());
        return items.getChildAt(0);
    }

    @Test
    public void theUpdateScreenShowsOnlyForANewerVersion() {
        MainActivity main = AppStart.launch(MainActivity.class);
        AppStart.settle(main);
        // While the server's version is not newer, launching starts no other activity.
        assertNull(AppStart.nextStarted(main));

        server.publishVersion("1.0.6", server.baseUrl() + "files/v6-1.0.6.apk", false);
        MainActivity again = AppStart.launch(MainActivity.class);
        // After a newer version is published, a new launch starts the update screen.
        VersionUpdateActivity update = AppStart.follow(again, VersionUpdateActivity.class);
        assertEquals("当前有新版本需要更新", update.getBinding().titleText.getText().toString());
        update.getBinding().commitButton.performClick();
        // The commit button opens the published download URL with an ACTION_VIEW intent.
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "files/v6-1.0.6.apk", download.getDataString());
        update.getBinding().cancelButton.performClick();
        assertTrue(update.isFinishing());
        // Cancelling finishes only the update screen, and the main screen stays open.
        assertFalse(again.isFinishing());
    }
}
