/*
 * A dialog that lets the user pick add-on items for one package section, shown as a two-column
 * checkable grid built from the section model passed in its arguments. Each check or uncheck
 * updates selectedKeys, sends an analytics event and switches the single bottom button between a
 * grey Cancel state and a dark Done state. Done passes the section key and the chosen keys to the
 * registered callback, while the Cancel button or cancelling the dialog reports a cancellation
 * instead. Arguments must come from newInstance, because bindContent and every analytics call read
 * them by the same string keys.
 */
package com.welbevia.welbevia.service_selection.fragments.cart_with_addon

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.databinding.CartAddOnBinding
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCartWithAddOn
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class AddOnDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and never cleared here, so each binding!! access before that point
     * throws.
     */
    private var binding: CartAddOnBinding? = null
    /**
     * Assigned only in bindContent from the "data" argument, so onCancel or a button click before
     * onViewCreated would throw.
     */
    lateinit var sectionItemModel: QuestionNewPackageModel.SectionItemModel
    var infoBoxModel: QuestionCartWithAddOn.InfoBoxModel? = null

    fun getBinding(): CartAddOnBinding {
        return binding!!
    }

    /**
     * Holds item keys in the order they were checked. When maxSelectableItems is 1 it is cleared
     * before each add, so it never holds more than one key. This same list object is handed to
     * onSectionDone.
     */
    val selectedKeys = arrayListOf<String>()

    private var callback: AddOnCallback? = null

    fun setCallback(callback: AddOnCallback) {
        this.callback = callback
    }

    interface AddOnCallback {
        fun onSectionDone(sectionKey: String, selectedKeys: ArrayList<String>)
        fun onSectionCancelled(sectionKey: String)
    }

    /**
     * True while the Cancel button is displayed. Starting at false lets the first showCancelCta
     * call take effect, and each show method acts only on a real state change, so repeated calls
     * do not rebind the listener.
     */
    var doneShown = false
    private fun onCancelClicked(it: View) {
        callback?.onSectionCancelled(sectionItemModel.sectionKey)
        dialog?.dismiss()
    }

    private fun onDoneClicked(it: View) {
        callback?.onSectionDone(sectionItemModel.sectionKey, selectedKeys)
        dialog?.dismiss()
    }

    /**
     * Runs on back press. Outside touches are disabled in onResume, and the explicit dismiss()
     * calls do not trigger onCancel, so each close reports through exactly one callback path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onSectionCancelled(sectionItemModel.sectionKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CartAddOnBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.run {
            defaultDisplay?.getMetrics(displayMetrics)
        }

        // The width is capped at 360dp, otherwise the screen width minus 16dp is used. For
        // example, if dpToPx(360) is 1080 and dpToPx(16) is 48, a 1440px screen gets 1080, while a
        // 1080px screen is not greater and gets 1032. This is reapplied on every resume.
        if (displayMetrics.widthPixels > CodeUtil.dpToPx(360)) {
            val attributes = dialog!!.window!!.attributes
            attributes.width = CodeUtil.dpToPx(360)
            dialog!!.window!!.attributes = attributes
        } else {
            val attributes = dialog!!.window!!.attributes
            attributes.width = displayMetrics.widthPixels - CodeUtil.dpToPx(16)
            dialog!!.window!!.attributes = attributes
        }
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(view)
        // Must follow bindContent, since sectionItemModel is first assigned there.
        AnalyticsHandler.send(
            AnalyticsTrigger.DiagnosisPageLaoded,
            AnalyticsProps.create().setEventSection(sectionItemModel.sectionKey)
                .setTriggerSource(arguments?.getString("source"))
                .setCustomerId(LoginUtilImpl.getUserId())
                .setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(arguments?.getString("category_key")).setQuestionTag(
                    arguments?.getString("question_tag")
                )
        )
    }

    private fun showCancelCta() {
        if (doneShown == false) {
            doneShown = true
            binding!!.addOnCta.setBackgroundColor(ContextCompat.getColor(context!!, ColorResources.disabled_text))
            binding!!.addOnCta.text = context?.getText(StringResources.cancel)
            binding!!.addOnCta.setOnClickListener { onCancelClicked(it) }
        }
    }

    fun showDoneCta() {
        if (doneShown) {
            // The info group is revealed only when the info box has a title, but it shows the
            // description text. Nothing in showCancelCta hides it again, so it stays visible after
            // all items are unchecked.
            val text = infoBoxModel?.title?.text
            if (text != null) {
                binding!!.infoGroup.visibility = View.VISIBLE
                CodeUtil.setOrHideText(infoBoxModel!!.description?.text, binding!!.infoText)
            }
            doneShown = false
            binding!!.addOnCta.setBackgroundColor(ContextCompat.getColor(context!!, ColorResources.black87))
            binding!!.addOnCta.text = context?.getText(StringResources.done)
            binding!!.addOnCta.setOnClickListener { onDoneClicked(it) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(view: View) {
        // A missing "data" argument makes this non-null cast throw. The "info_data" argument is
        // cast to a nullable type and may be absent.
        sectionItemModel =
            arguments?.get("data") as QuestionNewPackageModel.SectionItemModel
        infoBoxModel = arguments?.get("info_data") as QuestionCartWithAddOn.InfoBoxModel?

        binding!!.heading.text =
            sectionItemModel.title.value + " " + (sectionItemModel.itemKeyGroups.size + 1)
        // description

        if (sectionItemModel.description?.value != null) {
            // This branch needs its own access because the null check above is on a property
            // chain. It shows the description only when one exists, and the else branch removes
            // the view from layout entirely.
            binding!!.sectionDescription.text = sectionItemModel.description.value
        } else {
            binding!!.sectionDescription.visibility = View.GONE
        }

        // Adapter positions match indexes in selectedItems one to one, and the selection lambda
        // depends on that to look up item keys. Every item starts unchecked.
        binding!!.addOnList.layoutManager = GridLayoutManager(binding!!.addOnList.context, 2)
        val arrayList = arrayListOf<AddOnItem>()
        sectionItemModel.selectedItems.forEach {
            arrayList.add(
                AddOnItem(
                    false,
                    it.metaData?.icon?.icon,
                    it.title
                )
            )
        }
        val adapter = AddOnAdapter(
            arrayList,
            { isChecked, pos ->
                if (isChecked) {
                    // A single-choice section replaces the previous pick instead of accumulating
                    // keys.
                    if (sectionItemModel.maxSelectableItems == 1) {
                        selectedKeys.clear()
                    }
                    selectedKeys.add(sectionItemModel.selectedItems[pos].itemKey)

                    AnalyticsHandler.send(
                        AnalyticsTrigger.DiagnosisIssueSelectClicked,
                        AnalyticsProps.create().setEventSection(sectionItemModel.sectionKey)
                            .setEventValue(sectionItemModel.selectedItems[pos].itemKey)
                            .setTriggerSource(arguments?.getString("source"))
                            .setCustomerId(LoginUtilImpl.getUserId())
                            .setLocalityKey(LocationUtilImpl.locationKey)
                            .setCategoryKey(arguments?.getString("category_key"))
                            .setQuestionTag(arguments?.getString("question_tag"))
                    )

                } else {

                    AnalyticsHandler.send(
                        AnalyticsTrigger.DiagnosisIssueDeselectClicked,
                        AnalyticsProps.create().setEventSection(sectionItemModel.sectionKey)
                            .setEventValue(sectionItemModel.selectedItems[pos].itemKey)
                            .setTriggerSource(arguments?.getString("source"))
                            .setCustomerId(LoginUtilImpl.getUserId())
                            .setLocalityKey(LocationUtilImpl.locationKey)
                            .setCategoryKey(arguments?.getString("category_key"))
                            .setQuestionTag(arguments?.getString("question_tag"))
                    )

                    // remove drops the first matching key. Keys are added only on a check, so this
                    // normally clears the one entry for the item.
                    selectedKeys.remove(sectionItemModel.selectedItems[pos].itemKey)
                }
                // Animates the button and info group changes made just below within the dialog's
                // root view.
                TransitionManager.beginDelayedTransition(view as ViewGroup)

                // Any selected key enables Done. Unchecking the last item returns the button to
                // Cancel.
                if (selectedKeys.isNotEmpty()) {
                    showDoneCta()
                } else {
                    showCancelCta()
                }
            },
            sectionItemModel.maxSelectableItems,
            0
        )

        binding!!.addOnList.adapter = adapter

        // Every dialog opens in the Cancel state, because nothing is selected yet.
        showCancelCta()
    }

    companion object {

        /**
         * Packs the section model, the optional info box and the three analytics strings into
         * arguments. The keys used here must match the ones read in bindContent and in the
         * analytics calls.
         */
        fun newInstance(
            sectionItemModel: QuestionNewPackageModel.SectionItemModel,
            infoBoxModel: QuestionCartWithAddOn.InfoBoxModel?,
            source: String,
            categoryKey: String,
            questionTag: String
        ): AddOnDialogFragment {

            val addOnDialogFragment = AddOnDialogFragment()
            val dataBundle = Bundle().apply {
                putString("source", source)
                putString("category_key", categoryKey)
                putString("question_tag", questionTag)
                putParcelable("data", sectionItemModel)
                putParcelable("info_data", infoBoxModel)
            }

            addOnDialogFragment.arguments = dataBundle
            return addOnDialogFragment
        }

    }
}
