/*
 * Renders terms-and-conditions text with tappable policy links and opens the chosen policy in a
 * bottom sheet. setProps passes a TnCModel to buildPolicyText, which appends the grey lead text
 * and then one blue ClickableSpan for each policy that has both a name and a URL. Each span's
 * click calls showPolicySheet, which inflates the sheet, makes its CTA dismiss the sheet and hands
 * the URL to loadWebView. setLoadingVisible shows or hides the whole view.
 */
package com.welbevia.welbevia.payments.paymentsnew.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welbevia.welbevia.payments.paymentsnew.models.PolicyDetails
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import com.welbevia.welbevia.core.R

class TnCView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
  private val tag = "TnC"
  val TAG: String
    get() = tag

  init {
    LayoutInflater.from(context).inflate(R.layout.tnc_view, this)
  }

  private fun showPolicySheet(ctaText: String?, policyType: PolicyDetails) {
    val dialog = BottomSheetDialog(context, R.style.TntViewStyle)

    dialog.setContentView(R.layout.tnc_sheet)
    val closeTextView = dialog.findViewById<UCTextView>(R.id.proceedCTA)
    closeTextView?.let {
      it.text = ctaText
      closeTextView.setOnClickListener {
        dialog.dismiss()
      }
    }

    val tncWebView = dialog.findViewById<WebView>(R.id.tncWebView)
    val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)

    // url is non-null here because buildPolicyText only links policies whose url is non-blank;
    // trimming drops stray whitespace around it.
    loadWebView(policyType.url!!.trim(), tncWebView, progressBar)

    dialog.show()
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun loadWebView(url: String, webView: WebView?, progressBar: ProgressBar?) {
    Log.d(tag, "Policy url $url")
    webView?.let {
      webView.webViewClient = object : WebViewClient() {
        // Hides the spinner once the page finishes loading; if the sheet has no WebView, nothing
        // is loaded and the spinner stays visible.
        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)
          progressBar?.visibility = View.GONE
        }
      }

      webView.settings.javaScriptEnabled = true
      webView.settings.useWideViewPort = true
      webView.settings.domStorageEnabled = true
      webView.settings.loadsImagesAutomatically = true
      webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

      // Clearing the cache, including disk files, makes each opening fetch the policy page anew.
      webView.clearCache(true)
      webView.loadUrl(url)
    }
  }

  private fun buildPolicyText(model: TnCModel): CharSequence {
    val str = SpannableStringBuilder()
    val processText = model.displayText?.trim()
    str.append(
      processText, ForegroundColorSpan(
        ContextCompat.getColor(
          context!!,
          R.color.so_grey
        )
      ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Policies lacking either a display name or a URL are dropped, so the !! on displayText below
    // cannot fail and every link has a target.
    val visiblePolicy =
      model.policyDetails?.filter { !it.displayText.isNullOrBlank() && !it.url.isNullOrBlank() }
    visiblePolicy?.let {
      it.forEachIndexed { i, policyType ->
        Log.d(tag, "Index $i Policy type $policyType")

        // The first branch wins for index 0, so policies A, B and C render as "text A, B and C",
        // two policies as "text A and B", and a single policy as "text A" with no "and".
        val mid = when (i) {
          0 -> " "
          (it.size - 1) -> " ${context.getString(R.string.and)} "
          else -> ", "
        }
        str.append(
          mid, ForegroundColorSpan(
            ContextCompat.getColor(
              context!!,
              R.color.so_grey
            )
          ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Records where the link text begins so that both spans cover exactly the policy name and
        // not the separator.
        val startLink = str.length
        str.append(policyType.displayText!!.trim())
        str.setSpan(object : ClickableSpan() {
          override fun onClick(textView: View) {
            Log.d(tag, "Index $i Policy type $policyType")
            showPolicySheet(model.ctaText, policyType)
          }
        }, startLink, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        str.setSpan(
          ForegroundColorSpan(
            ContextCompat.getColor(
              context!!,
              R.color.blue
            )
          ), startLink, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        Log.d(tag, "Index $i Policy type $policyType start $startLink end ${str.length}")
      }
    }
    // Trims leading and trailing whitespace, for example the space before the first policy when
    // the lead text is empty.
    return str.trim()
  }

  fun setLoadingVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setProps(model: TnCModel) {
    val textView = findViewById<UCTextView>(R.id.text_accept)
    textView.text = buildPolicyText(model)
    // A transparent highlight stops a tapped link from flashing a selection colour.
    textView.highlightColor = Color.TRANSPARENT
    // LinkMovementMethod routes taps to the ClickableSpans; without it the links do not respond.
    textView.movementMethod = LinkMovementMethod.getInstance()
    // backgroundColor must be a colour string that Color.parseColor accepts; anything else throws
    // IllegalArgumentException.
    model.backgroundColor?.also { textView.setBackgroundColor(Color.parseColor(it)) }
  }
}
