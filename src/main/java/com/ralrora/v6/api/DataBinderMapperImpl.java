package com.ralrora.v6.api;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl
 * <p>
 * This module has no binding layouts of its own; bindings come from the collected dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get(layoutId) always returns 0 and neither getDataBinder overload ever throws the
     * tag exception.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if(tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) throw new RuntimeException("view must have a tag");
        return  null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return  null;
        }
        if(tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) throw new RuntimeException("view must have a tag");
        return  null;
    }



    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // idsByName is empty, so every tag, known or not, maps to 0.
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder class: the map is built only when getLayoutId first reads it, not when the
     * mapper loads.
     */
    private static class LayoutIdLookup {
        private static final HashMap<String, Integer> idsByName;
        static {
            idsByName = new HashMap<>(0);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result_list = new ArrayList<DataBinderMapper>(1);
        result_list.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result_list;
    }
}
