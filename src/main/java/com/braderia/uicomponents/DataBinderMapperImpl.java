/*
 * Maps views and layout ids to binding objects for this package, but its lookup tables start
 * nearly empty: no layout tags, no view tag ids and one property name. Both getDataBinder
 * overloads check a view's tag only when the layout has a positive tag id, then return null either
 * way, so binding falls to the mapper that collectDependencies returns. getLayoutId and
 * convertBrIdToString read the static maps in LayoutIds and BrStrings, giving 0 or null for absent
 * keys.
 */
package com.braderia.uicomponents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, and this map starts empty, so the tag
      // check is skipped and null comes back.
      int dataBindingTagId = viewTagIds.get(layoutId);
      if (dataBindingTagId > 0) {
        final Object view_tag = view.getTag();
        if (view_tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
        int layoutId) {
      if (view == null || view.length == 0  ) {
        return null;
      }
      int dataBindingTagId = viewTagIds.get(layoutId);
      if (dataBindingTagId > 0) {
        final Object view_tag = view[0].getTag();
        if (view_tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }


    @Override
    public String convertBrIdToString(int localId) {
      return BrStrings.brIdStrings.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }


    @Override
    public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null here, which is turned into 0 rather than unboxed, since unboxing
    // null would throw.
    final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  public static class BrStrings {
    public static final SparseArray<String> brIdStrings = new SparseArray<String>(1);
    static {
      // Key 0 is the only entry, so converting any other id returns null.
      brIdStrings.put(0, "_all");
      
    }
  }
}
