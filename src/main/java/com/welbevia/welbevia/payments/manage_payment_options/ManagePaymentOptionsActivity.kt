/*
 * Shows the user's saved payment options and lets them remove one. onCreate inflates the layout,
 * wires the views, observes the view model's state and starts the load. Each state then toggles
 * the progress overlay, the retry view and the list. A click on a UPI, wallet or card row asks the
 * view model to remove it, and a completed removal shows a one-button dialog built from the view
 * model's dialog model.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welbevia.welbevia.payments.databinding.ActivityManagePaymentOptionsBinding
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.ManagePaymentItemBaseModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.UpiPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.WalletPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkDialogModel
import com.welbevia.welbevia.payments.manage_payment_options.repository.ManagePaymentOptionDataSourceImpl
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.dialog.SimpleDialog
import com.welbevia.welbevia.ucshared.dialog.SimpleDialogModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar

class ManagePaymentOptionsActivity : UcBaseActivity(),ManagePaymentOptionClickListener {

    /**
     * Created in initViews rather than taken from the layout; shown and dismissed only through
     * toggleCustomProgressBar.
     */
    var progressBar: UcAnimationProgressBar? = null
    var noInternetView: NoInternetView? = null
    var recyclerView: RecyclerView? = null
    var adapter: ManagePaymentOptionsItemsAdapter? = null
    lateinit var activityManagePaymentOptionsBinding: ActivityManagePaymentOptionsBinding

    /**
     * Lazy, so it is built only when viewModel is first read.
     */
    private val factory: ManagePaymentOptionsViewModelFactory by lazy {
        ManagePaymentOptionsViewModelFactory(DefaultNetworkChecker, ManagePaymentOptionDataSourceImpl())
    }

    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes of
     * this activity.
     */
    val viewModel: ManagePaymentOptionsViewModel by lazy {
        ViewModelProvider(this, factory).get(ManagePaymentOptionsViewModel::class.java)
    }

    private fun handleState(state: ManagePaymentOptionsState?) {
        // Null states from LiveData are ignored.
        state ?: return

        when (state) {
            is ManagePaymentOptionsState.Loading -> {
                toggleCustomProgressBar(true)
                showErrorState(false)
            }
            is ManagePaymentOptionsState.Failure -> {
                showErrorState(true)
                toggleCustomProgressBar(false)
            }
            is ManagePaymentOptionsState.Success -> {
                toggleCustomProgressBar(false)
                showErrorState(false)
                // A fresh adapter is attached on every success before the list is submitted; a
                // null or empty list makes frameLayout visible.
                if(viewModel.items != null && viewModel.items!!.size >= 0) {
                    setupAdapter()
                    adapter?.submitList(viewModel?.items)
                    if(viewModel.items!!.size == 0)
                       activityManagePaymentOptionsBinding.frameLayout.visibility = View.VISIBLE
                }
                else
                    activityManagePaymentOptionsBinding.frameLayout.visibility = View.VISIBLE
            }

            is ManagePaymentOptionsState.DelinkCompleted -> {
                toggleCustomProgressBar(false)
                showErrorState(false)
                // The view model must set delinkDialogModel before posting this state, otherwise
                // the !! throws.
                showDelinkDialog(viewModel.delinkDialogModel!!)
            }
        }
    }

    private fun onRefreshClick() {
        viewModel.loadPaymentOptions()
    }

    private fun initViews() {
        progressBar = UcAnimationProgressBar(this)

        noInternetView = activityManagePaymentOptionsBinding.noInternetView
        // Retry re-runs the same load that onCreate starts.
        noInternetView?.setRefreshClickListener {
            onRefreshClick()
        }

        recyclerView = activityManagePaymentOptionsBinding.recyclerView
        // Change animations are turned off next; that cast fails if the animator is not a
        // SimpleItemAnimator.
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        (recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Gives the list an adapter right away; handleState replaces it on each success.
        setupAdapter()
    }

    fun attachObservers() {
        // The activity is the lifecycle owner, so states reach handleState only while it is
        // started, and observation ends on destroy.
        viewModel.state.observe(this, Observer {
            handleState(it)
        })
    }

    fun setupAdapter() {
        adapter = ManagePaymentOptionsItemsAdapter(this)
        recyclerView?.adapter = adapter
    }

    fun showErrorState(visible: Boolean) {
        noInternetView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun toggleCustomProgressBar(show: Boolean) {
        if (show) {
            progressBar?.showWithBackground(this, false)
        } else {
            progressBar?.dismissIfShowing(this)
        }
    }

   fun showDelinkDialog(delinkDialogModel: DelinkDialogModel) {
        // commitAllowingStateLoss lets the dialog be added even after state is saved, though the
        // commit may then be lost on restore; the action lambda calls dismissDialog.
        supportFragmentManager.beginTransaction()
                .add(
                        SimpleDialog.newInstance(SimpleDialogModel(
                                title = TextModel(delinkDialogModel.title),
                                desc = null,
                                action = TextModel(delinkDialogModel.positiveBtn)
                        )) { dismissDialog() },
                        "simple_dialog")
                .commitAllowingStateLoss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means saved fragment state, such as a shown dialog, is not restored.
        super.onCreate(null)
        activityManagePaymentOptionsBinding = ActivityManagePaymentOptionsBinding.inflate(layoutInflater)
        setContentView(activityManagePaymentOptionsBinding.root)
        setToolbar(activityManagePaymentOptionsBinding.toolbar)
        // initViews reads the binding, so it must follow inflation, and the observer is attached
        // before the load begins.
        initViews()
        attachObservers()
        viewModel.loadPaymentOptions()
    }

    /**
     * Header and separator rows fall through with no action. Each removable type fills different
     * positional arguments: wallets pass walletId in the slot cards use for cardId, plus
     * walletName; cards add number and token; UPI passes only its id.
     */
    override fun onItemClicked(view: View, data: ManagePaymentItemBaseModel) {
        if(data is UpiPaymentItemModel) {
           viewModel.removePaymentMode(data.paymentMode, data.savedVpa?.upiId, null,null,
               null,null)
        }
        else if(data is WalletPaymentItemModel) {
            viewModel.removePaymentMode(data.paymentMode, null,data.wallet?.walletId, null
            , data.wallet?.walletName,null)
        }
        else if(data is CardPaymentItemModel) {
            viewModel.removePaymentMode(data.paymentMode, null,data.cardOption?.cardId,data.cardOption?.cardNumber,
            null,data.cardOption?.cardToken)
        }

    }
}
