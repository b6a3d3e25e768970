package com.ralrora.v6.view.video;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ralrora.v6.R;
import com.ralrora.v6.component.button.ScalabilityTextView;
import com.ralrora.v6.component.item.ItemContentHeaderView;

/**
 * Player view built from R.layout.video_item_standard. Playback events go to an optional
 * OnVideoPlayListener.
 */
public class VideoItemPlayController extends JzvdStd {

    public VideoItemPlayController(Context context) {
        super(context);
    }

    public VideoItemPlayController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView contentText;   //视频内容

    public ItemContentHeaderView itemHeader;

    public AppCompatImageView shareButton;

    public AppCompatTextView commentCountText;

    public ScalabilityTextView likeButton;

    public AppCompatTextView followText;

    public AppCompatTextView yayButton;

    public View topLayout;

    public View bottomLayout;

    private OnVideoPlayListener listener;

    /**
     * Null clears the listener, and callbacks are skipped while it is null.
     */
    public void setOnVideoPlayListener(OnVideoPlayListener l) {
        this.listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_item_standard;
    }

    @Override
    public void c(Context context) {
        // Runs after the base call. A field stays null if the layout has no view with that id.
        super.c(context);
        contentText = (TextView) findViewById(R.id.tx_content);
        itemHeader = findViewById(R.id.item_top);
        shareButton = findViewById(R.id.index_item_share);
        commentCountText = findViewById(R.id.index_item_comment_count);
        likeButton = findViewById(R.id.index_item_like);
        followText = findViewById(R.id.follow);
        yayButton = findViewById(R.id.yay_btn);

        topLayout = findViewById(R.id.layout_top);
        bottomLayout = findViewById(R.id.layout_bottom);
    }

    @Override
    public void a(int what, int extra) {
        super.a(what, extra);
        // Rotation is applied only while B is 0 and extra differs, so once a non-zero value is
        // stored, later ones are ignored.
        if (what == 10001) {
            if (B == 0 && B != extra) {
                B = extra;
                Jzvd.setTextureViewRotation(B);
            }
        }
    }

    @Override
    public void G() {
        // Does not call the base method; only these three steps run.
        a(103);
        f();
        f_3 = true;
    }

    @Override
    public void W() {
        // The base runs first so the visibility set below wins over it. V is hidden in every case.
        super.W();
        if (m == 3) {
            p.setVisibility(View.VISIBLE);
            p.setImageResource(R.drawable.jz_click_pause_selector);
            af.setVisibility(View.INVISIBLE);
        } else if (m == 7) {
            p.setVisibility(View.INVISIBLE);
            af.setVisibility(View.INVISIBLE);
        } else if (m == 6) {
            p.setVisibility(View.VISIBLE);
            p.setImageResource(R.drawable.jz_click_replay_selector);
            af.setVisibility(View.VISIBLE);
        } else {
            p.setImageResource(R.drawable.ic_player);
            af.setVisibility(View.INVISIBLE);
        }
        V.setVisibility(View.GONE);
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void a(String url, String title, int screen) {
        // Does not call the base method, and z() runs before the source is set up. Both branches
        // set the same image; other values of n leave it as is.
        z();
        a(new cn.jzvd.JZDataSource(url), screen);
        T.setVisibility(View.VISIBLE);
        if (n == 2) {
            r.setImageResource(R.drawable.ic_enter_full_screen);
        } else if (n == 0 || n == 1) {
            r.setImageResource(R.drawable.ic_enter_full_screen);
        }
    }

    @Override
    public void A() {
        super.A();
    }

    @Override
    public void h() {
        super.h();
        // Same visibility call as in n().
        a(0, 0, 0, View.INVISIBLE, 0, View.INVISIBLE, View.INVISIBLE);
    }
    @Override
    public void i() {
        super.i();
        if (listener != null) {
            // Fired only after the base method has returned.
            listener.onPlay();
        }
    }
    @Override
    public void k() {
        super.k();
    }
    @Override
    public void l() {
        super.l();
    }
    @Override
    public void m() {
        super.m();
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void n() {
        // onReset fires after the base reset and the visibility call, and before f().
        super.n();
        a(0, 0, 0, View.INVISIBLE, 0, View.INVISIBLE, View.INVISIBLE);
        if (listener != null) {
            listener.onReset();
        }
        f();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface OnVideoPlayListener {
        void onPlay();

        void onReset();

        void onPause();
    }
}
