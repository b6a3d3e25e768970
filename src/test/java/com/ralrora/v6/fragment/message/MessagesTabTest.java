/*
 * Drives the messages tab of MainActivity under Robolectric after a real SMS login and IM login.
 * Text messages from ImSandbox are checked against three things: the unread badge, the
 * conversation rows with their last text and unread count, and ChatActivity's history, send and
 * receive. The static helpers waitFor, find and texts poll the main looper and walk view trees.
 * badge and openConversations reach the tab through the fourth MainBottomView. logIn runs before
 * each test and resets ImSandbox first, so messages from one test start from an empty IM state in
 * the next.
 */
package com.ralrora.v6.fragment.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.im.chat.ChatActivity;
import com.ralrora.im.login.LoginManager;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.bean.LoginInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;
import com.ralrora.v6.view.MainBottomView;
import com.tencent.imsdk.ImSandbox;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab of a logged-in user: the unread badge and the conversation list follow the IM service. */
public class MessagesTabTest extends JobTestBase {
    private static final String MOBILE = "13912345670";

    /**
     * Polls the condition up to 500 times, idling the main looper and sleeping 10 ms between
     * checks. It gives up after about five seconds without failing, so callers assert afterwards.
     * Passing () -> false simply lets roughly five seconds of posted and background work run. The
     * last idle drains work posted by the step that made the condition true.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects every view of the given type, the root included, in depth-first pre-order, so the
     * order follows child indices. Results go into out, which is also returned, so callers pass a
     * fresh list.
     */
    static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Joins the text of each shown TextView under view, each followed by '|'. For example, two
     * visible labels "a" and "b" give "a|b|". Hidden labels are skipped, so assertions see only
     * what is on screen.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : find(view, TextView.class, new ArrayList<>())) {
            if (text.isShown()) {
                out.append(text.getText()).append('|');
            }
        }
        return out.toString();
    }

    /** SMS login through the app's LoginService, then the IM login as LoginViewModel does it. */
    @Before
    public void logIn() throws Exception {
        ImSandbox.reset();
        // A code must be issued for the number before loginBySms can succeed; server.smsCode then
        // reads back the code that was sent.
        NetworkManager.getInstance().createService(HomeApi.class).sendVerifyCode(MOBILE, "login-dynamic-code").blockingFirst();
        LoginInfoBean info = new LoginService(NetworkManager.getInstance(), LoginSession.getInstance())
                .loginBySms(MOBILE, Integer.parseInt(server.smsCode(MOBILE))).blockingFirst().data;
        // A one-element array lets the anonymous callback set a flag that the lambda passed to
        // waitFor can read.
        boolean[] done = new boolean[1];
        LoginManager.getInstance().login(info.vipId, info.imToken, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess2() {
                // Stores the IM result code in the session as after a successful IM login, then
                // releases the wait below.
                LoginSession.getInstance().saveLoginImCode(0);
                done[0] = true;
            }

            @Override
            public void onError2(int code, String desc) {
            }
        });
        waitFor(() -> done[0]);
        assertTrue(LoginSession.getInstance().isLoggedIn());
    }

    private static View badge(MainActivity activity) {
        // The fourth MainBottomView, index 3, is the messages tab; its unread image is the badge
        // that the tests read.
        return find(activity.getWindow().getDecorView(), MainBottomView.class, new ArrayList<>()).get(3)
                .findViewById(R.id.img_un_read_count);
    }

    private static RecyclerView openConversations(MainActivity activity) throws InterruptedException {
        // Clicking the tab creates the message fragment asynchronously, so the code first waits
        // for the list view and then for at least one adapter row.
        find(activity.getWindow().getDecorView(), MainBottomView.class, new ArrayList<>()).get(3).performClick();
        waitFor(() -> activity.findViewById(R.id.rcy_message_list) != null);
        RecyclerView list = activity.findViewById(R.id.rcy_message_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A measure and layout pass at 1080x1920 makes the RecyclerView bind its rows as child
        // views, which getChildAt(0) and texts need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void anIncomingMessageRaisesTheBadgeAndReadingClearsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets start-up work run for the whole wait, so the GONE check cannot pass only because
        // the unread count has not loaded yet.
        waitFor(() -> false);
        assertEquals(View.GONE, badge(activity).getVisibility());

        // The message arrives while the activity is running, so the badge must appear without the
        // tab being opened.
        ImSandbox.receiveText("20001", "hello there");
        waitFor(() -> badge(activity).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge(activity).getVisibility());

        RecyclerView list = openConversations(activity);
        System.out.println("conversations: " + texts(list));
        // Opening the conversation through its content view marks it read, which must hide the
        // badge again.
        list.getChildAt(0).findViewById(R.id.content).performClick();
        waitFor(() -> badge(activity).getVisibility() == View.GONE);
        assertEquals(View.GONE, badge(activity).getVisibility());
    }

    @Test
    public void theListShowsLastMessageAndUnreadCountAndDeletes() throws Exception {
        // Both messages arrive before MainActivity starts, so the row must be built from the
        // stored conversation: last text "second" and an unread count of "2".
        ImSandbox.receiveText("20001", "first");
        ImSandbox.receiveText("20001", "second");
        waitFor(() -> false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openConversations(activity);
        View row = list.getChildAt(0);
        String shown = texts(row);
        System.out.println("row: " + shown);
        assertTrue(shown, shown.contains("second"));
        assertEquals("2", ((TextView) row.findViewById(R.id.unread_num)).getText().toString());

        // The count is taken before the delete so the wait can tell when the adapter has shrunk.
        // Exactly one row must go.
        int before = list.getAdapter().getItemCount();
        row.findViewById(R.id.delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() < before);
        assertEquals(before - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensTheChatWhichShowsHistorySendsAndReceives() throws Exception {
        ImSandbox.receiveText("20001", "are you there");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = openConversations(activity);
        rows.getChildAt(0).findViewById(R.id.content).performClick();
        waitFor(() -> false);
        // Robolectric records the started intent instead of launching it. The test builds
        // ChatActivity from that intent, so the same extras select the conversation.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(com.ralrora.im.R.id.chat_message_list);
        // Only the message received before opening the chat is in its history at first.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Sending with an empty input must add no message; the count stays at 1 after the full
        // wait.
        chat.findViewById(com.ralrora.im.R.id.chat_send).performClick();
        waitFor(() -> false);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) chat.findViewById(com.ralrora.im.R.id.chat_input)).setText("yes I am");
        chat.findViewById(com.ralrora.im.R.id.chat_send).performClick();
        // The sent text becomes the second item. A reply received while the chat is open becomes
        // the third.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ImSandbox.receiveText("20001", "good");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Lays out the chat list so that its three bound rows are children whose texts can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = texts(list);
        System.out.println("chat: " + shown);
        assertTrue(shown, shown.contains("are you there") && shown.contains("yes I am") && shown.contains("good"));
    }
}
