/*
 * Shows a brief confirmation with an image and a service name, taken from a model in the launching
 * intent, then closes itself. onCreate builds the full animation first and only then loads the
 * model, because bindModel starts that animation and needs animatorSet to exist. The content fades
 * in over 800 ms, stays for 2000 ms, then fades out over 800 ms. When the sequence ends the
 * activity finishes, so the screen stays up about 3.6 seconds with no user input.
 */
package com.welbevia.welbevia.core.rebooking_screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.welbevia.welbevia.core.common.util.Navigation.models.RebookActivityModel;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

public class RebookActivity extends UcBaseActivity {

    public CachedImageView imageView;
    public UCTextView textView;

    public AnimatorSet animatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rebook);

        imageView = (CachedImageView) findViewById(R.id.rebook_image);
        textView = (UCTextView) findViewById(R.id.rebook_text);

        LinearLayout lnr_anim = (LinearLayout) findViewById(R.id.rebook_content);
        // Starts hidden; animator1 gives only an end value, so it animates from this current alpha
        // of 0 up to 1.
        lnr_anim.setAlpha(0f);

        // Fade in while sliding up, hold, then fade out while sliding further up
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(lnr_anim, "alpha", 1f);
        // Moves from 40 dp below the resting position up to it, converted to pixels so the
        // distance matches across screen densities.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(lnr_anim, "translationY", AppUtil.dpToPx(40), AppUtil.dpToPx(0));
        AnimatorSet objAnimation = new AnimatorSet();
        objAnimation.playTogether(animator1, animator2);
        objAnimation.setDuration(800);
        objAnimation.setInterpolator(new AccelerateDecelerateInterpolator());


        ObjectAnimator aniamtor3 = ObjectAnimator.ofFloat(lnr_anim, "alpha", 0f);
        ObjectAnimator aniamtor4 = ObjectAnimator.ofFloat(lnr_anim, "translationY", AppUtil.dpToPx(0), AppUtil.dpToPx(-40));

        AnimatorSet objAnimation2 = new AnimatorSet();
        objAnimation2.playTogether(aniamtor3, aniamtor4);
        objAnimation2.setInterpolator(new AccelerateInterpolator());
        objAnimation2.setDuration(800);
        // The start delay inside the sequence is the 2000 ms hold between fade-in and fade-out.
        objAnimation2.setStartDelay(2000);

        animatorSet = new AnimatorSet();
        // Sequential order gives 800 + 2000 + 800 = 3600 ms before onAnimationEnd runs.
        animatorSet.playSequentially(objAnimation, objAnimation2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                RebookActivity.this.finish();
            }
        });

        // Has to follow the animatorSet setup, because bindModel calls animatorSet.start().
        loadModelFromIntent();
    }

    public final void loadModelFromIntent() {
        Intent intent = getIntent();
        // Reads the model stored under the "rebook_model" key.
        RebookActivityModel model = intent.getParcelableExtra("rebook_model");
        // The intent must carry the model, since bindModel reads its fields directly.
        bindModel(model);
    }

    public final void bindModel(RebookActivityModel model) {
        CodeUtil.setImage(imageView, model.picture);
        textView.setText(model.serviceName);
        // Starting here means the animation, and so the finish, begins only once the content is
        // bound.
        animatorSet.start();
    }
}
