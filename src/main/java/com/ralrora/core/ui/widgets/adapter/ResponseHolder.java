package com.ralrora.core.ui.widgets.adapter;

/**
 * One row of a list adapter: the data it shows and the view type that picks its delegate.
 */
public abstract class ResponseHolder<T> {
    public T data;

    public abstract int getItemViewType();
}
