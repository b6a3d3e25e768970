package com.ralrora.im;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty, so get() returns 0 for every id. The tag checks below never throw, and both
     * getDataBinder overloads return null.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown or null tags map to 0. The lookup table is empty, so every tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.lookup.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The framework asks these mappers for layouts that this mapper does not resolve.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralrora.app.router.DataBinderMapperImpl());
        result.add(new com.ralrora.core.base.DataBinderMapperImpl());
        result.add(new com.ralrora.third.emoji.DataBinderMapperImpl());
        result.add(new com.ralrora.v6.style.DataBinderMapperImpl());
        return result;
    }

    private static class LayoutIdHolder {
        final static HashMap<String, Integer> lookup = new HashMap<String, Integer>(0);
    }
}
