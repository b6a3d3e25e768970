/*
 * Extends Glide's RequestBuilder so that chained calls keep the AppRequestBuilder type, which lets
 * one fluent chain mix base-class calls with the resource-id shortcuts added here.
 * AppRequestManager.asType builds instances with that manager's Glide and context. Most methods
 * call the base-class method and cast its result back. The placeholder, fallback, error and
 * transform shortcuts instead replace the inherited requestOptions field with AppRequestOptions
 * and return this builder.
 */
package com.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Each base-class override above forwards to a named method that casts super's result. Callers
 * typed as RequestBuilder or as AppRequestBuilder therefore reach the same code.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    /**
     * Sets the thumbnail size multiplier. The body goes through thumbnailMultiplier, whose call to
     * super.thumbnail stays outside this override.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> thumbnail(float f) {
        return thumbnailMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    /**
     * Package-private, so builders are made inside com.base, as AppRequestManager.asType does. e
     * and l are handed to the base constructor unchanged.
     */
    AppRequestBuilder(
            @NonNull Glide e, @NonNull
            RequestManager l, @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(e, l, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        // This changes this builder's requestOptions in place and returns this, not a copy. When
        // getMutableOptions() is not AppRequestOptions, a new AppRequestOptions is first built from
        // requestOptions with apply(requestOptions), so the typed placeholder() is available.
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = (new AppRequestOptions()).apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Same in-place rule as placeholder, using fallback(resourceId) instead.
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = (new AppRequestOptions()).apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // Same in-place rule as placeholder, using error(resourceId) instead.
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = (new AppRequestOptions()).apply(requestOptions).error(resourceId);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull public AppRequestBuilder<TranscodeType> transform(
            @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Same in-place rule as placeholder, applying the Bitmap transformation instead of a
        // drawable id.
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = (new AppRequestOptions()).apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> applyOptions(@NonNull RequestOptions requestOptions) {
        // Calls super.apply and not apply, because apply(RequestOptions) is overridden to forward
        // here and calling it would recurse without end. The cast holds only while the base method
        // returns an object of this builder's runtime class.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> listener(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // The cast assumes the base builder returns an object of this runtime class, so the chain
        // keeps AppRequestBuilder's methods.
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> addListener(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> thumbnailMultiplier(float sizeMultiplier) {
        // Calls super.thumbnail for the same recursion reason as applyOptions. sizeMultiplier is
        // passed through as given, with no range check in this method.
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Each load overload only narrows the return type, and a null model is passed to super
        // unchanged.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * super.clone() is required here, because clone() delegates back to this method.
     */
    @CheckResult public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
