/*
 * Holds typed references to a payment layout's views: totalPriceText, payButton and three rows,
 * aliPay, vPay and wxPay. Each row has a RelativeLayout plus an Image and an Icon view. The
 * constructor stores every view in a final field, and callers work with the fields directly.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class PaymentBindingBase extends ViewDataBinding {

    /**
     * The constructor is declared before the fields it assigns, which Java permits, and each final
     * field still gets exactly one assignment here. Nine of the eleven views are ImageView or
     * RelativeLayout. A subclass that mixes up two rows' arguments therefore compiles but
     * attaches, say, wxPayIcon to the vPay row.
     */
    protected PaymentBindingBase(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, ImageView aliPayImage, ImageView aliPayIcon,
                                 RelativeLayout aliPayLayout, TextView payButton, SpannableTextView
                                         totalPriceText, ImageView vPayImage, ImageView vPayIcon, RelativeLayout vPayLayout,
                                 ImageView wxPayImage, ImageView wxPayIcon, RelativeLayout wxPayLayout) {
        // localFieldCount sizes ViewDataBinding's observer table. PaymentBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.aliPayImage = aliPayImage;
        this.aliPayIcon = aliPayIcon;
        this.aliPayLayout = aliPayLayout;
        this.payButton = payButton;
        this.totalPriceText = totalPriceText;
        this.vPayImage = vPayImage;
        this.vPayIcon = vPayIcon;
        this.vPayLayout = vPayLayout;
        this.wxPayImage = wxPayImage;
        this.wxPayIcon = wxPayIcon;
        this.wxPayLayout = wxPayLayout;
    }
    /**
     * In every row, the Layout is the row container, and Image and Icon are separate ImageViews
     * inside it, per the names.
     */
    @NonNull
    public final ImageView aliPayImage;

    @NonNull
    public final ImageView aliPayIcon;

    @NonNull
    public final RelativeLayout aliPayLayout;

    @NonNull
    public final TextView payButton;

    @NonNull
    public final SpannableTextView totalPriceText;

    @NonNull
    public final ImageView vPayImage;

    @NonNull
    public final ImageView vPayIcon;

    @NonNull
    public final RelativeLayout vPayLayout;

    @NonNull
    public final ImageView wxPayImage;

    @NonNull
    public final ImageView wxPayIcon;

    @NonNull
    public final RelativeLayout wxPayLayout;

}
