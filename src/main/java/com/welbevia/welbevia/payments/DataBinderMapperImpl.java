/*
 * Turns the payments module's inflated layouts into their generated binding classes. The static
 * block fills two tables from the same six layouts. layoutIdLookup maps each layout resource id to
 * an internal index from 1 to 6, which the switch in getDataBinder uses to choose a binding.
 * layoutIdByTag maps a root view's tag string back to the resource id for getLayoutId. A binding
 * is built only when the view's tag names the very layout that was asked for.
 */
package com.welbevia.welbevia.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.databinding.ActivityManagePaymentOptionsBindingImpl;
import com.welbevia.welbevia.payments.databinding.PaymentHeaderItemBindingImpl;
import com.welbevia.welbevia.payments.databinding.PaymentOptionsItemBindingImpl;
import com.welbevia.welbevia.payments.databinding.UpiOptionItemBinding;
import com.welbevia.welbevia.payments.databinding.ViewOnlyBinding;
import com.welbevia.welbevia.payments.databinding.WalletOptionItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the payments module's bound layouts (the manage payment options screen and its rows),
 * in the form of the other modules' mappers: layout id to binding, checked against the root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get answers 0 for a key it does not hold, so the indices start at 1 and 0 means
   * "not a payments layout".
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(6);
  private static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(6);

  static {
    layoutIdLookup.put(LayoutIds.activity_manage_payment_options, 1);
    layoutIdLookup.put(LayoutIds.activity_manage_payment_options_card, 2);
    layoutIdLookup.put(LayoutIds.activity_manage_payment_options_header, 3);
    layoutIdLookup.put(LayoutIds.activity_manage_payment_options_upi, 4);
    layoutIdLookup.put(LayoutIds.activity_manage_payment_options_wallet, 5);
    layoutIdLookup.put(LayoutIds.activity_payments_options_seperator, 6);
    layoutIdByTag.put("layout/activity_manage_payment_options_0", LayoutIds.activity_manage_payment_options);
    layoutIdByTag.put("layout/activity_manage_payment_options_card_0", LayoutIds.activity_manage_payment_options_card);
    layoutIdByTag.put("layout/activity_manage_payment_options_header_0", LayoutIds.activity_manage_payment_options_header);
    layoutIdByTag.put("layout/activity_manage_payment_options_upi_0", LayoutIds.activity_manage_payment_options_upi);
    layoutIdByTag.put("layout/activity_manage_payment_options_wallet_0", LayoutIds.activity_manage_payment_options_wallet);
    layoutIdByTag.put("layout/activity_payments_options_seperator_0", LayoutIds.activity_payments_options_seperator);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = layoutIdLookup.get(layoutId);
    // A layout id from another module answers null here rather than throwing, so the binding of
    // that layout is left to the other mappers.
    if (internalId <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case needs the tag of its own layout. For example, the UPI layout id gives index 4, and
    // a view tagged "layout/activity_manage_payment_options_wallet_0" then matches no case and
    // falls through to the IllegalArgumentException below.
    switch (internalId) {
      case 1:
        if ("layout/activity_manage_payment_options_0".equals(tag)) {
          return new ActivityManagePaymentOptionsBindingImpl(component, view);
        }
        break;
      case 2:
        if ("layout/activity_manage_payment_options_card_0".equals(tag)) {
          return new PaymentOptionsItemBindingImpl(component, view);
        }
        break;
      case 3:
        if ("layout/activity_manage_payment_options_header_0".equals(tag)) {
          return new PaymentHeaderItemBindingImpl(component, view);
        }
        break;
      case 4:
        if ("layout/activity_manage_payment_options_upi_0".equals(tag)) {
          return new UpiOptionItemBinding(component, view);
        }
        break;
      case 5:
        if ("layout/activity_manage_payment_options_wallet_0".equals(tag)) {
          return new WalletOptionItemBinding(component, view);
        }
        break;
      case 6:
        if ("layout/activity_payments_options_seperator_0".equals(tag)) {
          return new ViewOnlyBinding(component, view);
        }
        break;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  /**
   * None of these layouts is built here from a view array. The only effect is an exception when
   * the first view of a known layout has no tag; every other call answers null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag answers 0, the same value as a null tag, and the same "not ours" value that
    // layoutIdLookup gives.
    Integer tmpVal = layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so that bindings which rely on the library's own adapters
    // can still be resolved alongside this module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
