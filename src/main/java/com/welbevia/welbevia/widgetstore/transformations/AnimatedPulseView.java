/*
 * Draws a looping two-layer pulse. The bottom layer grows from nothing to full size while fading
 * out. Meanwhile the top layer, resting at 0.8 scale, springs up to full size and shrinks back to
 * 0.8. onFinishInflate finds both layers, builds the combined AnimatorSet and only then marks the
 * view ready. A start() made earlier is recorded and replayed at that point. The end listener
 * restarts the set whenever isCancelled is false, and a cancel or pause hides the whole view.
 */
package com.welbevia.welbevia.widgetstore.transformations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.widgetstore.LayoutRes2;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;

public class AnimatedPulseView extends FrameLayout {


    /**
     * Front layer, looked up in onFinishInflate; outside edit mode it rests at 0.8 scale between
     * pulses.
     */
    public View topLayer;

    /**
     * Back layer; each cycle takes it from scale 0 to 1 while its alpha drops from 1 to 0.
     */
    public View bottomLayer;

    /**
     * Outer set built by createAnimations; it stays null until onFinishInflate has run.
     */
    public AnimatorSet animatorSet;

    /**
     * Stays false until the layers are found and animations built; start() returns early while it
     * is false.
     */
    public boolean ready;

    /**
     * Remembers a start() call made before ready, so onFinishInflate can replay it.
     */
    public boolean startRequested;

    /**
     * Read by the end listener; the set restarts only while this is false.
     */
    public boolean isCancelled;

    public AnimatedPulseView(@NonNull Context context) {
        super(context);
        initView(context);

    }

    /**
     * Resets all three flags and inflates the pulse layout into this view; its children are looked
     * up later, in onFinishInflate.
     */
    public final void initView(Context context){
        ready = false;
        startRequested = false;
        isCancelled = false;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes2.animated_pulse_layout, this);

    }

    /**
     * Needs both layers already set, since every animator targets them; onFinishInflate calls it
     * after the lookups.
     */
    public final void createAnimations(){
        //Set bottomLayer animations . No change in size of topLayer done
        ObjectAnimator bottomLayerScaleXOuterAnimation = ObjectAnimator.ofFloat(bottomLayer, "scaleX", 0f, 1f);
        ObjectAnimator bottomLayerScaleYOuterAnimation = ObjectAnimator.ofFloat(bottomLayer, "scaleY", 0f, 1f);
        ObjectAnimator bottomLayerAlphaOuterAnimation = ObjectAnimator.ofFloat(bottomLayer, "alpha", 1f, 0f);
        AnimatorSet outerStartAnimatorSet = new AnimatorSet();
        outerStartAnimatorSet.playTogether(bottomLayerScaleXOuterAnimation, bottomLayerScaleYOuterAnimation, bottomLayerAlphaOuterAnimation);
        outerStartAnimatorSet.setDuration(1100).setInterpolator(new AccelerateDecelerateInterpolator());

        //Set topLayer animations for expanding back to its size.
        ObjectAnimator topLayerExpandXAnimation = ObjectAnimator.ofFloat(topLayer, "scaleX", 1f);
        // With a single value, each animator starts from the top layer's current scale, so the
        // expand begins at its 0.8 rest scale and ends at 1.
        ObjectAnimator topLayerExpandYAnimation = ObjectAnimator.ofFloat(topLayer, "scaleY", 1f);
        AnimatorSet topLayerExpandAnimatorSet = new AnimatorSet();
        topLayerExpandAnimatorSet.playTogether(topLayerExpandXAnimation, topLayerExpandYAnimation);
        // The 400 ms delay plus 400 ms expand plus the 300 ms shrink below add up to 1100 ms. This
        // matches the bottom layer's duration, so both branches end together.
        topLayerExpandAnimatorSet.setDuration(400).setStartDelay(400);
        topLayerExpandAnimatorSet.setInterpolator(new OvershootInterpolator(1.2f));

        //make topLayer shrink
        ObjectAnimator topLayerShrinkXAnimation = ObjectAnimator.ofFloat(topLayer, "scaleX", 0.8f);
        ObjectAnimator topLayerShrinkYAnimation = ObjectAnimator.ofFloat(topLayer, "scaleY", 0.8f);
        AnimatorSet topLayerShrinkAnimatorSet = new AnimatorSet();
        topLayerShrinkAnimatorSet.playTogether(topLayerShrinkXAnimation, topLayerShrinkYAnimation);
        topLayerShrinkAnimatorSet.setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet topLayerShrinkExpandAnimatorSet = new AnimatorSet();
        // Expand first, then shrink, so the top layer finishes each cycle at 0.8, where the next
        // expand starts.
        topLayerShrinkExpandAnimatorSet.playSequentially(topLayerExpandAnimatorSet, topLayerShrinkAnimatorSet);

        animatorSet = new AnimatorSet();
        // Runs the bottom-layer and top-layer branches in parallel; the listener is attached to
        // this outer set only.
        animatorSet.playTogether(outerStartAnimatorSet, topLayerShrinkExpandAnimatorSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                // Any cancel hides the whole view and then clears isCancelled.
                AnimatedPulseView.this.setVisibility(View.GONE);
                isCancelled = false;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // Keep repeating the animation till it gets canceled
                if (!isCancelled) {
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationPause(final Animator animation) {
                // A pause is handled exactly like a cancel, so pausing also hides the view.
                onAnimationCancel(animation);
            }
        });

    }

    /**
     * The request is stored before the ready check, so a call made before inflation finishes is
     * not lost.
     */
    public void start() {
        startRequested = true;
        if (!ready) return;
        animatorSet.start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Both ids must exist in the inflated layout, and their backgrounds must be
        // GradientDrawables, or the casts below throw.
        bottomLayer = findViewById(WidgetStoreIds.animated_pulse_bottom_layer);
        topLayer = findViewById(WidgetStoreIds.animated_pulse_top_layer);

        // mutate() gives each layer its own drawable state, so setColor does not change other
        // views sharing the same background resource.
        GradientDrawable bottomLayerBg = (GradientDrawable) bottomLayer.getBackground().mutate();
        GradientDrawable topLayerBg = (GradientDrawable) topLayer.getBackground().mutate();

        // In the layout editor the layers keep their XML scale and colours; at runtime the top
        // layer starts at 0.8 to match the animation's rest scale.
        if (!isInEditMode()) {
            topLayer.setScaleX(0.8f);
            topLayer.setScaleY(0.8f);
            bottomLayerBg.setColor(0xff04a7f3);
            topLayerBg.setColor(0xffc1ebfd);
        }

        createAnimations();

        // Set only after createAnimations, so start() never reaches a null animatorSet.
        ready = true;
        if (startRequested) {
            start();
        }
    }

    public AnimatedPulseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public AnimatedPulseView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


}
