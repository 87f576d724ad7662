/*
 * Wires a RecyclerView into MarketViewController. The constructor builds a MarketDataSource over
 * the inherited sections, an adapter that uses this presenter as its CartItemMatcher, a
 * LinearLayoutManager, and a smooth scroller that snaps the target to the top. Holder increment
 * and decrement calls reach containsItem and matchesItem here and go on to the inherited
 * cartItemValidator. prepareSticky attaches the manager and the adapter. prepareSections and
 * prepareCart register scroll observers that keep the navigation selection and the sticky view in
 * step with the first visible position. onSectionSelected scrolls to the first item with a given
 * title.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.checkoutcart.frame_work.cart.CartItemMatcher;
import com.welbevia.checkoutcart.frame_work.market.MarketItem;
import com.welbevia.checkoutcart.frame_work.market.MarketViewController;
import com.welbevia.checkoutcart.frame_work.market.interfaces.MarketLayoutCallback;
import com.welbevia.checkoutcart.frame_work.sticky.StickyViewProvider;

public class RecyclerMarketPresenter<IT, NT, CT> extends MarketViewController<IT, NT, CT>
        implements CartItemMatcher<CT> {

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public RecyclerMarketAdapter<IT, CT> adapter;
    @NonNull
    public RecyclerView.LayoutManager layoutManager;
    @NonNull
    public RecyclerView.SmoothScroller linearSmoothScroller;
    @NonNull
    public MarketDataSource<IT> dataSource;

    public RecyclerMarketPresenter(@NonNull MarketViewController.Builder<IT, NT, CT> builder,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull RecyclerItemFactory<IT, CT> itemFactory) {
        super(builder);
        this.recyclerView = recyclerView;
        // The data source reads the sections list inherited from MarketViewController.
        this.dataSource = new MarketDataSource<>(sections);
        // Passing this routes every holder's increment and decrement through containsItem and
        // matchesItem below.
        this.adapter = new RecyclerMarketAdapter<>(dataSource, itemFactory, this);
        this.layoutManager = new LinearLayoutManager(recyclerView.getContext());
        // One scroller instance is reused for every onSectionSelected call. SNAP_TO_START aligns
        // the target's top with the list's top.
        linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    @Override
    public boolean containsItem(@NonNull String title) {
        // Returns false when no validator is set.
        return cartItemValidator != null && cartItemValidator.isItemValid(title);
    }


    @Override
    public boolean matchesItem(@NonNull String title, CT payload) {
        return cartItemValidator != null && cartItemValidator.validateItem(title, payload);
    }

    @Override
    public void applyLayoutCallback(@NonNull MarketLayoutCallback callback) {

        // A missing navigation bar or sticky handler gives null, and RecyclerMarketView then
        // removes that slot.
        ViewGroup navigationBarView = (navigationBar != null) ? navigationBar.getView() : null;
        ViewGroup stickyView = stickyHandler != null ? stickyHandler.getView() : null;

        int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;

        // The order is fixed: navigation bar, then sticky view, then list. Both bars span the
        // width and wrap their height, while the list fills the parent.
        callback.onPreLayout(navigationBarView, new ViewGroup.LayoutParams(matchParent,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        callback.onLayout(stickyView, new ViewGroup.LayoutParams(matchParent,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        callback.onPostLayout(recyclerView, new ViewGroup.LayoutParams(matchParent,
                matchParent));
    }

    @Override
    public void onSectionSelected(@NonNull String title) {
        int index = -1;

        // Linear search for the first item whose title matches. An unknown title leaves index at
        // -1, and nothing scrolls.
        for (int i = 0, size = dataSource.getItems().size(); i < size; i++) {
            if (dataSource.getItems().get(i).getTitle().equals(title)) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        int currentFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        // Jump to 10 items short of a far-away target so the smooth scroll stays short.
        int jumpPosition = index - 10;
        // Worked cases. With first visible 5, target 50 gives 40, so the list jumps to 40 and
        // glides to 50. With first visible 30, target 3 gives -7, then 13, which is below 30, so
        // the list jumps to 13 and glides up. With first visible 15, target 20 gives 10, then 30;
        // both tests fail, so -1 means no jump and only the smooth scroll runs.
        if (jumpPosition <= currentFirstVisibleItemPosition) {
            jumpPosition = index + 10;
            if (jumpPosition >= currentFirstVisibleItemPosition) {
                jumpPosition = -1;
            }
        }
        if (jumpPosition != -1) {
            layoutManager.scrollToPosition(jumpPosition);
        }
        // The smooth scroll always runs, starting from the jump point or from the current place.
        linearSmoothScroller.setTargetPosition(index);
        layoutManager.startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void prepareSections() {
        // Keeps the navigation bar's selected index equal to the first visible position, which may
        // be -1, while stickyEnabled is true.
        adapter.addScrollObserver(new RecyclerMarketAdapter.ScrollObserver() {
            @Override
            public void onPositionChanged(int position) {
                if (navigationBar != null && stickyEnabled) {
                    navigationBar.setSelectedIndex(position);
                }
            }
        });
    }

    @Override
    public void prepareSticky() {
        // The layout manager must be set before setAdapter, because the adapter's
        // onAttachedToRecyclerView casts it and keeps it for its scroll listener.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void prepareCart() {
        // Without a sticky handler, no lookup or observer is created.
        if (stickyHandler == null) {
            return;
        }

        // The lookup is built once, at this point, from the current sections and dataSource.
        final StickyViewProvider viewProvider = new StickyViewLookup(stickyHandler, sections, dataSource);

        adapter.addScrollObserver(new RecyclerMarketAdapter.ScrollObserver() {
            @Override
            public void onPositionChanged(int position) {
                // Each scroll passes the view for the first visible position, or null when the
                // lookup has none.
                stickyHandler.setStickyView(viewProvider.findViewAt(position));
            }
        });

    }

    public void setRecyclerListener(@Nullable RecyclerMarketListener recyclerListener) {
        adapter.setListener(recyclerListener);
    }

    /**
     * Only signals a change; the rebind reads the payload from dataSource. A position outside 0 to
     * getCount()-1 is ignored.
     */
    public void updateItem(@NonNull String title, MarketItem<IT> newItem) {
        int position = dataSource.indexOfItem(title, newItem);

        if (position < 0 || position >= dataSource.getCount()) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

}
