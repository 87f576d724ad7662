package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.market.MarketSection;
import com.welbevia.checkoutcart.frame_work.sticky.StickyContainer;
import com.welbevia.checkoutcart.frame_work.sticky.StickyViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the view to show as sticky for an adapter position. positionIndex maps a position to an
 * index in views, and findViewAt returns null for an unmapped position or an index past the list.
 * The constructor creates both collections empty and then calls initItems with the sections.
 */
public class StickyViewLookup implements StickyViewProvider {

    @NonNull
    public SparseIntArray positionIndex;
    @NonNull
    public List<View> views;
    @NonNull
    public StickyContainer stickyContainer;

    public StickyViewLookup(@NonNull StickyContainer stickyContainer,
                            @NonNull List<? extends MarketSection<?>> sections,
                            @NonNull MarketDataSource<?> dataSource) {

        this.stickyContainer = stickyContainer;
        this.positionIndex = new SparseIntArray();
        this.views = new ArrayList<>();

        initItems(sections, dataSource);
    }

    @Override
    @Nullable
    public View findViewAt(int index) {
        // SparseIntArray.get returns the default -1 for any unmapped key, including NO_POSITION.
        int viewIndex = positionIndex.get(index, -1);

        if (viewIndex == -1 || viewIndex >= views.size()) {
            return null;
        }
        return views.get(viewIndex);
    }

    public final void initItems(List<? extends MarketSection<?>> sections, MarketDataSource<?> dataSource) {
        for (MarketSection<?> section : sections) {
            // The result is not used; positionIndex and views stay empty.
            section.getStickyConfig();
        }
    }
}
