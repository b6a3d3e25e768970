package com.ralrora.v6.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.ralrora.v6.R;

/**
 * Player view built from R.layout.video_layout_standard. Playback events go to an optional
 * OnVideoPlayListener.
 */
public class VideoPalyController extends JzvdStd {

    public VideoPalyController(Context context) {
        super(context);
    }

    public VideoPalyController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnVideoPlayListener listener;

    public void setOnVideoPlayListener(OnVideoPlayListener l) {
        this.listener = l;
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void W() {
        // The base runs first so the visibility set below wins. Unlike the item controller, V is
        // left as the base sets it.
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
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void a(String url, String title, int screen) {
        super.a(url, title, screen);
    }

    public void setUpVideo(String url, int screen, Object... objects) {
        // Sets up the source directly instead of going through a(String, String, int). Both
        // branches below set the same image.
        a(new cn.jzvd.JZDataSource(url), screen);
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
    public void G() {
        // Does not call the base method; only these three steps run.
        a(103);
        f();
        f_3 = true;
    }


    @Override
    public void h() {
        super.h();
    }
    @Override
    public void i() {
        super.i();
        // Fired only after the base method has returned. A null listener means no callback.
        if (listener != null) {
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
        // Unlike the item controller, no visibility reset or f() follows the base reset here.
        super.n();
        if (listener != null) {
            listener.onReset();
        }
    }

    public interface OnVideoPlayListener {
        void onPlay();

        void onReset();

        void onPause();
    }
}
