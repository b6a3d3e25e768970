package com.ralrora.core.base.app;

import android.databinding.ViewDataBinding;

/**
 * Base fragment of the data screens; the same hooks as {@link BaseBindingFragment}.
 */
public abstract class BaseDataFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> {
}
