/*
 * Shows a dialog whose content is always a bottom sheet inflated from a fixed layout, opened
 * expanded and not hideable. The constructor resolves the theme, and onCreate then calls
 * setContentView, which ignores its argument and builds the sheet, storing the BottomSheetBehavior
 * that onStart and setCancelable later adjust. Taps on the touch_outside view cancel the dialog
 * only while the cancelable field is true.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;

public class EditablePackageSheetDialog extends AppCompatDialog {

    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    public boolean cancelable = true;


    public EditablePackageSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The theme is resolved in a static helper because instance methods cannot run before the
        // super constructor.
        super(context, getThemeResId(context, themeResId));
        // Window features must be requested before any content is added, and onCreate adds content
        // later, so the request belongs here.
        supportRequestWindowFeature(1);
    }


    private View buildSheetView() {
        LinearLayout inflate =
            (LinearLayout) View.inflate(getContext(), ServiceSelectionLayouts.editable_package_sheet_layout,
                null);
        CoordinatorLayout coordinator = (CoordinatorLayout) inflate.findViewById(ViewIds.coordinator);
        FrameLayout container = (FrameLayout) coordinator.findViewById(ViewIds.rv_container);
        // BottomSheetBehavior.from throws unless rv_container's layout params carry a
        // BottomSheetBehavior inside the CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(container);
        bottomSheetBehavior.setFitToContents(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The sheet starts non-hideable whatever the cancelable field holds, so it cannot be
        // dragged down to hidden.
        bottomSheetBehavior.setHideable(false);
        // 拦截容器上的所有触摸事件
        container.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that reaches the container itself, so it
                // never passes to the touch_outside view behind the sheet.
                return true;

            }


        });
        return inflate;
    }


    private static int getThemeResId(Context context, int themeId) {
        // A theme id of 0 means none was given. The bottomSheetDialogTheme attribute of the
        // context's theme is tried first, then the Material light bottom sheet theme.
        if (themeId == 0) {
            //从当前主题中解析底部弹窗样式
            TypedValue outValue = new TypedValue();
            if (context.getTheme()
                .resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            }
            else {
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return themeId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重设一次setContentView
        setContentView(null);
        Window window = getWindow();
        if (window != null) {
            //由窗口自己绘制状态栏背景
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both values are MATCH_PARENT, so the window fills the screen and touch_outside can
            // take taps around the sheet.
            window.setLayout(-1, -1);
        }
        // touch_outside is looked up only after the content is set; before that it would not be
        // found.
        findViewById(ViewIds.touch_outside).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The field is read at click time, so later setCancelable calls take effect.
                if (cancelable) {
                    cancel();
                }
            }


        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // A sheet left hidden is brought back as collapsed when the dialog starts again.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a change is applied. The field starts true, so a first call with true leaves the
        // sheet non-hideable.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setHideable(cancelable);
            }
        }
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // This can only turn cancelable on; passing false leaves it unchanged.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
    }


    @Override
    public void setContentView(View view) {
        // Each call inflates a new sheet and replaces bottomSheetBehavior.
        super.setContentView(buildSheetView());
    }

}
