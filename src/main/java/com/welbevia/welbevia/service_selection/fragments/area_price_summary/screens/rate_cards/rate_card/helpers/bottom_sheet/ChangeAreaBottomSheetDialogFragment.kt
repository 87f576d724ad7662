/*
 * Bottom sheet that lets the user pick an area on a seek bar and reports the choice through an
 * AreaChangeCallback. newInstance puts a parcelable entity into the arguments. onViewCreated turns
 * that entity into a ChangeAreaPresenterImpl and binds the views, and onStart then asks the
 * presenter to fill the title, the texts and the bar. Each bar movement goes to the presenter as
 * an absolute area, and the presenter calls back to refresh the labels. Tapping Done makes the
 * presenter return its last area through dismissWithArea.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import java.text.DecimalFormat

class ChangeAreaBottomSheetDialogFragment : BottomSheetDialogFragment(), ChangeAreaView,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private var presenter: ChangeAreaPresenter? = null
    /**
     * Stays null until setAreaChangeCallback is called; without a listener, Done still closes the
     * sheet but reports nothing.
     */
    private var callbackListener: AreaChangeCallback? = null
    private lateinit var tvTitle: UCTextView
    private lateinit var tvDescription: UCTextView
    private lateinit var tvSeekbarDisplayText: UCTextView
    private lateinit var tvSeekbarConvertedDisplayText: UCTextView
    private lateinit var seekBar: AppCompatSeekBar
    private lateinit var tvDoneButton: UCTextView
    // Seek bar progress is counted from this minimum area
    private var minValue = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ServiceSelectionLayouts.layout_change_area_bottomsheet_dialog, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built before the views are looked up, but it only touches them from
        // onStart, which runs after onViewCreated.
        intentHandler()
        initComponent(view)
    }
    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }
    private fun initComponent(view: View) {
        tvTitle = view.findViewById(ViewIds.tv_title)
        tvDescription = view.findViewById(ViewIds.tv_description)
        tvSeekbarDisplayText = view.findViewById(ViewIds.tv_seekbar_value)
        tvSeekbarConvertedDisplayText = view.findViewById(ViewIds.tv_seekbar_converted_value)
        seekBar = view.findViewById(ViewIds.seek_bar)
        seekBar.setOnSeekBarChangeListener(this)
        tvDoneButton = view.findViewById(ViewIds.tv_done_button)
        tvDoneButton.setOnClickListener(this)
    }
    private fun intentHandler() {
        if (arguments != null) {
            arguments?.let {
                if (it.containsKey(ARG_ENTITY)) {
                    val data = requireArguments().getParcelable<Parcelable>(ARG_ENTITY)
                    // If the argument is missing or has another type, presenter stays null, so the
                    // sheet shows no values and Done does nothing.
                    presenter = if (data is ChangeAreaBottomSheetDialogFragmentEntity) {
                        ChangeAreaPresenterImpl(data, this)
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    override fun getContext3(): Context = requireContext()

    override fun showArea(area: Float, areaModel: QuestionAreaPriceSummaryModel.AreaModel) {
        tvTitle.text = areaModel.actionSheetModel.heading
        tvDescription.text = areaModel.actionSheetModel.subHeading
        updateAreaText(area, areaModel)
        // minValue and max have to be set before progress, because setting progress can fire
        // onProgressChanged, which adds minValue, and progress is capped at max. Example: a range
        // of 500 to 3000 with area 1200 gives max 2500 and progress 700, which is reported back as
        // 1200.
        minValue = areaModel.floorRangeMin
        seekBar.max = areaModel.floorRangeMax - areaModel.floorRangeMin
        seekBar.progress = (area.minus(areaModel.floorRangeMin)).toInt()
    }

    override fun updateAreaText(area: Float, areaModel: QuestionAreaPriceSummaryModel.AreaModel) {
        // Groups digits by thousands, so 12345 prints as 12,345 using the locale's separator;
        // toInt drops any fraction before formatting.
        val decimalFormat = DecimalFormat("#,###,###")
        tvSeekbarDisplayText.text = "${decimalFormat.format(area.toInt())} ${areaModel.unitText}"
        tvSeekbarConvertedDisplayText.text =
            "${areaModel.actionSheetModel.sliderSubtextPrefix} ${decimalFormat.format((area.times(areaModel.areaMultiplier)).toInt())} ${areaModel.unitText}"
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Also fires for changes made in code, since fromUser is ignored; progress 900 with
        // minValue 500 reports an area of 1400.
        presenter?.onAreaChanged(progress + minValue)
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    override fun dismissWithArea(area: Int) {
        // Calls the listener first, then closes the sheet.
        callbackListener?.onAreaSelected(area)
        dismiss()
    }
    override fun onClick(v: View?) {
        // A null view is ignored, and only the Done button has an action.
        val id = v?.id ?: return
        when (id) {
            ViewIds.tv_done_button -> presenter?.onDoneClicked()
            else -> {}
        }
    }
    fun setAreaChangeCallback(callbackListener: AreaChangeCallback) {
        this.callbackListener = callbackListener
    }
    companion object {
        private const val ARG_ENTITY = "data"
        fun newInstance(
            entity: ChangeAreaBottomSheetDialogFragmentEntity
        ): ChangeAreaBottomSheetDialogFragment {
            val fragment = ChangeAreaBottomSheetDialogFragment()
            val args = Bundle()
            args.putBoolean("is_cancelable", true)
            args.putParcelable(ARG_ENTITY, entity)
            fragment.arguments = args
            return fragment
        }
    }
}
