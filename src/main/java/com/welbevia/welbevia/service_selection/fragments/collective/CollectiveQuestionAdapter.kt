/*
 * Shows a list of CollectionQuestionAdapterModel items, each row with a heading and either a block
 * of "Added" lines or a helper text. Rows whose model asks for it play a delayed animation. A
 * background bar grows to the container's height and shrinks back while the subtext colour pulses
 * to white and back. The bar's constraint anchor is flipped at the peak and restored at the end.
 * Taps report the holder's adapter position to the supplied callback.
 */
package com.welbevia.welbevia.service_selection.fragments.collective

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.collective.model.CollectionQuestionAdapterModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The list is held by reference and edited in place by setCollectionList, so the caller's list and
 * the adapter's contents are one object. insideQnA pads every row and isLuminosityV2 picks the row
 * layout.
 */
class CollectiveQuestionAdapter(
    val mCollectionList: ArrayList<CollectionQuestionAdapterModel>,
    val insideQnA: Boolean = false,
    private val isLuminosityV2: Boolean = false,
    val mListener: (position: Int) -> Unit
) : RecyclerView.Adapter<BindableViewHolder>() {

    override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
        val eachData = mCollectionList[position]
        viewHolder.bind(eachData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // Both layouts are bound by the same holder, which looks up the same view ids in either
        // one.
        val holder = if (isLuminosityV2) {
            val view1 = LayoutInflater.from(parent.context).inflate(
                ServiceSelectionLayouts.category_landing_page_first_question_collective_answer_item,
                parent,
                false
            )
            CollectiveQuestionViewHolder(view1)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.collective_question_item, parent, false)
            CollectiveQuestionViewHolder(v)
        }
        return holder
    }

    /**
     * Refills the list received at construction instead of swapping the reference, then redraws
     * every row, since notifyDataSetChanged gives no per-item detail.
     */
    fun setCollectionList(collectionList: ArrayList<CollectionQuestionAdapterModel>) {
        this.mCollectionList.clear()
        this.mCollectionList.addAll(collectionList)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCollectionList.size
    }

    inner class CollectiveQuestionViewHolder(val view: View) : BindableViewHolder(view), View.OnClickListener {

        init {
            // Sets 24 dp on the sides and 32 dp top and bottom, replacing the padding the inflated
            // layout had.
            if (insideQnA) {
                view.setPadding(
                    CodeUtil.dpToPx(24),
                    CodeUtil.dpToPx(32),
                    CodeUtil.dpToPx(24),
                    CodeUtil.dpToPx(32)
                )
            }
            view.setOnClickListener(this)
        }

        override fun bind(data: Any) {
            val model = data as CollectionQuestionAdapterModel
            CodeUtil.setOrHideText(model.heading, view.findViewById<TextView>(ViewIds.tv_main))
            // One line per entry with no trailing newline, for example ["Yoga", "Gym"] gives
            // "Added : Yoga\nAdded : Gym".
            val sb = StringBuilder()
            if (model.subTextList != null) {
                for (index in 0 until model.subTextList!!.size) {
                    sb.append("Added : ").append(model.subTextList!![index])
                    if (index != (model.subTextList!!.size-1)) {
                        sb.append("\n")
                    }
                }
            }
            // A null or empty subTextList leaves the builder empty, so the row falls back to the
            // helper text; otherwise the helper text is hidden.
            if (sb.isNotEmpty()) {
                view.findViewById<UCTextView>(ViewIds.tv_helper_text).visibility = View.GONE
                view.findViewById<UCTextView>(ViewIds.tv_subtext).visibility = View.VISIBLE
                view.findViewById<UCTextView>(ViewIds.tv_subtext).text = sb.toString()
            } else {
                view.findViewById<UCTextView>(ViewIds.tv_subtext).visibility = View.GONE
                CodeUtil.setOrHideText(model.helperText, view.findViewById<TextView>(ViewIds.tv_helper_text))
            }
            // An empty but non-null subTextList still triggers the animation. The 300 ms delay is
            // posted through a Handler on the calling thread's looper.
            if (model.animate && model.subTextList != null) {
                Handler().postDelayed({
                    playAnimation()
                }, 300)
            }
        }

        private fun playAnimation() {
            val heightAnim = ValueAnimator()
            heightAnim.interpolator = PathInterpolatorCompat.create(0.00f, 1.00f, 1.00f, 0.03f)
            // Keyframes 0, container height, 0 make the bar rise to full size and fall back within
            // one 1500 ms run. The container height is read once, here.
            heightAnim.setValues(
                PropertyValuesHolder.ofInt(
                    "height",
                    0,
                    view.findViewById<ConstraintLayout>(ViewIds.animator_container).height, 0
                )
            )
            heightAnim.duration = 1500
            heightAnim.addUpdateListener { valueAnimator -> updateHeight(valueAnimator) }

            val tempHeightAnim = ValueAnimator()
            // Same curve and duration as the height animator, so the colour peak lines up with the
            // height peak.
            tempHeightAnim.interpolator = PathInterpolatorCompat.create(0.00f, 1.00f, 1.00f, 0.03f)

            tempHeightAnim.setValues(
                PropertyValuesHolder.ofInt(
                    "color",
                    ContextCompat.getColor(view.context, ColorResources.sepia),
                    Color.WHITE,
                    ContextCompat.getColor(view.context, ColorResources.sepia)
                ))
            tempHeightAnim.duration = 1500
            // ArgbEvaluator blends each colour channel separately; plain int interpolation of
            // packed colours would pass through unrelated colours.
            tempHeightAnim.setEvaluator(ArgbEvaluator())
            tempHeightAnim.addUpdateListener { valueAnimator -> updateSubtextColor(valueAnimator) }

            val animatorSet = AnimatorSet()
            // with() starts both animators together.
            animatorSet.play(heightAnim).with(tempHeightAnim)
            animatorSet.start()

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    //do nothing
                }

                override fun onAnimationCancel(animation: Animator) {
                    //do nothing
                }

                override fun onAnimationStart(animation: Animator) {
                    //do nothing
                }

                // Re-pins background_animator to the container's bottom and frees its top. This
                // undoes the top anchor set at the peak in updateHeight, so the next run starts
                // from the bottom again.
                override fun onAnimationEnd(animation: Animator) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(view.findViewById<ConstraintLayout>(ViewIds.animator_container))
                    constraintSet.connect(
                        ViewIds.background_animator,
                        BOTTOM,
                        ViewIds.animator_container,
                        BOTTOM,
                        0
                    )
                    constraintSet.clear(ViewIds.background_animator, TOP)
                    constraintSet.applyTo(view.findViewById<ConstraintLayout>(ViewIds.animator_container))
                }
            })
        }

        private fun updateHeight(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Int
            // Only a frame whose value equals the container height, the keyframe peak, pins the
            // bar to the top and frees its bottom. After that, a shrinking height pulls the bar's
            // lower edge upward.
            if (value == view.findViewById<ConstraintLayout>(ViewIds.animator_container).height) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(view.findViewById<ConstraintLayout>(ViewIds.animator_container))
                constraintSet.connect(ViewIds.background_animator, TOP, ViewIds.animator_container, TOP, 0)
                constraintSet.clear(ViewIds.background_animator, BOTTOM)
                constraintSet.applyTo(view.findViewById<ConstraintLayout>(ViewIds.animator_container))
            }
            // The new height in layoutParams shows only after requestLayout schedules a layout
            // pass.
            view.findViewById<View>(ViewIds.background_animator).layoutParams.height = value
            view.findViewById<View>(ViewIds.background_animator).requestLayout()
        }

        private fun updateSubtextColor(valueAnimator: ValueAnimator) {
            view.findViewById<UCTextView>(ViewIds.tv_subtext).setTextColor(valueAnimator.animatedValue as Int)
        }

        /**
         * adapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being removed; it
         * is passed on unchanged.
         */
        override fun onClick(v: View?) {
            mListener(adapterPosition)
        }
    }
}
