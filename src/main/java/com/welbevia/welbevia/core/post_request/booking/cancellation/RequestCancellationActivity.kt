/*
 * Shows a list of cancellation reasons and an optional cancellation-charges panel, then hands the
 * chosen reason back to the caller as an activity result. The presenter is built lazily from the
 * "request_cancellation_model" Parcelable extra and started in onCreate. The
 * RequestCancellationView overrides are what the presenter can call to fill the screen, open the
 * severe-case dialog and finish. Reason taps from the adapter and from the dialog go through the
 * two listener properties back into the presenter, so the activity keeps no selection state of its
 * own.
 */
package com.welbevia.welbevia.core.post_request.booking.cancellation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.post_request.booking.cancellation.models.RequestCancellationModel
import com.welbevia.welbevia.core.post_request.booking.cancellation.models.SevereCaseModel
import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel
import com.welbevia.welbevia.core.post_request.booking.models.CancellationChargesModel
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration
import com.braderia.authentication.widgetStore.Helpers.ColorParser

/**
 * Activity where user can select the reason for cancelling a Request.
 */

internal class RequestCancellationActivity : UcBaseActivity(), RequestCancellationView {

  /**
   * Built on first access, which is presenter.onStart() in onCreate. The activity's intent is not
   * yet available while the activity is being constructed, so this has to stay lazy rather than
   * being a plain initializer.
   */
  val presenter: RequestCancellationPresenter by lazy {
    RequestCancellationPresenter(
        this, intent.getParcelableExtra("request_cancellation_model")
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout is set before the presenter starts because the view callbacks look up their views
    // with findViewById.
    setContentView(R.layout.activity_request_cancellation)
    presenter.onStart()
  }

  /**
   * Wires the toolbar and the reasons list. Both listeners and the provider picture go to the
   * adapter along with the reasons, then the charges panel is shown or hidden.
   */
  override fun showCancellationReasons(requestCancellationModel: RequestCancellationModel) {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    val headerTextView = findViewById<TextView>(R.id.toolbar_header_text)
    headerTextView.text = getString(R.string.request_cancellation_header)

    val cancellationListRecyclerView = findViewById<RecyclerView>(R.id.rv_cancellation_reasons)
    cancellationListRecyclerView.layoutManager = LinearLayoutManager(this)
    cancellationListRecyclerView.adapter =
        CancellationReasonsAdapter(
            reasonSelectListener,
            modelSelectListener,
            requestCancellationModel.cancellationReasons, requestCancellationModel.providerPicture
        )

    cancellationListRecyclerView.addItemDecoration(
        SpacingItemDecoration(24, 0, 24, RecyclerView.VERTICAL)
    )
    // When the list's bottom edge moves up, the list is scrolled by a computed offset. The 50 ms
    // post lets the new layout settle before the first child's height is read.
    findViewById<RecyclerView>(R.id.rv_cancellation_reasons).addOnLayoutChangeListener(
        View.OnLayoutChangeListener { _, _, _,
                                 _,
                                 bottom,
                                 _,
                                 oldTop,
                                 _,
                                 oldBottom ->
          if (bottom < oldBottom) {
            findViewById<RecyclerView>(R.id.rv_cancellation_reasons).postDelayed(
                {
                  val firstItemBottom = findViewById<RecyclerView>(R.id.rv_cancellation_reasons).getChildAt(0).height

                  //Position of Booking Details Bottom (Virtual) from LHS Top.
                  val bookingDetailsCorner = firstItemBottom - CodeUtil.dpToPx(175)

                  //Height of (Booking Details + Cancellation Reason List + Bottom Sheet + Provider Image) - Absolute Height of Bottom Sheet
                  val requiredHeight = oldBottom - oldTop - bookingDetailsCorner

                  //Position of Bottom Sheet Top, from LHS Top.
                  val bottomSheetTop = bottom

                  //Items Dismissed here to show this (below)
                  val itemsDismissed =
                    if (((oldBottom - bottomSheetTop) > requiredHeight)) ((oldBottom - bottomSheetTop) -
                        requiredHeight) else 0

                  //Position Booking Details Top, from LHS Top.
                  val firstEntryTopPosition = findViewById<RecyclerView>(
                      R.id.rv_cancellation_reasons
                  ).getChildAt(0).height - CodeUtil.dpToPx(240)

                  // Worked example: suppose the first child is 1000 px, CodeUtil.dpToPx(175)
                  // returns 525 and dpToPx(240) returns 720, with oldTop 0, oldBottom 2000 and
                  // bottom 1200. Then bookingDetailsCorner is 475 and requiredHeight is 1525. The
                  // shrink of 800 does not exceed 1525, so itemsDismissed is 0, and the offset is
                  // 1000 - 720 = 280.
                  val offset = firstEntryTopPosition - itemsDismissed

                  findViewById<RecyclerView>(R.id.rv_cancellation_reasons).scrollBy(0, offset)
                }, 50L
            )
          }
        })

    val cancellationChargesModel = requestCancellationModel.cancellationChargesModel
    showCancellationCharges(cancellationChargesModel)
  }

  /**
   * Shows the panel only for a non-null model and hides it otherwise. A non-null model is expected
   * to carry displayValue and appendingText. paymentSummary is read only when the info icon is
   * tapped.
   */
  fun showCancellationCharges(cancellationChargesModel: CancellationChargesModel?) {
    if (cancellationChargesModel != null) {
      val cl = findViewById<ConstraintLayout>(R.id.layout_cancellation_charges_details_ui_v2)
      cl.visibility = View.VISIBLE
      val backgroundColor = ColorParser.parseColorOrDefault(cancellationChargesModel.backgroundColor ?: "")
      cl.setBackgroundColor(backgroundColor)
      val displayText =
        cancellationChargesModel.displayValue!! + cancellationChargesModel.appendingText!!.text
      val spannableStringBuilder = SpannableString(displayText)
      // The two spans cover only the displayValue prefix, which is drawn 1.14x and bold. For
      // example, "50" + " fee" styles characters 0 to 2 and leaves " fee" plain.
      spannableStringBuilder
          .setSpan(
              RelativeSizeSpan(1.14f), 0, cancellationChargesModel.displayValue!!
              .length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
          )
      spannableStringBuilder
          .setSpan(
              StyleSpan(Typeface.BOLD), 0, cancellationChargesModel.displayValue!!.length,
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
          )
      val tv = findViewById<UCTextView>(R.id.tv_cancellation_charges)
      tv.text = spannableStringBuilder
      // The whole text takes appendingText's color, including the styled displayValue prefix.
      tv.setTextColor(ColorParser.parseColorOrDefault(cancellationChargesModel.appendingText.textColor ?: ""))
      findViewById<IconTextView>(R.id.itv_cancellation_charges_info).setOnClickListener {
        PriceBreakupDialog(
            this, cancellationChargesModel.paymentSummary!!
        ).show()
      }
    } else {
      val cl = findViewById<ConstraintLayout>(R.id.layout_cancellation_charges_details_ui_v2)
      cl.visibility = View.GONE
    }
  }

  /**
   * A null model shows nothing. Otherwise the dialog gets the same reasonSelectListener as the
   * list, so a choice made there reaches the presenter the same way.
   */
  override fun showSevereCaseDialog(severeCaseModel: SevereCaseModel?) {
    severeCaseModel?.let {
      SevereCaseDialogFragment
          .newInstance(severeCaseModel)
          .apply {
            setReasonSelectListener(reasonSelectListener)
          }
          .also {
            // The dialog is added through a fragment transaction under the tag "severe_dialog".
            supportFragmentManager
                .beginTransaction()
                .add(it, "severe_dialog")
                .commit()
          }
    }
  }

  /**
   * The caller reads the chosen reason from the "cancel_reason_key" and "cancel_reason_text"
   * extras of a RESULT_OK result.
   */
  override fun finishWithReason(key: String, cancellationReasonText: String) {
    setResult(
        Activity.RESULT_OK, Intent().also { intent ->
      intent.putExtra("cancel_reason_key", key)
      intent.putExtra("cancel_reason_text", cancellationReasonText)
    })
    finish()
  }

  /**
   * These lambdas read presenter only when invoked, so declaring them below onCreate does not
   * build the presenter early.
   */
  private val reasonSelectListener: (key: String, text: String) -> Unit =
    { key, text -> presenter.onReasonSelected(key, text) }

  /**
   * Forwards a whole reason model, as opposed to the key and text pair above, to
   * presenter.onReasonModelSelected.
   */
  private val modelSelectListener: (model: CancelationReasonsModel) -> Unit =
    { model -> presenter.onReasonModelSelected(model) }
}
