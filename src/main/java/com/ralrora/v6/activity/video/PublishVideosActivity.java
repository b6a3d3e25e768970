/*
 * Builds and publishes a video post: the user picks one video, one video label, a game tag and
 * text with emoji, topics and mentions, then the post is sent in stages. Publishing runs
 * validateAndUpload, then uploadVideo fetches an upload signature, uploadCover tries to upload the
 * first picked file, and startVideoUpload hands the video to the shared UploadManager while a
 * preview popup shows progress. When that upload completes, submitPost builds the request
 * parameters and postContent sends them. The progress dialog, preview popup and upload manager are
 * each created once and then reused. The emoji panel and soft keyboard are coordinated through the
 * keyboardWasShown flag.
 */
package com.ralrora.v6.activity.video;

import android.app.ProgressDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.helper.ActivityStackHelper;
import com.ralrora.third.emoji.EmojiMap;
import com.ralrora.third.emoji.EmojiSpan;
import com.ralrora.third.emoji.emoji.Emojicon;
import com.ralrora.third.emoji.emoji.TextEmojiconList;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.home.FriendsActivity;
import com.ralrora.v6.activity.home.SelectFriendBean;
import com.ralrora.v6.activity.home.TopicListActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.dialog.BottomGameTagDialog;
import com.ralrora.v6.component.video.VideoListDialogFragment;
import com.ralrora.v6.component.vm.PublishContentViewModel;
import com.ralrora.v6.databinding.PublishPostBinding;
import com.ralrora.v6.upload.UploadManager;
import com.ralrora.v6.upload.task.UploadListener;
import com.ralrora.v6.upload.task.UploadRequest;
import com.ralrora.v6.upload.task.UploadResponse;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.style.view.ContainsEmojiEditText;
import com.ralrora.v6.view.popup.PublishVideoPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


@Route(path = "/v6/app/publish")
public class PublishVideosActivity extends AppBaseCompatActivity<PublishPostBinding>
    implements VideoListDialogFragment.ResultListener {

  private HomeApi apiService;
  private PublishContentViewModel viewModel;
  private String gameKey;
  private boolean keyboardWasShown;
  private ProgressDialog progressDialog;
  private UploadManager uploadManager;
  private PublishVideoPopupWindow previewPopup;

  public static void start(Context context) {
    Intent starter = new Intent(context,
        PublishVideosActivity.class);
    ActivityCompat.startActivity(context, starter, null);

  }

  @Override
  public int getLayoutId() {
    // Registers the activity with ActivityStackHelper as a side effect, so this happens whenever
    // the base class asks for the layout.
    ActivityStackHelper.addActivity(this);
    return R.layout.activity_publish_videos;
  }

  @Override
  public void initViewModel() {
    apiService = NetworkManager.getInstance().createService(HomeApi.class);
    PublishContentViewModel.PublishContentViewModelFactory factory = new PublishContentViewModel
        .PublishContentViewModelFactory(this.getApplication(), lifecycleProvider);

    viewModel = ViewModelProviders.of(this, factory)
        .get(PublishContentViewModel.class);
  }

  @Override
  public void initViews() {
    setSupportActionBar(getBinding().toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The media picker accepts a single MPEG or MP4 file.
    initMediaPicker();

    // Starts with an empty placeholder adapter that allows at most one selection. renderTags
    // replaces it once the labels arrive, and the select limit stays in place.
    List<String> list = new ArrayList<>();
    getBinding().evaluateFlowLayout.setMaxSelectCount(1);
    getBinding().evaluateFlowLayout.setAdapter(new TagAdapter<String>(list) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        AppCompatTextView tv = (AppCompatTextView) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.tag_item, null);
        tv.setText(s);
        return tv;
      }
    });

    initEmojiPanel();

    getBinding().emojiButton.setOnClickListener(this::onEmojiButtonClick);
    // Paired with onEmojiButtonClick: a click made while the keyboard is up only sets a flag, and
    // the panel opens on the next keyboard height change.
    KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardChanged);
    getBinding().contentEdit.setOnTouchListener(this::onEditTouch);
    getBinding().contentEdit.setOnTopicAndAtInputListener(
        new ContainsEmojiEditText.OnTopicAndAtInputListener() {
          @Override
          public void onTopicInput() {
            openTopicList();
          }

          @Override
          public void onAtInput() {
            openFriendList();
          }
        });

    BottomGameTagDialog tagDialog = new BottomGameTagDialog();
    tagDialog.setTagSelectListener(this::onGameTagChosen);

    // Reuses the single dialog built above, so each tap shows the same instance and the same
    // listener.
    getBinding().gameNameText.setOnClickListener(v -> showGameTagDialog(tagDialog, v));

    getBinding().publishButton.setOnClickListener(this::onPublishClick);

    getBinding().subjectButton.setOnClickListener(this::onTopicClick);
    getBinding().atButton.setOnClickListener(this::onMentionClick);
  }

  private void onEmojiButtonClick(View v) {
    // keyboard hidden: toggle the emoji panel
    if (!KeyboardUtils.isSoftInputVisible(this)) {
      if (getBinding().emojiPanel.isShowing()) {
        getBinding().emojiPanel.hide();
      } else {
        getBinding().emojiPanel.show();
      }
      return;
    }

    // keyboard visible: remember the click so the panel opens on the next keyboard change
    keyboardWasShown = true;
    if (getBinding().emojiPanel.isShowing()) {
      KeyboardUtils.showSoftInput(getBinding().contentEdit);
    } else {
      KeyboardUtils.hideSoftInput(getBinding().contentEdit);
    }
  }

  /**
   * Clears the flag on the first change it sees, so later keyboard changes that were not caused by
   * the emoji button leave the panel alone.
   */
  private void onKeyboardChanged(int height) {
    // show emoji-panel on the keyboard change caused by a click on the emoji button
    if (keyboardWasShown) {
      keyboardWasShown = false;
      if (!getBinding().emojiPanel.isShowing()) {
        getBinding().emojiPanel.show();
      }
    }
  }

  private boolean onEditTouch(View v, MotionEvent event) {
    // Returns false so the EditText still handles the touch itself, keeping cursor placement and
    // the keyboard working. The panel is hidden only on ACTION_UP while it is showing.
    v.performClick();
    if ((event.getAction() == MotionEvent.ACTION_UP) && getBinding().emojiPanel.isShowing()) {
      getBinding().emojiPanel.hide();
    }
    return false;
  }

  private void onGameTagChosen(TagBean tagBean) {
    gameKey = tagBean.key;
    getBinding().gameNameLabel.setText(tagBean.value);
  }

  private void showGameTagDialog(BottomGameTagDialog tagDialog, View v) {
    tagDialog.show(getSupportFragmentManager(), "BottomGameTagDialog");
  }

  private void onPublishClick(View v) {
    validateAndUpload();
  }

  private void onTopicClick(View v) {
    getBinding().emojiPanel.hide();
    openTopicList();
  }

  private void onMentionClick(View v) {
    getBinding().emojiPanel.hide();
    openFriendList();
  }

  private void initEmojiPanel() {
    getBinding().emojiPanel.setEmojicons(TextEmojiconList.textEmojis);
    getBinding().emojiPanel.setEmojiClickListener(this::insertEmoji);
  }

  /**
   * When EmojiMap.resources has at least sourceIndex entries, the drawable is looked up by the
   * emoji's text and inserted as an EmojiSpan sized to the edit text's font. Otherwise the plain
   * emoji text is inserted. Either way the insertion goes at the selection start.
   */
  private void insertEmoji(Emojicon emojiIcon, int sourceIndex) {
    int start = getBinding().contentEdit.getSelectionStart();
    int end = getBinding().contentEdit.getSelectionEnd();

    if (EmojiMap.resources.size() >= sourceIndex) {
      int source = EmojiMap.resources.get(emojiIcon.getText());
      SpannableString spannableString = new SpannableString(
          emojiIcon.getText());
      // The span covers exactly the emoji text, so the underlying characters stay in the content
      // that is posted, and only their drawing changes.
      EmojiSpan imageSpan = new EmojiSpan(PublishVideosActivity.this, source,
          (int) getBinding().contentEdit.getTextSize(),
          1, (int) getBinding().contentEdit.getTextSize());

      spannableString.setSpan(imageSpan, 0, emojiIcon.getText().length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      getBinding().contentEdit.getEditableText().insert(start, spannableString);
    } else {
      Editable edit = getBinding().contentEdit.getEditableText();
      edit.insert(start, emojiIcon.getText());
    }
  }

  private void onTopicSelected(Intent data) {
    TopicBean topicBean = data.getParcelableExtra("select_topic");
    if (topicBean != null) {
      // Inserts "#name#" at the cursor. The whole text is then linkified again and the cursor
      // moves to the end, so for a topic named "abc" the text gets "#abc#" in link colour.
      getBinding().contentEdit.getEditableText().insert(getBinding().contentEdit.getSelectionStart(),
          "#" + topicBean.name + "#");
      TextLinkifier.setLinkifiedText(getBinding().contentEdit, R.color.text_blue1,
          PublishVideosActivity::logWarning);
      getBinding().contentEdit.setSelection(getBinding().contentEdit.getEditableText().length());
    }
  }

  private void openTopicList() {
    TopicListActivity.start(this, this::onTopicResult);
  }

  /**
   * Acts only on the matching request and result code pair; any other result from the topic list
   * is ignored.
   */
  private void onTopicResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 10001
        && resultCode == 100002) {
      this.onTopicSelected(data);
    }
  }

  private void openFriendList() {
    FriendsActivity.start(this, this::onFriendResult);
  }

  /**
   * Appends each selected friend's nickname plus a space to the end of the text, not at the
   * cursor. For example, picks "a" and "b" add "a b " before the text is linkified again.
   */
  private void onFriendResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 20001
        && resultCode == 200002) {
      for (SelectFriendBean selectFriendBean : data.<SelectFriendBean>getParcelableArrayListExtra(
          "select_user")) {
        getBinding().contentEdit.getEditableText().append(selectFriendBean.nickname + " ");
      }

      TextLinkifier.setLinkifiedText(getBinding().contentEdit, R.color.text_blue1,
          PublishVideosActivity::logMessage);
      getBinding().contentEdit.setSelection(getBinding().contentEdit.getEditableText().length());
    }
  }

  private void initMediaPicker() {
    getBinding().mediaPicker.setActivity(this);
    getBinding().mediaPicker.setMultiSelect(false);
    getBinding().mediaPicker.setMediaType(MimeType.of(MimeType.MPEG, MimeType.MP4));
  }

  @Override
  public void loadData() {
    // Observes the view model's tags to pick a default game tag, while the label request below
    // fills the flow layout separately.
    viewModel.loadTags().observe(this, this::applyDefaultTag);

    ApiRequests
        .newRxLifecycleRequest(apiService.getLabels(), lifecycleProvider)
        .setDataCallback(this::renderTags)
        .setResponseCallback(PublishVideosActivity::logCode)
        .execute(PublishVideosActivity::logError);
  }

  /**
   * Applies the first tag only while no game key is set, so a tag the user chose before the list
   * arrived is not overwritten.
   */
  private void applyDefaultTag(List<TagBean> tagBeanList) {
    if (tagBeanList != null && !tagBeanList.isEmpty() && TextUtils.isEmpty(gameKey)) {
      this.gameKey = tagBeanList.get(0).key;
      getBinding().gameNameLabel.setText(tagBeanList.get(0).value);
    }
  }

  private void renderTags(List<TagBean> list) {
    getBinding().evaluateFlowLayout.setAdapter(new TagAdapter<TagBean>(list) {
      @Override
      public View getView(FlowLayout parent, int position, TagBean tagBean) {
        AppCompatTextView tv = (AppCompatTextView) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.tag_item, null);
        tv.setText(tagBean.value);
        return tv;
      }
    });
  }

  private static void logCode(int code, String message) {
  }

  private static void logError(Throwable e) {
  }

  private static void logMessage(String message) {
  }

  private static void logWarning(String message) {
  }

  /**
   * Requires one selected label and at least one picked path. Later steps use only the first path.
   */
  private void validateAndUpload() {
    if (getBinding().evaluateFlowLayout.getSelectedList().size() <= 0) {
      ToastHelper.showToast("请选择一个视频标签");
      return;
    }
    List<String> data = getBinding().mediaPicker.getPickerList();

    if (data.size() <= 0) {
      ToastHelper.showToast("请选择一个视频");
      return;
    }
    uploadVideo(data);
  }

  /**
   * The signature request is subscribed before showProgress runs, but its result is delivered on
   * the main thread, so the dialog is already showing when the callback hides it.
   */
  private void uploadVideo(List<String> data) {
    NetworkManager.getInstance().createService(HomeApi.class)
        .getUploadSignature("")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribe(response -> {
          if (response != null && response.code == 0) {
            Timber.d(response.data);
            // On success, the signature string is passed on and later becomes UploadRequest.key. A
            // null response or a non-zero code stops the chain with a toast.
            uploadCover(response.data, data);
          } else {
            hideProgress();
            ToastHelper.showToast(response.message);
          }
        }, e -> {
          hideProgress();
          ToastHelper.showToast(e.getMessage());
        });
    showProgress("准备上传视频");
  }

  /**
   * The UploadManager is created lazily once and then reused across publishes, and
   * startVideoUpload relies on it already existing.
   */
  private void uploadCover(String sign, List<String> filePaths) {
    if (uploadManager == null) {
      uploadManager = new UploadManager(getApplicationContext(), "v6_android");
    }

    // The file upload runs on the io scheduler because uploadFile is called synchronously inside
    // map.
    Observable.just(filePaths.get(0))
        .map(path -> uploadManager.uploadFile(filePaths.get(0)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribe(result -> {
          // An empty URL, a null result or an error all fall through to startVideoUpload with no
          // cover and status 2. Otherwise the returned URL and status are used.
          if (result != null && !TextUtils.isEmpty(result.url)) {
            startVideoUpload(sign, filePaths, result.url, result.status);
          } else {
            startVideoUpload(sign, filePaths, null, 2);
          }
        }, e -> startVideoUpload(sign, filePaths, null, 2));
  }

  /**
   * Hides the preparation dialog, sets the listener before calling upload so early callbacks are
   * caught, then shows the preview. The preview uses the cover URL if there is one, otherwise the
   * local video path.
   */
  private void startVideoUpload(String sign, List<String> filePaths, String coverUrl, int status) {
    hideProgress();
    UploadRequest uploadRequest = new UploadRequest();
    uploadRequest.key = sign;
    uploadRequest.filePath = filePaths.get(0);
    if (!TextUtils.isEmpty(coverUrl)) {
      uploadRequest.coverUrl = coverUrl;
    }

    uploadManager.setListener(new UploadListener() {
      @Override
      public void onProgress(long current, long total) {
        // Converts bytes to a percentage: current 512 of total 2048 gives 25.0, shown as 25 in the
        // popup.
        float progress = current * 1.0f / total * 100;
        previewPopup.setProgress((int) progress);
        String text = "正在上传" + String.format("%.2f", progress) + "%";
      }

      @Override
      public void onComplete(UploadResponse result) {
        hideProgress();
        // A zero code closes the preview and posts the uploaded video and picture URLs. The cover
        // status chosen earlier goes through unchanged as video_status.
        if (result.code == 0) {
          previewPopup.dismiss();
          String itemJson = buildVideoJson(result.videoUrl, result.pictureUrl);
          submitPost(itemJson, null, status);
        } else {
          ToastHelper.showToast(result.message);
        }
      }
    });
    uploadManager.upload(uploadRequest);
    showVideoPreview(TextUtils.isEmpty(coverUrl) ? filePaths.get(0) : coverUrl, uploadManager);
  }

  /**
   * Builds a small JSON object by string concatenation. For example, videoUrl "v" and an empty
   * pictureUrl give {"video":"v"}, and a pictureUrl "p" adds ,"picture":"p".
   */
  private String buildVideoJson(String videoUrl, String pictureUrl) {
    StringBuilder itemJson = new StringBuilder();
    itemJson.append("{");
    itemJson.append("\"video\":");
    itemJson.append("\"" + videoUrl + "\"");

    if (!TextUtils.isEmpty(pictureUrl)) {
      itemJson.append(",");
      itemJson.append("\"picture\":");
      itemJson.append("\"" + pictureUrl + "\"");
    }

    itemJson.append("}");
    return itemJson.toString();
  }

  /**
   * Media fields are added only when mediaUrl is non-empty. Media type 2 sends picture fields, and
   * every other type sends the video label, game key, video and status.
   */
  private void submitPost(String mediaUrl, String mediaSize, int status) {
    ArrayMap<String, Object> params = new ArrayMap<>();
    if (!TextUtils.isEmpty(mediaUrl)) {
      if (getBinding().mediaPicker.getMediaType() == 2) {
        params.put("circle_picture", mediaUrl);
        params.put("circle_picture_size", mediaSize);
      } else {
        // Each selected index is mapped back through the adapter to its TagBean. With the select
        // limit of one, this puts a single circle_video_label.
        for (Integer index : getBinding().evaluateFlowLayout.getSelectedList()) {
          TagBean tagBean = (TagBean) getBinding().evaluateFlowLayout.getAdapter().getItem(index);
          params.put("circle_video_label", tagBean.key);
        }
        params.put("circle_video_game", this.gameKey);
        params.put("circle_video", mediaUrl);
        params.put("video_status", status);
      }
    }

    String content = getBinding().contentEdit.getText().toString();

    // Empty text is left out of the request instead of being sent as an empty string.
    if (!TextUtils.isEmpty(content)) {
      params.put("circle_content", content);
    }

    postContent(params);
  }

  private void postContent(ArrayMap<String, Object> params) {
    apiService.publishCircle(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribe(this::onPostResponse, this::onPostError);
    showProgress("正在发表");
  }

  /**
   * On a zero code the activity always finishes. Only media type 4 also returns RESULT_OK with
   * isSuccess=true to the caller.
   */
  private void onPostResponse(BaseResponse response) {
    hideProgress();

    if (response.code == 0) {
      if (getBinding().mediaPicker.getMediaType() == 4) {
        Intent intent = new Intent();
        intent.putExtra("isSuccess", true);
        setResult(RESULT_OK, intent);
      }

      ToastHelper.showToast("发布成功");
      finish();
    } else {
      ToastHelper.showToast(response.message);
    }
  }

  private void onPostError(Throwable e) {
    hideProgress();
    ToastHelper.showToast(e.getMessage());
  }

  @Override
  public void onResult(Intent data) {
    List<String> mSelected = Matisse.obtainPathResult(data);
    long videoDuration = Matisse.b(data);
    long videoSize = data.getLongExtra("extra_result_selection_video_size", 0) / 1024 / 1024;
    if (videoSize > 100) {
      ToastHelper.showToast("视频大小不能超过100M！");
      return;
    }

    // A duration value above 120000 is rejected. Only a selection that passes both checks reaches
    // the picker.
    if (videoDuration > 120000) {
      ToastHelper.showToast("视频长度不能超过2分钟！");
      return;
    }
    getBinding().mediaPicker.addPickedPaths(mSelected, videoDuration);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 666 applies only the duration check, with no size limit, and a null intent is
    // ignored.
    if (requestCode == 666) {
      if (data == null) {
        return;
      }

      List<String> mSelected = Matisse.obtainPathResult(data);
      long videoDuration = Matisse.b(data);
      if (videoDuration > 120000) {
        ToastHelper.showToast("视频长度不能超过2分钟！");
        return;
      }
      getBinding().mediaPicker.addPickedPaths(mSelected, videoDuration);
    }
  }

  /**
   * The popup and its cancel listener are created once. The listener keeps the manager passed on
   * the first call, which is the reused uploadManager. Progress resets to 0 on every show.
   */
  public void showVideoPreview(String url, UploadManager manager) {
    if (previewPopup == null) {
      previewPopup = new PublishVideoPopupWindow(this);
      previewPopup.setCancelListener(() -> dismissPreview(manager));
    }

    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource,
              @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            previewPopup.setImage(resource);
          }
        });

    previewPopup.setProgress(0);
    previewPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
  }

  /**
   * Cancels the running upload before closing the popup, so a cancel from the user stops the
   * transfer and not just the display.
   */
  private void dismissPreview(UploadManager uploadManager) {
    if (uploadManager != null) {
      uploadManager.cancel();
    }
    previewPopup.dismiss();
  }

  /**
   * Reuses one dialog and only changes its message, so back-to-back stages such as the signature
   * and posting steps share it.
   */
  public void showProgress(String text) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }
    progressDialog.setMessage(text);
    progressDialog.show();
  }

  private void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }
}
