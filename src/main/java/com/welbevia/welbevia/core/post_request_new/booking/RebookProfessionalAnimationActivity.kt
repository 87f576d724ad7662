/*
 * Shows a provider image and a message built from the intent extras "provider_image" and "text",
 * plays a two-phase animation on the container, then closes itself. Phase one fades the container
 * to full opacity while sliding it up from 200dp below its place, over 1200 ms. It then holds for
 * 2000 ms, and phase two fades it out while moving it to 200dp above, over 1200 ms. The activity
 * finishes after about 4400 ms with no user input.
 */
package com.welbevia.welbevia.core.post_request_new.booking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.widgetstore.dpToPx
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class RebookProfessionalAnimationActivity : UcBaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_rebook_professional_animation)
        val cachedImageView: CachedImageView = findViewById(R.id.rebook_provider_image)
        // as? gives null when the extra is missing or of another type, so setImage then receives
        // null.
        CodeUtil.setImage(cachedImageView, intent.getParcelableExtra<Parcelable>("provider_image") as? PictureObject)
        findViewById<UCTextView>(R.id.rebook_message).text = getString(R.string.rebook_professional_message, intent.getStringExtra("text"))

        val linearLayout: LinearLayout = findViewById(R.id.rebook_container)

        // With one value given, alpha animates from whatever the container's current alpha is, up
        // to 1.
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 1.0f)
        val translationAnimator: ObjectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", dpToPx(200), dpToPx(0))
        val alphaAnimSet: AnimatorSet = AnimatorSet()
        alphaAnimSet.playTogether(alphaAnimator, translationAnimator)
        alphaAnimSet.setDuration(1200)
        alphaAnimSet.setInterpolator(AccelerateDecelerateInterpolator())

        val alphaAnimatorReverse: ObjectAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 0.0f)
        // Starts at 0dp, which is where phase one ends, so there is no jump between the phases.
        val translationAnimatorReverse: ObjectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", dpToPx(0), dpToPx(-200))
        val alphaAnimSetReverse: AnimatorSet = AnimatorSet()
        alphaAnimSetReverse.playTogether(alphaAnimatorReverse, translationAnimatorReverse)
        alphaAnimSetReverse.setInterpolator(AccelerateInterpolator())
        alphaAnimSetReverse.setDuration(1200)
        // Because the sets play one after the other, this delay counts from the end of phase one
        // and is how long the message stays still on screen.
        alphaAnimSetReverse.setStartDelay(2000)

        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.playSequentially(alphaAnimSet, alphaAnimSetReverse)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Runs once both phases finish (1200 + 2000 + 1200 ms) and closes the activity.
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                finish()
            }
        })
        animatorSet.start()
    }
}
