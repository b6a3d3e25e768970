/*
 * Drives the topic flow end to end through real screens. A #topic# link in the first home feed row
 * opens the topic page, where the follow label is toggled and then reverted. From that row's
 * comment editor, the topic picker is opened twice: once to pick a filtered hot topic, and once to
 * return a typed new topic. A second test opens a topic with no posts directly. Each step waits on
 * the UI through AppStart and JobTestSupport, and picker results are handed back to the main
 * activity by hand.
 */
package com.ralrora.v6.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.home.TopicListActivity;
import com.ralrora.v6.component.comment.CommentBottomSheetFragment;
import com.ralrora.v6.component.comment.CommentDialogFragment;
import com.ralrora.v6.component.comment.ComInputBoxView;

import org.junit.Test;

import java.util.List;

/** A #topic# in a home row opens its page, which follows and lists its posts; the editor's # picks a topic. */
public class TopicJobTest extends JobTestBase {
    @Test
    public void aTopicLinkOpensItsPageAndThePickerFillsTheEditor() {
        // The logged-in session is needed for the follow toggle and for commenting later on.
        JobTestSupport.logIn(server, "13912340002");
        MainActivity main = AppStart.launch(MainActivity.class);
        AppStart.settle(main);
        RecyclerView feeds = main.findViewById(R.id.view_pager).findViewById(R.id.feeds_list);
        TextView content = feeds.getChildAt(0).findViewById(R.id.txt_content);
        assertEquals("#高光时刻# 五杀集锦", content.getText().toString());
        Spanned text = (Spanned) content.getText();
        // The first ClickableSpan in the row's text is the #高光时刻# link; calling onClick directly
        // stands in for a tap on that span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);

        TopicThemeListActivity topic = AppStart.follow(main, TopicThemeListActivity.class);
        AppStart.settle(topic);
        assertEquals("#高光时刻", topic.getBinding().nameText.getText().toString());
        // The counts are joined by five spaces each, so the whole string is compared exactly.
        assertEquals("阅读 1     讨论 1     粉丝 0", topic.getBinding().infoText.getText().toString());
        assertEquals(1, topic.getBinding().feedsList.getSubmitList().size());
        assertEquals("关注", topic.getBinding().subtitleText.getText().toString());
        topic.getBinding().subtitleText.performClick();
        // The label changes only after the server answers, so the test waits for the new text
        // before asserting it.
        JobTestSupport.waitFor(() -> "取消关注".equals(topic.getBinding().subtitleText.getText().toString()));
        assertEquals("取消关注", topic.getBinding().subtitleText.getText().toString());
        topic.getBinding().subtitleText.performClick();
        JobTestSupport.waitFor(() -> "关注".equals(topic.getBinding().subtitleText.getText().toString()));
        assertEquals("关注", topic.getBinding().subtitleText.getText().toString());
        // Finishing the topic page returns control to the main activity, whose feed row is reused
        // below.
        topic.finish();

        // The comment count opens the comment sheet, and the input box's left label then opens the
        // editor dialog over it.
        feeds.getChildAt(0).findViewById(R.id.index_item_comment_count).performClick();
        AppStart.settle(main);
        ((ComInputBoxView) dialogOf(main, CommentBottomSheetFragment.class).findViewById(R.id.input_box)).getBoxLayoutBinding().leftLabel.performClick();
        AppStart.settle(main);
        EditText edit = dialogOf(main, CommentDialogFragment.class).findViewById(R.id.input_edit);
        edit.setText("看看");
        // img_subject is the editor's # button; it starts the topic picker for a result.
        dialogOf(main, CommentDialogFragment.class).findViewById(R.id.img_subject).performClick();
        TopicListActivity picker = AppStart.follow(main, TopicListActivity.class);
        RecyclerView topics = picker.getBinding().topicList;
        JobTestSupport.waitFor(() -> topics.getChildCount() > 0);
        picker.getBinding().dynamicEdit.setText("攻略");
        // Gives the typed filter time to apply before the list is counted; "攻略" leaves one hot
        // topic, 上分攻略.
        AppStart.idle(100);
        assertEquals(1, topics.getAdapter().getItemCount());
        topics.getChildAt(0).performClick();
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // intent are passed to the main activity, which routes them to the editor.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked topic is appended to the existing text wrapped in #, giving 看看 + #上分攻略#.
        assertEquals("看看#上分攻略#", edit.getText().toString());

        // A name no hot topic has is returned as a new topic by the keyboard's done action.
        dialogOf(main, CommentDialogFragment.class).findViewById(R.id.img_subject).performClick();
        TopicListActivity typed = AppStart.follow(main, TopicListActivity.class);
        JobTestSupport.waitFor(() -> typed.getBinding().topicList.getChildCount() > 0);
        typed.getBinding().dynamicEdit.setText("新话题");
        // IME_ACTION_DONE on a name matching no hot topic returns that name itself as the result.
        typed.getBinding().dynamicEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(main).receiveResult(typed.getIntent(), shadowOf(typed).getResultCode(), shadowOf(typed).getResultIntent());
        // Each pick appends another #name#, so the two topics end up side by side.
        assertEquals("看看#上分攻略##新话题#", edit.getText().toString());
    }

    @Test
    public void aTopicWithoutPostsShowsItsHeaderInsteadOfLoading() {
        MainActivity main = AppStart.launch(MainActivity.class);
        // Opened directly by name and without logging in, so no feed link is involved.
        TopicThemeListActivity.start(main, "没人聊过");
        TopicThemeListActivity topic = AppStart.follow(main, TopicThemeListActivity.class);
        // settle returns the texts shown once the screen is idle; the header must be there and the
        // loading text gone.
        List<String> shown = AppStart.settle(topic);
        assertTrue(shown.toString(), shown.contains("#没人聊过") && !shown.contains(topic.getString(R.string.state_text_v6style_state_feed_item_loading)));
    }

    /**
     * Returns the decor view of the first fragment of the given type in the manager's list, so ids
     * can be looked up inside its dialog window; it throws AssertionError when none is found.
     */
    private static View dialogOf(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
