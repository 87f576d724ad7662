/*
 * Lists the device's contacts and lets the user send a referral invite to one of them, by swiping
 * a row or through the adapter's share and WhatsApp callbacks. onCreate shows the progress bar,
 * starts contact loading in the view model, registers observers and then builds a placeholder
 * adapter over an empty list. The first non-null fetchList emission replaces that adapter with one
 * over the fetched list, and later emissions only announce inserted rows. The search box filters
 * the view model's updatedContactListArray into the adapter. Each invite marks its row selected,
 * redraws it after 500 ms, reports the contact to the view model and sends a ContactReferred
 * analytics event.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.welbevia.core.ColorResources
import com.welbevia.welbevia.core.DrawableIds
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ReferralContactBinding
import com.welbevia.welbevia.core.referral.models.ContactModel
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.constants.ShareApp
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.observeDebounceTextChange
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import utility.SystemUtilities

class ReferralContactActivity :
    UcBaseActivity(),
    ReferralContactAdapter.ContactActionListener,
    SwipeActionHelper.SwipeListener {

    /**
     * Built lazily with a factory that receives this activity's contentResolver, so it is first
     * created when onCreate calls contactSharingInit, after setContentView.
     */
    private val referralContractViewModel: ReferContactViewModel by lazy {
        val factory = ReferContactViewModel.ContactsViewModelFactory(contentResolver)
        ViewModelProvider(this, factory).get(ReferContactViewModel::class.java)
    }

    private val CONTACT_SCREEN = "contact"
    private var colorDrawableBackground: ColorDrawable? = null
    private var shareIcon: Drawable? = null
    private lateinit var viewAdapter: ReferralContactAdapter
    private var isWhatsAppInstalled = false
    private var actionData: SingleInviteActionData? = null
    /**
     * Stays empty and only backs the placeholder adapter built in initProps, which keeps the
     * RecyclerView attached to an adapter until contacts arrive.
     */
    private var contactList: ArrayList<ContactModel>? = ArrayList()
    private lateinit var referralContactLayout: ReferralContactBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referralContactLayout = ReferralContactBinding.inflate(layoutInflater)

        setContentView(referralContactLayout.root)
        setToolbar(referralContactLayout.referralToolbar.toolbar)

        // The bar stays visible until fetchList delivers a non-null list.
        toggleCustomProgressBar(true)
        // sync-ing of contacts
        referralContractViewModel.contactSharingInit()
        // observers & listeners
        setObserversAndClicks()

        // Runs after the observers are registered, yet still ahead of any LiveData delivery,
        // because observers bound to this activity receive values only once it is started; so the
        // swipe drawables and the WhatsApp flag are set before displayContactList reads them.
        initProps()

        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.ContactPageLoaded,
            AnalyticsProps.create()
                .setCityKey(LocationUtilImpl.cityKey)
        )
    }

    private fun displayContactList(list: ArrayList<ContactModel>) {
        toggleCustomProgressBar(false)

        // binding the viewAdapter
        referralContactLayout.contactsList?.layoutManager = LinearLayoutManager(activity)
        // to keep the UI static while the changes are made to the recycler view.
        (referralContactLayout.contactsList?.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        // From here on viewAdapter wraps the fetched list, so positions given to openShareSheet
        // and openWhatsApp index into this adapter's contactModel.
        viewAdapter = ReferralContactAdapter(this, list, isWhatsAppInstalled)
        referralContactLayout.contactsList?.adapter = viewAdapter
        swipeShare()
    }

    /**
     * Names match case-insensitively and numbers match on their string form. For example, "ra"
     * matches "Rahul" and "98" matches a number starting 9876. An empty query matches every entry,
     * so clearing the box shows the whole list again.
     */
    private fun filter(query: String) {
        val list = arrayListOf<ContactModel>()
        // If the view model has no list yet, the adapter is left untouched.
        val contactArray = referralContractViewModel.updatedContactListArray ?: return
        for (i in 0 until contactArray.size) {
            if (contactArray[i].name.lowercase()
                        .contains(query.lowercase()) ||
                contactArray[i].number.toString()
                    .contains(query)
            ) {
                list.add(contactArray[i])
            }
        }
        viewAdapter.updateContacts(list)
    }

    private fun initProps() {
        referralContactLayout.referralToolbar.searchBar.hint = getString(StringResources.search_name)
        referralContactLayout.referralToolbar.searchBar.clearFocus()
        AppUtil.hideKeyboardFromActivity(this)

        // The safe cast gives null when the extra is missing or of another type; share calls then
        // pass null text and image, and the WhatsApp share is skipped.
        actionData = intent.getParcelableExtra<Parcelable>(NavigationUtil.KEY_DATA) as? SingleInviteActionData

        // Computed before either adapter is built, since both constructors take it.
        isWhatsAppInstalled = CodeUtil.isPackageInstalled(
            ShareApp.WHATSAPP.packageName,
            SystemUtilities.appContext.packageManager
        )

        referralContactLayout.contactsList?.layoutManager = LinearLayoutManager(getActivity())
        // to keep the UI static while the changes are made to the recycler view.

        (referralContactLayout.contactsList?.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        viewAdapter = ReferralContactAdapter(this, contactList!!, isWhatsAppInstalled)
        referralContactLayout.contactsList?.adapter = viewAdapter

        colorDrawableBackground =
            ColorDrawable(ContextCompat.getColor(this, ColorResources.gray))

        shareIcon = ContextCompat.getDrawable(this, DrawableIds.chucker_ic_share_white_24dp)!!
    }

    private fun setObserversAndClicks() {
        // A null emission is ignored. Otherwise isFirstCall picks a full rebuild; on later
        // emissions rows are announced from lastupdatedFetchedIndex + 1 with a count equal to the
        // emitted list's size, so an index of 49 and a list of 20 notifies positions 50 through
        // 69.
        referralContractViewModel.fetchList.observe(this) {
            if (it != null) {
                toggleCustomProgressBar(false)
                if (referralContractViewModel.isFirstCall) {
                    displayContactList(it)
                } else {
                    viewAdapter.notifyItemRangeInserted(referralContractViewModel.lastupdatedFetchedIndex + 1, it.size)
                }
            }
        }

        // A true value forces the adapter to redraw every row.
        referralContractViewModel.updateList.observe(this) {
            if (it) {
                viewAdapter.notifyDataSetChanged()
            }
        }
        // Each debounced change filters the list, shows the clear button only when the text is
        // non-empty and sends a SearchClicked event.
        referralContactLayout.referralToolbar.searchBar.observeDebounceTextChange {
            filter(it)
            referralContactLayout.referralToolbar.searchClear.visibility = when {
                TextUtils.isEmpty(it) -> View.GONE
                else -> View.VISIBLE
            }
            DefaultAnalyticsSender.dispatchProps(
                AnalyticsTrigger.SearchClicked,
                AnalyticsProps.create()
                    .setCityKey(LocationUtilImpl.cityKey)
            )
        }

        referralContactLayout.referralToolbar.searchClear.setOnClickListener {
            referralContactLayout.referralToolbar.searchBar.text = null
        }
    }

    private fun swipeShare() {
        // The same gray background and share icon are passed for both swipe directions, and both
        // callbacks lead to openShareSheet.
        val swipeCallBack = SwipeActionHelper(this, colorDrawableBackground!!, shareIcon!!, colorDrawableBackground!!, shareIcon!!, this).createSwipeCallback()
        ItemTouchHelper(swipeCallBack).attachToRecyclerView(referralContactLayout.contactsList)
    }

    fun toggleCustomProgressBar(shouldShow: Boolean) {
        referralContactLayout.progressBar.toggleVisibility(shouldShow)
    }

    override fun onItemLeftSwipe(position: Int) {
        openShareSheet(position)
    }

    override fun onItemRightSwipe(position: Int) {
        openShareSheet(position)
    }

    /**
     * The row is marked selected at once, but its redraw is posted 500 ms later on this thread's
     * looper, after the share chooser has been launched.
     */
    override fun openShareSheet(position: Int) {
        CodeUtil.shareBradeRia(this, actionData?.shareText, actionData?.shareImage, ShareApp.GENERIC.app, CONTACT_SCREEN)
        viewAdapter.contactModel[position].isSelected = true

        Handler().postDelayed({
            viewAdapter.notifyItemChanged(position)
        }, 500)

        referralContractViewModel.updateContactCall(viewAdapter.contactModel[position])
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.ContactReferred,
            AnalyticsProps.create()
                .setCityKey(LocationUtilImpl.cityKey)
                .setEventValue(viewAdapter.contactModel[position].number)
        )
    }

    /**
     * Unlike openShareSheet, the row is marked selected before sharing, and it is marked, reported
     * and counted in analytics even when shareText is null and nothing is sent.
     */
    override fun openWhatsApp(
        number: String,
        position: Int
    ) {
        viewAdapter.contactModel[position].isSelected = true
        actionData?.shareText?.let { CodeUtil.shareOntWhatsAppNumber(this, it, number) }

        Handler().postDelayed({
            viewAdapter.notifyItemChanged(position)
        }, 500)

        referralContractViewModel.updateContactCall(viewAdapter.contactModel[position])
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.ContactReferred,
            AnalyticsProps.create()
                .setCityKey(LocationUtilImpl.cityKey)
                .setEventValue(viewAdapter.contactModel[position].number)
        )
    }
}
