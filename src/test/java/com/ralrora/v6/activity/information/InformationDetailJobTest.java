/*
 * A logged-in run through an article's detail page. It finds the first home-list entry of view
 * type 5 and opens its page for a result, then checks the web content and the three related tiles
 * and opens a related article. It then collects the article and posts a comment through the
 * comment dialog. Finally it passes the page's result back to MainActivity by hand, so the row's
 * comment count can be read.
 */
package com.ralrora.v6.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.component.comment.CommentDialogFragment;
import com.ralrora.v6.component.feeds.FeedsListView;
import com.ralrora.v6.databinding.CommentDetailBinding;

import org.junit.Test;

/** An article row of the home list opens its page: related articles, a comment, the collect button, and the count back in the row. */
public class InformationDetailJobTest extends JobTestBase {
    @Test
    public void anArticleIsCommentedAndCollected() {
        JobTestSupport.logIn(server, "13912340004");
        MainActivity main = AppStart.launch(MainActivity.class);
        AppStart.settle(main);
        FeedsListView feeds = main.findViewById(R.id.view_pager).findViewById(R.id.feeds_list);
        int article = 0;
        // The scan has no upper bound, so the home list must already hold at least one entry of
        // this type when it runs.
        while (feeds.getSubmitList().get(article).getItemViewType() != 5) {
            article++;
        }
        feeds.scrollToPosition(article);
        // A row only gets a view holder after a layout pass; without the idle,
        // findViewHolderForAdapterPosition can return null for the entry just scrolled to.
        AppStart.idle(100);
        View row = feeds.findViewHolderForAdapterPosition(article).itemView;
        row.findViewById(R.id.single_img).performClick();
        // peek leaves the started intent in place, so the request code is read here and follow on
        // the next line still finds the same intent; the code is needed later to route the page's
        // result back.
        int requestCode = shadowOf(main).peekNextStartedActivityForResult().requestCode;

        InformationDetailActivity detail = AppStart.follow(main, InformationDetailActivity.class);
        CommentDetailBinding page = detail.getBinding();
        JobTestSupport.waitFor(() -> page.recommendListView.getAdapter().getItemCount() > 0);
        assertTrue(shadowOf(page.webContent).getLastLoadedUrl().startsWith(server.baseUrl() + "share/"));
        assertEquals(3, page.recommendListView.getAdapter().getItemCount());

        String url = shadowOf(page.webContent).getLastLoadedUrl();
        String related = ((TextView) page.recommendListView.getChildAt(0).findViewById(R.id.tx_title)).getText().toString();
        // The rounded tile paints no fill over its title.
        assertEquals(0, Color.alpha(((GradientDrawable) page.recommendListView.getChildAt(0).getBackground()).getColor().getDefaultColor()));
        page.recommendListView.getChildAt(0).performClick();
        InformationDetailActivity next = (InformationDetailActivity) AppStart.start(AppStart.nextStarted(detail));
        assertEquals(related, next.getIntent().<InformationBean>getParcelableExtra("informationBean").informationTitle);
        assertNotEquals(url, shadowOf(next.getBinding().webContent).getLastLoadedUrl());
        // The second page is finished at once, so the later steps act only on the first page.
        next.finish();

        page.inputBox.getBoxLayoutBinding().rightButton.performClick();
        // Collecting answers asynchronously, so the wait polls until the button's selected state
        // flips before the assertion confirms it.
        JobTestSupport.waitFor(() -> page.inputBox.getBoxLayoutBinding().rightButton.isSelected());
        assertTrue(page.inputBox.getBoxLayoutBinding().rightButton.isSelected());

        page.inputBox.getBoxLayoutBinding().leftLabel.performClick();
        AppStart.settle(detail);
        View editor = dialogOf(detail);
        ((EditText) editor.findViewById(R.id.input_edit)).setText("写得很清楚");
        editor.findViewById(R.id.send).performClick();
        // The left button carries the comment count, so its reaching "1" marks the comment as
        // saved before the comment list is read.
        JobTestSupport.waitFor(() -> "1".equals(page.inputBox.getBoxLayoutBinding().leftButton.getText().toString()));
        assertEquals("1", page.inputBox.getBoxLayoutBinding().leftButton.getText().toString());
        assertTrue(AppStart.texts(page.commentListView).contains("写得很清楚"));

        page.toolbar.getChildAt(0).performClick();
        // Robolectric does not deliver a finished activity's result to its caller, so the page's
        // result code and intent are passed to MainActivity's onActivityResult by hand, with the
        // request code captured earlier.
        shadowOf(main).callOnActivityResult(requestCode, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppStart.idle(200);
        // The list may have rebound after the result, so the row is scrolled in and laid out again
        // before its count is read.
        feeds.scrollToPosition(article);
        AppStart.idle(100);
        assertEquals("1", ((TextView) feeds.findViewHolderForAdapterPosition(article).itemView.findViewById(R.id.index_item_comment_count)).getText().toString());
    }

    /**
     * Returns the decor view of the first CommentDialogFragment's dialog, where input_edit and
     * send live; with no such fragment the test fails with an AssertionError.
     */
    private static View dialogOf(InformationDetailActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentDialogFragment) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no comment editor");
    }
}
