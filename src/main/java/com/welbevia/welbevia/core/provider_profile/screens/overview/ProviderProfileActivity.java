/*
 * Hosts the provider-profile screen as the passive side of a presenter. onCreate builds the
 * presenter from a Parcelable Intent extra and shares the same presenter with the list adapter.
 * The presenter then drives the screen through the show* callbacks: section entities go into the
 * adapter, count and header updates go to a single detail line, and banner and loading states
 * toggle views. Lifecycle events, back presses, clicks and popup results are all passed back to
 * the presenter. A scroll listener shows the floating tab bar once the list scrolls past the
 * in-list tabs row.
 */
package com.welbevia.welbevia.core.provider_profile.screens.overview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.provider_profile.models.ProfilePopupDetails;
import com.welbevia.welbevia.core.provider_profile.screens.SectionType;
import com.welbevia.welbevia.core.provider_profile.screens.overview.entities.ProviderProfileActivityEntity;
import com.welbevia.welbevia.widgetstore.horizontal_tab_layout.HorizontalTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.main.Colors;
import app.common.core.main.Dimens;
import app.common.core.main.Ids;
import app.common.core.main.Layouts;
import app.common.core.main.Strings;
import app.common.core.main.profile.popup.ProfilePopupDialog;
import app.common.core.main.profile.screens.overview.ProviderProfileAdapter;
import app.common.core.main.profile.screens.overview.ProviderProfilePresenter;
import app.common.core.main.profile.screens.overview.ProviderProfilePresenterImpl;
import app.common.core.main.profile.screens.overview.ProviderProfileView;
import app.common.core.main.profile.screens.overview.entities.ProfileAboutEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileAlbumEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileHeaderEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileHighlightsEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileQualificationsEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileReferencesEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileReviewsEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileSummaryEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileTabsEntity;
import app.common.core.main.utils.common.ViewUtils;
import app.common.core.main.utils.common.intent.IntentExtras;
import com.welbevia.ucutils.DialogUtils;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import com.welbevia.welbevia.widgetstore.DividerDecoration;

public class ProviderProfileActivity extends UcBaseActivity implements ProviderProfileView, View.OnClickListener, ProfilePopupDialog.Callback {

    /**
     * The view fields are null until bindViews runs in onCreate, and the presenter callbacks below
     * rely on them being bound.
     */
    public ProviderProfilePresenter presenter;
    public ProviderProfileAdapter adapter;
    public HorizontalTabLayout tabLayout;
    public View loadingView;
    public View bannerView;
    public TextView nameView;
    public TextView subtitleView;
    public View contentView;
    public TextView detailView;
    public View infoView;
    public View actionView;

    /**
     * The presenter must exist before the adapter, which takes it in its constructor. The adapter
     * must exist before setupRecyclerView attaches it. getParcelableExtra returns null when the
     * key is missing, and that null is passed straight on to the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_provider_profile);
        tabLayout = findViewById(Ids.tab_layout);
        ProviderProfilePresenterImpl presenterImpl = new ProviderProfilePresenterImpl(this,
                (ProviderProfileActivityEntity) getIntent().getParcelableExtra(IntentExtras.Keys.getProviderProfile()));
        presenter = presenterImpl;
        adapter = new ProviderProfileAdapter(presenterImpl);
        bindViews();
        setupRecyclerView();
    }

    /**
     * The presenter is started only after onCreate has bound every view, so its first callbacks
     * find non-null fields.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * super is not called here, so pressing back does nothing until the presenter decides. The
     * presenter leaves the screen by calling navigateBack.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    /**
     * Runs the default back behaviour that onBackPressed above deliberately skips.
     */
    @Override
    public void navigateBack() {
        super.onBackPressed();
    }

    @Override
    public void showHeaderSection(@NonNull ProfileHeaderEntity entity) {
        adapter.addSection(entity);
    }

    @Override
    public void showReviewsSection(@NonNull ProfileReviewsEntity entity) {
        adapter.addSection(entity);
    }

    @Override
    public void showQualificationsSection(@NonNull ProfileQualificationsEntity entity) {
        adapter.addSection(entity);
    }

    /**
     * The tab bar shows the second value of each pair as its label. A tapped label is matched back
     * to its section type with a case-insensitive comparison, and the first match wins. For
     * example, pairs (A,"About") and (R,"Reviews") with a tap on "reviews" call
     * onSectionSelected(R). A label with no match does nothing.
     */
    @Override
    public void showTabs(@NonNull final ProfileTabsEntity entity) {
        adapter.addSection(entity);
        List<String> tabs = new ArrayList<>();
        for (Pair<SectionType.Type, String> tabItem : entity.getTabs()) {
            tabs.add(tabItem.second);
        }
        tabLayout.setTabs(tabs);
        tabLayout.selectTab(entity.getSelectedTab());
        tabLayout.setDisableSelectTab(true);
        tabLayout.setOnTabSelectListener(new HorizontalTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(@NonNull String name) {
                for (Pair<SectionType.Type, String> tabItem : entity.getTabs()) {
                    if (name.equalsIgnoreCase(tabItem.second)) {
                        presenter.onSectionSelected(tabItem.first);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void showReferencesSection(@NonNull ProfileReferencesEntity entity) {
        adapter.addSection(entity);
    }

    @Override
    public void showAboutSection(@NonNull ProfileAboutEntity entity) {
        adapter.addSection(entity);
    }

    @Override
    public void showHighlightsSection(@NonNull ProfileHighlightsEntity entity) {
        adapter.addSection(entity);
    }

    /**
     * Code 0 in updateTabView renders the styled header text and shows the info view only when the
     * default image is in use.
     */
    @Override
    public void showCoverImagesHeader(boolean isDefaultImage, @NonNull String subtitle, @NonNull String detail, boolean isActionVisible) {
        updateTabView(0, isDefaultImage, subtitle, detail, null, isActionVisible);
    }

    /**
     * Code 4 shows the album count as plain text.
     */
    @Override
    public void showProfessionalImagesCount(@NonNull String albumCount, boolean isActionVisible) {
        updateTabView(4, false, null, null, albumCount, isActionVisible);
    }

    /**
     * Code 3 shows the qualification count as plain 16sp text.
     */
    @Override
    public void showQualificationCount(@NonNull String qualificationCount, boolean isActionVisible) {
        updateTabView(3, false, null, null,
                qualificationCount, isActionVisible);
    }

    @Override
    public void showAlbumSection(@NonNull ProfileAlbumEntity entity) {
        adapter.addSection(entity);
    }

    /**
     * Code 1 shows the reference count as plain 16sp text.
     */
    @Override
    public void showReferenceCount(@NonNull String referenceCount, boolean isActionVisible) {
        updateTabView(1, false, null, null,
                referenceCount, isActionVisible);
    }

    /**
     * This activity is the dialog's Callback, so its buttons reach onPopupPrimaryAction and
     * onPopupSecondaryAction below. The bullets and button labels travel separately through
     * ProfilePopupDetails.
     */
    @Override
    public void showProfilePopup(@NonNull String url, @NonNull String imageUrl,
                   @NonNull String mainTitle, @NonNull String upperBullet,
                   @NonNull String lowerBullet,
                   @NonNull String positiveCta, @NonNull String negativeCta) {
        ProfilePopupDialog popup = ProfilePopupDialog.newInstance(this, url, imageUrl, mainTitle);
        ProfilePopupDetails profilePopupDetails = new ProfilePopupDetails(
                upperBullet,
                lowerBullet,
                positiveCta,
                negativeCta);
        popup.setPopupDetails(profilePopupDetails);
        popup.show(getSupportFragmentManager(), popup.getTag());
    }

    /**
     * Shows a blocking progress dialog, unlike showLoadingView, which only toggles an inline view.
     */
    @Override
    public void showLoadingDialog(boolean isLoading) {
        if (isLoading) {
            DialogUtils.showProgressDialog(this, getString(Strings.loading));
        } else {
            DialogUtils.hideProgressDialog(this);
        }
    }

    @Override
    public void showLoadingView(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSummarySection(@NonNull ProfileSummaryEntity entity) {
        adapter.addSection(entity);
    }

    /**
     * On error, the message goes into the banner title view and the tab name into the banner
     * subtitle view; otherwise the banner is hidden.
     */
    @Override
    public void showBanner(boolean isError, @Nullable String message, @Nullable String tabName) {
        if (isError) {
            bannerView.setVisibility(View.VISIBLE);
            ViewUtils.setText(message, nameView);
            ViewUtils.setText(tabName, subtitleView);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * updateTabView makes the content view visible again on its next call.
     */
    @Override
    public void hideContentView() {
        contentView.setVisibility(View.GONE);
    }

    /**
     * Null inputs become "". The tab name is passed through the presenter's header format and
     * styled with the title size and colour. The detail text gets a leading space and is styled
     * with the detail size and colour. That is why its spans run to length + 1, so the space is
     * included. For example, detail "12" becomes " 12", with spans over 0..3. A null detail leaves
     * a trailing single space.
     */
    @NonNull
    public final SpannableStringBuilder buildHeaderText(@Nullable String tabName, @Nullable String text) {
        int headerTabTextSize = getResources().getDimensionPixelSize(Dimens.header_title_text_size);
        int headerDetailsTextSize = getResources().getDimensionPixelSize(Dimens.header_detail_text_size);
        String tabNameWithDefault = tabName == null ? "" : tabName;
        String detailsWithDefault = text == null ? "" : text;

        tabNameWithDefault = ViewUtils.format(tabNameWithDefault, presenter.getHeaderFormat());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tabNameWithDefault);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(headerTabTextSize),
                0, tabNameWithDefault.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(Colors.header_title)),
                0, tabNameWithDefault.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(" " + detailsWithDefault);
        spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(headerDetailsTextSize),
                0, detailsWithDefault.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(getResources().getColor(Colors.header_detail)),
                0, detailsWithDefault.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableStringBuilder2);
        return spannableStringBuilder;
    }

    /**
     * Codes 1 and 3 set the count at 16sp. Code 4 does the same and then falls into default, which
     * only breaks. Any other code leaves the text unchanged. Whatever the code, the action view's
     * visibility is updated and the content view is made visible.
     */
    public final void updateTabView(int imageType, boolean isDefaultImage,
                               @Nullable String subtitle, @Nullable String detail, @Nullable String count,
                               boolean isActionVisible) {
        switch (imageType) {
            case 0:
                detailView.setText(buildHeaderText(subtitle, detail));
                infoView.setVisibility(isDefaultImage ? View.VISIBLE : View.GONE);
                break;
            case 1:
            case 3:
                detailView.setText(count);
                detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 4:
                detailView.setText(count);
                detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            default:
                break;
        }
        if (isActionVisible) {
            actionView.setVisibility(View.VISIBLE);
        } else {
            actionView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * The activity itself listens for clicks on the banner, the action view and the back button,
     * and onClick tells them apart by view id.
     */
    public final void bindViews() {
        loadingView = findViewById(Ids.loading_view);
        bannerView = findViewById(Ids.banner_view);
        nameView = findViewById(Ids.banner_title);
        subtitleView = findViewById(Ids.banner_subtitle);
        contentView = findViewById(Ids.content_view);
        detailView = findViewById(Ids.detail_text);
        infoView = findViewById(Ids.info_view);
        actionView = findViewById(Ids.action_view);

        bannerView.setOnClickListener(this);
        actionView.setOnClickListener(this);
        findViewById(Ids.back_button).setOnClickListener(this);
    }

    /**
     * Clicks on views with any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == Ids.back_button) {
            presenter.onBackButtonClicked();
        } else if (id == Ids.banner_view) {
            presenter.onBannerClicked();
        } else if (id == Ids.action_view) {
            presenter.onActionClicked();
        }
    }

    @NonNull
    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Both popup results go to the presenter unchanged.
     */
    @Override
    public void onPopupPrimaryAction(String mode, String stackId) {
        presenter.handlePopupPrimaryAction(mode, stackId);
    }

    @Override
    public void onPopupSecondaryAction(String name, String mode) {
        presenter.handlePopupSecondaryAction(name, mode);
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(Ids.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The divider is 1dp converted to pixels (the widget store's decoration has no start inset).
        recyclerView.addItemDecoration(new DividerDecoration(new ColorDrawable(ContextCompat.getColor(this, Colors.divider)), ViewUtils.dpToPx(1)));
        // Both fields are filled in lazily on the first scroll. A tabs position of -1 means the
        // adapter has not placed the tabs row yet, so the listener keeps asking on every scroll
        // until it gets a real value. After that, the value is kept for the life of the listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public LinearLayoutManager layoutManager = null;
            public int listTabVisibilityThreshold = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null) {
                    layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                }

                if (listTabVisibilityThreshold == -1) {
                    listTabVisibilityThreshold = adapter.getTabsPosition();
                }
                if (listTabVisibilityThreshold == -1) {
                    return;
                }

                // For example, with the tabs row at position 3, a first visible item of 3 or more
                // shows the floating tab bar, and scrolling back to item 2 hides it. The
                // visibility checks stop the same value from being set again on every scroll.
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition >= listTabVisibilityThreshold
                        && tabLayout.getVisibility() == View.GONE) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else if (firstCompletelyVisibleItemPosition < listTabVisibilityThreshold
                        && tabLayout.getVisibility() == View.VISIBLE) {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
