/*
 * Decides which categories the screen shows and where a tap leads. onStart reads the model from
 * the activity's Intent. loadInitialCategories then picks a source: a URL request through
 * loadCategories, the shared cache of all categories or a full fetch, either one filtered by tags,
 * or the categories carried in the model itself. Results reach the screen through View2, and an
 * empty URL result or a failed full fetch shows a message and closes the screen. activityModel,
 * sourceLabel and categoryListUrl are filled during onStart and read later by click handling,
 * analytics and reloads.
 */
package com.welbevia.welbevia.core.view_all;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welbevia.analytics_client.third_party_analytics.sourcetracking.SourceType;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink;
import com.welbevia.postoffice.client.PostOfficeClient;
import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.postoffice.client.ResponseCallback;
import com.welbevia.welbevia.core.CategoriesDataManager;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.AppUtils;
import com.welbevia.welbevia.core.common.util.Navigation.models.ViewAllCategoriesActivityModel;
import com.welbevia.welbevia.core.postbox.RequestContract;
import com.welbevia.welbevia.core.postbox.request.ViewAllCategoriesRequestModel;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.extras.UiMessenger;
import com.welbevia.welbevia.ucshared.NetworkChecker;
import com.welbevia.welbevia.ucshared.location.LocationProvider;
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.view_all_categories.response.ViewAllCategoriesResponseModel;
import com.welbevia.welbevia.ucshared.utils.LoginUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import engine.RequestManager;

public class ViewAllCategoriesPresenter implements ViewAllCategoriesContract.Presenter {

    public ViewAllCategoriesContract.View2 view;
    public AnalyticsSink analytics;
    public LoginUtil userSession;
    public LocationProvider locationUtil;
    /**
     * Shows the no-internet, check-internet, something-went-wrong and load-failure messages; the
     * activity passes ToastMessenger.
     */
    public UiMessenger fallbackNavigator;
    /**
     * Despite its name, only isConnected is used, to gate navigation and loading.
     */
    public NetworkChecker loginStatus;
    public ViewAllCategoriesActivityModel activityModel;
    /**
     * sourceLabel and categoryListUrl are set by loadInitialCategories or loadCategoriesFromModel
     * before loadCategories reads the URL. sourceLabel stays null on the tag branch.
     */
    public String sourceLabel;
    public String categoryListUrl;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. It starts at 0, so the first
     * tap passes once the device has been up for more than a second.
     */
    public long lastClickTime;

    public ViewAllCategoriesPresenter(@NonNull ViewAllCategoriesContract.View2 view,
                                      @NonNull AnalyticsSink analyticsSink,
                                      @NonNull LoginUtil userSession,
                                      @NonNull LocationProvider locationUtil,
                                      @NonNull UiMessenger fallbackNavigator,
                                      @NonNull NetworkChecker loginStatus) {
        this.view = view;
        this.analytics = analyticsSink;
        this.userSession = userSession;
        this.locationUtil = locationUtil;
        this.fallbackNavigator = fallbackNavigator;
        this.loginStatus = loginStatus;
    }

    /**
     * elapsedRealtime is monotonic, so changing the wall clock cannot break the one-second window.
     * A tap accepted at 5000 ms blocks one at 5600 ms, and one at 6100 ms passes. Ignored taps do
     * not move the window.
     */
    @Override
    public void onCategoryClicked(Category category) {
        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        analytics.dispatchProps(AnalyticsTrigger.CategoryNavigateFlowOpenCategoryClicked, AnalyticsProps
                .create()
                .setEventValue(category.getKeyname())
                .setCategoryKey(category.getKeyname())
        );

        if (loginStatus.isConnected()) {
            // The navigation source is the tracked screen's name unless the model's subtitle is
            // "uc_essentials".
            String source = ScreenTracker.getCurrentScreen().name();
            if (activityModel != null && activityModel.getSubtitle() != null
                    && activityModel.getSubtitle().equals("uc_essentials")) {
               source = "uc_essentials_categories";
            }
            AppUtils.INSTANCE.openPage(view.getContext3(), category.getKeyname(), source, null);
        } else {
            fallbackNavigator.showCheckInternet();
        }
    }

    @Override
    public void loadCategories() {
        // When offline, both the messenger and the screen's no-internet view are shown, and
        // onRefresh in the activity retries.
        if (loginStatus.isConnected()) {
            view.showProgress();
            // The request is built from the current city key and categoryListUrl, so
            // categoryListUrl must be set before this call.
            ViewAllCategoriesRequestModel viewAllCategoriesRequestModel = new ViewAllCategoriesRequestModel(locationUtil.getCityKey(), categoryListUrl, RequestManager.getInstance().getDefaultHeaders());
            PostOfficeClient.execute(viewAllCategoriesRequestModel, new ResponseCallback<ViewAllCategoriesResponseModel>() {
                @Override
                public void onSuccess(ViewAllCategoriesResponseModel responseModel) {
                    view.hideProgress();
                    if ((responseModel.getCategories() != null) && (responseModel.getCategories().size() > 0)) {
                        // Sorted in place by Category's natural ordering before display.
                        Collections.sort(responseModel.getCategories());
                        view.showCategories(responseModel.getCategories());
                    } else {
                        String message;
                        // An empty or missing list closes the screen after a message; for a
                        // deeplink launch the message also names the model's description.
                        if (activityModel.getPageName().equals(SourceType.deeplink.toString())) {
                            message = UcSharedApplication.appContext.getString(StringResources.currently_not_available_in_your_city, activityModel.getDescription());
                        } else {
                            message = UcSharedApplication.appContext.getString(StringResources.not_available_in_your_city);
                        }
                        fallbackNavigator.showMessage(message);
                        view.closeScreen();
                    }
                }

                @Override
                public void onError(@NotNull ResponseErrorModel responseErrorModel) {
                    // Only the progress dialog is dismissed; the screen stays open with whatever
                    // it already showed.
                    view.hideProgress();
                }
            });
        } else {
            fallbackNavigator.showNoInternet();
            view.showNoInternet();
        }
    }

    public final void loadCategoriesFromModel(ViewAllCategoriesActivityModel model) {
        if (model != null && !TextUtils.isEmpty(model.getName())) {
            this.sourceLabel = model.getDescription();
            // Every "~" in the name becomes "&" before the name is used as the request URL; for
            // example, "city=a~tag=b" becomes "city=a&tag=b".
            this.categoryListUrl = model.getName().replace("~", "&");
            loadCategories();
        } else {
            // A null model or an empty name sends no request.
            fallbackNavigator.showSomethingWentWrong();
        }
    }

    @Override
    public String getSourceLabel() {
        return sourceLabel;
    }

    @Override
    public void trackListOpened() {
        // The value is the subtitle, or "" when no model has been read yet.
        analytics.dispatchProps(AnalyticsTrigger.CategoryListOpened, AnalyticsProps
                .create()
                .setEventValue(activityModel != null ? activityModel.getSubtitle() : "")
                .setCustomerId(userSession.getUserId())
                .setCityKey(locationUtil.getCityKey())
        );
    }

    /**
     * The output follows the order of tags, skips tags missing from the map and repeats
     * duplicates. For example, tags [a, b, a] with only a in the map give [a, a].
     */
    public final List<Category> filterCategories(HashMap<String, Category> categoriesHashMap, List<String> tags) {
        List<Category> filteredCategories = new ArrayList<>();
        for (String temp : tags) {
            if (categoriesHashMap.get(temp) != null) {
                filteredCategories.add(categoriesHashMap.get(temp));
            }
        }
        return filteredCategories;
    }

    @Override
    public void onStart() {
        // Because of this cast, the view must be a ViewAllCategoriesActivity.
        Intent intent = ((ViewAllCategoriesActivity) view.getContext3()).getIntent();
        activityModel = intent.getParcelableExtra("data");

        // Without the "data" extra, nothing is loaded or tracked.
        if (activityModel == null) {
            view.closeScreen();
            return;
        }
        loadInitialCategories(activityModel);
        view.setTitle(activityModel.getDescription());
        RequestManager.getInstance().createAnalyticsTracker()
                .trackScreenView("VIEW ALL CATEGORIES", "Landed on View All",
                        null, activityModel.getPageName()
                );
    }

    @Override
    public void onStop() {
    }

    /**
     * Used when the model has tags but the shared category cache is empty; the response goes to
     * handleCategories or showLoadError through createCategoriesCallback.
     */
    public final void fetchAllCategories() {
        UcCommonRequestModel<GetAllCategoriesResponseModel> commonRequestModel = new UcCommonRequestModel.Builder<GetAllCategoriesResponseModel>()
                .withRequestContract(new RequestContract.GetAllCategories())
                .setHeaders(RequestManager.getInstance().getDefaultHeaders())
                .setBody(new GetAllCategoriesModel(locationUtil.getCityKey(),
                        CodeUtil.getDeviceId(),
                        CodeUtil.getAppVersionName(),
                        CodeUtil.getAppVersionCode()))
                .setResponseListener(createCategoriesCallback(this))
                .build();
        commonRequestModel.execute();
        view.showProgress();

    }

    public final void loadInitialCategories(ViewAllCategoriesActivityModel activityModel) {
        // Branches are tried in order, so a deeplink page name wins over isEnabled and tags. The
        // deeplink branch rewrites "~" in the URL, while the enabled branch uses the name as it
        // is. The last branch makes no request and leaves the list empty when the model carries no
        // categories.
        if (!TextUtils.isEmpty(activityModel.getPageName()) && activityModel.getPageName().equals(SourceType.deeplink.name())) {
            loadCategoriesFromModel(this.activityModel);
        } else if (activityModel.isEnabled()) {
            sourceLabel = this.activityModel.getDescription();
            categoryListUrl = this.activityModel.getName();
            loadCategories();
        } else if (activityModel.getTags() != null) {
            // A null or empty cache triggers a full fetch; otherwise the cached map is filtered by
            // the tags without a request.
            if (CategoriesDataManager.Companion.getCategoriesHashMap().getValue() == null || CategoriesDataManager.Companion.getCategoriesHashMap().getValue().isEmpty()) {
                fetchAllCategories();
            } else {
                view.showCategories(filterCategories(CategoriesDataManager.Companion.getCategoriesHashMap().getValue(), this.activityModel.getTags()));
            }
        } else {
            sourceLabel = this.activityModel.getDescription();
            categoryListUrl = this.activityModel.getName();
            if ((this.activityModel.getCategories() != null) && (this.activityModel.getCategories().size() > 0)) {
                view.showCategories(this.activityModel.getCategories());
            }
        }
    }

    public final void showLoadError(String message) {
        view.hideProgress();
        fallbackNavigator.showMessage(message);
        view.closeScreen();
    }

    /**
     * Saves the converted list to CategoriesDataManager, so later tag-based opens can skip the
     * fetch, then filters the list by the model's tags.
     */
    public final void handleCategories(GetAllCategoriesResponseModel body) {
        view.hideProgress();
        ArrayList<Category> categoryList = AppUtil.toCommonCategories(body.getCategories());
        CategoriesDataManager.saveCategories(categoryList);
        view.showCategories(filterCategories(CategoriesDataManager.convertCategoriesListToHashMap(categoryList), activityModel.getTags()));
    }

    /**
     * Because this method is static, the anonymous callback holds no hidden reference to the
     * presenter. It reaches the presenter only through the holder's listener reference and does
     * nothing when that returns null.
     */
    public static ResponseCallbackHolder<ViewAllCategoriesPresenter, GetAllCategoriesResponseModel> createCategoriesCallback(ViewAllCategoriesPresenter presenter) {
        return new ResponseCallbackHolder<ViewAllCategoriesPresenter, GetAllCategoriesResponseModel>(presenter) {

            @Override
            public void onSuccess(GetAllCategoriesResponseModel body) {
                if (getListenerRef().get() != null) {
                    getListenerRef().get().handleCategories(body);
                }
            }

            @Override
            public void onError(@NotNull ResponseErrorModel model) {
                if (getListenerRef().get() != null) {
                    getListenerRef().get().showLoadError(model.getDetail());
                }
            }
        };
    }
}
