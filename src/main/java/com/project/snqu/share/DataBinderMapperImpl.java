/*
 * Maps layout ids and layout tags to the generated data-binding classes for this module. It also
 * lists the mappers of the modules it depends on, so their layouts can be resolved too. Two lookup
 * tables are built once in static initializers. layoutIdMap turns the R layout id into a local
 * index for the switch in getDataBinder, and TagLayoutHolder maps a root view tag back to the R
 * layout id for getLayoutId.
 */
package com.project.snqu.share;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.project.snqu.share.databinding.ShareDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids that are not listed read as 0 from SparseIntArray.get, and both getDataBinder
   * methods treat 0 as not handled by this mapper.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.share_module_activity_share, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root tag must match exactly, including the _0 suffix; any other tag for this
          // layout throws instead of returning null.
          if ("layout/share_module_activity_share_0".equals(tag)) {
            return new ShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_module_activity_share is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutHolder.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrora.app.router.DataBinderMapperImpl());
    result.add(new com.ralrora.v6.api.DataBinderMapperImpl());
    result.add(new com.ralrora.v6.style.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the tag map is built only when getLayoutId first touches it.
   */
  private static class TagLayoutHolder {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(1);

    static {
      TagLayoutHolder.layoutIdByTag.put("layout/share_module_activity_share_0", R.layout.share_module_activity_share);
    }
  }
}
