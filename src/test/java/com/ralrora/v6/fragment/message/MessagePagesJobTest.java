/*
 * Exercises the message tab and the friend screens for several logged-in users against the test
 * server and the IM sandbox. Tests switch users by clearing LoginSession and logging in again,
 * create data through HomeApi as one user, and then launch the main screen as another user and
 * drive it. The recursive fragment helper finds pages nested in child fragment managers, and
 * layOut gives a RecyclerView a fixed size so that its rows exist to be read and tapped. The IM
 * sandbox is reset once for the class and the friend store is released before each test, because
 * both keep state across tests.
 */
package com.ralrora.v6.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.OfficialNoticeListActivity;
import com.ralrora.v6.activity.home.FriendsActivity;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.comment.CommentDialogFragment;
import com.ralrora.v6.view.friend.AddFriendDialog;
import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMFriendAllowType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The message tab's pages of a logged-in user: comments, likes and mentions received, replies and own comments. */
public class MessagePagesJobTest extends JobTestBase {
    @BeforeClass
    public static void resetIm() {
        // Runs once before the class, so friend requests and friends left in the IM sandbox by
        // other test classes do not show in these lists.
        ImSandbox.reset();
    }

    /** The friend store is a singleton of the process. */
    @Before
    public void releaseFriends() {
        // Released before each test so that friends loaded for one user do not carry into another
        // test's contact lists.
        ContactStore.getInstance().release();
    }

    /**
     * The search is depth first: each fragment is checked itself, then its child fragments, but
     * only if it is added. The first match in list order is returned, and null if nothing matches
     * at any depth.
     */
    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * The list is measured and laid out 1080 px wide with the given height at the origin, and
     * returned for chaining. The height decides how many rows get created: 300 leaves a short
     * window that can scroll, and 1920 is used to show every row.
     */
    static RecyclerView layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    @Test
    public void receivedPagesLoadMoreAndAReplyWithAMentionShowsUnderMyComments() {
        JobTestSupport.logIn(server, "13912340402");
        // The first login only reads the other user's id and nickname; the session is then cleared
        // and the main user logs in.
        String friend = LoginSession.getInstance().getVipId();
        HomeApi api = NetworkManager.getInstance().createService(HomeApi.class);
        String friendName = api.getUserInfo(friend).blockingFirst().data.nickname;
        LoginSession.getInstance().clearAll();
        JobTestSupport.logIn(server, "13912340401");
        String me = api.getUserInfo(LoginSession.getInstance().getVipId()).blockingFirst().data.nickname;
        List<String> posts = new ArrayList<>();
        // Eleven posts are made because a page holds ten, so the lists below must show 10 first
        // and reach 11 only after loading more.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> post = new HashMap<>();
            post.put("circle_content", "post " + i);
            // The data returned by publishCircle is kept as the new post's id, which the other
            // user then likes and comments on.
            posts.add(api.publishCircle(post).blockingFirst().data);
        }
        // The other user, on another device, likes each post and comments on it, mentioning me.
        LoginSession.getInstance().clearAll();
        JobTestSupport.logIn(server, "13912340402");
        for (String post : posts) {
            api.praiseCircle(post).blockingFirst();
            Map<String, String> comment = new HashMap<>();
            comment.put("circle_id", post);
            comment.put("comment_content", "@" + me + " nice");
            api.postComment(comment).blockingFirst();
        }
        LoginSession.getInstance().clearAll();
        JobTestSupport.logIn(server, "13912340401");
        // With the main user's allow type set to allow anyone, the friend request that arrives
        // after launch makes the other user a friend. This is why the friend picker later holds
        // exactly one entry.
        ImSandbox.setAllowType(LoginSession.getInstance().getVipId(), TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY);

        MainActivity main = AppStart.launch(MainActivity.class);
        ImSandbox.receiveFriendRequest(friend, "");
        main.selectTab(3);
        JobTestSupport.waitFor(() -> fragment(main, MessageTabFragment.class) != null);
        CommonTabLayout tabs = fragment(main, MessageTabFragment.class).getBinding().tabLayout;
        Class<?>[] pages = {CommentMessageFragment.class, LikedListFragment.class, MentionMessageFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // Tab positions 1 to 3 open the comments, likes and mentions pages in the order of the
            // pages array; position 0 is not used here.
            tabs.getChildAt(i + 1).performClick();
            RecyclerView list = fragment(main, pages[i].asSubclass(Fragment.class)).getView().findViewById(R.id.rcy_message_list);
            JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
            // A short window, scrolled to its end as a user swiping up does.
            layOut(list, 300).scrollBy(0, 100000);
            // The clock moves one second after the scroll, so that the load of the next page can
            // run before the wait for 11 rows.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
            System.out.println(pages[i].getSimpleName() + ": " + AppStart.texts(list));
            assertEquals(11, list.getAdapter().getItemCount());
        }

        // Reply to the newest comment, mentioning a friend picked with the @ button.
        tabs.getChildAt(1).performClick();
        CommentMessageFragment comments = fragment(main, CommentMessageFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.rcy_message_list);
        // A tall layout makes sure row 0 exists. Tapping its content opens the reply dialog, and
        // the idle lets the dialog fragment attach before it is looked up.
        layOut(list, 1920).getChildAt(0).findViewById(R.id.tx_head_content).performClick();
        AppStart.idle(100);
        CommentDialogFragment reply = fragment(main, CommentDialogFragment.class);
        reply.getDialog().findViewById(R.id.img_at).performClick();
        Intent pick = AppStart.nextStarted(main);
        // The @ button's started intent is kept so that the picker's result can later be delivered
        // under that same intent.
        FriendsActivity picker = (FriendsActivity) AppStart.start(pick);
        RecyclerView friends = picker.findViewById(R.id.rcy_friend_list);
        JobTestSupport.waitFor(() -> friends.getAdapter().getItemCount() == 1);
        layOut(friends, 1920).getChildAt(0).performClick();
        picker.getBinding().commit.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the main screen as the framework
        // would, which fills the reply input with the picked friend's mention.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        EditText input = reply.getDialog().findViewById(R.id.input_edit);
        // The mention is expected to end with a space, so the appended text follows it directly.
        assertEquals("@" + friendName + " ", input.getText().toString());
        input.append("thanks");
        reply.getDialog().findViewById(R.id.send).performClick();
        JobTestSupport.waitFor(() -> JobTestSupport.toastShows("评论成功"));
        assertTrue(JobTestSupport.toastShows("评论成功"));

        // The page title opens the screen of the user's own comments, where the reply just sent
        // must be the only entry and must keep its mention.
        comments.getBinding().title.performClick();
        Activity mine = AppStart.follow(main, MessageActivity.class);
        RecyclerView mineList = mine.findViewById(R.id.comment_list);
        JobTestSupport.waitFor(() -> mineList.getAdapter().getItemCount() == 1);
        String shown = AppStart.texts(layOut(mineList, 1920)).toString();
        System.out.println("my comments: " + shown);
        assertTrue(shown, shown.contains("@" + friendName + " thanks"));
    }

    @Test
    public void friendsAreAcceptedDeletedFoundAndAsked() {
        JobTestSupport.logIn(server, "13912340502");
        // The asker's id is kept so that the sandbox can deliver a request from that user after
        // the main user logs in.
        String asker = LoginSession.getInstance().getVipId();
        LoginSession.getInstance().clearAll();
        JobTestSupport.logIn(server, "13912340500");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(3);
        JobTestSupport.waitFor(() -> fragment(main, MessageTabFragment.class) != null);
        fragment(main, MessageTabFragment.class).getBinding().addressText.performClick();
        MessageActivity contactsScreen = AppStart.follow(main, MessageActivity.class);
        ContactsFragment contacts = fragment(contactsScreen, ContactsFragment.class);
        RecyclerView friends = contacts.getBinding().contactList;
        View empty = contacts.getBinding().viewModel.stateContainer;
        // The state container is visible while the contact list is empty and is expected to hide
        // once a friend is added.
        assertEquals(View.VISIBLE, empty.getVisibility());

        // New friends: a request arrives and is accepted.
        ImSandbox.receiveFriendRequest(asker, "let us team up");
        contacts.getBinding().headerView.performClick();
        // The header tap only starts an intent; the test builds the new-friends screen from it to
        // reach its request list.
        MessageActivity requestsScreen = (MessageActivity) AppStart.start(AppStart.nextStarted(contactsScreen));
        RecyclerView requests = fragment(requestsScreen, NewFriendsFragment.class).getBinding().recyclerView;
        JobTestSupport.waitFor(() -> requests.getAdapter().getItemCount() == 1);
        View row = layOut(requests, 1920).getChildAt(0);
        System.out.println("request: " + AppStart.texts(row));
        assertTrue(AppStart.texts(row).toString().contains("用户0502"));
        TextView agree = row.findViewById(R.id.btn_agree);
        assertEquals(main.getString(R.string.newfri_agree), agree.getText().toString());
        agree.performClick();
        String added = main.getString(R.string.newfri_accept);
        // Each poll lays the list out again, so the label is read from whichever row view is bound
        // after the accept.
        JobTestSupport.waitFor(() -> added.contentEquals(((TextView) layOut(requests, 1920).getChildAt(0).findViewById(R.id.btn_agree)).getText()));
        assertEquals(added, ((TextView) requests.getChildAt(0).findViewById(R.id.btn_agree)).getText().toString());
        // Finishing the request screen returns to contacts, whose list must then show the accepted
        // friend.
        requestsScreen.finish();

        // The contacts list shows the new friend; deleting empties it again.
        JobTestSupport.waitFor(() -> friends.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // Rows of the contacts list keep the agree button hidden, and each row carries its own
        // delete button.
        assertEquals(View.GONE, layOut(friends, 1920).getChildAt(0).findViewById(R.id.btn_agree).getVisibility());
        layOut(friends, 1920).getChildAt(0).findViewById(R.id.delete).performClick();
        JobTestSupport.waitFor(() -> friends.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Find friends: a random list; a nickname nobody has leaves it and says so.
        contacts.getBinding().actionText.performClick();
        MessageActivity findScreen = (MessageActivity) AppStart.start(AppStart.nextStarted(contactsScreen));
        FriendSearchFragment find = fragment(findScreen, FriendSearchFragment.class);
        RecyclerView users = find.getBinding().friendListView;
        JobTestSupport.waitFor(() -> users.getAdapter().getItemCount() > 0);
        int shown = users.getAdapter().getItemCount();
        find.getBinding().searchEditText.setText("nobody-by-this-name");
        // An Enter key-up in the search field runs the search. A nickname with no match shows a
        // toast and leaves the random list and its count as they were.
        find.getBinding().searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        JobTestSupport.waitFor(() -> JobTestSupport.toastShows("没有找到相关好友"));
        assertTrue(JobTestSupport.toastShows("没有找到相关好友"));
        assertEquals(shown, users.getAdapter().getItemCount());
        find.getBinding().clearButton.performClick();

        // One request with a message, from the first row's "+ 好友".
        layOut(users, 1920).getChildAt(0).findViewById(R.id.btn_agree).performClick();
        Intent ask = AppStart.nextStarted(findScreen);
        MessageActivity askScreen = (MessageActivity) AppStart.start(ask);
        AddFriendFragment form = fragment(askScreen, AddFriendFragment.class);
        form.getBinding().contentInput.setText("hello from 0500");
        form.getBinding().sendButton.performClick();
        JobTestSupport.waitFor(askScreen::isFinishing);
        assertTrue(JobTestSupport.toastShows(main.getString(R.string.add_friend_succeed)));
        // The form's result is delivered back to the search screen, after which the row's label
        // must change to the pending text.
        shadowOf(findScreen).receiveResult(ask, shadowOf(askScreen).getResultCode(), shadowOf(askScreen).getResultIntent());
        AppStart.idle(50);
        assertEquals("待确认", ((TextView) layOut(users, 1920).getChildAt(0).findViewById(R.id.btn_agree)).getText().toString());

        // "Add all": one request, with one message, to every user shown who is not a friend.
        find.getBinding().addAllButton.performClick();
        AppStart.idle(50);
        AddFriendDialog dialog = fragment(findScreen, AddFriendDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.req_content)).setText("add all");
        dialog.getView().findViewById(R.id.btn_add_all_bottom).performClick();
        JobTestSupport.waitFor(() -> !dialog.isAdded());
        String labels = AppStart.texts(layOut(users, 1920)).toString();
        System.out.println("after add all: " + labels);
        assertTrue(labels, !labels.contains("+ 好友") && labels.contains("待确认"));
        // The sandbox's pending request items for this user must match the number of rows shown,
        // so every listed user, including the one asked earlier, now has one request.
        assertEquals(users.getAdapter().getItemCount(), ImSandbox.futureItems(LoginSession.getInstance().getVipId()).size());
    }

    @Test
    public void clearingTheSearchBeforeTheRandomUsersArriveShowsAnEmptyList() {
        JobTestSupport.logIn(server, "13912340600");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(3);
        JobTestSupport.waitFor(() -> fragment(main, MessageTabFragment.class) != null);
        fragment(main, MessageTabFragment.class).getBinding().addressText.performClick();
        MessageActivity contactsScreen = AppStart.follow(main, MessageActivity.class);
        fragment(contactsScreen, ContactsFragment.class).getBinding().actionText.performClick();
        Intent open = AppStart.nextStarted(contactsScreen);

        // Find friends opened on a slow network: the random users are held back (requests held until then).
        TestScheduler held = new TestScheduler();
        // The io scheduler is replaced only while the search screen starts, so work it subscribes
        // on io during startup waits on held. The finally block restores the default scheduler
        // even if the start throws.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        MessageActivity findScreen;
        try {
            findScreen = (MessageActivity) AppStart.start(open);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        FriendSearchFragment find = fragment(findScreen, FriendSearchFragment.class);
        RecyclerView users = find.getBinding().friendListView;
        find.getBinding().searchEditText.setText("阿");
        find.getBinding().clearButton.performClick();
        AppStart.idle(50);
        // The search is cleared before the held random users arrive, and the list must then have
        // no rows at all.
        assertEquals(0, layOut(users, 1920).getAdapter().getItemCount());

        // Running the held actions delivers the random users, which must then fill the list and
        // show texts.
        held.triggerActions();
        JobTestSupport.waitFor(() -> users.getAdapter().getItemCount() > 0);
        assertTrue(AppStart.texts(layOut(users, 1920)).size() > 0);
    }

    @Test
    public void theTitleBarOpensTheOfficialNotices() {
        JobTestSupport.logIn(server, "13912340503");
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(3);
        JobTestSupport.waitFor(() -> fragment(main, ConversationListFragment.class) != null);
        // On the conversation page, tapping the title bar opens the official notices, whose list
        // must show both expected notice titles.
        fragment(main, ConversationListFragment.class).getBinding().titleBar.performClick();
        OfficialNoticeListActivity notices = AppStart.follow(main, OfficialNoticeListActivity.class);
        RecyclerView list = notices.getBinding().recyclerView;
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        String shown = AppStart.texts(layOut(list, 1920)).toString();
        System.out.println("notices: " + shown);
        assertTrue(shown, shown.contains("欢迎来到社区") && shown.contains("新赛季活动"));
    }
}
