package app.core.consumer.common.activity;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

/** The payment screens' base: the shared base activity, with the toolbar set up by the older name. */
public abstract class BaseActivity extends UcBaseActivity {

  public void setupToolbar(Toolbar toolbar) {
    setToolbar(toolbar);
  }

  public Activity getHostActivity() {
    return this;
  }

  /** The screen itself, for callers that take an activity (read as `activity` from Kotlin). */
  public Activity getActivity() {
    return this;
  }
}
