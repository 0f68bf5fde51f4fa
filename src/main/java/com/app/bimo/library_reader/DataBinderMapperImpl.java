/*
 * Maps layout ids and root tags to binding classes for this module, which knows one layout,
 * view_page. getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP and checks the
 * view's tag before it builds ViewPageBindingImpl. getLayoutId and convertBrIdToString do the
 * reverse lookups from a tag and from a variable id. No other mappers are collected as
 * dependencies.
 */
package com.app.bimo.library_reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_reader.databinding.ViewPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates library_reader's bindings: a layout id is accepted only when the view carries that
 * layout's root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWPAGE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_reader.R.layout.view_page, LAYOUT_VIEWPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so local ids start at 1 and 0 means the
    // layout is not this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPAGE: {
          // layout/view_page_0 is the only root tag accepted for view_page. Any other tag on such
          // a view throws instead of returning null.
          if ("layout/view_page_0".equals(tag)) {
            return new ViewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is known, so binding a view array always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "no layout" value that getDataBinder's lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_page_0", com.app.bimo.library_reader.R.layout.view_page);
    }
  }
}
