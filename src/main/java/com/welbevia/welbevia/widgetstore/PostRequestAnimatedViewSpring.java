/*
 * Shows a title and description that fade in while sliding up, followed by a privacy block that
 * pops in with an overshoot. Each constructor inflates the layout into this view, and
 * onFinishInflate looks up the child views, zeroes their alpha and builds the two animator sets. A
 * call to playAnimations made before that point only records the request, and onFinishInflate
 * replays it with the stored animated flag. The text setters write into the looked-up children, so
 * onFinishInflate must have run first.
 */
package com.welbevia.welbevia.widgetstore;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class PostRequestAnimatedViewSpring extends RelativeLayout {

    public UCTextView titleText;
    public UCTextView descriptionText;
    public RelativeLayout privacyTextContainer;
    public UCTextView privacyText;
    public AnimatorSet mainAnimator;
    public AnimatorSet privacyAnimator;
    /**
     * Set only at the end of onFinishInflate; until then the animator sets and child views are
     * null.
     */
    public boolean animationsReady = false;
    /**
     * Records that playAnimations was asked for; it is never cleared, so onFinishInflate replays
     * the request whenever it was set.
     */
    public boolean pendingStart = false;
    public boolean animated = true;

    public PostRequestAnimatedViewSpring(Context context) {
        super(context);
        inflateLayout(context);
    }

    public PostRequestAnimatedViewSpring(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public PostRequestAnimatedViewSpring(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Zeroing alpha is what makes the single-value alpha animators fade from 0 to 1, because an
     * ObjectAnimator given one value starts from the property's current value.
     */
    private void setViewAlpha(View... views) {
        for (View view : views) {
            view.setAlpha(0.0f);
        }
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.post_request_spring_animation_layout, this);
    }

    /**
     * Needs the children looked up in onFinishInflate, since the animators hold those view
     * instances as their targets.
     */
    public final void buildAnimators() {
        // Title and description: fade in while sliding up
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1.0f);
        // Slides the title from 30dp below its resting place up to 0.
        ObjectAnimator titleSlide = ObjectAnimator.ofFloat(titleText, "translationY",
                WidgetStoreCodeUtil.Companion.dpToPixels(30),
                WidgetStoreCodeUtil.Companion.dpToPixels(0));

        ObjectAnimator descAlpha = ObjectAnimator.ofFloat(descriptionText, "alpha", 1.0f);
        ObjectAnimator descSlide = ObjectAnimator.ofFloat(descriptionText, "translationY",
                WidgetStoreCodeUtil.Companion.dpToPixels(30),
                WidgetStoreCodeUtil.Companion.dpToPixels(0));

        mainAnimator = new AnimatorSet();
        mainAnimator.playTogether(titleAlpha, titleSlide, descAlpha, descSlide);
        mainAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Privacy container: spring pop with overshoot
        ObjectAnimator privacyAlpha = ObjectAnimator.ofFloat(privacyTextContainer, "alpha", 1.0f);
        ObjectAnimator privacySlide = ObjectAnimator.ofFloat(privacyTextContainer, "translationY",
                WidgetStoreCodeUtil.Companion.dpToPixels(20),
                WidgetStoreCodeUtil.Companion.dpToPixels(0));

        privacyAnimator = new AnimatorSet();
        privacyAnimator.playTogether(privacyAlpha, privacySlide);
        // A tension of 1.8 makes the privacy block move past its resting place before settling
        // back, unlike the smooth ease of the main set.
        privacyAnimator.setInterpolator(new OvershootInterpolator(1.8f));
    }

    public void playAnimations(boolean isAnimated) {
        this.animated = isAnimated;
        pendingStart = true;
        // Before the animators exist, the method only stores the flag and returns, so
        // onFinishInflate can start the animations later.
        if (!animationsReady) {
            return;
        }

        if (isAnimated) {
            mainAnimator.setDuration(800);
            privacyAnimator.setDuration(800);
        } else {
            // A zero duration jumps straight to the end values, so the views become fully visible
            // at rest with no motion.
            mainAnimator.setDuration(0);
            privacyAnimator.setDuration(0);
        }

        // Each call wraps the same two child sets in a new sequence, so the privacy block starts
        // only after the title and description finish. With 800ms each, the whole run takes about
        // 1600ms.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(mainAnimator, privacyAnimator);
        animatorSet.start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleText = (UCTextView) findViewById(WidgetStoreIds.post_request_animation_title);
        descriptionText = (UCTextView) findViewById(WidgetStoreIds.post_request_animation_privacy_description);
        privacyTextContainer = (RelativeLayout) findViewById(WidgetStoreIds.post_request_animation_privacy_text_container);
        privacyText = (UCTextView) findViewById(WidgetStoreIds.post_request_animation_privacy_text);

        // In the layout editor the views stay visible, because zero alpha would hide them in the
        // preview.
        if (!isInEditMode()) {
            setViewAlpha(titleText, descriptionText, privacyTextContainer);
        }
        buildAnimators();
        animationsReady = true;
        if (pendingStart) {
            playAnimations(animated);
        }
    }

    public void setAnimationText(String title, String descriptionHtml) {
        // A null or empty argument leaves the current text in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(descriptionHtml)) {
            // API 24 added the flags overload; legacy mode keeps the behaviour of the one-argument
            // call used on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionText.setText(Html.fromHtml(descriptionHtml, Html.FROM_HTML_MODE_LEGACY));
            } else {
                descriptionText.setText(Html.fromHtml(descriptionHtml));
            }
        }
    }

    public void setPrivacyText(String text) {
        // Null or empty input falls back to a default string resource.
        if (TextUtils.isEmpty(text)) {
            text = getContext().getString(StringResourceIds.pro_cannot_call_before_you);
        }
        privacyText.setText(text);
    }
}
