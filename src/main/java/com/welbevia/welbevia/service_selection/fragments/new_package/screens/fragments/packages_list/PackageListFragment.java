/*
 * Shows a scrollable list of package items, grouped into sections, for a category passed in
 * through newInstance, and lets the user add, edit and re-price them. It builds the list on a
 * RecyclerMarketPresenter and passes most host and view callbacks on to a PackageListCallbacks
 * presenter. That presenter must be set through setPresenter before the view is created, because
 * setupToolbar and intentHandler call it without a null check. onViewCreated sets up the happy
 * hour toolbar, finds the market view and builds the list; onResume rebinds the rows, refreshes
 * the next button and requests dynamic prices for the whole cart. Edits flow through
 * onItemModified into CartRepository and DynamicPackagePricingManager. Each pricing callback
 * writes prices back into the market rows and hides the next-button loader that was shown when the
 * request started.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.checkoutcart.frame_work.market.MarketItem;
import com.welbevia.checkoutcart.frame_work.market.MarketSection;
import com.welbevia.checkoutcart.frame_work.market.MarketViewController;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationItem;
import com.welbevia.checkoutcart.frame_work.navigation_bar.NavigationSelectionListener;
import com.welbevia.checkoutcart.market_impl.recycler_view_market.RecyclerMarketPresenter;
import com.welbevia.checkoutcart.market_impl.recycler_view_market.RecyclerMarketView;
import com.welbevia.checkoutcart.utils.MarketUtils;
import com.welbevia.checkoutcart.utils.NavigationHorizontalScroll;
import com.welbevia.checkoutcart.utils.SimpleRecyclerViewScrollCallbacks;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.service_selection.ColorResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageCartItemWrapper;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageBottomSheet;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes.TweakableSubtypeController;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.VariantsSelectionBottomSheet;
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.DrawableResources;
import com.welbevia.welbevia.ucshared.common.ActivityNavigator;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.base.SingletonHolder;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.PriceRowItem;
import com.welbevia.welbevia.ucshared.models.VideoDetailModel;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogData;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds;
import com.welbevia.welbevia.ucshared.models.create_request.Domain;
import com.welbevia.welbevia.ucshared.models.create_request.Filter;
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup;
import com.welbevia.welbevia.ucshared.models.create_request.Media;
import com.welbevia.welbevia.ucshared.models.create_request.MediaItem;
import com.welbevia.welbevia.ucshared.models.create_request.MediaType;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType;
import com.welbevia.welbevia.ucshared.models.create_request.SubMediaType;
import com.welbevia.welbevia.ucshared.models.create_request.Variant;
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.welbevia.widgetstore.highlight.OnboardingHighlight;
import com.welbevia.welbevia.widgetstore.highlight.internal.HighlightItem;
import com.welbevia.welbevia.widgetstore.video.RecyclerViewVideoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as both PackageFormHost and EditablePackageView for the item view holders and bottom
 * sheets. Most accessors read straight through the presenter's selected question cart metadata, so
 * they need the presenter to be set.
 */
public class PackageListFragment extends Fragment implements PackageFormHost, EditablePackageView {
    /**
     * The adapter of the list built by intentHandler. refreshAdapter uses its null state to choose
     * between rebinding the rows and building the list for the first time.
     */
    public RecyclerView.Adapter adapter;
    public AppBarLayout appBar;
    /**
     * Replaced on each intentHandler call. Every row update (updateItem, the pricing callbacks)
     * goes through it, so those calls need the list to have been built first.
     */
    public RecyclerMarketPresenter<PackageCartBaseItem, SectionNavigatorItemModel, NewPackageItemModel> marketAdapter;
    /**
     * Assigned only through setPresenter; the lifecycle methods and most accessors dereference it
     * directly.
     */
    public PackageListCallbacks presenter;
    /**
     * Created together with each list build and bound to that RecyclerView; stopVideoPlayback and
     * the delayed start-up runnable both use it.
     */
    public RecyclerViewVideoManager videoManager;
    /**
     * Null until initComponent runs; refreshAdapter does nothing while it is still null.
     */
    public RecyclerMarketView marketView = null;
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * These static helpers let the anonymous listeners in this class reach the fragment's fields
     * and helpers through an explicit instance; each one only reads a field or delegates to the
     * matching instance method.
     */
    public static PackageListCallbacks getPresenter(PackageListFragment fragment) {
        return fragment.presenter;
    }

    public static RecyclerMarketPresenter getMarketAdapter(PackageListFragment fragment) {
        return fragment.marketAdapter;
    }

    public static RecyclerViewVideoManager getVideoManager(PackageListFragment fragment) {
        return fragment.videoManager;
    }

    public static Spannable happyHourTitleFor(PackageListFragment fragment, boolean showingHappyHourPrices) {
        return fragment.buildHappyHourTitle(showingHappyHourPrices);
    }

    public static void trackHappyHourToggleFor(PackageListFragment fragment, Boolean enabled) {
        fragment.trackHappyHourToggle(enabled);
    }

    public static void showTweakableOnboardingFor(PackageListFragment fragment, RecyclerView recyclerView) {
        fragment.showTweakableOnboarding(recyclerView);
    }

    /**
     * Must run before intentHandler, because it stores the RecyclerMarketView that intentHandler
     * later attaches the market presenter to. The subscription lookup only happens once a
     * presenter is set.
     */
    private void initComponent(View view) {
        RecyclerMarketView recyclerMarketView = (RecyclerMarketView) view.findViewById(ViewIds.rmv_packages);
        this.marketView = recyclerMarketView;
        PackageListCallbacks packageListCallbacks = this.presenter;
        if (packageListCallbacks != null) {
            getSubscriptionModel();
        }
    }

    /**
     * Builds the market from the presenter's cart sections, then creates the RecyclerView, its
     * video manager and the RecyclerMarketPresenter, and attaches the result to marketView. It
     * runs from onViewCreated, and from refreshAdapter whenever no adapter is cached, so each call
     * swaps in a new marketAdapter, videoManager and adapter.
     */
    private void intentHandler() {
        MarketViewController.Builder builder = new MarketViewController.Builder(this.presenter.getCartMarketItems());
        SimpleRecyclerViewScrollCallbacks simpleRecyclerViewScrollCallbacks = null;
        // A section navigation bar and scroll syncing are added only for editable carts. Otherwise
        // simpleRecyclerViewScrollCallbacks stays null and no recycler listener is installed
        // below.
        if (this.presenter.isCartEditable()) {
            final NavigationHorizontalScroll navigationHorizontalScroll = new NavigationHorizontalScroll(getContext());
            navigationHorizontalScroll.setHorizontalScrollBarEnabled(false);
            navigationHorizontalScroll.setElevation(CodeUtil.dpToPx(4));
            // -1 is the ARGB int 0xFFFFFFFF, an opaque white bar.
            navigationHorizontalScroll.setBackgroundColor(-1);
            // This listener keeps the navigation bar in step with the section that scrolls into
            // view while the user is scrolling.
            simpleRecyclerViewScrollCallbacks = new SimpleRecyclerViewScrollCallbacks() {
                public int firstCompletePosition = 0;
                public int lastCompletePosition = 0;

                @Override
                public void onItemAdded(@NonNull final String str) {
                    super.onItemAdded(str);
                    List<NavigationItem> items = PackageListFragment.getMarketAdapter(PackageListFragment.this).getNavigationItems();
                    // This fallback title is never reported, because the block that reports a
                    // section runs only when a label matched.
                    String str2 = "NA";
                    int i = -1;
                    for (int i2 = 0; i2 < items.size(); i2++) {
                        SectionNavigatorItemModel sectionNavigatorItemModel = (SectionNavigatorItemModel) items.get(i2).getPayload();
                        if (items.get(i2).getLabel().equals(str)) {
                            sectionNavigatorItemModel.setSelected(true);
                            i = i2;
                            str2 = sectionNavigatorItemModel.getTitle();
                        } else {
                            sectionNavigatorItemModel.setSelected(false);
                        }
                    }
                    PackageListFragment.getMarketAdapter(PackageListFragment.this).setNavigationItems(items);
                    if (i >= 0 && i < items.size()) {
                        navigationHorizontalScroll.scrollToItem(i);
                        PackageListCallbacks packageListCallbacks = PackageListFragment.getPresenter(PackageListFragment.this);
                        // The presenter receives 1-based positions, while the analytics event uses
                        // the 0-based index i.
                        int i3 = i + 1;
                        packageListCallbacks.onCategorySelected(i3, str2);
                        PackageListFragment.getPresenter(PackageListFragment.this).onItemOptionSelected(i3, str2, "scroll_through");
                        AnalyticsHandler.send(AnalyticsTrigger.SelectedProductSegmentAuto, AnalyticsProps.create().setEventPage(PackageListFragment.this.getEventPageName()).setEventItemPosition(i).setEventKey1("product_segment", str2).setCategoryKey(PackageListFragment.this.getCategoryKey()).setQuestionTag(PackageListFragment.this.getQuestionTag()).setCategoryQuestionsId(PackageListFragment.this.getCategoryQuestionId()));
                    }
                }

                @Override
                public void onRecyclerScrolled(RecyclerView recyclerView, int i, int i2) {
                    super.onRecyclerScrolled(recyclerView, i, i2);
                }

                @Override
                public void onFirstCompleteItem(int i, @Nullable String str) {
                    super.onFirstCompleteItem(i, str);
                    this.firstCompletePosition = i;
                }

                @Override
                public void onLastCompleteItem(int i, @Nullable String str) {
                    super.onLastCompleteItem(i, str);
                    this.lastCompletePosition = i;
                }

                @Override
                public void onRecyclerScrollStateChanged(RecyclerView recyclerView, int i) {
                    super.onRecyclerScrollStateChanged(recyclerView, i);
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE. The cast inside
                    // showTweakableOnboarding needs a LinearLayoutManager, hence the instanceof
                    // check.
                    if (i == 0 && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                        PackageListFragment.this.showTweakableOnboarding(recyclerView);
                    }
                }
            };
            // Copied into a final local so the tap listener's scroll callbacks can switch back to
            // this listener.
            final SimpleRecyclerViewScrollCallbacks sectionScrollCallbacks = simpleRecyclerViewScrollCallbacks;
            // Used while the list scrolls after a navigation tap; a user drag switches back to section tracking.
            final SimpleRecyclerViewScrollCallbacks simpleRecyclerViewScrollCallbacks2 = new SimpleRecyclerViewScrollCallbacks() {
                @Override
                public void onRecyclerScrollStateChanged(RecyclerView recyclerView, int i) {
                    super.onRecyclerScrollStateChanged(recyclerView, i);
                    // State 1 is SCROLL_STATE_DRAGGING. A drag by the user reinstalls the
                    // section-tracking listener, so onItemAdded syncing resumes after a tap-driven
                    // scroll.
                    if (i == 1) {
                        PackageListFragment.getMarketAdapter(PackageListFragment.this).setRecyclerListener(sectionScrollCallbacks);
                    }
                    if (i == 0 && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                        PackageListFragment.this.showTweakableOnboarding(recyclerView);
                    }
                }
            };
            // A tap first installs simpleRecyclerViewScrollCallbacks2, which does not override
            // onItemAdded. The section-syncing code above therefore does not run while the list
            // moves to the tapped section. The tap then applies the same selection, scroll and
            // reporting steps as onItemAdded.
            builder.setNavigationBarAndFactory(navigationHorizontalScroll, new NavigationItemFactory()).setNavigationSelectionListener(new NavigationSelectionListener<SectionNavigatorItemModel>() {
                @Override
                public void onNavigationSelected(@NonNull final String str, @NonNull final List<NavigationItem<SectionNavigatorItemModel>> list) {
                    PackageListFragment.getMarketAdapter(PackageListFragment.this).setRecyclerListener(simpleRecyclerViewScrollCallbacks2);
                    String str2 = "NA";
                    int i = -1;
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        SectionNavigatorItemModel payload = list.get(i2).getPayload();
                        if (list.get(i2).getLabel().equals(str)) {
                            payload.setSelected(true);
                            i = i2;
                            str2 = payload.getTitle();
                        } else {
                            payload.setSelected(false);
                        }
                    }
                    PackageListFragment.getMarketAdapter(PackageListFragment.this).setNavigationItems(list);
                    if (i >= 0 && i < list.size()) {
                        navigationHorizontalScroll.scrollToItem(i);
                        PackageListCallbacks packageListCallbacks = PackageListFragment.getPresenter(PackageListFragment.this);
                        int i3 = i + 1;
                        packageListCallbacks.onCategorySelected(i3, str2);
                        // The source tag separates tap selections from the "scroll_through"
                        // selections reported by onItemAdded; the analytics trigger differs in the
                        // same way.
                        PackageListFragment.getPresenter(PackageListFragment.this).onItemOptionSelected(i3, str2, "tap_on_nav");
                        AnalyticsHandler.send(AnalyticsTrigger.SelectedProductSegmentClicked, AnalyticsProps.create().setEventPage(PackageListFragment.this.getEventPageName()).setEventItemPosition(i).setEventKey1("product_segment", str2).setCategoryKey(PackageListFragment.this.getCategoryKey()).setQuestionTag(PackageListFragment.this.getQuestionTag()).setCategoryQuestionsId(PackageListFragment.this.getCategoryQuestionId()));
                    }
                }
            });
        }
        // The presenter's package cart checks cart item changes made through the market.
        builder.setCartItemValidator(this.presenter.getPackageCart());
        final RecyclerView createRecyclerView = MarketUtils.createRecyclerView(getContext(), false);
        createRecyclerView.setHasFixedSize(true);
        createRecyclerView.setNestedScrollingEnabled(true);
        // The video manager is tied to this particular RecyclerView, so a rebuild here also
        // replaces the playback tracking.
        this.videoManager = new RecyclerViewVideoManager(createRecyclerView, this);
        // isSmallScreen is evaluated once per build and handed to the view holder factory, so a
        // change in screen width shows only after the list is rebuilt.
        RecyclerMarketPresenter<PackageCartBaseItem, SectionNavigatorItemModel, NewPackageItemModel> recyclerMarketPresenter = new RecyclerMarketPresenter<>(builder, createRecyclerView, new PackageCartViewHolderFactory(this, isSmallScreen(), this.videoManager));
        this.marketAdapter = recyclerMarketPresenter;
        // Installed only when the cart is editable, because only then was the section-tracking
        // listener created.
        if (simpleRecyclerViewScrollCallbacks != null) {
            recyclerMarketPresenter.setRecyclerListener(simpleRecyclerViewScrollCallbacks);
        }
        // Every emission of the next-button state rebinds all rows of this RecyclerView, whatever
        // the value. Because it is observed with the fragment as lifecycle owner, each call to
        // intentHandler registers another observer.
        this.presenter.getNextButtonEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean bool) {
                createRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
        this.marketView.attachTo(this.marketAdapter);
        // The adapter is cached after attaching, so later refreshAdapter calls rebind rows instead
        // of rebuilding the list.
        this.adapter = createRecyclerView.getAdapter();
        // Runs 500 ms after the list is attached. It tells the video manager the list is idle,
        // then jumps to the section named by the presenter's service name. When there is no
        // service name, it tries the edit onboarding instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PackageListFragment.this.videoManager.onScrollIdle();
                String serviceName = PackageListFragment.getPresenter(PackageListFragment.this).getServiceName();
                if (!TextUtils.isEmpty(serviceName)) {
                    PackageListFragment.getMarketAdapter(PackageListFragment.this).onSectionSelected(serviceName);
                } else if (createRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    PackageListFragment.this.showTweakableOnboarding(createRecyclerView);
                }
            }
        }, 500L);
    }

    /**
     * The category key stored here is what getCategoryKey returns. The presenter still has to be
     * supplied separately through setPresenter.
     */
    public static PackageListFragment newInstance(String str) {
        PackageListFragment packageListFragment = new PackageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_key", str);
        packageListFragment.setArguments(bundle);
        return packageListFragment;
    }

    @Override
    public void addPackage(NewPackageItemModel newPackageItemModel, String str, String str2, String str3) {
        this.presenter.addPackageItem(newPackageItemModel, str, str2, str3);
    }

    @Override
    public void clearCart() {
        this.presenter.refreshCart();
    }

    /**
     * Requests prices for the whole cart only when CartRepository holds at least one item; for an
     * empty cart, neither a request nor a loader happens. The response goes to
     * onDynamicPricingFetched, which reprices the rows and hides the loader shown here.
     */
    public final void fetchDynamicPricing() {
        if (((CartRepository) CartRepository.holder.getValue()).getCartItems().size() > 0) {
            DynamicPackagePricingManager.fetchDynamicPackagePricing(getPackageCartItemsForCart(), getPricingStrategy(), getCategoryKey(), list -> onDynamicPricingFetched(list));
            showNextButtonLoader();
        }
    }

    /**
     * Both strings must contain the placeholder "{{HAPPY}}", which is 9 characters long; otherwise
     * indexOf returns -1 and setSpan throws. The matched characters are covered by a 102 by 17 dp
     * badge image. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
     */
    public final Spannable buildHappyHourTitle(boolean showingHappyHourPrices) {
        String string;
        if (showingHappyHourPrices) {
            string = getString(StringResources.showing_hh_prices);
        } else {
            string = getString(StringResources.save_extra_in_hh);
        }
        int indexOf = string.indexOf("{{HAPPY}}");
        Spannable spannable = new SpannableString(string);
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableResources.happy_hour);
        drawable.setBounds(0, 0, CodeUtil.dpToPx(102), CodeUtil.dpToPx(17));
        // Replaces the "{{HAPPY}}" placeholder with the happy hour badge.
        spannable.setSpan(new ImageSpan(drawable), indexOf, indexOf + 9, 18);
        return spannable;
    }

    /**
     * Gives the toggle container a white to sky blue vertical gradient. When happy hour applies to
     * new packages, it hides the activity's toolbar and shows this fragment's app bar with title,
     * subtitle and switch. Otherwise it hides the app bar and shows the activity's toolbar again.
     * The value 8 is View.GONE and 0 is View.VISIBLE.
     */
    public final void setupToolbar(View view) {
        appBar = (AppBarLayout) view.findViewById(ViewIds.appbar);
        View parentToolbar = (Toolbar) getActivity().findViewById(ViewIds.parent_toolbar);
        View toggleContainer = view.findViewById(ViewIds.cl_happy_hour_toggle_container);
        int[] colors = {ContextCompat.getColor(getContext(), ColorResources.white),
                ContextCompat.getColor(getContext(), ColorResources.sky_blue_3)};
        toggleContainer.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
        if (this.presenter.getHappyHourManager().isHappyHourApplicable(QuestionType.NEW_PACKAGES)) {
            parentToolbar.setVisibility(8);
            Toolbar toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
            final TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
            ((TextView) view.findViewById(ViewIds.tv_subtitle)).setText(this.presenter.getHappyHourManager().getHappyHourCart().getSubTitle());
            CompoundButton toggle = (SwitchCompat) view.findViewById(ViewIds.time_based_pricing_switch);
            // The initial title reflects whether happy hour is active when the toolbar is set up;
            // later changes arrive through the observer below.
            titleView.setText(buildHappyHourTitle(this.presenter.getHappyHourManager().isHappyHourActive()));
            // Every change of the active flag rebinds the rows, swaps the title text and sends the
            // toggle analytics. The observer unboxes the value, so the live data must not emit
            // null.
            this.presenter.getHappyHourManager().getHappyHourActiveLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean enabled) {
                    PackageListFragment.this.refreshAdapter();
                    titleView.setText(PackageListFragment.happyHourTitleFor(PackageListFragment.this, enabled.booleanValue()));
                    PackageListFragment.trackHappyHourToggleFor(PackageListFragment.this, enabled);
                }
            });
            // The switch only writes the flag into the happy hour manager. The visible updates
            // come from the observer above, so any other caller of setHappyHourActive updates the
            // title in the same way.
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    PackageListFragment.getPresenter(PackageListFragment.this).getHappyHourManager().setHappyHourActive(isChecked);
                }
            });
            appBar.setVisibility(0);
            // The layout may lack a toolbar, in which case the action bar is left unchanged.
            if (toolbar != null) {
                ((TextView) toolbar.findViewById(ViewIds.toolbar_title)).setText(this.presenter.getToolbarTitle());
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            // Sent each time the happy hour toolbar is set up, that is, once per view creation.
            AnalyticsHandler.send(AnalyticsTrigger.ViewedHappyHoursToggleViewed, AnalyticsProps.create().setEventPage(getEventPageName()).setCategoryKey(getCategoryKey()).setQuestionTag(getQuestionTag()).setCategoryQuestionsId(getCategoryQuestionId()));
        } else {
            appBar.setVisibility(8);
            parentToolbar.setVisibility(0);
        }
    }

    /**
     * Returns Unit so it can serve as the body of the Kotlin-style callback passed from
     * fetchDynamicPricing.
     */
    public final Unit onDynamicPricingFetched(List list) {
        updateCartItemsForCatalogs(list);
        hideNextButtonLoader();
        return Unit.INSTANCE;
    }

    /**
     * Replaces the row of the newly added item, then stores its model in the cart's item
     * dictionary under its item key, overwriting any earlier entry for that key. It then applies
     * the catalog prices to all rows and hides the loader.
     */
    public final Unit onItemPricingFetched(PackageCartItem packageCartItem, List list) {
        this.marketAdapter.updateItem(packageCartItem.getMarketItemId(), new PackageCartItemWrapper(packageCartItem));
        this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getItemsDictionary().put(packageCartItem.getPackageItem().getItemKey(), packageCartItem.getPackageItem());
        updateCartItemsForCatalogs(list);
        hideNextButtonLoader();
        return Unit.INSTANCE;
    }

    /**
     * Called by CartRepository.tryIncrement. A price request and loader happen only when the item
     * was actually added; a refused increment does nothing.
     */
    public final void fetchItemPricing(PackageCartItem packageCartItem, boolean added, int position) {
        if (added) {
            DynamicPackagePricingManager.fetchDynamicPackagePricing(packageCartItem, getPackageCartItemsForCart(), getPricingStrategy(), getCategoryKey(), list -> onItemPricingFetched(packageCartItem, list));
            showNextButtonLoader();
        }
    }

    /**
     * Same steps as onItemPricingFetched, reached through fetchModifiedItemPricing for items
     * already in the cart.
     */
    public final Unit onModifiedItemPricingFetched(PackageCartItem packageCartItem, List list) {
        this.marketAdapter.updateItem(packageCartItem.getMarketItemId(), new PackageCartItemWrapper(packageCartItem));
        this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getItemsDictionary().put(packageCartItem.getPackageItem().getItemKey(), packageCartItem.getPackageItem());
        updateCartItemsForCatalogs(list);
        hideNextButtonLoader();
        return Unit.INSTANCE;
    }

    /**
     * Unlike fetchItemPricing, this always sends a request and shows the loader, pricing the
     * edited item together with the rest of the cart.
     */
    public final Unit fetchModifiedItemPricing(PackageCartItem packageCartItem) {
        DynamicPackagePricingManager.fetchDynamicPackagePricing(packageCartItem, getPackageCartItemsForCart(), getPricingStrategy(), getCategoryKey(), list -> onModifiedItemPricingFetched(packageCartItem, list));
        showNextButtonLoader();
        return Unit.INSTANCE;
    }

    /**
     * Needs a built list, since videoManager is created only in intentHandler.
     */
    public void stopVideoPlayback() {
        this.videoManager.pausePlayback();
    }

    /**
     * Does nothing until both the presenter and the market view exist. After that, it rebinds the
     * cached adapter, or builds the list when none is cached yet. On a normal first onResume,
     * onViewCreated has already built the list, so only a rebind happens.
     */
    public void refreshAdapter() {
        if (presenter != null && marketView != null) {
            RecyclerView.Adapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            } else {
                intentHandler();
            }
        }
    }

    @Override
    public void updatePackage(NewPackageItemModel newPackageItemModel, String str, String str2, String str3) {
        this.presenter.updatePackageItem(newPackageItemModel, str, str2, str3);
    }

    /**
     * Sends two events per change. Example: enabled true sends HappyHoursToggle with value "on"
     * and then SelectedHappyHoursToggleClicked; false sends "off" and
     * DeselectedHappyHoursToggleClicked.
     */
    public final void trackHappyHourToggle(Boolean enabled) {
        AnalyticsHandler.send(AnalyticsTrigger.HappyHoursToggle, AnalyticsProps.create().setCategoryKey(getCategoryKey()).setEventValue(enabled.booleanValue() ? "on" : "off"));
        AnalyticsHandler.send(enabled.booleanValue()
                ? AnalyticsTrigger.SelectedHappyHoursToggleClicked
                : AnalyticsTrigger.DeselectedHappyHoursToggleClicked,
                AnalyticsProps.create().setEventPage(getEventPageName()).setCategoryKey(getCategoryKey()).setQuestionTag(getQuestionTag()).setCategoryQuestionsId(getCategoryQuestionId()));
    }

    /**
     * Must be called before the fragment's view is created, since the view setup uses the
     * presenter right away.
     */
    public void setPresenter(PackageListCallbacks packageListCallbacks) {
        this.presenter = packageListCallbacks;
    }

    /**
     * Shows the edit onboarding only while the preference flag is unset and an activity is
     * attached. It scans the visible rows for an edit view lying fully inside the list on screen.
     * It highlights the first such view, sets the flag and stops. If no row qualifies, the flag
     * stays unset and the next idle scroll tries again. The layout manager must be a
     * LinearLayoutManager, which every caller here checks.
     */
    public final void showTweakableOnboarding(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!PrefsUtil.getBoolean("tweakable_packages_onboarding_shown") && getActivity() != null) {
            OnboardingHighlight highlight = new OnboardingHighlight(getActivity(), new OnboardingHighlight.Listener() {
                @Override
                public void onProceed() {
                    AnalyticsHandler.send(AnalyticsTrigger.ProceedCustomerEducationClicked, AnalyticsProps.create().setCategoryKey(PackageListFragment.this.getCategoryKey()).setCityKey(LocationUtilFacade.getCityKey()));
                }
            });
            for (int position = layoutManager.findFirstVisibleItemPosition(); position <= layoutManager.findLastVisibleItemPosition(); position++) {
                // Rows at positions that are not laid out come back as null and are skipped.
                if (layoutManager.findViewByPosition(position) != null) {
                    View editView = layoutManager.findViewByPosition(position).findViewById(ViewIds.layout_edit_package);
                    if (editView != null) {
                        int[] listLocation = new int[2];
                        int[] editLocation = new int[2];
                        editView.getLocationOnScreen(editLocation);
                        recyclerView.getLocationOnScreen(listLocation);
                        // Example: with a list top of 200 px and height 1000, the list bottom is
                        // 1200. An edit view at 1150 with height 80 ends at 1230, which is not
                        // below 1200, so it is skipped.
                        int editTop = editLocation[1];
                        int listTop = listLocation[1];
                        int editBottom = editView.getMeasuredHeight() + editTop;
                        int listBottom = recyclerView.getMeasuredHeight() + listTop;
                        // Only highlight an edit button that is fully inside the list.
                        if (editView.getVisibility() == 0 && editTop > listTop && editBottom < listBottom) {
                            highlight.show(new HighlightItem(getString(StringResources.edit_package), getString(StringResources.edit_any_package_as_per_your_need), editView));
                            PrefsUtil.putBoolean("tweakable_packages_onboarding_shown", true);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the raw display width in physical pixels, not dp, against 700. Example: a 720 px
     * wide display gives false and 480 px gives true. Without a context or window manager, it
     * returns false.
     */
    public final boolean isSmallScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels <= 700;
        }
        return false;
    }

    @Override
    public void showBottomSheet(PackageCartItem packageCartItem, NewPackageItemModel.BottomSheetInfoData bottomSheetInfoData) {
        getChildFragmentManager().beginTransaction().add(VariantsSelectionBottomSheet.getInstance(packageCartItem, bottomSheetInfoData), "variant_sheet").commit();
    }

    /**
     * Applies the same happy hour rule as setupToolbar, but only hides the activity toolbar and
     * never shows it again.
     */
    public void hideParentToolbar() {
        if (presenter.getHappyHourManager().isHappyHourApplicable(QuestionType.NEW_PACKAGES)) {
            getActivity().findViewById(ViewIds.parent_toolbar).setVisibility(8);
        }
    }

    /**
     * Rebuilds the selected catalog ids as the concatenation of every filter list's catalogs, in
     * order, skipping lists without catalogs. Example: lists [A, B] and [C] give [A, B, C]. When
     * there are no filter lists, or the selected list is null, the selection is left unchanged.
     */
    public final void syncCatalogIds(@NotNull PackageCartItem packageCartItem) {
        NewPackageItemModel model = packageCartItem.getPackageItem();
        if (model != null && model.getFilterCatalogList() != null && model.getFilterCatalogList().size() > 0 && model.getSelectedCatalogIds() != null) {
            model.getSelectedCatalogIds().clear();
            for (NewPackageItemModel.FilterCatalogList filterCatalogList : model.getFilterCatalogList()) {
                if (filterCatalogList.getCatalogs() != null) {
                    for (CatalogIds catalogIds : filterCatalogList.getCatalogs()) {
                        model.getSelectedCatalogIds().add(catalogIds);
                    }
                }
            }
        }
    }

    @Override
    public void fetchItem(@NotNull String str, @NotNull ArrayList<CatalogIds> arrayList, @NotNull ArrayList<String> arrayList2, @Nullable List<String> list, String str2, @Nullable String str3, @NotNull ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel> responseCallbackHolder) {
        this.presenter.addBundleToCart(str, arrayList, arrayList2, list, str2, str3, responseCallbackHolder);
    }

    @Override
    @NotNull
    public String getAnswerTag() {
        // This and the following getters read through the presenter on every call with no null
        // checks, so the presenter and the selected question's cart metadata must exist.
        return this.presenter.getQuestionModel().getAnswerTags();
    }

    @Override
    @NotNull
    public Map<String, CatalogData> getCatalogMap() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getCatalogMap();
    }

    @Override
    public String getCategoryKey() {
        // Returns the key given to newInstance, or null when the fragment was created without
        // arguments.
        if (getArguments() != null) {
            return getArguments().getString("category_key");
        }
        return null;
    }

    @Override
    public String getCategoryQuestionId() {
        return this.presenter.getCategoryQuestionId();
    }

    @Override
    @NotNull
    public Map<String, Domain> getDomainMap() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getDomainMap();
    }

    @Override
    @NotNull
    public String getEstimatedPriceDisclaimerText() {
        // Falls back to an empty string so the @NotNull contract holds when the cart has no
        // disclaimer; getEstimatedPriceText and getRateCardUrl do the same.
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getEstimatedPriceDisclaimerText() != null ? this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getEstimatedPriceDisclaimerText() : "";
    }

    @Override
    @NotNull
    public String getEstimatedPriceText() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getEstimatedPriceText() != null ? this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getEstimatedPriceText() : "";
    }

    @Override
    public String getEventPageName() {
        return this.presenter.getEventPageName();
    }

    @Override
    @NotNull
    public Map<String, FilterGroup> getFilterGroups() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getFilterGroups();
    }

    @Override
    @NotNull
    public Map<String, Filter> getFilterMap() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getFilters();
    }

    @Override
    public HappyHourProvider getHappyHourManager() {
        return this.presenter.getHappyHourManager();
    }

    @Override
    @NotNull
    public PackageCartItem getPackageCartItem(@NotNull String str) {
        // The cart's row for the item, else a row for the catalog's item (an add-on not in the cart yet).
        for (PackageCartItem item : getPackageCartItemsForCart()) {
            // Matches on item key and returns the first cart row with that key.
            if (str.equals(item.getPackageItem().getItemKey())) return item;
        }
        // If no cart row matches, it wraps the model from the cart's item dictionary in a new row
        // with no market id. An unknown key gives a null model.
        return new PackageCartItem(null, this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getItemsDictionary().get(str), null, false);
    }

    @Override
    @NotNull
    public List<PackageCartItem> getPackageCartItemsForCart() {
        return this.presenter.getPackageCartItemsForCart();
    }

    @Override
    @Nullable
    public PricingStrategyModel getPricingStrategy() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getPricingStrategy();
    }

    @Override
    @NotNull
    public String getQuestionTag() {
        return this.presenter.getQuestionModel().getQuestionTag();
    }

    @Override
    @NotNull
    public String getRateCardUrl() {
        return this.presenter.getRateCardUrl() != null ? this.presenter.getRateCardUrl() : "";
    }

    @Override
    @NotNull
    public String getSplId() {
        return this.presenter.getSplId();
    }

    @Override
    public SubscriptionDetailsModel getSubscriptionModel() {
        return this.presenter.getSubscriptionModel();
    }

    @Override
    @NotNull
    public Map<String, Variant> getVariants() {
        return this.presenter.getSelectedQuestionModel().getMetaData().getData().getCart().getVariants();
    }

    @Override
    public void hideNextButtonLoader() {
        this.presenter.hideNextButtonLoader();
    }

    @Override
    public boolean isAddonsEnabled() {
        return this.presenter.isAddonsEnabled();
    }

    @Override
    public QuestionNewPackageModel getQuestionModel() {
        return this.presenter.getQuestionModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemModified(@NotNull PackageCartItem packageCartItem) {
        NewPackageItemModel model = packageCartItem.getPackageItem();
        if (model.getMetaData() != null) {
            if (model.getItemType() == PackageCartItem.ItemType.SERVICE_ITEM
                    && model.getServiceItemSubtype() == PackageCartItem.ServiceItemSubtype.TWEAKABLE) {
                MediaType mediaType = model.getMetaData().getMedia().getMediaType();
                MediaType carouselType = MediaType.MEDIA_CAROUSEL;
                if (mediaType == carouselType) {
                    List<PhotoEntity> carouselImages = TweakableSubtypeController.Companion.getCarouselImages(model, getFilterGroups(), getDomainMap());
                    List<MediaItem> mediaItems = new ArrayList<>();
                    model.getMetaData().setMedia(new Media(carouselType, mediaItems));
                    for (PhotoEntity photoEntity : carouselImages) {
                        PictureObject pictureObject = CodeUtil.photoEntityToPictureObject(photoEntity);
                        // Each computed photo becomes an IMAGE media item, in the order the
                        // controller returned them.
                        mediaItems.add(new MediaItem(SubMediaType.IMAGE, pictureObject, null, 0));
                    }
                }
            }
            ArrayList<NewPackageItemModel.FlaggedText> catalogBullets = TweakableSubtypeController.Companion.getCatalogBullets(model, getFilterGroups(), getFilterMap(), getCatalogMap(), getContext());
            model.getMetaData().setHighlightedTexts(catalogBullets);
        }
        syncCatalogIds(packageCartItem);
        CartRepository cartHolder = CartRepository.getInstance();
        // Cart counts are keyed by both item key and bundle id, so the same item in another bundle
        // counts separately.
        if (cartHolder.getItemCount(packageCartItem.getPackageItem().getItemKey(), packageCartItem.getPackageItem().getBundleId()) == 0) {
            cartHolder.tryIncrement(packageCartItem.id(), packageCartItem, (added, position) -> { fetchItemPricing(packageCartItem, added, position); return Unit.INSTANCE; });
        } else {
            cartHolder.updateItem(packageCartItem.id(), packageCartItem.getPackageItem().getBundleId());
            fetchModifiedItemPricing(packageCartItem);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(ServiceSelectionLayouts.package_list_fragment, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAdapter();
        UserExperiorAnalytics.INSTANCE.trackScreen("product_selection");
        this.presenter.updateNextButton();
        fetchDynamicPricing();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupToolbar(view);
        initComponent(view);
        intentHandler();
    }

    @Override
    public void openBundlePlanDetail(String str) {
        this.presenter.openBundlePlanDetail(str);
    }

    @Override
    public void openEditScreen(PackageCartItem packageCartItem) {
        getChildFragmentManager().beginTransaction().add(EditablePackageBottomSheet.getInstance(packageCartItem), "edit_sheet").commit();
    }

    @Override
    public void openPackageSelector(String str, String str2, PackageItemDetailsActionType packageItemDetailsActionType) {
        this.presenter.openViewDetailsForItem(str2, packageItemDetailsActionType);
        this.presenter.onItemDetailsAction(str, str2, packageItemDetailsActionType);
    }

    @Override
    public void openViewDetailsForItem(String str, PackageItemDetailsActionType packageItemDetailsActionType) {
        this.presenter.openViewDetailsForItem(str, packageItemDetailsActionType);
    }

    @Override
    public void showNextButtonLoader() {
        this.presenter.showNextButtonLoader();
    }

    @Override
    public void showPhotos(List<PhotoEntity> list, int i, String str) {
        ServiceSelectionDelegate.INSTANCE.startImageGalleryActivity(getContext(), list, i);
        AnalyticsHandler.send(AnalyticsTrigger.SelectedProductImageClicked, AnalyticsProps.create().setEventPage(getEventPageName()).setEventTemplatePosition(0).setEventItemPosition(i).setEventKey1("package_id", str).setCategoryKey(getCategoryKey()).setQuestionTag(getQuestionTag()).setCategoryQuestionsId(getCategoryQuestionId()));
    }

    @Override
    public void showPriceDialog(String str, String str2, String str3, int i) {
        this.presenter.logEvent(str, str2, str3, i);
    }

    @Override
    public void showPriceRows(ArrayList<PriceRowItem> arrayList, int i, int i2, String str) {
        AnalyticsHandler.send(AnalyticsTrigger.PriceInfoButtonClicked, AnalyticsProps.create().setEventValue(str).setCategoryKey(getCategoryKey()));
        AnalyticsHandler.send(AnalyticsTrigger.SelectedProductPriceInfoClicked, AnalyticsProps.create().setEventPage(getEventPageName()).setEventTemplatePosition(0).setEventItemPosition(0).setEventKey1("package_id", str).setCategoryKey(getCategoryKey()).setQuestionTag(getQuestionTag()).setCategoryQuestionsId(getCategoryQuestionId()));
        // Uses commitAllowingStateLoss, so calling it after state is saved does not throw; the
        // dialog may then be lost on restore.
        getChildFragmentManager().beginTransaction().add(PriceSummaryDialog.Companion.newInstance(arrayList, i, i2), "price_split").commitAllowingStateLoss();
    }

    @Override
    public void showVideo(VideoDetailModel videoDetailModel) {
        ActivityNavigator.INSTANCE.startVideoPlayer(getActivity(), videoDetailModel);
    }

    @Override
    public void trackEvent(AnalyticsTrigger analyticsTrigger, String str) {
        this.presenter.sendAnalytics(analyticsTrigger, str);
    }

    @Override
    public void updateCartItemsForCatalogs(@Nullable List<DynamicPackagePricingResponseModel.CatalogItem> list) {
        if (list == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (MarketSection<PackageCartBaseItem> marketSection : this.presenter.getCartMarketItems()) {
            for (MarketItem marketItem : marketSection.getItems()) {
                if (marketItem.getPayload() instanceof PackageCartItem) {
                    arrayList.add((PackageCartItem) marketItem.getPayload());
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PackageCartItem packageCartItem = (PackageCartItem) it.next();
            // When several catalog entries share a refId, the last one in the list sets the final
            // price.
            for (DynamicPackagePricingResponseModel.CatalogItem catalogItem : list) {
                if (packageCartItem.getPackageItem().getItemKey().equals(catalogItem.getRefId())) {
                    packageCartItem.getPackageItem().setPrice(catalogItem.getPrice());
                    this.marketAdapter.updateItem(packageCartItem.getMarketItemId(), new PackageCartItemWrapper(packageCartItem));
                }
            }
        }
        // The next button is refreshed after all prices are written, so it sees the new values.
        this.presenter.updateNextButton();
    }

    @Override
    public void updateItem(String str, String str2, NewPackageItemModel newPackageItemModel, boolean z) {
        // Builds a fresh row from str2, the model, str and z, and replaces the market row whose id
        // is str.
        this.marketAdapter.updateItem(str, new PackageCartItemWrapper(new PackageCartItem(str2, newPackageItemModel, str, z)));
    }

    @Override
    public void updateNextButton() {
        this.presenter.updateNextButton();
    }
}
