/*
 * Inflates a scratch-card layout into this RelativeLayout and switches which child views show for
 * three states given as strings: locked, unlocked and scratched. setScratchCardView must be called
 * after construction; it loads the overlay and result images, texts and sizes, sets up the
 * ScratchView and installs a reveal listener. When the scratched share passes the minimum, the
 * state flips to scratched, the result listener receives actionData, the overlay fades out and
 * confetti plays. A press on the root layout outside the result image, while locked or scratched,
 * is passed to the optional area-click listener with the current state.
 */
package com.braderia.dialog.scratchCard.widgetstore

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.braderia.dialog.DialogResultListener
import com.braderia.dialog.IdRes2
import com.braderia.dialog.LayoutIds
import com.braderia.dialog.scratchCard.widgetstore.scratch_card.ScratchView
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.braderia.uicomponents.UCTextView

import org.json.JSONObject

@RequiresApi(Build.VERSION_CODES.KITKAT)
class ScratchCardView : RelativeLayout {

    private var scratchCardLayout: ConstraintLayout? = null
    private var scratchableScratchCardView: ScratchView? = null
    private var scratchCardImage: CachedImageView? = null
    private var unLockedCardTitle: UCTextView? = null
    private var unLockedCardSubTitle: UCTextView? = null
    private var scratchedCardImage: CachedImageView? = null
    private var scratchedSubTitle: UCTextView? = null
    private var scratchedTitle: UCTextView? = null
    private var lockedCardInfo: UCTextView? = null
    private var bottomInfo: UCTextView? = null
    private var confetti: LottieAnimationView? = null
    /**
     * Null until setScratchCardView runs; afterwards the given state string, or SCRATCHED once the
     * reveal threshold is passed.
     */
    private var currentState: String? = null
    /**
     * Holds the state that was current just before the latest switch to scratched, and starts
     * equal to the given state.
     */
    private var lastState: String? = null
    /**
     * Stays null until setScratchCardViewClickListener is called; taps outside the card are
     * dropped while it is null.
     */
    private var scratchCardViewClickListener: DialogAreaClickListener? = null


    /**
     * Every constructor runs init, so the child views are looked up whichever constructor the
     * framework uses.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Returns null before setScratchCardView has run.
     */
    fun getCurrentState(): String? {
        return currentState
    }

    /**
     * Inflating with this as root attaches the layout's children to this view, so each
     * findViewById below searches them; every field stays nullable in case an id is absent.
     */
    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(LayoutIds.widget_scratch_card_view, this)
        scratchableScratchCardView = view?.findViewById(IdRes2.scratch_card)
        scratchCardImage = view?.findViewById(IdRes2.scratch_card_image_top)
        unLockedCardTitle = view?.findViewById(IdRes2.unlocked_card_title)
        unLockedCardSubTitle = view?.findViewById(IdRes2.unlocked_card_subtitle)
        scratchedCardImage = view?.findViewById(IdRes2.scratch_card_image)
        scratchedSubTitle = view?.findViewById(IdRes2.scratched_card_subtitle)
        scratchedTitle = view?.findViewById(IdRes2.scratched_card_title)
        lockedCardInfo = view?.findViewById(IdRes2.locked_card_info)
        bottomInfo = view?.findViewById(IdRes2.info_text)
        scratchCardLayout = view?.findViewById(IdRes2.scratch_card_layout)
        confetti = view?.findViewById(IdRes2.confetti)
        // Confetti starts hidden and is shown only when the reveal threshold is passed.
        confetti?.visibility = View.GONE
        // Hides the confetti again when its animation ends, so it is only visible while playing.
        confetti?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                confetti?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        // Returning true claims every event that reaches this listener, so later events of the
        // same gesture keep arriving here.
        scratchCardLayout?.setOnTouchListener { _, event ->
            // a tap outside the card while it is locked or scratched is reported to the listener
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Presses while unlocked are not reported, leaving that state to scratching.
                    if (currentState == ScratchCardStateEnum.LOCKED.state || currentState == ScratchCardStateEnum.SCRATCHED.state) {
                        // The image's bounds are in its parent's coordinates and event x/y are in
                        // scratchCardLayout's, so this test lines up only when the image's parent
                        // is scratchCardLayout.
                        if (!isInCardRegion(event.x, event.y)) {
                            scratchCardViewClickListener?.onDialogAreaClicked(state = currentState!!)
                        }
                    }
                }
            }
            true
        }
    }


    /**
     * Uses strict bounds, so a point on an edge counts as outside: with left 100, right 300, top
     * 50 and bottom 250, (100, 120) is outside and (150, 120) is inside. It returns false when the
     * result image is missing.
     */
    private fun isInCardRegion(x: Float, y: Float): Boolean {
        val cardTop = scratchedCardImage?.top
        val cardBottom = scratchedCardImage?.bottom
        val cardLeft = scratchedCardImage?.left
        val cardRight = scratchedCardImage?.right
        if (cardTop != null && cardBottom != null && cardLeft != null && cardRight != null) {
            if ((x > cardLeft && x < cardRight && y < cardBottom && y > cardTop)) {
                return true
            }
        }
        return false
    }

    /**
     * Handles the overlay and the result image independently. The URL type loads the string with
     * setUri, the drawable type looks it up as a resource name, and any other type, null included,
     * leaves that image unchanged. A null name falls back to a default only for the drawable type.
     */
    private fun setImageResource(
        overlayImage: String?,
        imageType: String?,
        srachedImage: String?,
        scrachedImageType: String?
    ) {
        if (imageType == ImageType.URL.value) {
            overlayImage?.let { scratchCardImage?.setUri(it) }
        } else if (imageType == ImageType.DRAWABLE.value) {
            // DEFAULT_IMAGE_TYPE doubles as getIdentifier's resource type, so the name is searched
            // among drawables in this app's package.
            val drawableId = context?.resources?.getIdentifier(
                overlayImage ?: DEFAULT_OVERLAY_IMAGE,
                // if the image identifier is not sent default one is set that is "scratch_card"
                DEFAULT_IMAGE_TYPE,
                context?.packageName
            )
            drawableId?.let { scratchCardImage?.setImageResource(it) }
        }

        if (scrachedImageType == ImageType.URL.value) {
            srachedImage?.let { scratchedCardImage?.setUri(it) }
        } else if (scrachedImageType == ImageType.DRAWABLE.value) {
            val drawableId = context?.resources?.getIdentifier(
                srachedImage ?: DEFAULT_SCRATCHED_IMAGE,
                // if the image identifier is not sent default one is set that is "scratched_card"
                DEFAULT_IMAGE_TYPE,
                context?.packageName
            )
            drawableId?.let { scratchedCardImage?.setImageResource(it) }
        }
    }

    /**
     * Runs in this order: images, text sizes, ScratchView setup, reveal listener, then state,
     * texts and visibility. Calling it again replaces the reveal listener and state. A state
     * string that matches none of the three is still stored but leaves every visibility as it was.
     */
    fun setScratchCardView(
        onCardScratchedListener: DialogResultListener<Any,Any>,
        state: String?,
        lockedText: String?,
        scratchedTitleText: String?,
        scratchedSubTitleText: String?,
        bottomInfoText: String?,
        unLockedCardTitleText: String?,
        unLockedCardSubTitleText: String?,
        overlayImage: String?,
        overlayImageType: String?,
        scratchedImage: String?,
        scrachedImageType: String?,
        minRevealPercent: Double,
        strokeWidthMultiplier: Int,
        titleTextSize: Double?,
        titleSubTextSize: Double?,
        actionData: JSONObject
    ) {
        // set images
        setImageResource(
            overlayImage,
            overlayImageType,
            scratchedImage,
            scrachedImageType
        )

        // set text sizes
        scratchedTitle?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            titleTextSize?.toFloat() ?: DEFAULT_TITLE_TEXT_SIZE.toFloat()
        )
        // Sizes are in dp; a null subtitle size gives 24, and a null title size above gives 18.
        scratchedSubTitle?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            titleSubTextSize?.toFloat() ?: DEFAULT_SUBTITLE_TEXT_SIZE.toFloat()
        )

         // Unlike setImageResource, a null overlay type or name here falls back to "drawable" and
         // "scratch_card", so the ScratchView still gets an image when the top image was left
         // unchanged.
         scratchableScratchCardView?.setUpScratchView(
             overlayImageType ?: DEFAULT_IMAGE_TYPE,
             overlayImage ?: DEFAULT_OVERLAY_IMAGE,
             strokeWidthMultiplier
         )

        scratchableScratchCardView?.setRevealListener(object : ScratchView.RevealListener {
            override fun onScratchStarted(scratchView: ScratchView?) {
                //override do nothing
            }

            // Every progress update hides the unlocked title and subtitle, so they vanish as soon
            // as scratching reports progress. The threshold is strict: with minRevealPercent 0.2,
            // an update of 0.2 does nothing and 0.21 passes.
            override fun onRevealPercentChanged(scratchView: ScratchView?, percent: Float) {
                unLockedCardTitle?.visibility = View.INVISIBLE
                unLockedCardSubTitle?.visibility = View.INVISIBLE
                if (percent > minRevealPercent) {
                    // The guard runs the result callback and fade once for each switch into
                    // scratched, while the three lines after it run on every update above the
                    // threshold, restarting the confetti each time.
                    if (currentState != ScratchCardStateEnum.SCRATCHED.state) {
                        lastState = currentState
                        currentState = ScratchCardStateEnum.SCRATCHED.state
                        onCardScratchedListener.onResult(actionData)
                        // Fades the scratch layer to alpha 0 over FADE_DURATION, 1000 ms; its
                        // visibility is not changed, and the attached FadeOutListener reacts to no
                        // event.
                        scratchableScratchCardView?.animate()?.alpha(0f)?.setDuration(FADE_DURATION)
                            ?.setListener(FadeOutListener())
                    }
                    bottomInfo?.visibility = View.VISIBLE
                    confetti?.visibility = View.VISIBLE
                    confetti?.playAnimation()
                }
            }
        })

        // Both states are set only after the listener is installed, and lastState starts equal to
        // the given state.
        currentState = state
        lastState = state
        // A null text falls back to its default: "LOCKED" for the locked label and an empty string
        // for the others.
        lockedCardInfo?.text =
            lockedText ?: DEFAULT_LOCKED_TEXT // if lockedText is not provided default one is get set that is "LOCKED"
        unLockedCardTitle?.text =
            unLockedCardTitleText ?: DEFAULT_UNLOCKED_TITLE_TEXT // if unlockedCardTitleText is not sent then default one is set that is ""
        unLockedCardSubTitle?.text =
            unLockedCardSubTitleText ?: DEFAULT_UNLOCKED_SUB_TITLE_TEXT // if unlockedCardSubTitleText is not sent then default one is set that is ""
        scratchedTitle?.text =
            scratchedTitleText ?: DEFAULT_SCRATCHED_TITLE_TEXT // if scratchedTitleText is not sent then default one is set that is ""
        scratchedSubTitle?.text =
            scratchedSubTitleText ?: DEFAULT_SCRATCHED_SUB_TITLE_TEXT // if scratchedSubTitleText is not sent then default one is set that is ""
        bottomInfo?.text =
            bottomInfoText ?: DEFAULT_INFO_TEXT // if bottomInfoText is not sent then default one is set that is ""

        // Each branch sets the same nine child views, leaving out only confetti and the layout.
        // Locked shows just the top image and locked label; unlocked shows the scratch layer, the
        // unlocked titles and the result image and titles; scratched shows the result image,
        // titles and bottom info.
        when (state) {
            ScratchCardStateEnum.LOCKED.state -> {
                scratchCardImage?.visibility = View.VISIBLE
                lockedCardInfo?.visibility = View.VISIBLE
                scratchableScratchCardView?.visibility = View.INVISIBLE
                scratchedCardImage?.visibility = View.INVISIBLE
                scratchedTitle?.visibility = View.INVISIBLE
                scratchedSubTitle?.visibility = View.INVISIBLE
                bottomInfo?.visibility = View.INVISIBLE
                unLockedCardTitle?.visibility = View.INVISIBLE
                unLockedCardSubTitle?.visibility = View.INVISIBLE
            }
            ScratchCardStateEnum.UNLOCKED.state -> {
                scratchableScratchCardView?.visibility = View.VISIBLE
                unLockedCardTitle?.visibility = View.VISIBLE
                unLockedCardSubTitle?.visibility = View.VISIBLE
                scratchedTitle?.visibility = View.VISIBLE
                scratchedSubTitle?.visibility = View.VISIBLE
                scratchedCardImage?.visibility = View.VISIBLE
                scratchCardImage?.visibility = View.INVISIBLE
                lockedCardInfo?.visibility = View.INVISIBLE
                bottomInfo?.visibility = View.INVISIBLE
            }
            ScratchCardStateEnum.SCRATCHED.state -> {
                scratchedCardImage?.visibility = View.VISIBLE
                scratchedTitle?.visibility = View.VISIBLE
                scratchedSubTitle?.visibility = View.VISIBLE
                bottomInfo?.visibility = View.VISIBLE
                scratchableScratchCardView?.visibility = View.INVISIBLE
                scratchCardImage?.visibility = View.INVISIBLE
                lockedCardInfo?.visibility = View.INVISIBLE
                unLockedCardTitle?.visibility = View.INVISIBLE
                unLockedCardSubTitle?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops reports.
     */
    fun setScratchCardViewClickListener(scratchCardViewClickListener: DialogAreaClickListener?) {
        this.scratchCardViewClickListener = scratchCardViewClickListener
    }

    /**
     * The method has a default empty body, so implementers may override it or not.
     */
    interface DialogAreaClickListener {
        fun onDialogAreaClicked(state: String) {
            //Override do nothing
        }
    }

    companion object {
        /**
         * String keys naming each setScratchCardView setting; they are not read within this class.
         */
        const val STATE = "state"
        const val LOCKED_TEXT = "lockedText"
        const val SCRATCHED_TITLE_TEXT = "scratchedTitleText"
        const val SCRATCHED_SUB_TITLE_TEXT = "scratchedSubTitleText"
        const val INFO_TEXT = "infoText"
        const val UNLOCKED_CARD_TITLE = "unlockedCardTitle"
        const val UNLOCKED_CARD_SUBTITLE = "unlockedCardSubtitle"
        const val OVERLAY_IMAGE = "overlayImage"
        const val OVERLAY_IMAGE_TYPE = "overlayImageType"
        const val SCRATCHED_IMAGE = "scratchedImage"
        const val SCRATCHED_IMAGE_TYPE = "scratchedImageType"
        const val MIN_REVEAL_PERCENT = "minRevealPercent"
        const val STROKE_WIDTH_MULTIPLIER = "strokeWidthMultiplier"
        const val TITLE_TEXT_SIZE = "titleTextSize"
        const val SUBTITLE_TEXT_SIZE = "subtitleTextSize"
        const val ACTION_DATA = "actionData"
        /**
         * Length in milliseconds of the scratch layer's fade to transparent.
         */
        const val FADE_DURATION = 1000L

        /**
         * Fallbacks used when a setScratchCardView parameter is null; DEFAULT_MIN_REVEAL_PERCENT
         * is the exception, since minRevealPercent is non-null.
         */
        const val DEFAULT_TITLE_TEXT_SIZE = 18.0
        const val DEFAULT_SUBTITLE_TEXT_SIZE = 24.0
        const val DEFAULT_LOCKED_TEXT = "LOCKED"
        const val DEFAULT_OVERLAY_IMAGE = "scratch_card"
        const val DEFAULT_SCRATCHED_IMAGE = "scratched_card"
        const val DEFAULT_IMAGE_TYPE = "drawable"
        const val DEFAULT_MIN_REVEAL_PERCENT = 0.2
        const val DEFAULT_INFO_TEXT = ""
        const val DEFAULT_SCRATCHED_TITLE_TEXT = ""
        const val DEFAULT_SCRATCHED_SUB_TITLE_TEXT = ""
        const val DEFAULT_UNLOCKED_TITLE_TEXT = ""
        const val DEFAULT_UNLOCKED_SUB_TITLE_TEXT = ""
    }
}
