/*
 * Lets the user publish a video that is already online as a post, with optional text, one video
 * label and a game. initViews reads the video, cover and title from the launching intent, puts the
 * video into the picker and wires the emoji, topic, friend and game pickers, which all write into
 * the text field or into fields here. loadData fetches the label list and the game list; both
 * requests fail silently. publish checks the choices, builds the parameter map and sends it, and
 * the response callback either closes the screen with a result or shows the server's message.
 */
package com.ralrora.v6.activity.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.emoji.EmojiMap;
import com.ralrora.third.emoji.EmojiSpan;
import com.ralrora.third.emoji.emoji.Emojicon;
import com.ralrora.third.emoji.emoji.TextEmojiconList;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.dialog.BottomGameTagDialog;
import com.ralrora.v6.databinding.PublishDynamicBinding;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.style.utils.ToastHelper;
import com.zhihu.matisse.MimeType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Publishes a video that is already online (a pushed game moment): the video is shown in the
 * picker and cannot be removed; the user adds a text (emoji, #topic#, @friend), picks one video
 * label and a game, and publishes. The post carries the video's and cover's addresses as they are.
 */
public class PublishDynamicActivity extends AppBaseCompatActivity<PublishDynamicBinding> {

    /**
     * Created in initViewModel; used by loadData and publish, so initViewModel has to run before
     * them.
     */
    private HomeApi apiService;
    /**
     * Video address from the "video" extra. It is never changed here, so the empty-video check in
     * publish fails only when the launcher passed no video.
     */
    private String video;
    private String picture;
    /**
     * Key of the chosen game. It is set either by the first game of the fetched list or by the
     * dialog, and whichever comes later wins unless the list arrives second (see
     * applyDefaultGame). It stays null if neither happens, and publish then sends a null game.
     */
    private String gameKey;
    /**
     * Created on the first publish and reused on later attempts.
     */
    private ProgressDialog progressDialog;

    /**
     * The extra keys written here are the ones initViews reads back; renaming one on either side
     * leaves that value null.
     */
    public static void start(Context context, String title, String id, String video, String picture, String videoTime) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("video", video);
        intent.putExtra("picture", picture);
        intent.putExtra("videoTime", videoTime);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void initViewModel() {
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        video = intent.getStringExtra("video");
        picture = intent.getStringExtra("picture");
        String videoTime = intent.getStringExtra("videoTime");
        getBinding().publishTitle.setText(title);
        getBinding().closeButton.setOnClickListener(v -> finish());

        getBinding().mediaPicker.setActivity(this);
        // Limits what the picker offers to MPEG and MP4 files.
        getBinding().mediaPicker.setMediaType(MimeType.of(MimeType.MPEG, MimeType.MP4));
        if (!TextUtils.isEmpty(video)) {
            // Only an all-digit duration is parsed: "45" gives 45 seconds, while "", null or "4.5"
            // give 0, so a malformed value never reaches parseLong.
            long seconds = !TextUtils.isEmpty(videoTime) && TextUtils.isDigitsOnly(videoTime) ? Long.parseLong(videoTime) : 0;
            getBinding().mediaPicker.addMediaItem(3, title, video, picture, seconds, false);
        }

        // Only one label can be selected, so the loop in publish puts exactly one
        // "circle_video_label" entry.
        getBinding().evaluateFlowLayout.setMaxSelectCount(1);
        getBinding().emojiPanel.setEmojicons(TextEmojiconList.textEmojis);
        getBinding().emojiPanel.setEmojiClickListener(this::insertEmoji);
        getBinding().emojiButton.setOnClickListener(this::onEmojiButtonClick);
        getBinding().subjectButton.setOnClickListener(v -> TopicListActivity.start(this, this::onTopicResult));
        getBinding().atButton.setOnClickListener(v -> FriendsActivity.start(this, this::onFriendResult));

        // One dialog instance is built here and shown again on every tap of the game name, so its
        // listener is set only once.
        BottomGameTagDialog tagDialog = new BottomGameTagDialog();
        tagDialog.setTagSelectListener(this::onGameTagChosen);
        getBinding().gameNameText.setOnClickListener(v -> tagDialog.show(getSupportFragmentManager(), "BottomGameTagDialog"));
        getBinding().publishButton.setOnClickListener(v -> publish());
    }

    @Override
    public void loadData() {
        // Both requests are tied to lifecycleProvider. Their error and non-zero-code callbacks do
        // nothing, so a failed label load leaves the flow layout without an adapter, and publish
        // then stops at its label check.
        ApiRequests.newRxLifecycleRequest(apiService.getLabels(), lifecycleProvider)
                .setDataCallback(this::renderTags)
                .setResponseCallback(PublishDynamicActivity::ignoreResult)
                .execute(PublishDynamicActivity::ignoreError);
        ApiRequests.newRxLifecycleRequest(apiService.getGameLabels(), lifecycleProvider)
                .setDataCallback(this::applyDefaultGame)
                .setResponseCallback(PublishDynamicActivity::ignoreResult)
                .execute(PublishDynamicActivity::ignoreError);
    }

    private void renderTags(List<TagBean> tags) {
        getBinding().evaluateFlowLayout.setAdapter(new TagAdapter<TagBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean tagBean) {
                // Each tag is a freshly inflated tag_item text view that shows the tag's value;
                // the key is read back only in publish.
                AppCompatTextView tv = (AppCompatTextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tag_item, null);
                tv.setText(tagBean.value);
                return tv;
            }
        });
    }

    /** The first game is the default until the user picks one. */
    private void applyDefaultGame(List<TagBean> games) {
        // The gameKey check keeps a choice the user made in the dialog before this list arrived.
        // If the user picked game B first, B stays; if nothing was picked, the first game is shown
        // and used.
        if (games != null && games.size() > 0 && TextUtils.isEmpty(gameKey)) {
            onGameTagChosen(games.get(0));
        }
    }

    private void onGameTagChosen(TagBean tagBean) {
        // The key goes to the server and the value goes to the label, so the label always shows
        // the game that will be sent.
        gameKey = tagBean.key;
        getBinding().gameNameLabel.setText(tagBean.value);
    }

    private void onEmojiButtonClick(View v) {
        if (getBinding().emojiPanel.isShowing()) {
            getBinding().emojiPanel.hide();
        } else {
            // The soft keyboard is hidden before the panel opens, so the two are not on screen
            // together.
            KeyboardUtils.hideSoftInput(getBinding().contentEdit);
            getBinding().emojiPanel.show();
        }
    }

    private void insertEmoji(Emojicon emojicon, int index) {
        // Insertion happens at the cursor. The field's own text is read again at each insert, so
        // earlier spans and topics are kept.
        int start = getBinding().contentEdit.getSelectionStart();
        Integer source = EmojiMap.resources.get(emojicon.getText());
        // An emoji with a drawable in EmojiMap is inserted as its text wrapped in an EmojiSpan
        // sized to the field's text size. Any other emoji is inserted as plain text, and the
        // published content is the same text either way.
        if (source != null) {
            SpannableString span = new SpannableString(emojicon.getText());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after the emoji out
            // of its span.
            span.setSpan(new EmojiSpan(this, source, (int) getBinding().contentEdit.getTextSize(), 1,
                    (int) getBinding().contentEdit.getTextSize()), 0, emojicon.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().contentEdit.getEditableText().insert(start, span);
        } else {
            getBinding().contentEdit.getEditableText().insert(start, emojicon.getText());
        }
    }

    private void onTopicResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result code pair 10001 and 100002 is handled; any other result is
        // ignored.
        if (requestCode == 10001 && resultCode == 100002) {
            TopicBean topicBean = data.getParcelableExtra("select_topic");
            if (topicBean != null) {
                // The topic goes in at the cursor wrapped in hashes, so a topic named "game"
                // becomes "#game#".
                getBinding().contentEdit.getEditableText().insert(getBinding().contentEdit.getSelectionStart(),
                        "#" + topicBean.name + "#");
                relinkify();
            }
        }
    }

    private void onFriendResult(int requestCode, int resultCode, Intent data) {
        // Only the pair 20001 and 200002 is handled. Each picked friend's nickname is appended at
        // the end of the text, not at the cursor, in the order the picker returned them.
        if (requestCode == 20001 && resultCode == 200002) {
            for (SelectFriendBean friend : data.<SelectFriendBean>getParcelableArrayListExtra("select_user")) {
                getBinding().contentEdit.getEditableText().append(friend.nickname);
            }
            relinkify();
        }
    }

    /**
     * Runs after a topic or friend is inserted so that the new text is colored with text_blue1.
     * Link taps are ignored while editing, and the cursor is moved to the end of the text
     * afterwards.
     */
    private void relinkify() {
        TextLinkifier.setLinkifiedText(getBinding().contentEdit, R.color.text_blue1, PublishDynamicActivity::ignoreLink);
        getBinding().contentEdit.setSelection(getBinding().contentEdit.getEditableText().length());
    }

    private void publish() {
        // The label is checked before the video, so a missing label is reported first even when
        // the video is missing too.
        if (getBinding().evaluateFlowLayout.getSelectedList().size() <= 0) {
            ToastHelper.showToast("请选择一个视频标签");
            return;
        }
        if (TextUtils.isEmpty(video)) {
            ToastHelper.showToast("请选择一个视频");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        for (Integer index : getBinding().evaluateFlowLayout.getSelectedList()) {
            TagBean tagBean = (TagBean) getBinding().evaluateFlowLayout.getAdapter().getItem(index);
            params.put("circle_video_label", tagBean.key);
        }
        params.put("circle_video_game", gameKey);
        // The video field is a JSON string built by hand. Video "v.mp4" with cover "c.jpg" gives
        // {"video":"v.mp4","picture":"c.jpg"}; without a cover it gives {"video":"v.mp4"}.
        StringBuilder json = new StringBuilder("{\"video\":\"").append(video).append("\"");
        if (!TextUtils.isEmpty(picture)) {
            json.append(",\"picture\":\"").append(picture).append("\"");
        }
        params.put("circle_video", json.append("}").toString());
        String content = getBinding().contentEdit.getText().toString();
        // Empty text leaves "circle_content" out of the map, so a post without text is still sent.
        if (!TextUtils.isEmpty(content)) {
            params.put("circle_content", content);
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("正在发表");
        progressDialog.show();
        // The dialog stays up until onPostResponse or onPostError dismisses it.
        ApiRequests.newRxLifecycleRequest(apiService.publishCircle(params), lifecycleProvider)
                .setResponseCallback(this::onPostResponse)
                .execute(this::onPostError);
    }

    private void onPostResponse(BaseResponse response) {
        progressDialog.dismiss();
        // Code 0 returns RESULT_OK with "isSuccess" set to true to the caller and closes the
        // screen. Any other code shows the server's message and keeps the user's input, so the
        // user can publish again.
        if (response.code == 0) {
            Intent intent = new Intent();
            intent.putExtra("isSuccess", true);
            setResult(RESULT_OK, intent);
            ToastHelper.showToast("发布成功");
            finish();
        } else {
            ToastHelper.showToast(response.message);
        }
    }

    private void onPostError(Throwable e) {
        progressDialog.dismiss();
        ToastHelper.showToast(e.getMessage());
    }

    /**
     * The three static methods below are no-op callbacks, passed where the request or linkify API
     * expects a handler.
     */
    private static void ignoreResult(int code, String message) {
    }

    private static void ignoreError(Throwable e) {
    }

    private static void ignoreLink(String link) {
    }
}
