/*
 * Shows a provider profile details screen, driven by a presenter. onCreate sets the layout, binds
 * the views and then builds the presenter from the parcelable entity in the launching intent. The
 * presenter then calls back through the View methods to set the title, fill and select tabs, and
 * show a section. The activity passes tab selections and back clicks to the presenter. Every
 * section replaces the single fragment in the container, and the direction argument picks the
 * slide animation.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welbevia.welbevia.core.provider_profile.screens.SectionType;
import com.welbevia.welbevia.core.provider_profile.screens.detail.about.entity.DetailsAboutViewEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.album.entity.DetailsAlbumViewEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.reference.entity.DetailsReferenceViewEntity;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.horizontal_tab_layout.HorizontalTabLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;
import java.util.List;

import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import shared.core.modules.main.Anims;
import shared.core.modules.main.Ids;
import shared.core.modules.main.Layouts;
import shared.core.modules.main.navigation.intent.keys.ExtraKey;
import shared.core.modules.main.profile.screens.details.ProviderProfileDetailsPresenter;
import shared.core.modules.main.profile.screens.details.ProviderProfileDetailsPresenterImpl;
import shared.core.modules.main.profile.screens.details.ProviderProfileDetailsView;
import shared.core.modules.main.profile.screens.details.about.AboutFragment;
import shared.core.modules.main.profile.screens.details.album.AlbumFragment;
import shared.core.modules.main.profile.screens.details.empty.EmptySectionFragment;
import shared.core.modules.main.profile.screens.details.reference.ReferenceFragment;

public class ProviderProfileDetailsActivity extends UcBaseActivity implements ProviderProfileDetailsView {
  /**
   * Assigned only in initPresenter. The back-click and tab listeners read it when they fire, not
   * when they are installed.
   */
  public ProviderProfileDetailsPresenter presenter;
  public UCTextView titleView;
  public HorizontalTabLayout tabLayout;
  public ViewGroup fragmentContainer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.activity_provider_profile_details);
    // initViews can run first because its back listener reads presenter only when clicked, and by
    // then initPresenter has assigned it.
    initViews();
    initPresenter();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, including a return from the background, not only the first time.
    presenter.onStart();
  }

  @Override
  public void goBack() {
    onBackPressed();
  }

  @NonNull
  @Override
  public Context getViewContext() {
    return this;
  }

  @Override
  public void showTitle(@NonNull String title) {
    titleView.setText(title);
  }

  @Override
  public void showTabs(@NonNull List<Pair<SectionType.Type, String>> tabs) {
    List<String> tabNames = new ArrayList<>();
    for (Pair tab : tabs) {
      tabNames.add((String) tab.second);
    }
    tabLayout.setTabs(tabNames);
    tabLayout.setOnTabSelectListener(
        new HorizontalTabLayout.OnTabSelectListener() {
          @Override
          public void onTabSelected(@NonNull String tabName) {
            presenter.onTabSelected(tabName);
          }
        });
  }

  @Override
  public void showEmptySection(int direction) {
    showFragment(EmptySectionFragment.newInstance(), direction);
  }

  @Override
  public void selectTab(@NonNull String message) {
    // The parameter is the tab label to select, matched against the names given to setTabs.
    tabLayout.selectTab(message);
  }

  @Override
  public void showAlbum(@NonNull DetailsAlbumViewEntity album, int direction) {
    showFragment(AlbumFragment.newInstance(album), direction);
  }

  @Override
  public void showAbout(@NonNull DetailsAboutViewEntity about, int direction) {
    showFragment(AboutFragment.newInstance(about), direction);
  }

  @Override
  public void showReference(@NonNull DetailsReferenceViewEntity reference, int direction) {
    showFragment(ReferenceFragment.newInstance(reference), direction);
  }

  public final void initViews() {
    Toolbar appbar = findViewById(Ids.toolbar);
    tabLayout = findViewById(Ids.tab_layout);
    titleView = findViewById(Ids.title);
    // The view is cast to IconTextView, so a back_button of any other view class throws
    // ClassCastException here.
    TextView backView = (IconTextView) findViewById(Ids.back_button);
    fragmentContainer = findViewById(Ids.fragment_container);

    // setToolbar comes from UcBaseActivity.
    setToolbar(appbar);
    backView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.onBackClicked();
          }
        });
  }

  /**
   * Replaces whatever fragment is in the container with the new one. The tag is the fragment's
   * simple class name, so two sections of the same fragment class share a tag.
   */
  public final void showFragment(@NonNull Fragment fragment, int direction) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // -1 animates backward, 1 forward; any other value replaces without animation
    switch (direction) {
      case -1:
        transaction.setCustomAnimations(Anims.backward_enter, Anims.backward_exit);
        break;
      case 1:
        transaction.setCustomAnimations(Anims.forward_enter, Anims.forward_exit);
        break;
    }
    // commitAllowingStateLoss does not throw after the activity has saved its state, but a change
    // made then can be lost if the activity is restored.
    transaction
        .replace(fragmentContainer.getId(), fragment, fragment.getClass().getSimpleName())
        .commitAllowingStateLoss();
  }

  public final void initPresenter() {
    // Yields null if the intent has no DETAILS_ENTITY extra; that null is passed to the presenter
    // unchanged.
    ProviderProfileDetailsActivityEntity providerProfileDetailsActivityEntity =
        getIntent().getParcelableExtra(ExtraKey.DETAILS_ENTITY.getKey());
    presenter = new ProviderProfileDetailsPresenterImpl(this, providerProfileDetailsActivityEntity);
  }
}
