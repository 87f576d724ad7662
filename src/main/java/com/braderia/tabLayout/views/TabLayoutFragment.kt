/*
 * Hosts a tab layout inside a fragment. When the view is created, it looks up a renderer
 * coordinator by the "instance_id" argument and wires it, the bar view and the page view to three
 * view models owned by this fragment. If the argument or the coordinator is missing, it reports an
 * error through the tab view model instead. A loader overlay hides the bar and pages whenever the
 * tab view model reports loading. Back presses from the activity dispatcher or from React Native
 * share one chain, and custom fragments are shown in a separate container under one fixed tag.
 */
package com.braderia.tabLayout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.StatusBarUtils
import com.braderia.tabLayout.TabLayoutRawResources
import com.braderia.tabLayout.TabLayoutRenderer
import com.braderia.tabLayout.databinding.ActivityTabLayoutBinding
import com.braderia.tabLayout.interfaces.TabHost
import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.viewmodels.BarViewModel
import com.braderia.tabLayout.viewmodels.PageViewModel
import com.braderia.tabLayout.viewmodels.TabViewModel

class TabLayoutFragment : Fragment(), TabHost, DefaultHardwareBackBtnHandler {
    /**
     * Each view model is scoped to this fragment, so repeated lookups return the same instance,
     * and none is created until setUpViews first touches it.
     */
    private val tabViewModel by lazy {
        ViewModelProvider(this) [TabViewModel::class.java]
    }

    private val barViewModel by lazy {
        ViewModelProvider(this)[BarViewModel::class.java]
    }

    private val pageViewModel by lazy {
        ViewModelProvider(this)[PageViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTabLayoutBinding

    private val loggerPlugin: LoggerPlugin by lazy {
        UcReactApplication.getInstance().loggerPlugin
    }

    private val tag = "TabLayoutFragment"

    private fun setUpViews() {
        binding.loaderAnimation.setAnimation(TabLayoutRawResources.dark_dot_loader)

        val instanceId = arguments?.getString("instance_id")
        if (instanceId != null) {
            val coordinator = TabLayoutRenderer.findInstance(instanceId)
            if (coordinator != null) {
                // The coordinator and both views are bound before the view models are initialised;
                // the bar and page view models receive tabViewModel for both of their init
                // parameters.
                coordinator.attachView(this, tabViewModel)
                binding.barView.bind(barViewModel, coordinator.properties)
                binding.pageView.attach(pageViewModel, coordinator.dataSource, childFragmentManager, coordinator.properties)
                tabViewModel.init(coordinator)
                barViewModel.init(tabViewModel, tabViewModel)
                pageViewModel.init(tabViewModel, tabViewModel)
            } else {
                tabViewModel.onError(
                    TabLayoutException.ClassNotInitializedException(
                        source = "TabLayoutFragment.setUpViews",
                        exception = Exception("coordinator not found for instanceId=$instanceId")
                    )
                )
            }
        } else {
            tabViewModel.onError(
                TabLayoutException.ClassNotInitializedException(
                    source = "TabLayoutFragment.setUpViews",
                    exception = Exception("instanceId not found")
                )
            )
        }

        // Registered even when setup failed above, so the loader still follows the tab view model;
        // each change is posted to the UI thread through UiThreadUtil.
        tabViewModel.isLoaderVisible.observe(this) {
            UiThreadUtil.runOnUiThread { setLoaderVisible(it) }
        }
    }

    /**
     * Returns true as soon as one layer consumes the press, in this order: the page view, then the
     * child back stack, then the tab view model. For example, with two child entries and a page
     * view that declines, two presses pop one entry each and the third reaches the tab view model.
     */
    private fun handleBackPress(): Boolean {
        if (binding.pageView.handleBackPress()) {
            return true
        }

        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }

        if (tabViewModel.onBackPress()) {
            return true
        }
        return false
    }

    fun setLoaderVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.loaderContainer.visibility = View.VISIBLE
            binding.loaderAnimation.also {
                it.playAnimation()
                it.visibility = View.VISIBLE
            }
            // INVISIBLE keeps the page and bar in the layout while the loader covers them; the
            // loader itself uses GONE when hidden.
            binding.pageView.visibility = View.INVISIBLE
            binding.barView.visibility = View.INVISIBLE
        } else {
            binding.loaderContainer.visibility = View.GONE
            binding.pageView.visibility = View.VISIBLE
            binding.barView.visibility = View.VISIBLE
            binding.loaderAnimation.also {
                it.cancelAnimation()
                it.visibility = View.GONE
            }
        }
    }

    override fun getActivity2(): AppCompatActivity {
        return requireActivity() as AppCompatActivity
    }

    /**
     * Called by React Native when its JavaScript side does not handle back; the Boolean result is
     * dropped, so an unconsumed press does nothing more.
     */
    override fun invokeDefaultOnBackPressed() {
        handleBackPress()
    }

    override fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            binding.fragmentContainer.visibility = View.VISIBLE
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The fixed "custom_view" tag lets the null branch find the fragment again. Two
            // non-null calls add two fragments under that tag, and a later null call removes only
            // the one findFragmentByTag returns. commitAllowingStateLoss lets this run after state
            // is saved.
            fragmentTransaction.add(binding.fragmentContainer.id, fragment, "custom_view")
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            val fragmentManager = childFragmentManager
            fragmentManager.findFragmentByTag("custom_view")?.let {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(it)
                fragmentTransaction.commitAllowingStateLoss()
            }
            binding.fragmentContainer.visibility = View.GONE
        }
    }

    override fun navigateTo(tabKey: String) {
        binding.pageView.refreshViewForTab(tabKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enabled callback is tied to this fragment's lifecycle. While active, it takes every
        // dispatcher back press, even when handleBackPress returns false.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here; the fragment manager
        // adds it.
        binding = ActivityTabLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unload is signalled before the view model is destroyed.
        tabViewModel.onPageUnload()
        tabViewModel.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // Runs after setUpViews, so any coordinator initialisation happens first.
        tabViewModel.onPageLoad()
        // On each active-tab change, the status bar is set from the visible tab's page type:
        // transparent for ORION, restored for NATIVE, and left unchanged for any other type or a
        // null tab.
        tabViewModel.activeTab.observe(viewLifecycleOwner) {
            when (tabViewModel.visibleTab?.pageConfig?.pageType) {
                PageType.ORION -> StatusBarUtils.makeStatusBarTransparent(
                    binding.root,
                    activity?.window,
                    loggerPlugin,
                    tag
                )
                PageType.NATIVE -> StatusBarUtils.restoreStatusBar(
                    binding.root,
                    activity?.window,
                    loggerPlugin,
                    tag
                )
                else -> {}
            }
        }
    }

    companion object
}
