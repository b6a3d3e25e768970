/*
 * Runs a new user through a home feed row's comment sheet: expanding replies, liking, validating
 * input, and posting a comment with an emoji and an @friend. It then replies to that comment and
 * readdresses the reply to a name in the reply line. The user is logged in on the test server and
 * in the IM sandbox, where user 10001 becomes a friend. This lets the @ picker list someone. Three
 * replies are posted through CommentRepository first so the sheet has replies to expand. Dialogs
 * are found through the main activity's fragments, and the friend picker's result is handed back
 * by hand.
 */
package com.ralrora.v6.component.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.im.login.LoginManager;
import com.ralrora.third.emoji.EmojiGridView;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.home.FriendsActivity;
import com.ralrora.v6.api.repository.CommentRepository;
import com.ralrora.v6.component.feeds.FeedsListView;
import com.ralrora.v6.api.login.LoginSession;
import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.ext.sns.TIMFriendResponseType;

import org.junit.Test;

/** The comment sheet of a home feed row: its comments, a like, a reply and a new comment with emoji and @friend. */
public class CommentSheetJobTest extends JobTestBase {
    @Test
    public void aNewUserLikesRepliesAndWritesAComment() {
        JobTestSupport.logIn(server, "13912340001");
        String me = LoginSession.getInstance().getVipId();
        // Logs into the IM layer with the session's token; the callbacks are empty, and the idle
        // that follows gives the login time to complete.
        LoginManager.getInstance().login(me, LoginSession.getInstance().getImToken(), new LoginManager.LoginCallback() {
            @Override
            public void onSuccess2() {
            }

            @Override
            public void onError2(int code, String desc) {
            }
        });
        AppStart.idle(100);
        // 10001 sends a friend request that the user accepts, so the friends list opened by @ has
        // an entry.
        ImSandbox.request("10001", me, "");
        ImSandbox.respond(me, "10001", TIMFriendResponseType.AgreeAndAdd);

        MainActivity main = AppStart.launch(MainActivity.class);
        AppStart.settle(main);
        FeedsListView feeds = main.findViewById(R.id.view_pager).findViewById(R.id.feeds_list);
        // Three earlier replies to the row's comment, posted through the app's comment repository.
        CommentRepository repository = new CommentRepository(NetworkManager.getInstance());
        // Takes the first comment on the first feed row, page 1, as the parent of the three
        // replies.
        String commentId = repository.getComments(feeds.getSubmitList().get(0).data.id, 1).blockingFirst().data.get(0).data.id;
        for (String text : new String[] {"第一", "第二", "第三"}) {
            // blockingFirst waits for each post, so the replies exist in order before the sheet
            // opens.
            repository.postComment(null, text, commentId, null).blockingFirst();
        }
        feeds.getChildAt(0).findViewById(R.id.index_item_comment_count).performClick();
        AppStart.settle(main);
        View sheet = dialogOf(main, CommentBottomSheetFragment.class);
        RecyclerView comments = sheet.findViewById(R.id.comment_list_view);
        TextView count = sheet.findViewById(R.id.label_comment_num);
        assertTrue(AppStart.texts(sheet).contains("这操作绝了"));
        // The count before posting, as the base for the +1 and +2 checks below.
        long comments0 = Long.parseLong(count.getText().toString());
        assertEquals("还有1条回复", firstRow(comments, R.id.more_reply_comment));
        comments.getChildAt(0).findViewById(R.id.more_reply_comment).performClick();
        // Expanding loads the remaining replies asynchronously; the wait ends when the third
        // reply's text appears.
        JobTestSupport.waitFor(() -> firstRow(comments, R.id.reply_content).contains("第三"));
        assertTrue(firstRow(comments, R.id.reply_content).contains("第一"));
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.more_reply_comment).getVisibility());

        // The like count is a small control beside the comment's header; the input box stays on the screen.
        assertTrue(comments.getChildAt(0).findViewById(R.id.like_btn).getWidth() < comments.getWidth() / 4);
        int[] input = new int[2];
        sheet.findViewById(R.id.input_box).getLocationOnScreen(input);
        // The input box's bottom edge on screen must not go past the sheet's height.
        assertTrue(input[1] + sheet.findViewById(R.id.input_box).getHeight() <= sheet.getHeight());
        comments.getChildAt(0).findViewById(R.id.like_btn).performClick();
        // The like is confirmed by the server, so the label is awaited until it reads 2.
        JobTestSupport.waitFor(() -> "2".equals(firstRow(comments, R.id.like_btn)));
        assertEquals("2", firstRow(comments, R.id.like_btn));

        ((ComInputBoxView) sheet.findViewById(R.id.input_box)).getBoxLayoutBinding().leftLabel.performClick();
        AppStart.settle(main);
        View editor = dialogOf(main, CommentDialogFragment.class);
        EditText edit = editor.findViewById(R.id.input_edit);
        // Sending empty text shows a toast instead of posting.
        editor.findViewById(R.id.send).performClick();
        AppStart.idle(100);
        assertTrue(JobTestSupport.toastShows("请输入评论内容!"));
        // 141 characters, one over the 140 limit named in the toast.
        edit.setText(new String(new char[141]).replace('\0', 'a'));
        AppStart.idle(1000);
        editor.findViewById(R.id.send).performClick();
        AppStart.settle(main);
        assertTrue(JobTestSupport.toastShows("内容最多140字!"));

        edit.setText("一起开黑");
        editor.findViewById(R.id.img_emoji).performClick();
        EmojiGridView emoji = editor.findViewById(R.id.emoticonPanel);
        AppStart.settle(main);
        // The first emoji is inserted as the text [富有].
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        editor.findViewById(R.id.img_at).performClick();
        FriendsActivity friends = AppStart.follow(main, FriendsActivity.class);
        RecyclerView friendList = friends.getBinding().friendList;
        JobTestSupport.waitFor(() -> friendList.getChildCount() > 0);
        friendList.getChildAt(0).performClick();
        friends.getBinding().commit.performClick();
        // Hands the friend picker's result to the main activity, which adds @小鹿 and a trailing
        // space to the editor.
        shadowOf(main).receiveResult(friends.getIntent(), shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        assertEquals("一起开黑[富有]@小鹿 ", edit.getText().toString());
        editor.findViewById(R.id.send).performClick();
        AppStart.settle(main);
        // The row's content is trimmed because the editor's trailing space after the mention need
        // not be shown.
        assertEquals("一起开黑[富有]@小鹿", firstRow(comments, R.id.content).trim());
        assertEquals(String.valueOf(comments0 + 1), count.getText().toString());

        row(comments, 1).findViewById(R.id.content).performClick();
        AppStart.settle(main);
        View reply = dialogOf(main, CommentDialogFragment.class);
        // Tapping a comment's content opens the editor as a reply, with a hint naming that
        // comment's author.
        assertEquals("回复 小鹿", ((EditText) reply.findViewById(R.id.input_edit)).getHint().toString());
        ((EditText) reply.findViewById(R.id.input_edit)).setText("我也觉得");
        reply.findViewById(R.id.send).performClick();
        AppStart.settle(main);
        assertTrue(((TextView) row(comments, 1).findViewById(R.id.reply_content)).getText().toString().contains("我也觉得"));

        // Replies count toward the sheet's total, so the reply adds one more.
        assertEquals(String.valueOf(comments0 + 2), count.getText().toString());

        // A tap on the replied-to name in a reply line addresses the next reply to that user (小鹿).
        TextView replies = row(comments, 1).findViewById(R.id.reply_content);
        Spanned lines = (Spanned) replies.getText();
        // The second clickable span in the reply line is the replied-to name; tapping it makes
        // that user the next reply's target.
        lines.getSpans(0, lines.length(), ClickableSpan.class)[1].onClick(replies);
        AppStart.settle(main);
        assertEquals("10001", ((CommentListView) comments).getReplyUserID());
    }

    /**
     * Scrolls the position into view and idles, so its view holder is bound before it is read.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppStart.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the view with the given id in the list's first attached child.
     */
    private static String firstRow(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static View dialogOf(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips dialog fragments that were dismissed but are still in the manager's
            // list.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return ((android.support.v4.app.DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
