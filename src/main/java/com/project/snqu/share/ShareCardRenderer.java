/*
 * Base for share cards: a subclass supplies a layout and fills it from data. The base inflates the
 * view once, renders it to a half-size bitmap off the main thread, and reports the result to a
 * ShareCallback. A caller sets the listener before calling generateBitmapAsync, because results
 * that arrive with no listener are dropped.
 */
package com.project.snqu.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public abstract class ShareCardRenderer<T> {
    protected Context context;
    protected View view;
    private ShareCallback listener;

    /**
     * Pixel sizes read once from dimension resources, for subclasses to apply to text.
     */
    protected int smallTextSize;
    protected int mediumTextSize;
    protected int largeTextSize;


    public ShareCardRenderer(Context context) {
        this.context = context;
        smallTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_11);
        mediumTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_16);
        largeTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_20);

    }

    abstract public int getLayoutId();

    /**
     * Inflated lazily with no parent and cached, so every later call returns the same instance.
     */
    public View getView() {
        if (view == null) {
            this.view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        }
        return view;
    }

    abstract public View buildView(T data, DataPreparedListener dataPreparedListener);

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    //异步线程生成bitmap
    public void generateBitmapAsync(final View view) {
        // Drawing runs on the io scheduler and the callbacks run on the main thread; a null
        // drawing cache becomes an error delivered to onRenderError.
        Observable.just(view).map(ShareCardRenderer::drawViewToBitmap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBitmapReady, this::onRenderError);

    }

    private static Bitmap drawViewToBitmap(View view) {
        Bitmap bitmap;
        //生成view的drawingCache
        view.setDrawingCacheEnabled(true);

        view.buildDrawingCache(true);

        Bitmap cache = view.getDrawingCache();
        if (cache != null) {
            Matrix matrix = new Matrix();
            // Halves each side, so a 1080 by 1920 cache yields a 540 by 960 bitmap.
            matrix.setScale(0.5f, 0.5f);
            bitmap = Bitmap.createBitmap(cache, 0, 0, cache.getWidth(), cache.getHeight(),
                    matrix, true);
        } else {
            throw new IllegalStateException("Unable to render the share card");
        }
        return bitmap;
    }

    private void onRenderError(Throwable throwable) {
        if (listener != null) {
            listener.onFailure(throwable.getMessage());
        }
    }

    private void onBitmapReady(Bitmap bitmap) {
        if (listener != null) {
            listener.onImageReady(bitmap);
        }
    }
}
