/*
 * Card view with three display states, locked, unlocked and scratched, chosen by a status string
 * passed to setScrachCardView, which sets which layers and texts are visible. While the card is
 * unlocked, a scratch layer on top reports reveal progress; past a threshold the card switches to
 * scratched and notifies the listener once per code. Tapping the card afterwards hides it, and if
 * it was scratched in this view, the tap also notifies the listener again and restores the scratch
 * mask. currentStatus, lastStatus, code and lastCode are the shared state that ties these paths
 * together.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.welbevia.welbevia.widgetstore.scratch_card.ScratchView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class ScratchCardView: RelativeLayout {
    private var scratchView: ScratchView? = null
    private var cardImage: CachedImageView? = null
    private var middleImage: CachedImageView? = null
    private var amountText: UCTextView? = null
    private var headerText: UCTextView? = null
    private var lockedInfoText: UCTextView? = null
    private var infoText: UCTextView? = null
    private var cardLayout: ConstraintLayout? = null
    /**
     * The status shown now; it is set by setScrachCardView or by scratching, and cleared to null
     * when a tap hides the card.
     */
    private var currentStatus: String? = null
    /**
     * Set to UNLOCKED only when scratching completes in this view, which marks that the tap
     * handler should report and re-mask.
     */
    private var lastStatus: String? = null
    private var code: String? = null
    /**
     * The code for which the scratch event was last reported; comparing it with code keeps the
     * event from repeating as progress updates keep arriving.
     */
    private var lastCode: String? = null

    private var clickListener: ScratchCardClickListener? = null

    fun getCurrentStatus(): String? { return currentStatus }
    fun getLastStatus(): String? { return lastStatus }

    enum class ScratchState(val state: String){
        SCRATCHED("SCRATCHED"),
        LOCKED("LOCKED"),
        UNLOCKED("UNLOCKED")
    }

    interface ScratchCardClickListener{
        fun onScratchCardClicked(status:String, code:String)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }


    fun getVisibilityStatus():Int{
        return visibility
    }

    fun hide(){
        visibility = View.GONE
    }

    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_scratch_card_view, this)
        scratchView = findViewById(R.id.scratch_card_image_top)
        middleImage = findViewById(R.id.scratch_card_image_middle)
        cardImage = findViewById(R.id.scratch_card_image)
        amountText = findViewById(R.id.scrached_card_amount)
        headerText = findViewById(R.id.scrached_card_header)
        lockedInfoText = findViewById(R.id.locked_card_info)
        infoText = findViewById(R.id.info_text)
        cardLayout = findViewById(R.id.scratch_card_layout)

        scratchView?.setRevealListener(object: ScratchView.RevealListener{
            override fun onRevealProgress(scratchView: ScratchView?, percent: Float) {
                // This fires on every progress update above 0.3, so the lastCode check below lets
                // the state switch and the callback happen only once per code.
                if(percent > 0.3){
                    if(lastCode != code){
                        this@ScratchCardView.scratchView?.visibility = View.INVISIBLE
                        this@ScratchCardView.infoText?.visibility = View.VISIBLE
                        this@ScratchCardView.currentStatus = ScratchState.SCRATCHED.state
                        this@ScratchCardView.lastStatus = ScratchState.UNLOCKED.state
                        // The listener gets SCRATCHED here, while the later tap reports UNLOCKED.
                        clickListener?.onScratchCardClicked(this@ScratchCardView.currentStatus!!, code!!)

                    }
                    lastCode = code
                }
            }

            override fun onRevealed(scratchView: ScratchView?) {}
        })

        // Taps do nothing while the status is UNLOCKED or null; a locked card just hides, and a
        // scratched one hides after the optional report.
        cardLayout?.setOnClickListener {
            if(currentStatus == ScratchState.LOCKED.state){
                // hide entire widget
                currentStatus = null
                hide()
            }else if(currentStatus == ScratchState.SCRATCHED.state){
                // True only after a scratch in this view, not when the card was set up as already
                // scratched, so a card passed in as SCRATCHED hides without a callback.
                if(lastStatus != null && lastStatus!! == ScratchState.UNLOCKED.state){
                    clickListener?.onScratchCardClicked(lastStatus!!, code!!)
                    resetMask()
                }

                lastStatus = null
                currentStatus = null
                hide()
            }
        }
    }

    fun resetMask(){
        scratchView?.mask()
    }

    fun show(){
        visibility = View.VISIBLE
    }

    fun setScrachCardView(
        status: String?,
        amount: String?,
        lockedInfo: String?,
        info: String?,
        code: String?
    ) {
        show()
        this.code = code
        // A status that matches none of the three states still shows the card and stores the code,
        // but leaves visibility and currentStatus as they were.
        if(status == ScratchState.LOCKED.state){
            this.currentStatus = status
            // Locked: only the middle image and the locked text show.
            this.scratchView?.visibility = View.INVISIBLE
            this.middleImage?.visibility = View.VISIBLE
            this.cardImage?.visibility = View.INVISIBLE
            this.amountText?.visibility = View.INVISIBLE
            this.lockedInfoText?.visibility = View.VISIBLE
            this.headerText?.visibility = View.INVISIBLE
            this.infoText?.visibility = View.INVISIBLE
            this.lockedInfoText?.text = lockedInfo ?: ""
        }else if(status == ScratchState.UNLOCKED.state){
            this.currentStatus = status
            // Unlocked: the scratch layer covers the card and the amount, and the info text stays
            // hidden until scratching reveals it.
            this.scratchView?.visibility = View.VISIBLE
            this.middleImage?.visibility = View.INVISIBLE
            this.cardImage?.visibility = View.VISIBLE
            this.amountText?.visibility = View.VISIBLE
            this.lockedInfoText?.visibility = View.INVISIBLE
            this.headerText?.visibility = View.VISIBLE
            this.infoText?.visibility = View.INVISIBLE
            this.amountText?.text = amount ?: ""
            this.infoText?.text = info ?: ""
        }else if(status == ScratchState.SCRATCHED.state){
            this.currentStatus = status
            this.scratchView?.visibility = View.INVISIBLE
            this.middleImage?.visibility = View.INVISIBLE
            this.cardImage?.visibility = View.VISIBLE
            this.amountText?.visibility = View.VISIBLE
            this.lockedInfoText?.visibility = View.INVISIBLE
            this.headerText?.visibility = View.VISIBLE
            this.infoText?.visibility = View.VISIBLE
            this.amountText?.text = amount ?: ""
            this.infoText?.text = info ?: ""
        }
    }

    fun setScratchCardViewClickListener(listener: ScratchCardClickListener?) {
        this.clickListener = listener
    }

}
