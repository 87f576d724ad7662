/*
 * Shows a list of rewards as cards in a RecyclerView, with one of two layouts per card chosen by
 * how many categories the reward has. Each card shows category images and names, reward texts and
 * a countdown to the reward's expiry. A tap on a category sends the reward title and that
 * category's fields to the CategoryClickListener passed in. Every bind fills the views again and
 * starts a new CountDownTimer for that card.
 */
package com.welbevia.welbevia.core.wallet_new

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The context is used to inflate the triple-category content and to read the expired string. If it
 * is null, the expired text is set to null.
 */
class RewardsAdapter(
    private val context: Context?,
    private val rewardsData: List<RewardsData>,
    private val ucWalletRewardsInterface: CategoryClickListener
) : RecyclerView.Adapter<RewardsAdapter.RewardsViewHolder>() {

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val SINGLE_CATEGORY_VIEW_TYPE = 0
        private const val TRIPLE_CATEGORY_VIEW_TYPE = 1
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, because
     * RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RewardsViewHolder {
        when (viewType) {
            SINGLE_CATEGORY_VIEW_TYPE -> return SingleCategoryViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.uc_single_category_reward_template,
                    viewGroup,
                    false
                )
            )
            TRIPLE_CATEGORY_VIEW_TYPE -> return TripleCategoryViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.uc_multiple_category_reward_template,
                    viewGroup,
                    false
                )
            )
        }
        // Fallback holder with an empty View for any other type. getItemViewType here only returns
        // the two constants, and neither branch of onBindViewHolder handles this holder.
        return RewardsViewHolder(View(viewGroup.context))
    }

    override fun onBindViewHolder(viewHolder: RewardsViewHolder, position: Int) {
        // Rows are read with the holder's adapterPosition rather than the position argument.
        val adapterPosition = viewHolder.adapterPosition
        when (viewHolder.itemViewType) {
            SINGLE_CATEGORY_VIEW_TYPE -> (viewHolder as SingleCategoryViewHolder).bind(rewardsData[adapterPosition])
            TRIPLE_CATEGORY_VIEW_TYPE -> {
                val tripleCategoryViewHolder = viewHolder as TripleCategoryViewHolder
                // TripleCategoryViewHolder.bind inflates a fresh copy of layout_uc_rewards_triple
                // into this container on every bind. Clearing it first stops a recycled holder
                // from stacking several copies.
                tripleCategoryViewHolder.itemView.findViewById<FrameLayout>(ViewIds.uc_rewards_reward_container).removeAllViews()
                tripleCategoryViewHolder.bind(rewardsData[adapterPosition])
            }
        }
        // Counts down the length of the reward's validity period, ticking every second
        when (viewHolder.itemViewType) {
            SINGLE_CATEGORY_VIEW_TYPE -> {
                // Both times fall back to 0 when the timer or either date is missing. A missing
                // timer gives a duration of 0, and the countdown then goes straight to onFinish.
                val startTime: Long = rewardsData[adapterPosition].timer?.current?.time ?: 0
                val endTime: Long = rewardsData[adapterPosition].timer?.expiry?.time ?: 0
                // Duration is expiry minus current, in milliseconds, with a tick every 1000 ms.
                // For example, current 1,000,000 and expiry 1,060,000 give 60,000 ms, so
                // formatTimeRemaining receives about 60, 59, … seconds. The timer is neither
                // stored nor cancelled here, so it runs to its own end even after the holder is
                // rebound.
                val timer: CountDownTimer = object : CountDownTimer(endTime - startTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The icon and expiry text are made visible only on a tick. They are set
                        // again every second because onFinish changes the text alone.
                        AppUtil.setVisibilityForViews(
                            View.VISIBLE,
                            viewHolder.itemView.findViewById(ViewIds.uc_rewards_single_category_timer_icon),
                            viewHolder.itemView.findViewById(ViewIds.uc_reward_single_category_exp)
                        )
                        viewHolder.itemView.findViewById<UCTextView>(ViewIds.uc_reward_single_category_exp)
                            .text = AppUtil.formatTimeRemaining(millisUntilFinished / 1000)
                    }

                    // When time runs out, the remaining-time text is replaced with the expired
                    // message. Visibility is left as it is.
                    override fun onFinish() {
                        viewHolder.itemView.findViewById<UCTextView>(ViewIds.uc_reward_single_category_exp)
                            .text = context?.getString(StringResources.expired_esclamation)
                    }
                }
                timer.start()
            }
            TRIPLE_CATEGORY_VIEW_TYPE -> {
                // Same countdown as the single-category card, but it writes to the triple layout's
                // timer icon and timer text.
                val startTime: Long = rewardsData[adapterPosition].timer?.current?.time ?: 0
                val endTime: Long = rewardsData[adapterPosition].timer?.expiry?.time ?: 0
                val timer: CountDownTimer = object : CountDownTimer(endTime - startTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        AppUtil.setVisibilityForViews(
                            View.VISIBLE,
                            viewHolder.itemView.findViewById(ViewIds.uc_rewards_reward_timer_icon),
                            viewHolder.itemView.findViewById(ViewIds.uc_rewards_reward_timer)
                        )
                        viewHolder.itemView.findViewById<UCTextView>(ViewIds.uc_rewards_reward_timer)
                            .text = AppUtil.formatTimeRemaining(millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        viewHolder.itemView.findViewById<UCTextView>(ViewIds.uc_rewards_reward_timer)
                            .text = context?.getString(StringResources.expired_esclamation)
                    }
                }
                timer.start()
            }
        }
    }

    override fun getItemCount(): Int = rewardsData.size

    /**
     * One category gives the single layout, and two or three give the triple layout. Zero or more
     * than three categories also map to the single layout, which shows only the first category.
     */
    override fun getItemViewType(position: Int): Int {
        return when (rewardsData[position].categories.size) {
            1 -> SINGLE_CATEGORY_VIEW_TYPE
            2 -> TRIPLE_CATEGORY_VIEW_TYPE
            3 -> TRIPLE_CATEGORY_VIEW_TYPE
            else -> SINGLE_CATEGORY_VIEW_TYPE
        }
    }

    /**
     * Open base type so that both card holders and the fallback holder fit the adapter's one
     * holder type.
     */
    open class RewardsViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Declared inner so its click listener can reach the adapter's ucWalletRewardsInterface.
     */
    inner class SingleCategoryViewHolder(itemView: View) : RewardsViewHolder(itemView) {
        /**
         * Uses only categories[0] for the image and name, and puts the reward title in the sub
         * text.
         */
        fun bind(rewardsData: RewardsData) {
            AppUtil.loadPictureInto(
                itemView.findViewById(ViewIds.uc_rewards_single_category_image),
                rewardsData.categories[0].image
            )
            itemView.findViewById<UCTextView>(ViewIds.uc_reward_single_category_text).text =
                rewardsData.categories[0].displayName
            itemView.findViewById<UCTextView>(ViewIds.uc_reward_single_category_sub_text).text =
                rewardsData.title

            // The whole card is the tap target. It sends the reward title with the first
            // category's cta type, key, name and category list, and tagText keeps its default.
            itemView.findViewById<ConstraintLayout>(ViewIds.uc_rewards_single_category_view)
                .setOnClickListener {
                    ucWalletRewardsInterface.categoryClicked(
                        rewardsData.title,
                        rewardsData.categories[0].ctaType,
                        rewardsData.categories[0].categoryKey,
                        rewardsData.categories[0].displayName,
                        rewardsData.categories[0].categories
                    )
                }
        }
    }

    inner class TripleCategoryViewHolder(itemView: View) : RewardsViewHolder(itemView) {
        /**
         * Reads categories[0] and categories[1] unconditionally, and categories[2] only when it
         * exists. getItemViewType sends only rewards with two or three categories here.
         */
        fun bind(rewardsData: RewardsData) {
            itemView.findViewById<UCTextView>(ViewIds.uc_rewards_reward_title).text =
                rewardsData.title
            AppUtil.setTextOrHide(
                rewardsData.description,
                itemView.findViewById(ViewIds.uc_rewards_reward_description)
            )
            // This only switches the group on. Nothing here hides it again when a recycled card's
            // new reward has no description2.
            if (!TextUtils.isEmpty(rewardsData.description2)) {
                itemView.findViewById<Group>(ViewIds.description_2_group).visibility = View.VISIBLE
                itemView.findViewById<UCTextView>(ViewIds.uc_rewards_reward_description_2).text =
                    rewardsData.description2
            }

            // Passing the container as root attaches the inflated triple layout to it.
            // onBindViewHolder has already emptied the container.
            LayoutInflater.from(context).inflate(
                R.layout.layout_uc_rewards_triple,
                itemView.findViewById(ViewIds.uc_rewards_reward_container)
            )
            // Inside apply, findViewById searches within the container's freshly inflated content.
            itemView.findViewById<FrameLayout>(ViewIds.uc_rewards_reward_container).apply {
                AppUtil.loadPictureInto(
                    findViewById(ViewIds.uc_rewards_triple_category_image_0),
                    rewardsData.categories[0].image
                )
                findViewById<UCTextView>(ViewIds.uc_rewards_triple_category_title_0).text =
                    rewardsData.categories[0].displayName
                // Each slot gets its own listener that sends the shared reward title with that
                // slot's category fields.
                findViewById<LinearLayout>(ViewIds.uc_rewards_triple_category_0).setOnClickListener {
                    ucWalletRewardsInterface.categoryClicked(
                        rewardsData.title,
                        rewardsData.categories[0].ctaType,
                        rewardsData.categories[0].categoryKey,
                        rewardsData.categories[0].displayName,
                        rewardsData.categories[0].categories
                    )
                }

                AppUtil.loadPictureInto(
                    findViewById(ViewIds.uc_rewards_triple_category_image_1),
                    rewardsData.categories[1].image
                )
                findViewById<UCTextView>(ViewIds.uc_rewards_triple_category_title_1).text =
                    rewardsData.categories[1].displayName
                findViewById<LinearLayout>(ViewIds.uc_rewards_triple_category_1).setOnClickListener {
                    ucWalletRewardsInterface.categoryClicked(
                        rewardsData.title,
                        rewardsData.categories[1].ctaType,
                        rewardsData.categories[1].categoryKey,
                        rewardsData.categories[1].displayName,
                        rewardsData.categories[1].categories
                    )
                }

                // A third category shows slot 2 and hides the placeholder. With two categories,
                // slot 2 and its image are hidden and the placeholder fills the gap. Both branches
                // set all four views because the holder may be reused for the other case.
                if (rewardsData.categories.size > 2) {
                    itemView.findViewById<CachedImageView>(ViewIds.uc_rewards_triple_category_image_2).visibility =
                        View.VISIBLE
                    itemView.findViewById<View>(ViewIds.uc_rewards_triple_category_place_holder).visibility =
                        View.GONE
                    AppUtil.setVisibilityForViews(
                        View.VISIBLE,
                        itemView.findViewById(ViewIds.uc_rewards_triple_category_2),
                        itemView.findViewById(ViewIds.uc_rewards_triple_category_2_view)
                    )
                    AppUtil.loadPictureInto(
                        findViewById(ViewIds.uc_rewards_triple_category_image_2),
                        rewardsData.categories[2].image
                    )
                    findViewById<UCTextView>(ViewIds.uc_rewards_triple_category_title_2).text =
                        rewardsData.categories[2].displayName
                    findViewById<LinearLayout>(ViewIds.uc_rewards_triple_category_2).setOnClickListener {
                        ucWalletRewardsInterface.categoryClicked(
                            rewardsData.title,
                            rewardsData.categories[2].ctaType,
                            rewardsData.categories[2].categoryKey,
                            rewardsData.categories[2].displayName,
                            rewardsData.categories[2].categories
                        )
                    }
                } else {
                    AppUtil.setVisibilityForViews(
                        View.GONE,
                        itemView.findViewById(ViewIds.uc_rewards_triple_category_2),
                        itemView.findViewById(ViewIds.uc_rewards_triple_category_2_view)
                    )
                    itemView.findViewById<CachedImageView>(ViewIds.uc_rewards_triple_category_image_2).visibility =
                        View.GONE
                    itemView.findViewById<View>(ViewIds.uc_rewards_triple_category_place_holder).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    /**
     * Callback for category taps. tagText defaults to an empty string, and the calls in this
     * adapter never pass it.
     */
    interface CategoryClickListener {
        fun categoryClicked(
            title: String,
            ctaType: String,
            categoryKey: String,
            displayName: String,
            categories: List<String>,
            tagText: String = ""
        )
    }
}
