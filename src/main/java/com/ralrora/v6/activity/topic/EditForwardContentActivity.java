/*
 * Lets the user add a comment and forward an existing post. initData reads the post's id, text,
 * cover and description from the "forward" bundle into fields. initView and loadData then read
 * those fields, so initData must run first. initView builds a preview card, and loadData loads the
 * cover into it. The edit box takes emoji from a panel that is kept in step with the soft keyboard
 * through emojiPanelPending, plus topics and friend names chosen in picker activities. Sending
 * posts the box's full text with the id to HomeApi.retransmitCircle; success closes the screen,
 * failure shows a toast and keeps the draft.
 */
package com.ralrora.v6.activity.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.emoji.EmojiMap;
import com.ralrora.third.emoji.EmojiSpan;
import com.ralrora.third.emoji.emoji.Emojicon;
import com.ralrora.third.emoji.emoji.TextEmojiconList;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.home.FriendsActivity;
import com.ralrora.v6.activity.home.SelectFriendBean;
import com.ralrora.v6.activity.home.TopicListActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.DynamicPublishBaseBinding;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.style.view.ContainsEmojiEditText;

import java.util.ArrayList;

@Route(path = "/v6/app/forward")
public class EditForwardContentActivity extends AppBaseCompatActivity<DynamicPublishBaseBinding>
	{
		private String nickName;
		private String forwardText,forwardCover;
		private String forwardId;
		private String forwardContent;
		/**
		 * Set when the emoji button is tapped while the keyboard is up; the next keyboard size
		 * change clears it and opens the panel, so the panel appears only after the keyboard has
		 * moved.
		 */
		private boolean emojiPanelPending;

		@Override
		public int getLayoutId()
			{
				return R.layout.activity_edit_forward_content;
			}

		@Override
		public void initData()
			{
				// Every value comes from the one "forward" bundle.
				Bundle bundleExtra = getIntent().getBundleExtra("forward");
				nickName = bundleExtra.getString("nickName");
				forwardId = bundleExtra.getString("id");
				forwardText = bundleExtra.getString("content");
				forwardCover = bundleExtra.getString("forwardCover");
				forwardContent = bundleExtra.getString("forward_content");
			}

		@Override
		public void initView()
			{
				// Text beginning with "//" is prefilled into the box and linkified, with the
				// cursor put at index 0, so the user's own words are typed in front of the
				// prefilled text.
				if (!TextUtils.isEmpty(forwardText) && forwardText.startsWith("//"))
					{
						getBinding().dynamicEt.requestFocus();
						getBinding().dynamicEt.setText(forwardText);
						TextLinkifier.setLinkifiedText(getBinding().dynamicEt, R.color.text_blue1, text -> highlightEditSpan(text));
						getBinding().dynamicEt.setSelection(0);
						getBinding().txForwardDesc.setText(forwardContent);
					}
				// Builds the preview text: "@nickName" in 14sp black and, when forwardContent is
				// non-empty, a line break and the content in 12sp grey; otherwise only the name
				// line is shown.
				SpanUtils nameSpanBuilder = new SpanUtils().append("@" + nickName).setFontSize(14, true).setForegroundColor(Color.BLACK);
				SpannableStringBuilder contentBuilder = !TextUtils.isEmpty(forwardContent) ? nameSpanBuilder.append("\n")
						.append(forwardContent).setFontSize(12, true).setForegroundColor(Color.parseColor("#777777")).create() : nameSpanBuilder.create();
				getBinding().txForwardDesc.setText(contentBuilder);
				TextLinkifier.setLinkifiedText(getBinding().txForwardDesc.getText(),getBinding().txForwardDesc, R.color.text_blue1, text -> highlightContentSpan(text));

				getBinding().dynamicClose.setOnClickListener(this::onBackClick);
				setupEmojis();
				getBinding().imgEmoji.setOnClickListener(this::onEmojiButtonClick);
				// The keyboard listener drives the second step of the emoji toggle in
				// onSoftInputChanged.
				KeyboardUtils.registerSoftInputChangedListener(this, this::onSoftInputChanged);
				getBinding().dynamicEt.setOnTouchListener(this::onEditTouch);
				// Typing a topic or @ trigger in the box opens the same pickers as the toolbar
				// buttons.
				getBinding().dynamicEt.setOnTopicAndAtInputListener(new ContainsEmojiEditText.OnTopicAndAtInputListener() {
					@Override
					public void onTopicInput() {
						openTopicPicker();
					}
					@Override
					public void onAtInput() {
						openFriendPicker();
					}
				});

				getBinding().imgSubject.setOnClickListener(this::onTopicButtonClick);
				getBinding().imgAt.setOnClickListener(this::onAtButtonClick);
				getBinding().dynamicPublish.setOnClickListener(this::onSendClick);
			}
		private void onBackClick(View v)
			{
				onBackPressed();
			}

		private void onEmojiButtonClick(View v)
			{
				// With no keyboard up, the panel simply toggles. With the keyboard up, the flag is
				// set and the keyboard is shown or hidden; the resulting size change then lets
				// onSoftInputChanged open the panel if it is still closed.
				boolean keyboardVisible = KeyboardUtils.isSoftInputVisible(this);
				if (!keyboardVisible)
					{
						if (getBinding().emoticonPanel.isShowing())
							{
								getBinding().emoticonPanel.hide();
							} else
							{
								getBinding().emoticonPanel.show();
							}
					} else
					{
						emojiPanelPending = true;
						if (getBinding().emoticonPanel.isShowing())
							{
								KeyboardUtils.showSoftInput(getBinding().dynamicEt);
							} else
							{
								KeyboardUtils.hideSoftInput(getBinding().dynamicEt);
							}
					}
			}

		private void onSoftInputChanged(int height)
			{
				// Any keyboard size change while the flag is set consumes it, so one button tap
				// opens the panel at most once.
				if (emojiPanelPending)
					{
						emojiPanelPending = false;
						if (!getBinding().emoticonPanel.isShowing())
							{
								getBinding().emoticonPanel.show();
							}
					}
			}

		private boolean onEditTouch(View v, MotionEvent e)
			{
				// Returning false lets the box handle the touch itself; on finger-up an open emoji
				// panel is closed so the keyboard can take its place.
				v.performClick();
				if (e.getAction() == MotionEvent.ACTION_UP && getBinding().emoticonPanel.isShowing())
					{
						getBinding().emoticonPanel.hide();
					}
				return false;
			}

		private void onTopicButtonClick(View v)
			{
				// The panel is closed before the picker opens, so it is not left showing when the
				// user returns.
				getBinding().emoticonPanel.hide();
				openTopicPicker();
			}

		private void onAtButtonClick(View v)
			{
				getBinding().emoticonPanel.hide();
				openFriendPicker();
			}

		private void onSendClick(View v)
			{
				submitForward();
			}

		private void submitForward()
			{
				// Sends forwardId and the box's whole text, including any prefilled text and
				// inserted emoji characters. A decoded result goes to onForwardSuccess, a raw
				// result code to onForwardResult, and a thrown error to onForwardError.
				ApiRequests.newRxLifecycleRequest(NetworkManager.getInstance().createService(HomeApi.class).retransmitCircle(forwardId, getBinding().dynamicEt.getEditableText().toString()), lifecycleProvider)
						.setDataCallback(this::onForwardSuccess).setResponseCallback(this::onForwardResult).execute(EditForwardContentActivity::onForwardError);
			}

		private void onForwardSuccess(FeedInfoBean feedInfoBean)
			{
				ToastHelper.showToast("转发成功");
				finish();
			}

		private void onForwardResult(int resultCode, String rawJson)
			{
				// Result code 0 is handled like a decoded success: toast and close. Any other code
				// keeps the screen open so the user can retry.
				if (resultCode == 0)
					{
						ToastHelper.showToast("转发成功");
						finish();
					} else
					{
						ToastHelper.showToast("转发失败，稍后再试");
					}
			}

		private static void onForwardError(Throwable e)
			{
				e.printStackTrace();
				ToastHelper.showToast("转发失败，稍后再试");
			}


			@Override
			public void loadData()
				{
					// Shows a reduced thumbnail of the cover first and falls back to
					// bg_default_pic when loading fails.
					Glide.with(this).asDrawable().apply(new RequestOptions().error(R.drawable.bg_default_pic)).thumbnail(0.3f).load(forwardCover)
								.into(getBinding().imgForwardCover);
				}

        private void setupEmojis()
        {
            getBinding().emoticonPanel.setEmojicons(TextEmojiconList.textEmojis);
            getBinding().emoticonPanel.setEmojiClickListener(this::onEmojiSelected);
        }

        private void onEmojiSelected(Emojicon emoji, int position)
        {
            // Positions 0 to 69 are inserted as an EmojiSpan image, sized to the box's text size
            // and looked up in EmojiMap by the emoji's text. Later positions are appended as plain
            // text.
            if (position <= 69) {
                int iconId = EmojiMap.emojiIds.get(emoji.getText());
                SpannableString sp = new SpannableString(emoji.getText());
                EmojiSpan span = new EmojiSpan(this, iconId, (int) getBinding().dynamicEt.getTextSize(), 1, (int) getBinding().dynamicEt.getTextSize());
                // The span covers the whole emoji text, and EXCLUSIVE_EXCLUSIVE keeps text typed
                // afterwards out of it.
                sp.setSpan(span, 0, emoji.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getBinding().dynamicEt.append(sp);
            } else {
                getBinding().dynamicEt.append(emoji.getText());
            }
        }

		private void openTopicPicker()
			{
				TopicListActivity.start(this, this::onTopicPicked);
			}

		private void onTopicPicked(int requestCode, int resultCode, Intent data)
			{
				// Only this request/result pair is accepted, so a cancelled picker changes
				// nothing.
				if (requestCode == 10001 && resultCode == 100002)
					{
						TopicBean topicBean = data.getParcelableExtra("select_topic");
						// The topic is wrapped as "#name#" at the end of the text. The whole box
						// is then linkified again so the new tag is coloured, and the cursor is
						// moved to the end.
						getBinding().dynamicEt.getEditableText().append("#" + topicBean.name + "#");
						TextLinkifier.setLinkifiedText(getBinding().dynamicEt, R.color.text_blue1, tag -> highlightTopicSpan(tag));
						// 设置焦点到最后
						getBinding().dynamicEt.setSelection(getBinding().dynamicEt.getEditableText().length());
					}
			}

		private void openFriendPicker()
			{
				FriendsActivity.start(this, this::onFriendsPicked);
			}

		private void onFriendsPicked(int requestCode, int resultCode, Intent data)
			{
				if (requestCode == 20001 && resultCode == 200002)
					{
						ArrayList<SelectFriendBean> friendBeans = data.getParcelableArrayListExtra("select_user");

						// Nicknames are appended back to back in list order, e.g. friends "A" then
						// "B" add "AB".
						for (SelectFriendBean friendBean : friendBeans)
							{
								getBinding().dynamicEt.getEditableText().append(friendBean.nickname);
							}
						TextLinkifier.setLinkifiedText(getBinding().dynamicEt, R.color.text_blue1, tag -> highlightFriendSpan(tag));
						getBinding().dynamicEt.setSelection(getBinding().dynamicEt.getEditableText().length());
					}
			}
		private static void highlightEditSpan(String tag)
			{
			}
		private static void highlightContentSpan(String tag)
			{
			}
		private static void highlightFriendSpan(String name)
			{
			}

		private static void highlightTopicSpan(String topic)
			{
			}
	}
