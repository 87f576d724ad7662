/*
 * Base activity that hosts fragments in a container chosen by the subclass, applies the app
 * language to the context, locale and layout direction, and offers a back press to the current
 * fragment first. The InteractionListener methods let fragments add or replace fragments, set
 * toolbar text and show toasts through it. onStart attaches the activity to the shared module
 * interactor, and createDialog and dismissDialog call that same interactor.
 */
package com.welbevia.welbevia.ucshared.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welbevia.reactnative.core.traces.TracesButtonInstaller;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor;
import com.welbevia.welbevia.ucshared.language.LocaleContextWrapper;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

import java.util.Locale;

public abstract class UcBaseActivity extends PermissionActivity
  implements UcBaseFragment.InteractionListener {

  private Toast toast;

  private static final int INVALID_ID = -1;

  /**
   * Returns the fragment in the container only when the subclass gave a real container id and that
   * fragment is a UcBaseFragment; otherwise it returns null, which onBackPressed treats as having
   * no child.
   */
  private UcBaseFragment getBaseFragment() {
    int containerId = getContainerId();
    if (INVALID_ID != containerId) {
      Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
      if (fragment instanceof UcBaseFragment) {
        return (UcBaseFragment) fragment;
      }
    }

    return null;
  }

  @Override
  public void addFragment(Fragment fragment, boolean allowStateLoss) {

    int containerId = getContainerId();

    // The default getContainerId returns -1, so a subclass that does not override it gets a
    // RuntimeException here instead of a transaction.
    if (containerId == INVALID_ID) {
      throw new RuntimeException("Child must return containerId");
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(containerId, fragment);
    // The transaction is pushed onto the back stack with no name, so popping the stack reverses
    // it.
    fragmentTransaction.addToBackStack(null);
    // commitAllowingStateLoss lets the transaction run after the activity's state is saved, where
    // commit would throw; the change can then be lost if the activity is restored.
    if (allowStateLoss) {
      fragmentTransaction.commitAllowingStateLoss();
    } else {
      fragmentTransaction.commit();
    }
  }

  @Override
  public void attachBaseContext(Context newBase) {
    // Wraps the base context with UcSharedApplication.language so resources load in that language
    // from the start.
    super.attachBaseContext(LocaleContextWrapper.wrapContext(newBase, UcSharedApplication.language));
  }

  public void createDialog() {
    UcSharedModuleInteractor.showProgressDialog(this);
  }

  public void dismissDialog() {
    UcSharedModuleInteractor.detachActivity(this);
  }

  public int getContainerId() {
    return -1;
  }

  public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    // Calls toggleSoftInput only when an input method is active and accepting text, so nothing is
    // toggled while no text input is taking place.
    if (imm.isActive() && imm.isAcceptingText()) {
      imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }
  }

  @Override
  public void onBackPressed() {

    UcBaseFragment baseFragment = getBaseFragment();
    boolean childFound = baseFragment != null;
    // The && short-circuits, so hasHandledBack is called only on a non-null fragment; true from it
    // means the fragment consumed the press.
    boolean childRequiresBackHandling = childFound && baseFragment.hasHandledBack();

    UcSharedLogger.logDebugFormat(this,
      "Child fragment found %s, &" + " child handles back press %s",
      childFound, childRequiresBackHandling);

    // Only when no child consumed the press is the keyboard hidden and the superclass back
    // handling run.
    if (!childRequiresBackHandling) {
      CodeUtil.hideSoftKeyboard(this);
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the language code "ar" gets a right-to-left layout; every other language is
    // left-to-right.
    if (UcSharedApplication.language.equals("ar")) {
      this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    } else {
      this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
    // The same language becomes the JVM default locale and is pushed into the base context's
    // resources, alongside the context wrapped in attachBaseContext.
    Locale locale = new Locale(UcSharedApplication.language);
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    TracesButtonInstaller.INSTANCE.addTracesButton(this);
  }

  @Override
  public void onDestroy() {
    UcSharedLogger.logInfo(this, "onDestroy");
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home/up button, enabled in setToolbar, goes through onBackPressed so it gets
    // the same fragment-first handling.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    UcSharedLogger.logInfo(this, "onPause");
  }

  @Override
  public void onResume() {
    super.onResume();
    UcSharedLogger.logInfo(this, "onResume");
  }

  @Override
  public void onStart() {
    super.onStart();
    // The activity is attached on every start; dismissDialog is what detaches it.
    UcSharedModuleInteractor.attachActivity(this);

    UcSharedLogger.logInfo(this, "onStart");
  }

  @Override
  public void onStop() {
    super.onStop();
    UcSharedLogger.logInfo(this, "onStop");
  }

  @Override
  public void replaceFragment(Fragment fragment, boolean allowStateLoss) {
    int containerId = getContainerId();

    if (containerId == INVALID_ID) {
      throw new RuntimeException("Child must return containerId");
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Unlike addFragment, replace removes the fragment now in the container before adding the new
    // one; the same container-id rule and commit choice apply.
    fragmentTransaction.replace(containerId, fragment);
    fragmentTransaction.addToBackStack(null);
    if (allowStateLoss) {
      fragmentTransaction.commitAllowingStateLoss();
    } else {
      fragmentTransaction.commit();
    }
  }

  public void setStatusBarColor(int colorResId) {

    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // The argument is handed unchanged to Window.setStatusBarColor, which takes a color value; the
    // two flag calls before it let the window draw its own status bar color.
    window.setStatusBarColor(colorResId);
  }

  @Override
  public void setSubtitleText(CharSequence subtitle) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setSubtitle(subtitle);
    }
  }

  @Override
  public void setTitleText(CharSequence title) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
    }
  }

  public void setToolBarAndTitle(Toolbar toolbar, String title) {
    setToolbar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // setToolbar turns title display off, so it is turned back on here only for a non-empty title;
    // an empty or null title leaves the bar without one.
    if (null != actionBar && !TextUtils.isEmpty(title)) {
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setTitle(title);
    }
  }

  public void setToolbar(Toolbar toolbar) {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
      }
    }
  }

  public final void setViewVisibility(@NonNull View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  public void showToast(@StringRes int resId) {
    showToast(getString(resId));
  }

  @Override
  public void showToast(CharSequence message) {
    // Any previous toast is cancelled first, so repeated calls replace the message on screen
    // instead of queueing behind it.
    if (toast != null) {
      toast.cancel();
      toast = null;
    }
    toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
    toast.show();
  }
}
