package com.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.e.e;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

/**
 * Each base-class override above forwards to a named method that casts super's result. Callers
 * typed as k or as AppRequestBuilder therefore reach the same code.
 */
public class AppRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    /**
     * The named methods must call super, never these overrides, or each pair recurses without end.
     */
    @Override
    @CheckResult
    public k b() {
        return cloneBuilder();
    }

    @Override
    @CheckResult
    @NonNull
    public k b(float f) {
        return thumbnailMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public k b(@Nullable Uri uri) {
        return load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public k b(@NonNull e requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public k b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public k b(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public k b(@Nullable String string) {
        return load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public k c(@Nullable com.bumptech.glide.e.d_2 requestListener) {
        return addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public k d(@Nullable com.bumptech.glide.e.d_2 requestListener) {
        return listener(requestListener);
    }

    /**
     * Package-private, so only classes in com.base, such as AppRequestManager.asType, can
     * construct it.
     */
    AppRequestBuilder(
            @NonNull e_2 e, @NonNull
            l l, @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(e, l, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        // This changes this builder's b in place and returns this, not a copy. When c() is not
        // AppRequestOptions, a new AppRequestOptions is first built from b with b(b), so the typed
        // f() is available.
        if (c() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) c()).f(resourceId);
        } else {
            b = (new AppRequestOptions()).b(b).f(resourceId);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Same in-place rule as placeholder, using e(resourceId) instead.
        if (c() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) c()).e(resourceId);
        } else {
            b = (new AppRequestOptions()).b(b).e(resourceId);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> transform(
            @NonNull com.bumptech.glide.load.l<Bitmap> transformation) {
        // Same in-place rule as placeholder, using the Bitmap transformation instead.
        if (c() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) c()).b(transformation);
        } else {
            b = (new AppRequestOptions()).b(b).b(transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> applyOptions(@NonNull e requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.b(requestOptions);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> listener(
            @Nullable com.bumptech.glide.e.d_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.d(requestListener);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> addListener(
            @Nullable com.bumptech.glide.e.d_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.c(requestListener);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> thumbnailMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.b(model);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.b(string);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.b(uri);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    /**
     * super.b() is required here, because b() delegates back to this method.
     */
    @CheckResult public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @SuppressWarnings("unchecked")
    @CheckResult @Override public Object clone() {
        return cloneBuilder();
    }
}
