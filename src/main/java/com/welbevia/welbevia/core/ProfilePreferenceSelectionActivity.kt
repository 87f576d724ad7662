/*
 * Hosts the preference selection fragment for profile editing. preferenceType starts as
 * grooming_profile and is replaced by the binder when the intent carries a value. Its value
 * becomes the fragment's source and the page name on the dismissal event. The fragment's analytics
 * events are routed back through onEvent, which adds the city key to each one.
 */
package com.welbevia.welbevia.core

import android.graphics.Color
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsListener
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.PreferenceSelectionFragment
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.braderia.navigator.Navigator

class ProfilePreferenceSelectionActivity : UcBaseActivity(), AnalyticsListener {
  var preferenceType: String = ProfileType.GROOMING_PROFILE.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment below reads preferenceType, so any value bind sets must be in place before the
    // fragment is built.
    Navigator.bind(this)
    setContentView(R.layout.activity_profile_preference_selection)
    val fragment =
        PreferenceSelectionFragment.newInstance(
            attributesListJson = null,
            variantIds = null,
            source = preferenceType,
            flow = PreferenceSelectionFragment.PageFlow.PROFILE)

    fragment.setAnalyticsListener(this)
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setReorderingAllowed(true)
    transaction.add(R.id.fragment_container_view, fragment)
    transaction.commit()
    applyImmersiveLayout()
  }

  private fun applyImmersiveLayout() {
    // Lets the content draw under the status bar while keeping insets stable, and the transparent
    // colour shows the layout through the bar.
    window?.decorView?.systemUiVisibility =
        (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE)
    window?.statusBarColor = Color.TRANSPARENT
  }

  override fun onEvent(trigger: AnalyticsTrigger, props: AnalyticsProps) {
    // Every forwarded event gets the current city key attached before sending.
    AnalyticsHandler.send(trigger, props.setCityKey(LocationUtilImpl.cityKey))
  }

  override fun onBackPressed() {
    // The dismissal is logged before super runs, while the activity is still alive, and it is
    // tagged with the current profile type.
    onEvent(
        AnalyticsTrigger.DismissedProfilePreferenceProfile,
        AnalyticsProps().setEventPage(preferenceType))
    super.onBackPressed()
  }

  enum class ProfileType(val value: String) {
    GROOMING_PROFILE("grooming_profile"),
    BEAUTY_PROFILE("beauty_profile");
  }
}
