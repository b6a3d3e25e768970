/*
 * Builds a user header row: an avatar loaded through Glide, a name view, a follow label, and a
 * description text. The description is one reused SpannableStringBuilder that holds the title,
 * then inline icon spans for sound, VIP tier and authentication, and optionally a small colored
 * time line. The five icon spans are created once, sized to the description's text size at
 * inflation. Every setTitleContent call clears the builder and fills it again, reusing those
 * spans.
 */
package com.ralrora.v6.component.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.base.GlideHelper;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.third.emoji.EmojiSpan;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.UserActionLayoutBinding;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.util.NumberUtils;

public class ItemContentHeaderView extends ConstraintLayout {
  private UserActionLayoutBinding binding;

  private EmojiSpan playIcon, vipIcon, svipIcon, personIcon, enterpriseIcon;
  private SpannableStringBuilder titleBuilder;

  public ItemContentHeaderView(Context context) {
    this(context, null);
  }

  public ItemContentHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemContentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
  }

  private void initViews() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tmp_item_index_title_layout, this, true);

    // Width and height both come from the description's text size read right after inflation, so
    // later text-size changes don't resize the icons.
    playIcon = new EmojiSpan(getContext(), R.drawable.ic_logo_play, (int) binding.descriptionText.getTextSize(),
        ImageSpan.ALIGN_BASELINE, (int) binding.descriptionText.getTextSize());

    vipIcon = new EmojiSpan(getContext(), R.drawable.ic_logo_vip, (int) binding.descriptionText.getTextSize(),
        ImageSpan.ALIGN_BASELINE, (int) binding.descriptionText.getTextSize());

    svipIcon = new EmojiSpan(getContext(), R.drawable.ic_logo_svip, (int) binding.descriptionText.getTextSize(),
        ImageSpan.ALIGN_BASELINE, (int) binding.descriptionText.getTextSize());

    personIcon = new EmojiSpan(getContext(), R.drawable.ic_authentication_person, (int) binding.descriptionText.getTextSize(),
        ImageSpan.ALIGN_BASELINE, (int) binding.descriptionText.getTextSize());
    
    enterpriseIcon = new EmojiSpan(getContext(), R.drawable.ic_authentication_enterprise, (int) binding.descriptionText.getTextSize(),
            ImageSpan.ALIGN_BASELINE, (int) binding.descriptionText.getTextSize());

    titleBuilder = new SpannableStringBuilder();
  }

  public AppCompatTextView getExtView() {
    return binding.nameText;
  }

  @Deprecated
  public void loadHeadImg(String url, final RequestOptions listener) {
    // url must be non-null, since startsWith is called on it. For URLs with this prefix, a resize
    // query with the avatar's current width is appended, e.g. width 120 gives
    // "?imageView2/1/w/120". The width reads 0 before layout.
    if(url.startsWith("https://media-cdn.example")||url.startsWith("http://media-cdn.example")){
      url += "?imageView2/1/w/"+binding.avatarImage.getWidth();
    }
    GlideHelper.getRequestManager(getContext())
        .load(url)
        .placeholder(R.drawable.ic_v6_default_header)
        .error(R.drawable.ic_v6_default_header)
        .into(binding.avatarImage);
  }

  /**
   * Does the same prefix check and Glide load as loadHeadImg, with the default header drawable as
   * placeholder and error image.
   */
  public void setHeadImg(String url){
    if(url.startsWith("https://media-cdn.example")||url.startsWith("http://media-cdn.example")){
      url += "?imageView2/1/w/"+binding.avatarImage.getWidth();
    }
    GlideHelper.getRequestManager(getContext())
            .load(url)
            .placeholder(R.drawable.ic_v6_default_header)
            .error(R.drawable.ic_v6_default_header)
            .into(binding.avatarImage);
  }

  /**
   * @param title 标题
   * @param timeSource 时间源
   * @param valueColor 文本颜色
   * @param timeColor 时间颜色
   * @param auth 实名认证
   */
  public void setTitleContent(String title,String timeSource, String valueColor, String timeColor, boolean isSound, boolean formatDate, boolean hasDate,int auth,String vip) {
    // The title ends in a space, unless there is no date and a sound icon or formatDate is set.
    // Then it ends in a newline, so the icons start a new line. Example: title "Ann", isSound
    // true, hasDate false gives "Ann\n" followed by the play icon.
    String text = title + " ";
    if (!hasDate) {
      if (isSound || formatDate) {
        text = title + "\n";
      }
    }

    titleBuilder.clear();
    titleBuilder.append(text);

    if (isSound) {
      titleBuilder.append("[\u966a]");
      // At this point the builder holds only text, so text.length() is where the placeholder
      // starts. The span draws the play icon over exactly that placeholder.
      titleBuilder.setSpan(playIcon, text.length(), titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      titleBuilder.append(" ");
    }
    // vip "2" adds the VIP icon and "3" the SVIP icon. Any other value, including null (which
    // TextUtils.equals accepts), adds neither.
    if (TextUtils.equals(vip,"2")) {
      int index = titleBuilder.length();
      titleBuilder.append("[vip]");
      titleBuilder.setSpan(vipIcon, index, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      titleBuilder.append(" ");
    }
    if (TextUtils.equals(vip,"3")) {
      int index = titleBuilder.length();
      titleBuilder.append("[svip]");
      titleBuilder.setSpan(svipIcon, index, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      titleBuilder.append(" ");
    }
    // auth 1 adds the person icon and 2 the enterprise icon. Unlike the VIP icons, no trailing
    // space follows them.
    if (auth == 1) {
      int index = titleBuilder.length();
      titleBuilder.append("[person]");
      titleBuilder.setSpan(personIcon, index, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (auth == 2) {
      int index = titleBuilder.length();
      titleBuilder.append("[Enterprise]");
      titleBuilder.setSpan(enterpriseIcon, index, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if (hasDate) {
      int index = titleBuilder.length();
      final String formatTime;
      // A timeSource accepted by NumberUtils.isDigits is parsed as a long and shown as relative
      // time. Any other string is shown as given.
      if (NumberUtils.isDigits(timeSource)) {
        formatTime = RelativeTimeFormatter.formatRelativeTime(Long.valueOf(timeSource));
      }else {
        formatTime = timeSource;
      }
      titleBuilder.append("\n").append(formatTime);
      // Both spans start at index, so the newline and the time are drawn at 9 dip (true means dip)
      // in timeColor. Color.parseColor throws IllegalArgumentException on a string it can't parse,
      // and valueColor below is parsed the same way.
      titleBuilder.setSpan(new AbsoluteSizeSpan(9,true), index, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      titleBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(timeColor)), index, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    binding.descriptionText.setTextColor(Color.parseColor(valueColor));
    binding.descriptionText.setText(titleBuilder);
  }

  /**
   * The icon is set regardless of title; a resource id of 0 clears it. The title decides only
   * visibility and is never set as text.
   */
  public void setExtLabel(int icon, String title) {
    binding.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);

    if (!TextUtils.isEmpty(title)) {
      binding.followButton.setVisibility(VISIBLE);
    } else {
      binding.followButton.setVisibility(GONE);
    }
  }

  public UserActionLayoutBinding getBinding() {
    return binding;
  }
}
