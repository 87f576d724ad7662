/*
 * Screen that lists categories and sends analytics when the list opens and when tiles are viewed
 * or tapped, plus a tracking event when the search icon is tapped. onCreate reads the "data"
 * Parcelable, binds views, then builds a ViewAllCategoriesPresenter and starts it. The presenter
 * decides what to load and calls back through setTitle, showCategories, the progress methods and
 * closeScreen. The adapter reports views and taps through the CategoryClickListener methods, which
 * forward taps to the presenter. The no-internet view's refresh asks the presenter to load again.
 */
package com.welbevia.welbevia.core.view_all;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.common.util.Navigation.models.ViewAllCategoriesActivityModel;
import com.welbevia.welbevia.core.ColorResources;
import com.welbevia.welbevia.core.wallet_new.BottomNavigationWalletFragment;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker;
import com.welbevia.welbevia.ucshared.extras.ToastMessenger;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.UcProgressDialog;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.List;

import engine.RequestManager;

public class ViewAllCategoriesActivity extends UcBaseActivity implements ViewAllCategoriesContract.View2, NoInternetView.RefreshClickListener, View.OnClickListener, CategoriesAdapter.CategoryClickListener {

    public UCTextView titleView;
    public CachedImageView searchIcon;
    public ViewAllCategoriesContract.Presenter presenter;
    public RecyclerView categoriesList;
    public NoInternetView noInternetView;
    @Nullable
    public ViewAllCategoriesActivityModel activityModel;
    public View walletDiscountStrip;
    public UCTextView walletDiscountTitle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set here and again in onResume, so the screen is current both on first creation and on
        // return from another screen.
        ScreenTracker.setCurrentScreen(AnalyticsContext.CATEGORIES);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_view_all_categories);
        // Must be read before initViews, which uses it to decide whether the wallet strip shows;
        // the presenter reads the same extra again in onStart.
        activityModel = getIntent().getParcelableExtra("data");
        initViews();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list-opened events repeat each time the user returns to
        // this screen.
        presenter.trackListOpened();
        ScreenTracker.setCurrentScreen(AnalyticsContext.CATEGORIES);
        AnalyticsHandler.send(AnalyticsTrigger.ViewedCategoryListViewed, AnalyticsProps.create()
                .setEventKey1("hs_version", activityModel.getHeading())
                .setEventKey2("feature_key", activityModel.getFootnote())
        );
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    private void init() {
        // The presenter is created only after initViews, because onStart may call back into
        // setTitle, showCategories or the progress dialog, which use the views bound there.
        presenter = new ViewAllCategoriesPresenter(this, DefaultAnalyticsSender.INSTANCE, LoginUtilImpl.INSTANCE, LocationUtilImpl.INSTANCE, ToastMessenger.getInstance(), DefaultNetworkChecker.INSTANCE);
        presenter.onStart();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showCategories(List<Category> categories) {
        // A fresh layout manager and adapter are set on each call, replacing any earlier list.
        // Source 0 is what the adapter hands back to onCategoryClick and onCategoryViewed.
        categoriesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(categories, 0, this);
        categoriesList.setAdapter(categoriesAdapter);
    }

    @Override
    public void showNoInternet() {
        noInternetView.show();
    }

    @Override
    public void hideProgress() {
        UcProgressDialog.hideDialog(this);
    }

    @Override
    public void showProgress() {
        UcProgressDialog.showDialog(this, getString(StringResources.please_wait));
    }

    public final void initViews() {
        Toolbar toolBar = findViewById(ViewIds.toolbar);
        setToolbar(toolBar);
        setStatusBarColor(ColorResources.black);
        titleView = toolBar.findViewById(ViewIds.tv_title);
        searchIcon = toolBar.findViewById(ViewIds.iv_search);
        searchIcon.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(this);
        categoriesList = findViewById(ViewIds.rv_categories);
        noInternetView = findViewById(ViewIds.view_all_no_internet_view);
        noInternetView.setRefreshClickListener(this);
        walletDiscountStrip = findViewById(ViewIds.wallet_discount_strip);
        walletDiscountTitle = findViewById(ViewIds.wallet_discount_strip_title);
        // The strip shows only when there is a model whose subtitle is the wallet fragment's
        // source key or "HomeScreenRewards" and whose url is not blank after trimming. For
        // example, url "  Flat 50 " yields "Flat 50" followed by the on_any_service_below string.
        if (activityModel != null && (activityModel.getSubtitle().equals(BottomNavigationWalletFragment.getSourceArgumentKey()) || activityModel.getSubtitle().equals("HomeScreenRewards"))
                && !TextUtils.isEmpty(activityModel.getUrl().trim())) {
            walletDiscountStrip.setVisibility(View.VISIBLE);
            walletDiscountTitle.setText(activityModel.getUrl().trim() + getString(StringResources.on_any_service_below));
        } else {
            walletDiscountStrip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Hidden first; if the device is still offline, loadCategories shows it again.
        noInternetView.hide();
        presenter.loadCategories();
    }

    @Override
    @NonNull
    public Context getContext3() {
        // The presenter casts this back to ViewAllCategoriesActivity to read the launch Intent.
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the search icon is registered with this listener, and its tap is only tracked,
        // labelled with the presenter's source label.
        if (view.getId() == ViewIds.iv_search) {
            RequestManager.getInstance().
                    createAnalyticsTracker().trackClickEvent("Click on Search Icon on View All Screen", presenter.getSourceLabel(),
                    "Search", -1L);
        }
    }

    @Override
    public void onCategoryClick(int source, int position, Category category) {
        // The presenter ignores taps within a second of the previous one, but the analytics event
        // below is sent for every tap.
        presenter.onCategoryClicked(category);

        AnalyticsHandler.send(AnalyticsTrigger.SelectedCategoryClicked, AnalyticsProps
                .create()
                .setEventItemPosition(position)
                .setEventKey1("hs_version", activityModel.getHeading())
                .setEventKey2("feature_key", activityModel.getFootnote())
                .setCategoryKey(category.getKeyname())
        );
    }

    @Override
    public void onCategoryViewed(int source, int position, Category category) {
        // Called by the adapter each time a tile's view is attached to the window, so tiles
        // scrolled back into view are reported again.
        AnalyticsHandler.send(AnalyticsTrigger.ViewedCategoryTileViewed, AnalyticsProps
                .create()
                .setEventItemPosition(position)
                .setEventKey1("hs_version", activityModel.getHeading())
                .setEventKey2("feature_key", activityModel.getFootnote())
                .setCategoryKey(category.getKeyname())
        );
    }
}
