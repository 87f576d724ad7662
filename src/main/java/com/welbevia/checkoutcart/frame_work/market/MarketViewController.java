/*
 * Abstract controller that links market sections to an optional navigation bar. The constructor
 * takes its settings from a Builder and collects navigation entries from the sections. refresh
 * runs the subclass hooks for sticky, cart and section setup in that order, then rebuilds the bar.
 * Each bar entry is bound with its label as key and this controller as callback, so a click
 * reaches onItemSelected, which informs the listener and then the subclass. The constructor does
 * not refresh; setLayoutCallback or the subclass must.
 */
package com.welbevia.checkoutcart.frame_work.market;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.cart.CartItemValidator;
import com.welbevia.checkoutcart.frame_work.market.interfaces.MarketLayoutCallback;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationBar;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItem;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemFactory;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemHolder;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItemView;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationSelectionListener;
import com.welbevia.checkoutcart.frame_work.sticky.StickyContainer;

import java.util.ArrayList;
import java.util.List;

public abstract class MarketViewController<IT, NT, CT> implements NavigationItemView.ItemSelectionCallback {
    @NonNull
    public List<MarketSection<IT>> sections;
    @Nullable
    public NavigationBar navigationBar;
    @Nullable
    public NavigationItemFactory<NT> navigationItemFactory;
    @Nullable
    public StickyContainer stickyHandler;
    @Nullable
    public CartItemValidator<CT> cartItemValidator;
    @Nullable
    public NavigationSelectionListener<NT> navigationSelectionListener;

    public boolean stickyEnabled;

    @NonNull
    public List<NavigationItem<NT>> navigationItems;

    @Override
    public void onItemSelected(@NonNull String itemKey) {
        // The listener receives the key and the full navigation list before the subclass reacts to
        // the same key. That key is the entry's label, as bound in renderNavigationItems.
        if(navigationSelectionListener != null){
            navigationSelectionListener.onNavigationSelected(itemKey, navigationItems);
        }
        onSectionSelected(itemKey);
    }

    public abstract void applyLayoutCallback(@NonNull MarketLayoutCallback callback);

    public void setLayoutCallback(@NonNull MarketLayoutCallback callback){
        // The callback is applied first, so the hooks and the bar rebuild in refresh run after it
        // is in place.
        applyLayoutCallback(callback);
        refresh();
    }

    /**
     * Constructor for market view controller
     */
    public MarketViewController(@NonNull Builder<IT, NT, CT> builder){
        this.sections = builder.getSections();
        // sections must be assigned before this call because collecting walks them; in the reverse
        // order it would throw NullPointerException.
        this.navigationItems = collectNavigationItems();
        this.navigationBar = builder.getNavigationBar();
        this.navigationItemFactory = builder.getNavigationItemFactory();
        this.stickyHandler = builder.getStickyHandler();
        this.cartItemValidator = builder.getCartItemValidator();
        this.navigationSelectionListener = builder.getNavigationSelectionListener();
        this.stickyEnabled = builder.isStickyEnabled();
    }

    @NonNull
    public final List<NavigationItem<NT>> collectNavigationItems(){
        List<NavigationItem<NT>> items = new ArrayList<>();
        for(MarketSection<IT> section : sections){
            for(MarketItem marketItem : section.getItems()){
                if(marketItem instanceof NavigationItem){
                    items.add((NavigationItem)marketItem);
                }
                else if(marketItem.getPayload() instanceof NavigationItem){
                    items.add((NavigationItem<NT>) marketItem.getPayload());
                }
            }
        }
        return items;
    }

    @NonNull
    public List<NavigationItem<NT>> getNavigationItems(){
        return navigationItems;
    }

    public final void refresh(){
        // All three hooks run before the bar rebuild, so changes they make to the sections or
        // navigation entries are what gets rendered.
        prepareSticky();
        prepareCart();
        prepareSections();
        renderNavigationItems();
    }

    public void renderNavigationItems(){
        // If either the bar or the factory is missing, nothing is drawn and the bar keeps its old
        // views.
        if(navigationBar != null &&
                navigationItemFactory != null){
            // Clearing first stops repeated renders from stacking duplicate views.
            navigationBar.clear();
            collectNavigationItems();
            for(NavigationItem<NT> navigationItem : navigationItems){
                // Builds one holder per entry, chosen by the entry's view type and created with
                // the bar's context.
                NavigationItemHolder<NT> holder = navigationItemFactory
                        .createItem(navigationItem.getViewType(), navigationBar.getView().getContext());
                // The label doubles as the selection key, so two entries with the same label
                // report the same key.
                holder.bindItem(navigationItem, this, navigationItem.getLabel());
                navigationBar.addItemView(holder.getItemView());
            }
        }
    }

    public void setNavigationItems(List<NavigationItem<NT>> navigationItems){
        // Replaces the list as a whole and redraws at once, without running the refresh hooks.
        this.navigationItems = navigationItems;
        renderNavigationItems();
    }

    public abstract void prepareSections();
    public abstract void prepareSticky();
    public abstract void prepareCart();

    /**
     * Called on every selection, after the listener, with the label that serves as the key.
     */
    public abstract void onSectionSelected(@NonNull String sectionName);
    /**
     * Builder for MarketView controller
     */
    public static class Builder<IT, NT, CT>{
        @NonNull
        public List<MarketSection<IT>> sections;
        @Nullable
        public NavigationBar navigationBar;
        @Nullable
        public NavigationItemFactory<NT> navigationItemFactory;
        @Nullable
        public StickyContainer stickyHandler;
        @Nullable
        public CartItemValidator<CT> cartItemValidator;
        @Nullable
        public NavigationSelectionListener<NT> navigationSelectionListener;

        public boolean stickyEnabled = false;

        /**
         * The list is kept as given, and the controller uses this same instance.
         */
        public Builder(@NonNull List<MarketSection<IT>> marketSections){
            this.sections = marketSections;
        }

        public Builder<IT, NT, CT> setCartItemValidator(@Nullable CartItemValidator<CT> cartItemValidator){
            this.cartItemValidator = cartItemValidator;
            return this;
        }

        public Builder<IT, NT, CT> setNavigationSelectionListener(@Nullable NavigationSelectionListener<NT>
                                                                          navigationSelectionListener){
            this.navigationSelectionListener = navigationSelectionListener;
            return this;
        }

        /**
         * The bar and the factory are set together because rendering needs both.
         */
        public Builder<IT, NT, CT> setNavigationBarAndFactory(@Nullable NavigationBar navigationBar,
                                                             @Nullable NavigationItemFactory<NT> navigationItemFactory){
            this.navigationBar = navigationBar;
            this.navigationItemFactory = navigationItemFactory;
            return this;
        }

        /**
         * These private getters are still reachable from the enclosing controller's constructor,
         * since a nested class shares private access with its outer class.
         */
        private List<MarketSection<IT>> getSections(){
            return sections;
        }

        private NavigationBar getNavigationBar() {
            return navigationBar;
        }

        private NavigationItemFactory<NT> getNavigationItemFactory() {
            return navigationItemFactory;
        }

        private StickyContainer getStickyHandler() {
            return stickyHandler;
        }

        private CartItemValidator<CT> getCartItemValidator() {
            return cartItemValidator;
        }

        private NavigationSelectionListener<NT> getNavigationSelectionListener() {
            return navigationSelectionListener;
        }

        private boolean isStickyEnabled() {
            return stickyEnabled;
        }
    }
}
