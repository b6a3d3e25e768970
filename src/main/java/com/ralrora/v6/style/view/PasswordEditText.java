/*
 * A password field that shows an icon at the trailing edge once it holds text, and tapping the
 * icon switches between masked and plain text. A TextWatcher ties icon visibility to the text:
 * non-empty text shows the icon, and empty text hides it and masks again. After setError, the next
 * non-empty edit clears the compound drawables and shows the icon again. iconShown and
 * passwordVisible survive recreation through SavedState. On restore, the masking and icon are
 * applied again. initAttributes loads both icons, so it must run before any touch handling reads
 * their bounds.
 */
package com.ralrora.v6.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrora.v6.R;

/**
 * The TextInputEditText with support for Password visibility, shows/hides the password on button
 * click.
 */
@SuppressWarnings("unused")
    public class PasswordEditText extends TextInputEditText {
    /**
     * When true, pressing the icon zone shows the password and releasing hides it again, using
     * touchPressed to pair the two.
     */
    private boolean hoverShowsPassword;
        private boolean nonMonospaceFont;
        private boolean disableIconAlpha;

    /**
     * hideIcon is displayed while the password is visible and showIcon while it is masked.
     */
    private Drawable hideIcon;
    private Drawable showIcon;

    /**
     * Default used when the pet_iconShow attribute is absent.
     */
    @DrawableRes
    private int showIconRes = R.drawable.ic_visibility_24dp;
    @DrawableRes
    private int hideIconRes = R.drawable.ic_visibility_off_24dp;

    /**
     * Tracks whether setIconVisible last added the icon; when false, onTouchEvent skips the icon
     * zone entirely.
     */
    private boolean iconShown;
    private boolean passwordVisible;
    /**
     * Set by both setError overloads and cleared by the next non-empty text change.
     */
    private boolean hasError = false;
    /**
     * Computed once in initAttributes, so a later change of layout direction does not move the
     * icon or its touch zone.
     */
    private boolean rtl;

    /**
     * Set on a hover-mode press in the zone, so the matching release toggles back even if the
     * finger has left the zone.
     */
    private boolean touchPressed;

    public PasswordEditText(Context context) {
    this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs, defStyleAttr);
    }

    /**
     * With null attrs the default icons are used and all three flags stay false.
     */
    public void initAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PasswordEditText, defStyleAttr, 0);

            try {
                showIconRes = a.getResourceId(R.styleable.PasswordEditText_pet_iconShow, showIconRes);
                hideIconRes = a.getResourceId(R.styleable.PasswordEditText_pet_iconHide, hideIconRes);
                hoverShowsPassword = a.getBoolean(R.styleable.PasswordEditText_pet_hoverShowsPw, false);
                nonMonospaceFont = a.getBoolean(R.styleable.PasswordEditText_pet_nonMonospaceFont, false);
                disableIconAlpha = a.getBoolean(R.styleable.PasswordEditText_pet_disableIconAlpha, false);
            } finally {
                a.recycle();
            }
        }

        // mutate() gives each view its own drawable state, so the alpha set below does not change
        // other users of the same resource.
        hideIcon = ContextCompat.getDrawable(this.getContext(), hideIconRes).mutate();
        showIcon = ContextCompat.getDrawable(this.getContext(), showIconRes).mutate();

        if (!disableIconAlpha) {
            hideIcon.setAlpha(137);
            showIcon.setAlpha(96);
        }

        if (nonMonospaceFont) {
            this.setTypeface(Typeface.DEFAULT);
        }

        rtl = isRtl();

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches can call setIconVisible(true); it is idempotent, so showing twice
                // is harmless.
                if (s.length() > 0) {
                    if (hasError) {
                        setCompoundDrawables(null, null, null, null);
                        hasError = false;
                        //显示图标
                        setIconVisible(true);
                    }
                    if (!iconShown) {
                        setIconVisible(true);
                    }
                } else {
                    // Emptying the field masks it again, so the next password starts hidden.
                    passwordVisible = false;
                    updateTransformation();
                    //隐藏图标
                    setIconVisible(false);
                }
            }
        });
    }

    private boolean isRtl() {
        // Before API 17 this always returns false.
        return android.os.Build.VERSION.SDK_INT >= 17 && this.getResources().getConfiguration().
                getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new PasswordEditText.SavedState(superState, iconShown, passwordVisible);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState of this class.
        PasswordEditText.SavedState ss = (PasswordEditText.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The saved flags are applied after the super call, so they take precedence over anything
        // the super restore changed.
        iconShown = ss.getIconShown();
        passwordVisible = ss.getPasswordVisible();
        updateTransformation();
        setIconVisible(iconShown);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);

        hasError = true;
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        super.setError(error, icon);

        hasError = true;
    }

    @Override
        public boolean performClick() {
            return super.performClick();
        }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.performClick();

        if (!iconShown) {
            return super.onTouchEvent(event);
        }

        // The touch zone is the icon width plus 50 px, measured from the edge. With a view width
        // of 1080 and a 72 px icon, minX is 958 and touches at x >= 958 count.
        final Rect bounds = showIcon.getBounds();
        int x = (int) event.getX();
        int minX;


        // In RTL the zone is measured from the left edge: with a 72 px icon, minX is 122 and
        // touches at x <= 122 count.
        if (rtl) {
            minX = bounds.width() + 50;
        } else {
            minX = this.getWidth() - bounds.width() - 50;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press only acts in hover mode; otherwise the toggle waits for the release.
                if (hoverShowsPassword && (rtl ? x <= minX : x >= minX)) {
                    togglePasswordVisibility();
                    // Rewriting the event as a cancel means super.onTouchEvent treats the touch on
                    // the icon as cancelled.
                    event.setAction(MotionEvent.ACTION_CANCEL);

                    touchPressed = true;
            }
            break;
            case MotionEvent.ACTION_UP:
                // In normal mode a release inside the zone toggles. In hover mode, touchPressed
                // makes the release undo the toggle from the press.
                if (touchPressed || (rtl ? x <= minX : x >= minX)) {
                    togglePasswordVisibility();
                    event.setAction(MotionEvent.ACTION_CANCEL);

                    touchPressed = false;
                }
            break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Intrinsic bounds give the icon the width that onTouchEvent later reads from
     * showIcon.getBounds().
     */
    private void setIconVisible(boolean show) {
        if (show) {
            Drawable icon = passwordVisible ? hideIcon : showIcon;

            iconShown = true;
            // The icon goes in the left slot in RTL and the right slot otherwise.
            this.setCompoundDrawablesWithIntrinsicBounds(rtl ? icon : null, null, rtl ? null : icon, null);
        } else {
            this.setCompoundDrawables(null, null, null, null);

            iconShown = false;
        }
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;

        // setIconVisible(true) is called again only to swap to the icon that matches the new
        // state.
        updateTransformation();
        //更换图标
        setIconVisible(true);
    }

    /**
     * Updates input type to text or password depending on state.
     */
    private void updateTransformation() {
        // The selection is saved before and restored after, because swapping the transformation
        // method can move the cursor.
        int selStart = this.getSelectionStart();
        int selEnd = this.getSelectionEnd();

        if (passwordVisible) {
            this.setTransformationMethod(null);
        } else {
            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        this.setSelection(selStart, selEnd);
    }

    /**
     * Saved state holding the icon and password visibility.
     */
    protected static class SavedState extends BaseSavedState {
        private final boolean iconShown;
        private final boolean passwordVisible;

        /**
         * Constructor called from {@link PasswordEditText#onSaveInstanceState()}
         */
        private SavedState(Parcelable superState, boolean iconShown, boolean passwordVisible) {
            super(superState);

            this.iconShown = iconShown;
            this.passwordVisible = passwordVisible;
        }

        /**
         * Constructor called from {@link #CREATOR} to create the class from parcels.
         */
        private SavedState(Parcel in) {
            super(in);

            // Read order must match writeToParcel: iconShown first, then passwordVisible, one byte
            // each with any nonzero value meaning true.
            this.iconShown = in.readByte() != 0;
            this.passwordVisible = in.readByte() != 0;
        }

        public boolean getIconShown() {
            return iconShown;
        }

        public boolean getPasswordVisible() {
            return passwordVisible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeByte((byte) (iconShown ? 1 : 0));
            dest.writeByte((byte) (passwordVisible ? 1 : 0));
        }

        /**
         * Android's Parcelable contract requires this static CREATOR to rebuild SavedState from a
         * parcel.
         */
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
