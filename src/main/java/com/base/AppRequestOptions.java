package com.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e.e;
import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Every override only narrows the return type, so chained calls stay AppRequestOptions. Each cast
 * holds only while e's method returns an instance of the same runtime class.
 */
public final class AppRequestOptions extends e implements Cloneable {

	@CheckResult @NonNull public AppRequestOptions b(@FloatRange(from = 0, to = 1) float v) {
		return (AppRequestOptions) super.b(v);
	}

	@CheckResult @NonNull public AppRequestOptions d(boolean b) {
		return (AppRequestOptions) super.d(b);
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull i i) {
		return (AppRequestOptions) super.b(i);
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull com.bumptech.glide.load.b.i i) {
		return (AppRequestOptions) super.b(i);
	}

	@CheckResult @NonNull public AppRequestOptions d(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.d(drawable);
	}

	@CheckResult @NonNull public AppRequestOptions f(@DrawableRes int i) {
		return (AppRequestOptions) super.f(i);
	}

	@CheckResult @NonNull public AppRequestOptions c(@Nullable Drawable drawable) {
		return (AppRequestOptions) super.c(drawable);
	}

	@CheckResult @NonNull public AppRequestOptions e(@DrawableRes int i) {
		return (AppRequestOptions) super.e(i);
	}

	@CheckResult @NonNull public AppRequestOptions c(boolean b) {
		return (AppRequestOptions) super.c(b);
	}

	@CheckResult @NonNull public AppRequestOptions b(int i, int v1) {
		return (AppRequestOptions) super.b(i, v1);
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull g s) {
		return (AppRequestOptions) super.b(s);
	}

	/**
	 * This must call super.r(), not r(). Both r() and clone() delegate here, so calling the
	 * override would recurse without end.
	 */
	@CheckResult public AppRequestOptions cloneOptions() {
		return (AppRequestOptions) super.r();
	}

	/**
	 * Copies made through the base type e are AppRequestOptions as well.
	 */
	@Override @CheckResult public e r() {
		return cloneOptions();
	}

	@Override @CheckResult public Object clone() {
		return cloneOptions();
	}

	/**
	 * h<Y> and the value share Y, so a value of the wrong type for the option key fails at compile
	 * time.
	 */
	@CheckResult @NonNull public <Y>  AppRequestOptions b(@NonNull h<Y> i, @NonNull Y y) {
		return (AppRequestOptions) super.b(i,y);
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull Class<?> aClass) {
		return (AppRequestOptions) super.b(aClass);
	}

	@CheckResult @NonNull public AppRequestOptions d(@IntRange(from = 0, to = 100) int i) {
		return (AppRequestOptions) super.d(i);
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull com.bumptech.glide.load.b_2 b2) {
		return (AppRequestOptions) super.b(b2);
	}

	@CheckResult @NonNull public AppRequestOptions q() {
		return (AppRequestOptions) super.q();
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull k k) {
		return (AppRequestOptions) super.b(k);
	}

	@CheckResult @NonNull public AppRequestOptions p() {
		return (AppRequestOptions) super.p();
	}

	@CheckResult @NonNull public AppRequestOptions o() {
		return (AppRequestOptions) super.o();
	}

	@CheckResult @NonNull public AppRequestOptions n() {
		return (AppRequestOptions) super.n();
	}

	@CheckResult @NonNull public AppRequestOptions m() {
		return (AppRequestOptions) super.m();
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull l<Bitmap> bitmapl) {
		return (AppRequestOptions) super.b(bitmapl);
	}

	@CheckResult @NonNull public AppRequestOptions l() {
		return (AppRequestOptions) super.l();
	}

	@CheckResult @NonNull public AppRequestOptions b(@NonNull e e) {
		return (AppRequestOptions) super.b(e);
	}

	@NonNull public AppRequestOptions k() {
		return (AppRequestOptions) super.k();
	}

	@NonNull public AppRequestOptions j() {
		return (AppRequestOptions) super.j();
	}
}
