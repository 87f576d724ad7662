/*
 * Maps layout ids, view tags and binding variable ids to data binding objects for this module, and
 * hands the framework two further mappers through collectDependencies. This module's own tables
 * hold no layouts, because bindingVariableIds and the layout-tag map are both empty. As a result,
 * both getDataBinder overloads return null and getLayoutId returns 0. The BR lookup table names
 * eight binding variables, which convertBrIdToString reads.
 */
package com.welbevia.welbevia.app;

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
  /**
   * SparseIntArray.get yields 0 for a missing key, so with this array empty every layout id fails
   * the greater-than-zero test below.
   */
  public static final SparseIntArray bindingVariableIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters mapper and the core module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welbevia.welbevia.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
          int layoutId) {
    int localizedLayoutId = bindingVariableIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
          int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingVariableIds.get(layoutId);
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
    // A null tag yields 0 without a map lookup; 0 also comes back for any tag not present in the
    // map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 7, so callers can receive null here.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Keys are BR ids and values are variable names; capacity 8 fits the eight entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "homeScreenBaseAdapter");
      sKeys.put(2, "inviteReferralBaseAdapter");
      sKeys.put(3, "item");
      sKeys.put(4, "itemCallBack");
      sKeys.put(5, "itemPosition");
      sKeys.put(6, "managePaymentOptionsBaseAdapter");
      sKeys.put(7, "parentPosition");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
