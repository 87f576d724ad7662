/*
 * Horizontally scrolling navigation bar: item views are appended to one horizontal LinearLayout
 * built in the constructor, and selecting an index scrolls that item to the screen centre. Screen
 * width is read once at construction, and the scroll is posted 100 ms later, so item positions are
 * read then rather than at the call.
 */
package com.welbevia.checkoutcart.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationBar;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemView;

public class NavigationHorizontalScroll extends HorizontalScrollView implements NavigationBar {

    public LinearLayout itemContainer;
    public int screenWidth;

    public NavigationHorizontalScroll(Context context) {
        super(context);
        initViews();
    }

    @Override
    public void setSelectedIndex(int index) {
        scrollToItem(index);
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    public void addItemView(@NonNull NavigationItemView itemView) {
        itemContainer.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void clear() {
        itemContainer.removeAllViews();
    }

    /**
     * Called from the constructor; addItemView, clear and scrollToItem all depend on the container
     * it creates.
     */
    public final void initViews() {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        itemContainer = new LinearLayout(getContext());
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void scrollToItem(final int index) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = itemContainer.getChildAt(index);
                // Scroll so that the item is centred on the screen
                int scrollX = (view.getLeft() - (screenWidth >> 1)) + (view.getWidth() >> 1);
                // Example: screen 1080 px, item left 900 and width 200 gives 900 - 540 + 100 =
                // 460.
                smoothScrollTo(scrollX, 0);
            }
        }, 100);

    }
}
