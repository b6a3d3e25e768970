package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper DataBindingUtil creates with {@code new DataBinderMapper()}. The modules' mappers
 * extend it; an instance of this class itself answers from the app's mapper and every mapper
 * reachable through {@link #collectDependencies()}, the first answer winning.
 */
public class DataBinderMapper {
  public static int TARGET_MIN_SDK = 19;

  private List<DataBinderMapper> mappers;

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers()) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers()) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Built on first use, not in the constructor: the modules' mappers call this constructor and
   * create one another in collectDependencies().
   */
  private synchronized List<DataBinderMapper> mappers() {
    if (mappers == null) {
      mappers = new ArrayList<DataBinderMapper>();
      if (getClass() == DataBinderMapper.class) {
        Set<Class<?>> seen = new HashSet<Class<?>>();
        List<DataBinderMapper> pending = new ArrayList<DataBinderMapper>();
        pending.add(new com.ralrora.v6.DataBinderMapperImpl());
        while (!pending.isEmpty()) {
          DataBinderMapper mapper = pending.remove(0);
          if (seen.add(mapper.getClass())) {
            mappers.add(mapper);
            pending.addAll(mapper.collectDependencies());
          }
        }
      }
    }
    return mappers;
  }
}
