package com.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.b.h;
import com.bumptech.glide.b.m;
import com.bumptech.glide.e.e;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

/**
 * Narrows l's builder return types to AppRequestBuilder.
 */
public class AppRequestManager extends l {

    public AppRequestManager(
            @NonNull e_2 glide, @NonNull h lifecycle,
            @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * This routes the base-class builder factory to asType. The casts in f(), e(), d() and the
     * load overloads hold only if super builds through b(Class).
     */
    @Override
    @CheckResult
    @NonNull
    public k b(@NonNull Class resourceClass) {
        return asType(resourceClass);
    }

    @CheckResult
    @NonNull
    public <ResourceType> AppRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        // Hands l's a and b to the builder together with this manager.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<Bitmap> f() {
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<com.bumptech.glide.load.d.e.c_2> e() {
        return (AppRequestBuilder<com.bumptech.glide.load.d.e.c_2>) super.e();
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<Drawable> d() {
        return (AppRequestBuilder<Drawable>) super.d();
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<Drawable> b(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.b(string);
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<Drawable> b(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.b(uri);
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<Drawable> b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.b(resourceId);
    }

    @CheckResult
    @NonNull @Override
    public AppRequestBuilder<Drawable> b(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) super.b(model);
    }

    @Override
    protected void a(@NonNull e toSet) {
        // Options that are not AppRequestOptions are wrapped in a new AppRequestOptions built from
        // them. As a result, super.a always receives AppRequestOptions.
        if (toSet instanceof AppRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new AppRequestOptions().b(toSet));
        }
    }

}
