/*
 * Runs an address edit screen whose logic sits in a presenter built from the launching intent,
 * with this activity acting as its view. The presenter calls openAddressEditor to place the edit
 * fragment, then calls updateAddress on each change, which sets the update button's state and
 * stores the latest address. A click on the enabled button hands that stored address back to the
 * presenter. The presenter also drives progress, error and success feedback, and finishWithResult.
 * Location-screen results and permission results are passed on to other listeners rather than
 * handled here.
 */
package com.welbevia.welbevia.ucaddress.update_address;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder;
import org.greenrobot.eventbus.EventBus;
import com.welbevia.welbevia.ucaddress.AddressEntityNew;
import com.welbevia.welbevia.ucaddress.AddressScreenSource;
import com.welbevia.welbevia.ucaddress.models.UpdateAddressActivityModel;
import com.welbevia.welbevia.ucshared.location.LocationScreenResult;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.create_request.AddressFlowTypes;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import app.modules.customer.address.AddressFormatter;
import app.modules.customer.address.edit.AddressEditFragment;
import app.modules.customer.address.edit.state.AddressState;
import app.modules.customer.address.update.UpdateAddressPresenter;
import app.modules.customer.address.update.UpdateAddressPresenterImpl;
import app.modules.customer.address.update.UpdateAddressView;
import app.modules.customer.res.ColorRes;
import app.modules.customer.res.LayoutRes;
import app.modules.customer.res.StringRes;
import app.modules.customer.res.ViewIds;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

public class UpdateAddressActivity extends UcBaseActivity implements UpdateAddressView, View.OnClickListener, AddressEditFragment.Listener {

  public UCTextView updateButton;
  public UpdateAddressPresenter presenter;
  /**
   * Holds the address from the most recent updateAddress call and stays null until the first one.
   */
  public UcAddress address;

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.activityUpdateAddress);

    // The presenter is started and stopped in step with the activity through onStart and onStop.
    presenter = new UpdateAddressPresenterImpl(getIntent(), this);
    initViews();
  }

  @Override public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override public void onStop() {
    // Stops the presenter before the superclass, reversing the order used in onStart.
    presenter.onStop();
    super.onStop();
  }

  public final void initViews() {
    setToolbar((Toolbar) findViewById(ViewIds.toolbar));
    updateButton = (UCTextView) findViewById(ViewIds.updateButton);
  }

  @Override
  public void openAddressEditor(boolean hasAdditionalNickNames, String nickName, String address,
      UcAddress ucAddress, float localityThreshold, String  otherNickName, AddressFlowTypes addressFlowType) {
    AddressEntityNew addressEntityNew =
        new AddressEntityNew(hasAdditionalNickNames, localityThreshold, addressFlowType.name(), null, null);
    addressEntityNew.setNickName(nickName);
    addressEntityNew.setAddress(ucAddress);
    addressEntityNew.setOtherNickName(otherNickName);

    AddressEditFragment fragment = AddressEditFragment.Companion.newInstance(addressEntityNew, AddressScreenSource.add_newaddress.name(),
        "edit");
    // add places a new fragment in the container rather than replacing one, and commitNow makes it
    // attached by the time this method returns.
    getSupportFragmentManager().beginTransaction()
        .add(ViewIds.fragmentContainer, fragment)
        .commitNow();
  }

  @Override public void updateAddress(AddressState addressState, UcAddress ucAddress) {
    // The address is stored whether or not the state is valid, so a click always sends the newest
    // one.
    updateButtonState(addressState.isValid());
    String buttonTitle = getString(StringRes.updateAddressTitle);
    if (!addressState.isValid()) {
      // The plain update title is kept when the state is valid; otherwise AddressFormatter builds
      // the title from the current address state.
      buttonTitle = AddressFormatter.formatTitle(this, getString(StringRes.updateAddressTitle), addressState);
    }
    updateButton.setText(buttonTitle);
    this.address = ucAddress;
  }

  public final void updateButtonState(boolean isEnabled) {
    // mutate keeps the colour change from spreading to other views that share this background,
    // which must be a GradientDrawable for the cast to work.
    GradientDrawable backgroundDrawable = (GradientDrawable) updateButton.getBackground().mutate();

    if (isEnabled) {
      updateButton.setOnClickListener(this);
      backgroundDrawable.setColor(ContextCompat.getColor(this, ColorRes.enabledButton));
    } else {
      // Removing the listener makes a disabled button ignore taps, not just look grey.
      updateButton.setOnClickListener(null);
      backgroundDrawable.setColor(ContextCompat.getColor(this, ColorRes.disabledButton));
    }
  }

  @Override
  public void showProgress() {
    createDialog();
  }

  @Override
  public void showError() {
    // Closes the progress dialog opened by showProgress before showing the toast.
    dismissDialog();
    showToast(getString(StringRes.errorMessage));
  }

  @Override
  public void showMessage() {
    dismissDialog();
    showToast(getString(StringRes.message));
  }

  @Override public void finishWithResult() {
    // The result carries only RESULT_OK in an empty intent.
    setResult(RESULT_OK, new Intent());
    finish();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forward a location picked on the location screen
    if (requestCode == 111 && resultCode == RESULT_OK) {
      LocationScreenResult locationScreenResult = data.getParcelableExtra("key_location_activity_result");
      if (locationScreenResult != null) {
        LocationResultHolder.INSTANCE.postLocationResult(locationScreenResult);
      }
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Posts every permission result on the default EventBus so subscribers outside the activity
    // can react to it.
    EventBus.getDefault().post(new RequestResult(requestCode, permissions, grantResults, RequestType.ON_PERMISSION_RESULT));
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // After the default back handling, logs a dismissal event using the subtitle from the "data"
    // extra and the stored address id.
    UpdateAddressActivityModel model = getIntent().getExtras()
        .getParcelable("data");

    AnalyticsProps props = AnalyticsProps.create();
    props.put("subtitle", model.getSubtitle());
    props.put("address_id", address.get_id());
    props.put("address_state", "edit");
    AnalyticsFacade.dispatch(AnalyticsTrigger.DismissedAddressClicked, props);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    // Only the update button uses this listener, and only while it is enabled.
    if (id == ViewIds.updateButton) {
      presenter.onUpdateClicked(address);
    }
  }

  @NonNull @Override public Context getViewContext() {
    return this;
  }
}
