/*
 * Hosts the new-package question screen. It reads its arguments into a NewPackagePresenter, shows
 * a package list and item-detail child fragments in one container, and passes list and detail
 * events on to the hosting activity through a weak reference to NewPackageView. onViewCreated must
 * call intentHandler before presenter.onStart, because the presenter is only built from the
 * arguments there. Most host calls check that the host is still reachable and fall back to "",
 * null, false or "NA" when it is not. Analytics events get the category question id, category key
 * and city key added before they are sent.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.welbevia.analytics_client.ucanalytics.AnalyticsContext;
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler;
import com.welbevia.analytics_client.ucanalytics.AnalyticsListener;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.checkoutcart.frame_work.market.MarketItem;
import com.welbevia.checkoutcart.frame_work.market.MarketSection;
import com.welbevia.welbevia.service_selection.CreateRequestActivity;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.PackageListCallbacks;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.PackageListFragment;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.PreferenceSelectionLauncher;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.PackageDetailListener;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.PackageItemDetailsFragment2;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.PackageItemDetailsFragment2Model;
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider;
import com.welbevia.welbevia.service_selection.helpers.PackageItemUpdateHandler;
import com.welbevia.welbevia.service_selection.viewmodels.prefill.models.NewPackagePrefillModel;
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker;
import com.welbevia.welbevia.ucshared.common.PageTraceName;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.PackageItemCart;
import com.welbevia.welbevia.ucshared.models.ServiceItemPitchContext;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds;
import com.welbevia.welbevia.ucshared.models.create_request.FlowType;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.create_request.Variant;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;
import com.welbevia.welbevia.widgetstore.UcProgressDialog;
import com.welbevia.utilities.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment passes itself to UcProgressDialog.showDialog. Its DialogInterface methods, dismiss
 * and cancel, do nothing.
 */
public class NewPackageFragment extends QuestionBaseFragment implements NewPackageFragmentCallbacks, PackageListCallbacks, PackageDetailListener, DialogInterface, AnalyticsListener {
    /**
     * Set only in intentHandler, and only when arguments exist. Most methods here use it directly,
     * with no null check.
     */
    public NewPackagePresenterContract presenter;

    /**
     * Set in onAttach by casting the attaching context. A weak reference does not keep the
     * activity from being collected, so each use reads get() again.
     */
    public WeakReference<NewPackageView> viewRef;

    /**
     * Found in initComponent. viewDidAppear uses its id to find the child fragment currently in
     * the container.
     */
    public FrameLayout fragmentContainer;

    /**
     * Assigned by showPackageList. updateItem, onDetailsBack, openItemDetails and the back-stack
     * listener use it without a null check, so the list must be shown before any of them runs.
     */
    public PackageListFragment packageListFragment;

    /**
     * The most recent details child built by openItemDetails. Each open replaces the reference.
     */
    public PackageItemDetailsFragment2 packageDetailsFragment;

    /**
     * Taken from the "prefill_model" argument and may be null. getServiceName hands out its
     * package id at most once.
     */
    public NewPackagePrefillModel prefillModel;

    public final String packagesListTag = "packages_list";

    public final String packageReviewsTag = "package_reviews";

    public final String packageComboTag = "package_combo";

    /**
     * Counts the details screens pushed by openItemDetails minus those popped by onDetailsBack.
     * For example, two opens and one back leave 1, so isDetailsShowing still returns true.
     */
    public int backStackDepth = 0;

    /**
     * The elapsedRealtime of the last tap that requestItemDetails accepted. It starts at 0, so the
     * first tap always passes the one-second check.
     */
    public long lastClickTime;

    /**
     * Becomes true on the first call to getServiceName, whether or not a prefill model exists.
     */
    public boolean prefillRead = false;

    /**
     * True when the page was created again from saved state, or once its sections were built: the presenter
     * then loads no default items (the first build's loads of pre-selected items are already under way).
     */
    public boolean restoredState;

    /**
     * Packs every input into the argument Bundle. intentHandler, getSelectedQuestionModel,
     * showPackageList and openItemDetails read these keys back. The nullable pitch context and
     * prefill model are stored as null when absent.
     */
    public static NewPackageFragment newInstance(int questionNumber,
                                                 @NonNull QuestionNewPackageModel questionNewPackageModel,
                                                 @NonNull String categoryKey,
                                                 @Nullable ServiceItemPitchContext serviceItemPitchContext,
                                                 @Nullable NewPackagePrefillModel newPackagePrefillModel) {
        NewPackageFragment fragment = new NewPackageFragment();
        Bundle args = new Bundle();
        args.putInt("question_number", questionNumber);
        args.putParcelable("data", questionNewPackageModel);
        args.putString("category_key", categoryKey);
        args.putParcelable("prefill_model", newPackagePrefillModel);
        args.putParcelable("service_item_pitch", serviceItemPitchContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the current analytics screen as PACKAGE and starts the INIT page trace, which
     * onViewCreated stops.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScreenTracker.setCurrentScreen(AnalyticsContext.PACKAGE);
        UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.INIT, null);
        return inflater.inflate(ServiceSelectionLayouts.layout_new_package_fragment, container, false);
    }

    /**
     * Stops the presenter after the fragment itself is destroyed, pairing with the
     * presenter.onStart call in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onStop();
    }

    /**
     * Order matters here: the restore flag is read before the presenter exists, intentHandler
     * builds the presenter, and only then do onStart and the observers run. The launcher and the
     * update handler both read cart data from the "data" argument.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.INIT);
        super.onViewCreated(view, savedInstanceState);
        // Tells the presenter not to load default items again when the system recreates the page.
        // getCartMarketItems can also set this flag later.
        restoredState = savedInstanceState != null;
        intentHandler();
        initComponent(view);
        presenter.onStart();
        observeBackStack();
        PreferenceSelectionLauncher preferenceSelectionLauncher = new PreferenceSelectionLauncher(getChildFragmentManager(), this, getVariants(), this);
        preferenceSelectionLauncher.observeCart();
        PackageItemUpdateHandler packageItemUpdateHandler = new PackageItemUpdateHandler(this, getSelectedQuestionModel().getMetaData().getData().getCart().getItemsDictionary());
        packageItemUpdateHandler.observeModifiedFields();
    }

    /**
     * Runs for each child attached, including children the child manager recreates from saved
     * state. This gives restored list and details fragments this fragment as their presenter or
     * listener again.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof PackageItemDetailsFragment2) {
            ((PackageItemDetailsFragment2)childFragment).setCallbackListener(this);
        } else if (childFragment instanceof PackageListFragment) {
            ((PackageListFragment)childFragment).setPresenter(this);
        }
    }

    @Override
    public void initComponent(@NonNull View view) {
        fragmentContainer = view.findViewById(ViewIds.fl_container);
    }

    /**
     * Builds the presenter from the arguments. getCategoryQuestionId reads through viewRef, so
     * onAttach must already have run, which it has by onViewCreated. If there are no arguments,
     * the presenter stays null.
     */
    @Override
    public void intentHandler() {
        Bundle args = getArguments();
        if (args != null) {
            QuestionNewPackageModel question = args.getParcelable("data");
            int index = args.getInt("question_number");
            String categoryId = args.getString("category_key");
            prefillModel = args.getParcelable("prefill_model");
            ServiceItemPitchContext item = args.getParcelable("service_item_pitch");
            presenter = new NewPackagePresenter(question, index, categoryId, item, getCategoryQuestionId(),
                    getVariants(), this);
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement NewPackageView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewRef = new WeakReference<>((NewPackageView) context);
    }

    @Override
    public void onCategorySelected(int index, @Nullable String key) {
        presenter.setSectionInfo(index, key);
    }

    /**
     * Each call rebuilds the sections through the presenter. getPackageCartItemsForCart also comes
     * through here, so that call sets the flag as well.
     */
    @Override
    public List<MarketSection<PackageCartBaseItem>> getCartMarketItems() {
        List<MarketSection<PackageCartBaseItem>> sections = presenter.buildSections();
        restoredState = true;
        return sections;
    }

    /**
     * Shows the please-wait dialog on the host activity, which requires getContext3 to be a
     * FragmentActivity, or hides it from getActivity.
     */
    @Override
    public void toggleProgress(boolean show) {
        if (show) {
            UcProgressDialog.showDialog((FragmentActivity) getContext3(),
                    getContext3().getString(StringResources.please_wait), true, this);
        } else {
            UcProgressDialog.hideDialog(getActivity());
        }
    }
    /**
     * Returns the fragment's current context. Other methods use it for strings, toasts and the
     * progress dialog.
     */
    @NonNull
    @Override
    public Context getContext3() {
        return getContext();
    }

    @Override
    public void showMessage(String message) {
        Utils.showNonEmptyToast(getContext3(), message);
    }

    /**
     * Calls with a null category id are dropped. Otherwise the list fragment updates the item,
     * passing false as its last argument.
     */
    @Override
    public void updateItem(@org.jetbrains.annotations.Nullable String categoryId, @org.jetbrains.annotations.Nullable String itemId, @org.jetbrains.annotations.Nullable NewPackageItemModel itemModel) {
        if (categoryId != null) {
            packageListFragment.updateItem(categoryId, itemId, itemModel, false);
        }
    }

    @Override
    public void onSelectionChanged(boolean isSelected, int position) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().setItemVisibility(isSelected, position);
        }
    }

    /**
     * Hands the plan link to the host as its package id.
     */
    @Override
    public void openBundlePlanDetail(@org.jetbrains.annotations.Nullable String planLink) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().setPackageId(planLink);
        }
    }

    @Override
    public void onOfferClicked() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showOffer(getQuestionTag());
        }
    }

    @Override
    public void onPriceBreakupClicked(@NonNull String categoryId, @org.jetbrains.annotations.Nullable String title) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showPriceBreakup(categoryId, title, getQuestionTag());
        }
    }

    /**
     * Always asks the presenter to fetch the edited package with FlowType.MYOP, whatever flow the
     * screen is in.
     */
    @Override
    public void addBundleToCart(@NonNull String categoryId, @org.jetbrains.annotations.Nullable ArrayList<CatalogIds> sectionIds, @org.jetbrains.annotations.Nullable ArrayList<String> packageIds,
                                 @org.jetbrains.annotations.Nullable List<String> discountedItems, @org.jetbrains.annotations.Nullable String pitch, @org.jetbrains.annotations.Nullable String pitchId, @NonNull ResponseCallbackHolder callback) {
        presenter.fetchEditPackage(categoryId, sectionIds, packageIds, discountedItems, pitch,pitchId, FlowType.MYOP, callback);
    }

    @Override
    public boolean isCartEditable() {
        return presenter.isCartEnabled();
    }

    @Override
    public void openViewDetailsForItem(@NonNull String itemId, PackageItemDetailsActionType actionType) {
        presenter.openViewDetailsForItem(itemId, actionType);
    }

    /**
     * The replace removes any child currently in the container, and it is not added to the back
     * stack. commitAllowingStateLoss does not throw if the state is already saved, but such a
     * commit can be lost on restore.
     */
    @Override
    public void showPackageList() {
        String categoryId = getArguments() != null ? getArguments().getString("category_key") : null;
        packageListFragment = PackageListFragment.newInstance(categoryId);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fl_container, packageListFragment, "packages_list");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only runs when the network is connected. Offline, it shows a toast and leaves lastClickTime
     * unchanged, so a tap right after reconnecting is not held back.
     */
    @Override
    public void requestItemDetails(@NonNull String itemId, PackageItemDetailsActionType actionType) {
        if (DefaultNetworkChecker.INSTANCE.isConnected()) {
            // Ignore repeated taps within one second
            if ((SystemClock.elapsedRealtime() - lastClickTime) > 1000) {
                lastClickTime = SystemClock.elapsedRealtime();
                // The essentials flow asks the presenter for details without showing the progress
                // dialog.
                if(!presenter.isEssentialsFlow()) {
                    toggleProgress(true);
                }
                presenter.requestPackageItemDetails(itemId, actionType);
            }
        } else {
            Utils.showNonEmptyToast(getContext3(), getString(StringResources.no_internet_access));
        }
    }

    @Nullable
    @Override
    public String getEventPageName() {
        return presenter.getEventPageName();
    }

    /**
     * Identifies this question by the presenter's order index.
     */
    @Override
    public int getIdentifier() {
        return presenter.getOrderIndex();
    }

    /**
     * Adds the question id, category key and current city key to the caller's props before handing
     * them to AnalyticsHandler. Every event method in this class goes through here.
     */
    @Override
    public void onEvent(@NotNull AnalyticsTrigger analyticsTrigger, @NotNull AnalyticsProps analyticsProps) {
        AnalyticsProps analyticsProps1 = analyticsProps.setCategoryQuestionsId(getCategoryQuestionId())
                .setCategoryKey(getCategoryKey())
                .setCityKey(LocationUtilImpl.INSTANCE.getCityKey());
        AnalyticsHandler.send(analyticsTrigger, analyticsProps1);
    }

    /**
     * Uses the fragment's user-visible hint, which is true unless the host has set it otherwise.
     */
    @Override
    public boolean isViewVisible() {
        return getUserVisibleHint();
    }

    @Override
    public void updateNextButton() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().updateNextButton();
        }
    }
    /**
     * Returns null, not a LiveData, when the host is gone, so callers must handle null.
     */
    @Override
    public LiveData<Boolean> getNextButtonEnabled() {
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.get().getNextButtonState();
        }
        return null;
    }

    /**
     * Reads the model from the arguments on every call, while getQuestionModel asks the presenter
     * for its question.
     */
    @Override
    public QuestionNewPackageModel getSelectedQuestionModel() {
        return getArguments().getParcelable("data");
    }

    @Override
    public QuestionNewPackageModel getQuestionModel() {
        return presenter.getQuestion();
    }

    /**
     * Disables the category on the host, passing an empty key.
     */
    @Override
    public void refreshCart() {
        if (viewRef.get() != null) {
            viewRef.get().setCategoryEnabled(false, "");
        }
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void cancel() {

    }

    /**
     * popBackStack is asynchronous, but the depth is lowered at once, so isDetailsShowing changes
     * before the details child is actually removed. The adapter refresh lets the list show changes
     * made on the details screen.
     */
    @Override
    public void onDetailsBack() {
        getChildFragmentManager().popBackStack();
        backStackDepth -= 1;
        packageListFragment.refreshAdapter();
    }

    private String getQuestionTag() {
        return presenter.getQuestionTag();
    }

    /**
     * After each back-stack change, stops the list's video if the last fragment in the child
     * manager is not the list. For example, opening details adds that child last, so playback
     * stops. Popping back leaves the list last, and nothing is called.
     */
    public final void observeBackStack() {
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    if (fragment != getPackageListFragment(NewPackageFragment.this)) {
                        getPackageListFragment(NewPackageFragment.this).stopVideoPlayback();
                    }
                }
            }
        });
    }
    public static PackageListFragment getPackageListFragment(NewPackageFragment fragment) {
        return fragment.packageListFragment;
    }

    /**
     * Adds the details child on top of the list instead of replacing it, so the list stays
     * underneath and comes back on pop. The category key argument is passed as the question id,
     * and the host is told about the opened section.
     */
    @Override
    public void openItemDetails(@NonNull String sectionId, @org.jetbrains.annotations.Nullable PackageItemDetailsFragment2Model model, @org.jetbrains.annotations.Nullable PackageItemDetailsActionType actionType) {
        String categoryQuestionId = getArguments() != null ? getArguments().getString("category_key") : null;
        packageDetailsFragment = PackageItemDetailsFragment2.getInstance(model, categoryQuestionId,
                actionType, packageListFragment);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(ViewIds.fl_container,packageDetailsFragment, "package_details");
        transaction.addToBackStack("package_details");
        transaction.commitAllowingStateLoss();
        backStackDepth++;
        if(viewRef != null && viewRef.get() != null) {
            viewRef.get().openPackageDetails(sectionId, getQuestionTag(), actionType);
        }
    }

    /**
     * True while at least one details screen opened here has not been closed through
     * onDetailsBack.
     */
    @Override
    public boolean isDetailsShowing() {
        return backStackDepth > 0;
    }

    @Override
    public boolean isAddonsEnabled() {
        return getSelectedQuestionModel().getMetaData().getData().getCart().isAddonsEnabled();
    }

    /**
     * Converts the int category id to its decimal string for the host.
     */
    @Override
    public void onBundleInfoClicked(@NonNull String packageName, int categoryId, @org.jetbrains.annotations.Nullable String description) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showBundleInfo(packageName, String.valueOf(categoryId), description, getQuestionTag());
        }
    }

    @Override
    public void showItemDetail(@NonNull NewPackageItemModel itemModel, @org.jetbrains.annotations.Nullable String categoryTitle) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().addCustomItem(itemModel, categoryTitle, getQuestionTag());
        }
    }

    /**
     * A details action opens the host's variant picker for the section and item.
     */
    @Override
    public void onItemDetailsAction(@NonNull String sectionId, @NonNull String itemId, PackageItemDetailsActionType actionType) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().openVariantPicker(sectionId, itemId, getQuestionTag(), actionType);
        }
    }

    @Override
    public void showVariantDetails(@org.jetbrains.annotations.Nullable NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variantInfo, @org.jetbrains.annotations.Nullable String categoryTitle, @NonNull String categoryId, @org.jetbrains.annotations.Nullable String eventType) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().updateVariant(packageItem, variantInfo, categoryTitle, getQuestionTag(), categoryId, eventType);
        }
    }

    @Override
    public void showVariantOptions(@org.jetbrains.annotations.Nullable NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variantInfo, @org.jetbrains.annotations.Nullable String categoryTitle, @org.jetbrains.annotations.Nullable String categoryId, @org.jetbrains.annotations.Nullable String eventType) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().addVariantToCart(packageItem, variantInfo, categoryTitle, getQuestionTag(), categoryId, eventType);
        }
    }

    @Override
    public void showHeaderDetail(@NonNull String categoryId) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().setCategoryInfo(categoryId, getQuestionTag());
        }
    }

    @Override
    public void showItemDetailWithHeader(@org.jetbrains.annotations.Nullable NewPackageItemModel packageItem, @NonNull String categoryId, @org.jetbrains.annotations.Nullable String eventName, @NonNull String listId) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().editCartItem(packageItem, categoryId, eventName, getQuestionTag(), listId);
        }
    }

    @Override
    public void showDetailForKey(@org.jetbrains.annotations.Nullable String categoryId) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().updateCategory(categoryId, getQuestionTag());
        }
    }

    @Override
    public void showItemDetailForKey(@org.jetbrains.annotations.Nullable NewPackageItemModel packageItem, @org.jetbrains.annotations.Nullable String categoryTitle, @org.jetbrains.annotations.Nullable String categoryId, @org.jetbrains.annotations.Nullable String productItemIds) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().addItemToCart(packageItem, categoryTitle, categoryId, getQuestionTag(), productItemIds);
        }
    }

    @Override
    public void addPackageItem(@NonNull NewPackageItemModel newPackageItemModel, @org.jetbrains.annotations.Nullable String categoryKey, @org.jetbrains.annotations.Nullable String categoryQuestionId, @org.jetbrains.annotations.Nullable String imageUrl) {
        if(viewRef != null && viewRef.get() != null) {
            viewRef.get().updateCartItem(newPackageItemModel, categoryKey, categoryQuestionId, getQuestionTag(), imageUrl);
        }
    }

    @Override
    public void updatePackageItem(@NonNull NewPackageItemModel newPackageItemModel, @org.jetbrains.annotations.Nullable String categoryKey, @org.jetbrains.annotations.Nullable String categoryQuestionId, @org.jetbrains.annotations.Nullable String lastSelectedProductId) {
        if(viewRef != null && viewRef.get() != null) {
            viewRef.get().removeCartItem(newPackageItemModel, categoryKey, categoryQuestionId, getQuestionTag(), lastSelectedProductId);
        }
    }

    /**
     * Passes the option count, vertical and section on to the host's error-message display.
     */
    @Override
    public void onItemOptionSelected(int optionsCount, @org.jetbrains.annotations.Nullable String vertical, @org.jetbrains.annotations.Nullable String sectionId) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showErrorMessage(optionsCount, vertical, sectionId, getQuestionTag());
        }
    }

    /**
     * Returns "" when the host activity is no longer reachable.
     */
    @NonNull
    public String getCategoryKey() {
        if (viewRef.get() != null) {
            return viewRef.get().getCategoryKey();
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public String getCategoryQuestionId() {
        if (viewRef.get() != null) {
            return viewRef.get().getCategoryQuestionId();
        } else {
            return "";
        }
    }

    /**
     * Flattens every section's items in order and keeps only PackageCartItem payloads, skipping
     * other PackageCartBaseItem kinds. No sections give an empty list. Since it calls
     * getCartMarketItems, it rebuilds the sections and sets restoredState.
     */
    @Override
    public List<PackageCartItem> getPackageCartItemsForCart() {
        ArrayList<PackageCartItem> items = new ArrayList<>();
        List<MarketSection<PackageCartBaseItem>> sections = getCartMarketItems();
        for (MarketSection<PackageCartBaseItem> section : sections) {
            List<MarketItem<PackageCartBaseItem>> packageCartBaseItems = section.getItems();
            for (MarketItem item: packageCartBaseItems) {
                if (item.getPayload() instanceof PackageCartItem) {
                    items.add((PackageCartItem) item.getPayload());
                }
            }
        }
        return items;
    }

    @Override
    public boolean isEditMode() {
        if (viewRef.get() != null) {
            return viewRef.get().isEditMode();
        }
        return false;
    }

    @Override
    public String getRateCardUrl() {
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.get().getRateCardUrl();
        }
        return "";
    }

    /**
     * Returns the cart key from the argument model.
     */
    @Override
    public String getSplId() {
        return getSelectedQuestionModel().getMetaData().getData().getCartKey();
    }

    @Override
    public HappyHourProvider getHappyHourManager() {
        if (viewRef.get() != null) {
            return viewRef.get().getHappyHourManager();
        }
        return null;
    }

    @Override
    public void sendAnalytics(AnalyticsTrigger analyticsTrigger, String pageName) {
        if (viewRef.get() != null) {
            viewRef.get().trackEvent(analyticsTrigger, pageName);
        }
    }

    /**
     * Returns the host's selected package id, or "" when the host is gone.
     */
    @Override
    public String getCurrencyCode() {
        if (viewRef.get() != null) {
            return viewRef.get().getSelectedPackageId();
        }
        return "";
    }

    /**
     * Casts the host to CreateRequestActivity. Any other NewPackageView host throws
     * ClassCastException.
     */
    @Override
    public SubscriptionDetailsModel getSubscriptionModel() {
        if (viewRef != null && viewRef.get() != null) {
            return ((CreateRequestActivity) viewRef.get()).getSubscriptionDetails();
        }
        return null;
    }

    @Override
    public void clearSelection() {
        if (viewRef.get() != null) {
            viewRef.get().clearSelection();
        }
    }

    /**
     * Forwards the four values to the host's showPackageDialog. No analytics event is sent from
     * here.
     */
    @Override
    public void logEvent(@NonNull String key, @org.jetbrains.annotations.Nullable String title, @org.jetbrains.annotations.Nullable String iconUrl, int selectionType) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showPackageDialog(key, title, iconUrl, selectionType);
        }
    }

    /**
     * Falls back to "NA", not "", when the host is gone.
     */
    @NonNull
    @Override
    public String getCountryId() {
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.get().getCountryId();
        }
        return "NA";
    }

    /**
     * Refreshes the host's important text, subtitle and packages each time the screen appears. It
     * hides the parent toolbar only when the list is the fragment in the container, not a details
     * screen. fragmentContainer must already be set.
     */
    @Override
    public void viewDidAppear() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showImportantText(presenter.getImportantText());
            viewRef.get().setSubtitle(getQuestionTag());
            viewRef.get().refreshPackages();
            if(getChildFragmentManager().findFragmentById(fragmentContainer.getId()) instanceof PackageListFragment) {
                ((PackageListFragment)getChildFragmentManager().findFragmentById(fragmentContainer.getId())).hideParentToolbar();
            }
        }
    }

    @Override
    public void viewDidDisappear() {

    }

    @Override
    public void hideNextButtonLoader() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().hideNextButtonLoader();
        }
    }

    @Override
    public void showNextButtonLoader() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showNextButtonLoader();
        }
    }

    @Override
    public PackageItemCart getPackageCart() {
        return presenter.getPackageItemCart();
    }

    /**
     * For example, with a prefill model, the first call returns its package id and every later
     * call returns "". Without one, every call returns "".
     */
    @Override
    public String getServiceName() {
        // The prefilled value is handed out only once
        String serviceName = "";
        if(!prefillRead) {
            if(prefillModel != null) {
                serviceName = prefillModel.getPackageId();
            }
            prefillRead = true;
        }
        return serviceName;
    }

    @Override
    public boolean hasRestoredState() {
        return restoredState;
    }

    /**
     * String.valueOf turns a null activity title into "null".
     */
    @Override
    public String getToolbarTitle() {
        // The list's own toolbar stands in for the screen's, so it carries the screen's title.
        return getActivity() != null ? String.valueOf(getActivity().getTitle()) : "";
    }

    @Override
    public void trackNavigationNext() {
        onEvent(AnalyticsTrigger.ProceedPackageScreenClicked, AnalyticsProps.create().setEventPage(getEventPageName()));
    }

    /**
     * Records where the back action came from and the section position and name, with the
     * presenter's event page name.
     */
    @Override
    public void trackNavigationBack(String source, int sectionPosition, String sectionName) {
        onEvent(AnalyticsTrigger.PackageV2ClickBackClicked, AnalyticsProps.create().setEventPage(getEventPageName())
                .setEventType(source).setEventItemPosition(sectionPosition).setEventSection(sectionName));
    }

    // The view-details screen's events, by the package it shows.
    @Override
    public void onSKUDetailsVariantsViewed(NewPackageItemModel item, String packageId) {
        sendDetailsEvent(AnalyticsTrigger.ProductDetailsViewedVariantsListVariantsListViewed, packageId, null, null);
    }

    @Override
    public void onSKUDetailsItemQuantityIncremented(NewPackageItemModel item, String packageId, String value, String price) {
        sendDetailsEvent(AnalyticsTrigger.ProductDetailsAddedProductClicked, packageId, value, price);
    }

    @Override
    public void onSKUDetailsItemQuantityDecremented(NewPackageItemModel item, String packageId, String value, String price) {
        sendDetailsEvent(AnalyticsTrigger.ProductDetailsRemovedProductClicked, packageId, value, price);
    }

    @Override
    public void onSKUDetailsVariantIncremented(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo variant, String packageId, String value, String price) {
        sendDetailsEvent(AnalyticsTrigger.ProductDetailsSelectedProductVariantVariantsListClicked, packageId, value, price);
    }

    @Override
    public void onSKUDetailsVariantDecremented(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo variant, String packageId, String value, String price) {
        sendDetailsEvent(AnalyticsTrigger.ProductDetailsDeselectedProductVariantVariantsListClicked, packageId, value, price);
    }

    @Override
    public void onRatingReviewsViewed(String packageId) {
        sendDetailsEvent(AnalyticsTrigger.PackageDetailsRatingReviewsViewed, packageId, null, null);
    }

    @Override
    public void onHygieneRatingClicked(String packageId) {
        sendDetailsEvent(AnalyticsTrigger.PackageDetailsHygieneRatingClicked, packageId, null, null);
    }

    /**
     * Sends the package id under the key "package_id". View-only events pass null for value and
     * price.
     */
    private void sendDetailsEvent(AnalyticsTrigger trigger, String packageId, String value, String price) {
        onEvent(trigger, AnalyticsProps.create().setEventPage(getEventPageName()).setEventKey1("package_id", packageId)
                .setEventValue(value).setEventProperty(price).setQuestionTag(getQuestionTag()));
    }

    /**
     * Reads the variants map from the argument model on each call. Both the presenter and the
     * PreferenceSelectionLauncher receive it.
     */
    private Map<String, Variant> getVariants() {
        return getSelectedQuestionModel().getMetaData().getData().getCart().getVariants();
    }
}
