/*
 * Hosts a tab layout screen whose content comes from a coordinator found through the "instance_id"
 * intent extra, with state held in three view models. onCreate inflates the binding and runs
 * setUpViews. setUpViews attaches the coordinator, binds the bar and page views, initialises the
 * view models and wires observers. Only after that does tabViewModel.onPageLoad run. One fragment
 * tagged "custom_view" can overlay the tabs through showFragment, and its attach and detach switch
 * the status bar style. Back presses, activity results and permission results end in the tab view
 * model.
 */
package com.braderia.tabLayout.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.traces.TracesButtonInstaller
import com.welbevia.reactnative.utils.StatusBarUtils
import com.braderia.tabLayout.R
import com.braderia.tabLayout.TabLayoutRenderer
import com.braderia.tabLayout.databinding.ActivityTabLayoutBinding
import com.braderia.tabLayout.interfaces.TabHost
import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.viewmodels.BarViewModel
import com.braderia.tabLayout.viewmodels.PageViewModel
import com.braderia.tabLayout.viewmodels.TabViewModel

class TabLayoutActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, TabHost {
  override fun getActivity2(): AppCompatActivity = this

  private lateinit var binding: ActivityTabLayoutBinding

  /**
   * Each view model is created on first access and is scoped to this activity through
   * ViewModelProvider.
   */
  private val tabViewModel: TabViewModel by lazy {
    ViewModelProvider(this)[TabViewModel::class.java]
  }

  private val barViewModel: BarViewModel by lazy {
    ViewModelProvider(this)[BarViewModel::class.java]
  }
  private val pageViewModel: PageViewModel by lazy {
    ViewModelProvider(this)[PageViewModel::class.java]
  }
  private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }
  private val tag = "TabLayoutActivity"
  
  override fun onCreate(savedInstanceState: Bundle?) {
    // the saved state is not passed on, so nothing is restored after recreation
    super.onCreate(null)
    binding = ActivityTabLayoutBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setUpViews()
    // finishAffinity in setUpViews does not end this method, so onPageLoad and the traces button
    // still run after a failed coordinator lookup.
    tabViewModel.onPageLoad()
    TracesButtonInstaller.addTracesButton(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    release()
    tabViewModel.onPageUnload()
  }

  /**
   * The views are detached from their view models before any view model is destroyed. tabViewModel
   * is destroyed last because the page and bar view models receive it in their own destroy calls.
   */
  fun release() {
    binding.pageView.detachViewModel()
    binding.barView.unbind()
    pageViewModel.destroy(tabViewModel)
    barViewModel.destroy(tabViewModel)
    tabViewModel.destroy()
  }

  fun setLoaderVisible(visible: Boolean) {
    // While loading, the page and bar views are INVISIBLE rather than GONE, so they keep their
    // layout space. Hiding the loader cancels the animation before making it GONE.
    if (visible) {
      binding.loaderContainer.visibility = VISIBLE
      binding.loaderAnimation.playAnimation()
      binding.loaderAnimation.visibility = VISIBLE
      binding.pageView.visibility = INVISIBLE
      binding.barView.visibility = INVISIBLE
    } else {
      binding.loaderContainer.visibility = GONE
      binding.pageView.visibility = VISIBLE
      binding.barView.visibility = VISIBLE
      binding.loaderAnimation.cancelAnimation()
      binding.loaderAnimation.visibility = GONE
    }
  }

  fun handleBackPress() {
    // the page view gets the back press first
    if (binding.pageView.handleBackPress()) {
      return
    }
    // then the fragment back stack
     if (supportFragmentManager.backStackEntryCount > 0) {
       supportFragmentManager.popBackStack()
       return
     }
    // This is reached only when neither the page view nor the back stack consumed the press; a
    // true result from the tab view model stops it here.
    if (tabViewModel.onBackPress()) {
      return
    }
    // Nothing in the chain consumed the press, so the platform default applies.
    super.onBackPressed()
  }

  override fun onBackPressed() {
    handleBackPress()
  }

  /**
   * React Native calls this when its JavaScript side does not handle back, and it enters the same
   * chain as a hardware press.
   */
  override fun invokeDefaultOnBackPressed() {
    handleBackPress()
  }

  
  /**
   * A non-null fragment is added under the tag "custom_view", which the removal branch and the
   * lifecycle callbacks look up. Null removes that fragment and hides the container.
   * commitAllowingStateLoss lets either commit run after the state has been saved.
   */
  override fun showFragment(fragment: Fragment?) {
    if (fragment != null) {
      binding.fragmentContainer.visibility = VISIBLE
      val ft = supportFragmentManager.beginTransaction()
      ft.add(binding.fragmentContainer.id, fragment, "custom_view")
      ft.commitAllowingStateLoss()
    } else {
      val customFragment = supportFragmentManager.findFragmentByTag("custom_view")
      if (customFragment != null) {
        val ft = supportFragmentManager.beginTransaction()
        ft.remove(customFragment)
        ft.commitAllowingStateLoss()
      }
      binding.fragmentContainer.visibility = GONE
    }
  }

  override fun navigateTo(tabKey: String) {
    binding.pageView.refreshViewForTab(tabKey)
  }

  fun setUpViews() {
    binding.loaderAnimation.setAnimation(R.raw.dark_dot_loader)
    val instanceId = intent.getStringExtra("instance_id")

    loggerPlugin.logMessage(this, "TabLayoutActivity initialized instanceId=$instanceId hashCode=${System.identityHashCode(this)}")

    if (instanceId != null) {
      val coordinator = TabLayoutRenderer.findInstance(instanceId)
      if (coordinator != null) {
        // The coordinator gets the view and tabViewModel first, the views are bound next, and
        // tabViewModel.init runs before the bar and page view models, which take it as both
        // arguments.
        coordinator.attachView(this, tabViewModel)
        binding.barView.bind(barViewModel, coordinator.properties)
        binding.pageView.attach(pageViewModel, coordinator.dataSource, supportFragmentManager, coordinator.properties)
        tabViewModel.init(coordinator)
        barViewModel.init(tabViewModel, tabViewModel)
        pageViewModel.init(tabViewModel, tabViewModel)
      } else {
        tabViewModel.onError(
          TabLayoutException.ClassNotInitializedException(
            source =
              "TabLayoutActivity.setUpViews",
            exception =
              Exception("coordinator not found for instanceId=$instanceId"),
          ),
        )
        // The error is reported through tabViewModel, then this activity and those below it with
        // the same affinity are finished.
        finishAffinity()
      }
    } else {
      tabViewModel.onError(
        TabLayoutException.ClassNotInitializedException(
          source =
            "TabLayoutActivity.setUpViews",
          exception =
            Exception("instanceId not found"),
        ),
      )
      finishAffinity()
    }

    tabViewModel.isLoaderVisible.observe(this) {
      runOnUiThread {
        setLoaderVisible(it)
      }
    }

    tabViewModel.activeTab.observe(this) {
       // The status bar follows the visible tab only while no overlay fragment is present. ORION
       // pages make it transparent, NATIVE pages restore it, and any other or null type leaves it
       // unchanged.
       if (supportFragmentManager.findFragmentByTag("custom_view") == null) {
         when (tabViewModel.visibleTab?.pageConfig?.pageType) {
           PageType.ORION -> StatusBarUtils.makeStatusBarTransparent(
             binding.root,
             window,
             loggerPlugin,
             tag
           )

           PageType.NATIVE -> StatusBarUtils.restoreStatusBar(
             binding.root,
             window,
             loggerPlugin,
             tag
           )

           else -> {}
         }
       }
    }

    // The callbacks are registered non-recursively, so only fragments added directly to
    // supportFragmentManager are seen. Detaching the overlay always makes the bar transparent,
    // whatever the visible tab's page type.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentAttached(fm, f, context)
        if (f.tag == "custom_view") {
          StatusBarUtils.restoreStatusBar(
             binding.root,
             window,
            loggerPlugin,
            tag
          )
        }
      }
      override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        if (f.tag == "custom_view") {
          StatusBarUtils.makeStatusBarTransparent(
             binding.root,
             window,
            loggerPlugin,
            tag
          )
        }
      }
    }, false)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val reactNativeHost: ReactNativeHost? = UcReactApplication.getInstance().reactNativeHost
    // A null result is replaced by an empty Intent so the flag can be added for React Native. When
    // data is non-null it is the same object, so super and tabViewModel also see the added extra.
    val _data = data ?: Intent()
    if (reactNativeHost != null && reactNativeHost.hasInstance()) {
      _data.putExtra("resultFromNonReact", true)
      reactNativeHost.reactInstanceManager.onActivityResult(this, requestCode, resultCode, _data)
    }
    super.onActivityResult(requestCode, resultCode, data)
    tabViewModel.onActivityResult(requestCode, resultCode, data)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Permission results reach the tab view model after the default handling.
    tabViewModel.onPermissionResult(requestCode, permissions, grantResults)
  }

}
