/*
 * Adapts a MarketDataSource to a RecyclerView. Each row's view type, title and payload are read
 * from dataSource.getItems(). Holders are built by the RecyclerItemFactory and handed the cart
 * matcher. On every scroll, the listener installed on attach first passes the first visible
 * position to each ScrollObserver. Then, if a listener is set, it forwards the raw scroll data,
 * the four edge positions with their item titles, and a section callback whenever the section at
 * an edge changes. Out-of-range positions become -1 with an empty title or section name.
 */
package com.welbevia.checkoutcart.market_impl.recycler_view_market;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.checkoutcart.frame_work.cart.CartItemMatcher;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMarketAdapter<IT, CT> extends RecyclerView.Adapter<CartViewHolder<IT, CT>> {

    @NonNull
    public RecyclerItemFactory<IT, CT> factory;

    @NonNull
    public CartItemMatcher<CT> cartCallback;

    @NonNull
    public MarketDataSource<IT> dataSource;

    @SuppressWarnings("NullableProblems")
    @Nullable
    public RecyclerMarketListener listener;

    /**
     * Observers are called in registration order on each scroll. The list is read anew on every
     * scroll, so observers added after attach still run.
     */
    @NonNull
    public List<ScrollObserver> scrollObservers;

    public RecyclerMarketAdapter(@NonNull MarketDataSource<IT> dataSource,
                                 @NonNull RecyclerItemFactory<IT, CT> factory,
                                 @NonNull CartItemMatcher<CT> callback) {

        this.dataSource = dataSource;
        this.factory = factory;
        this.cartCallback = callback;

        scrollObservers = new ArrayList<>();
    }

    public void addScrollObserver(@NonNull ScrollObserver observer) {
        scrollObservers.add(observer);
    }

    @Override
    public int getItemCount() {
        // The size is read fresh from dataSource on each call.
        return dataSource.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own view type reaches onCreateViewHolder as its int argument and is passed on
        // to the factory.
        return dataSource.getItems().get(position).getViewType();
    }

    @NonNull
    public final String getItemKey(int position) {
        // Callers pass a clamped position: -1 yields an empty string, and any other value must be
        // within the list.
        return position != -1 ? dataSource.getItems().get(position).getTitle() : "";
    }

    @NonNull
    public final String getSectionName(int position) {
        return position != -1 ? dataSource.getSectionName(position) : "";
    }

    @Override
    public void onBindViewHolder(CartViewHolder<IT, CT> holder, int i) {
        // A null holder is skipped; otherwise the holder binds the payload of the item at position
        // i.
        if (holder == null) {
            return;
        }
        holder.onBindView(dataSource.getItems().get(i).getPayload());
    }

    @Override
    public CartViewHolder<IT, CT> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing cartCallback here gives every new holder the same matcher for increment and
        // decrement.
        return factory.createAndBind(viewGroup.getContext(), viewGroup, i, cartCallback);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The RecyclerView must already hold a LinearLayoutManager when the adapter is attached,
        // and the presenter's prepareSticky sets it before setAdapter. The manager is captured
        // once and used for every later scroll.
        final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // These keep the last reported section for each edge and belong to this one listener.
            // Starting at an empty string means a scroll over an empty list, where every section
            // name is empty, fires nothing.
            public String lastTopSection = "";
            public String lastHeaderSection = "";
            public String lastFooterSection = "";
            public String lastStickySection = "";

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listener != null) {
                    listener.onRecyclerScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (ScrollObserver observer : scrollObservers) {
                    // Observers get the raw first visible position, which is not clamped and can
                    // be -1 (RecyclerView.NO_POSITION) when nothing is shown.
                    observer.onPositionChanged(layoutManager.findFirstVisibleItemPosition());
                }

                if (listener != null) {
                    listener.onRecyclerScrolled(recyclerView, dx, dy);

                    // Clamping maps NO_POSITION and any index past the list to -1. For example, 7
                    // with 5 items becomes -1, so getItemKey returns an empty string.
                    int firstCompletePosition = clampPosition(
                            layoutManager.findFirstCompletelyVisibleItemPosition());
                    int lastCompletePosition = clampPosition(layoutManager.findLastCompletelyVisibleItemPosition());
                    int firstVisiblePosition = clampPosition(layoutManager.findFirstVisibleItemPosition());
                    int lastVisiblePosition = clampPosition(layoutManager.findLastVisibleItemPosition());


                    listener.onFirstCompleteItem(
                            firstCompletePosition,
                            getItemKey(firstCompletePosition));
                    listener.onLastCompleteItem(
                            lastCompletePosition,
                            getItemKey(lastCompletePosition));

                    listener.onFirstVisibleItem(firstVisiblePosition, getItemKey(firstVisiblePosition));
                    listener.onLastVisibleItem(lastVisiblePosition, getItemKey(lastVisiblePosition));

                    // A section callback fires only when that edge's section name differs from the
                    // previous one for the same edge, so scrolling within one section sends none.
                    // The first completely visible item drives onItemRemoved: moving it from
                    // section A into B sends onItemRemoved("B") once.
                    String removedKey = getSectionName(firstCompletePosition);

                    if (!removedKey.equals(lastTopSection)) {
                        lastTopSection = removedKey;
                        listener.onItemRemoved(removedKey);
                    }

                    // The first visible item, which may be only partly shown, drives onItemAdded.
                    String addedKey = getSectionName(firstVisiblePosition);

                    if (!addedKey.equals(lastHeaderSection)) {
                        lastHeaderSection = addedKey;
                        listener.onItemAdded(addedKey);
                    }

                    // The last completely visible item drives onQuantityDecreased.
                    String remKey = getSectionName(lastCompletePosition);

                    if (!remKey.equals(lastFooterSection)) {
                        lastFooterSection = remKey;
                        listener.onQuantityDecreased(remKey);
                    }

                    // The last visible item drives onQuantityIncreased.
                    String qtyKey = getSectionName(lastVisiblePosition);

                    if (!qtyKey.equals(lastStickySection)) {
                        lastStickySection = qtyKey;
                        listener.onQuantityIncreased(qtyKey);
                    }
                }
            }
        });
    }

    public final int clampPosition(int position) {
        // Returns -1 for a negative position and for any position at or past the current item
        // count. getItemKey and getSectionName then return an empty string.
        return (position < 0 || position >= dataSource.getItems().size())
                ? -1
                : position;
    }

    public void setListener(@Nullable RecyclerMarketListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the first visible position on every scroll event, before the listener callbacks
     * run.
     */
    public interface ScrollObserver {
        void onPositionChanged(int newPosition);
    }

}
