/*
 * Subclasses Glide's RequestOptions so that fluent setters return AppRequestOptions, which keeps
 * the typed chains in AppRequestBuilder and AppRequestManager. AppRequestManager.setRequestOptions
 * wraps any other options in this class before storing them. The class is final and adds no
 * fields. Every method forwards to RequestOptions, and clone goes through cloneOptions so that
 * copies keep this type.
 */
package com.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Every override only narrows the return type, so chained calls stay AppRequestOptions. Each cast
 * holds only while RequestOptions's method returns an instance of the same runtime class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

	/**
	 * The FloatRange of 0 to 1 is a lint hint only; this method does not check or clamp v.
	 */
	@CheckResult @NonNull public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float v) {
		return (AppRequestOptions) super.sizeMultiplier(v);
	}

	@CheckResult @NonNull public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean b) {
		return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(b);
	}

	@CheckResult @NonNull public AppRequestOptions priority(@NonNull Priority i) {
		return (AppRequestOptions) super.priority(i);
	}

	/**
	 * V6AppGlideModule sets DiskCacheStrategy.RESOURCE as the default through plain
	 * RequestOptions, and this override keeps such a call typed when it is made on
	 * AppRequestOptions.
	 */
	@CheckResult @NonNull public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy i) {
		return (AppRequestOptions) super.diskCacheStrategy(i);
	}

	@CheckResult @NonNull public AppRequestOptions placeholder(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.placeholder(drawable);
	}

	/**
	 * AppRequestBuilder.placeholder(int) calls this overload on its current options, and
	 * AppRequestBuilder.error(int) likewise uses error(int) below.
	 */
	@CheckResult @NonNull public AppRequestOptions placeholder(@DrawableRes int i) {
		return (AppRequestOptions) super.placeholder(i);
	}

	@CheckResult @NonNull public AppRequestOptions error(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.error(drawable);
	}

	@CheckResult @NonNull public AppRequestOptions error(@DrawableRes int i) {
		return (AppRequestOptions) super.error(i);
	}

	@CheckResult @NonNull public AppRequestOptions skipMemoryCache(boolean b) {
		return (AppRequestOptions) super.skipMemoryCache(b);
	}

	/**
	 * i is passed as the first argument and v1 as the second, in the base class's
	 * width-then-height order.
	 */
	@CheckResult @NonNull public AppRequestOptions override(int i, int v1) {
		return (AppRequestOptions) super.override(i, v1);
	}

	@CheckResult @NonNull public AppRequestOptions signature(@NonNull Key s) {
		return (AppRequestOptions) super.signature(s);
	}

	/**
	 * This must call super.clone(), not clone(). The clone() override delegates here, so calling
	 * it would recurse without end.
	 */
	@CheckResult public AppRequestOptions cloneOptions() {
		return (AppRequestOptions) super.clone();
	}

	/**
	 * Copies made through the base type RequestOptions are AppRequestOptions as well.
	 */
	@Override @CheckResult public RequestOptions clone() {
		return cloneOptions();
	}

	/**
	 * Option<Y> and the value share Y, so a value of the wrong type for the option key fails at compile
	 * time.
	 */
	@CheckResult @NonNull public <Y>  AppRequestOptions set(@NonNull Option<Y> i, @NonNull Y y) {
		return (AppRequestOptions) super.set(i,y);
	}

	@CheckResult @NonNull public AppRequestOptions decode(@NonNull Class<?> aClass) {
		return (AppRequestOptions) super.decode(aClass);
	}

	/**
	 * The IntRange of 0 to 100 is a lint hint only; no value is clamped here.
	 */
	@CheckResult @NonNull public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int i) {
		return (AppRequestOptions) super.encodeQuality(i);
	}

	@CheckResult @NonNull public AppRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat b2) {
		return (AppRequestOptions) super.format(b2);
	}

	@CheckResult @NonNull public AppRequestOptions disallowHardwareConfig() {
		return (AppRequestOptions) super.disallowHardwareConfig();
	}

	@CheckResult @NonNull public AppRequestOptions downsample(@NonNull DownsampleStrategy k) {
		return (AppRequestOptions) super.downsample(k);
	}

	@CheckResult @NonNull public AppRequestOptions optionalCenterCrop() {
		return (AppRequestOptions) super.optionalCenterCrop();
	}

	@CheckResult @NonNull public AppRequestOptions centerCrop() {
		return (AppRequestOptions) super.centerCrop();
	}

	@CheckResult @NonNull public AppRequestOptions optionalFitCenter() {
		return (AppRequestOptions) super.optionalFitCenter();
	}

	@CheckResult @NonNull public AppRequestOptions optionalCenterInside() {
		return (AppRequestOptions) super.optionalCenterInside();
	}

	/**
	 * AppRequestBuilder.transform calls this with a Bitmap transformation when its options are
	 * already AppRequestOptions.
	 */
	@CheckResult @NonNull public AppRequestOptions transform(@NonNull Transformation<Bitmap> bitmapl) {
		return (AppRequestOptions) super.transform(bitmapl);
	}

	@CheckResult @NonNull public AppRequestOptions dontAnimate() {
		return (AppRequestOptions) super.dontAnimate();
	}

	/**
	 * AppRequestBuilder and AppRequestManager call this as new AppRequestOptions().apply(options)
	 * to carry the settings of a plain RequestOptions into this class.
	 */
	@CheckResult @NonNull public AppRequestOptions apply(@NonNull RequestOptions e) {
		return (AppRequestOptions) super.apply(e);
	}

	@NonNull public AppRequestOptions lock() {
		return (AppRequestOptions) super.lock();
	}

	@NonNull public AppRequestOptions autoClone() {
		return (AppRequestOptions) super.autoClone();
	}
}
