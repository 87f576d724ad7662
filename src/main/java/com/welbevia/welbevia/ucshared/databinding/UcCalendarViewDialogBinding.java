/*
 * Binds the calendar dialog layout to typed fields. inflate creates the view tree and passes it to
 * bind, which finds the call-to-action text, its divider and the CalendarView by id under the
 * root. The binding is built only when all three are found; otherwise a NullPointerException names
 * the first missing id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class UcCalendarViewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView calendarCta;

  /**
   * Typed only as View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View calendarCtaDivider;

  @NonNull
  public final CalendarView calendarSelector;

  public UcCalendarViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull UCTextView calendarCta, @NonNull View calendarCtaDivider,
      @NonNull CalendarView calendarSelector) {
    this.rootView = rootView;
    this.calendarCta = calendarCta;
    this.calendarCtaDivider = calendarCtaDivider;
    this.calendarSelector = calendarSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place getRoot() in a view
   * hierarchy.
   */
  @NonNull
  public static UcCalendarViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand and only when attachToParent is true, after inflating
   * detached, so it cannot end up added twice.
   */
  @NonNull
  public static UcCalendarViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.uc_calendar_view_dialog_ui_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup decides the message. If both the divider and the selector are missing,
   * only the divider's id is reported, because it is checked first.
   */
  @NonNull
  public static UcCalendarViewDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be named in the exception.
    int id;
    missingId: {
      id = ResourceIds.uc_calender_view_cta;
      UCTextView calendarCta = ViewBindings.findChildViewById(rootView, id);
      if (calendarCta == null) {
        break missingId;
      }

      id = ResourceIds.uc_calender_view_cta_divider;
      View calendarCtaDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarCtaDivider == null) {
        break missingId;
      }

      id = ResourceIds.uc_calender_view_selector;
      CalendarView calendarSelector = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelector == null) {
        break missingId;
      }

      return new UcCalendarViewDialogBinding((ConstraintLayout) rootView, calendarCta,
          calendarCtaDivider, calendarSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
