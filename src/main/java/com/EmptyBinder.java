package com;

import android.view.View;
import android.view.ViewGroup;

/**
 * A footer that shows nothing: the list gets no footer row.
 */
public class EmptyBinder extends LoadMoreHelper {
    @Override
    public View createView(ViewGroup parent) {
        return null;
    }
}
