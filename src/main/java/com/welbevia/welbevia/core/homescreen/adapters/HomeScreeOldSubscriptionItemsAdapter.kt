/*
 * Renders the pieces of a subscription card (image, title, description, call-to-action, plan
 * details) as rows of a RecyclerView, with one view holder class per piece. getItemViewType maps
 * each model subtype to a layout id. onCreateViewHolder inflates that layout and builds the
 * matching holder, and onBindViewHolder passes the shared click handler and both positions to that
 * holder's bind. Each holder runs the base bind first, then casts the item to its response type
 * and sets text, sizes and visibility. List diffing compares whole items by equality.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.databinding.OldSubscriptionDescBinding
import com.welbevia.welbevia.core.databinding.OldSubscriptionImageBinding
import com.welbevia.welbevia.core.databinding.OldSubscriptionPlanDetailBinding
import com.welbevia.welbevia.core.databinding.OldSubscriptionTitleBinding
import com.welbevia.welbevia.core.databinding.SubscriptionCtaItemBinding
import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionDescItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionImageItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionPlanDetailItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionTitleItem
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

/**
 * parentPosition is fixed for the lifetime of the adapter and goes unchanged into every row's
 * bind, next to the row's own position.
 */
class HomeScreeOldSubscriptionItemsAdapter(
    val baseItemClickHandler: BaseItemClickHandler,
    private val parentPosition: Int
) : DataBindingListAdapter<HomeScreenOldSubscriptionBaseModel>(
    HomeScreenGridTemplateDiffCallBack()
) {

    // The layout resource id doubles as the view type.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HomeScreenOldSubscriptionBaseModel.Image -> R.layout.homescreen_old_subscription_item_image
        is HomeScreenOldSubscriptionBaseModel.Title -> R.layout.homescreen_old_subscription_item_title
        is HomeScreenOldSubscriptionBaseModel.Desc -> R.layout.homescreen_old_subscription_item_desc
        is HomeScreenOldSubscriptionBaseModel.Cta -> R.layout.homescreen_old_subscription_item_cta
        is HomeScreenOldSubscriptionBaseModel.PlanDetails -> R.layout.homescreen_old_subscription_plan_details
    }

    /**
     * The body is empty and does not call super, so the base adapter's attach-time handling is
     * skipped for these rows.
     */
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>) {}

    override fun onBindViewHolder(holder: DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>, position: Int) {
        // The click handler and both indices are passed on every bind. That includes rebinds of
        // recycled holders.
        // its rows' bindings read the click handler as "presenter"
        holder.binding.setVariable(BR.presenter, baseItemClickHandler)
        holder.bind(getItem(position), baseItemClickHandler, parentPosition, position)
    }

    /**
     * Inflates the layout whose id equals viewType, so each branch must match a value that
     * getItemViewType returns. The root is inflated with attachToRoot false because RecyclerView
     * attaches item views itself. Any other id is handed to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            R.layout.homescreen_old_subscription_item_title -> {
                val binding = DataBindingUtil.inflate<OldSubscriptionTitleBinding>(layoutInflater, viewType, parent, false)
                return TitleViewHolder(binding)
            }

            R.layout.homescreen_old_subscription_item_desc -> {
                val binding = DataBindingUtil.inflate<OldSubscriptionDescBinding>(layoutInflater, viewType, parent, false)
                return DescViewHolder(binding)
            }

            R.layout.homescreen_old_subscription_item_image -> {
                val binding = DataBindingUtil.inflate<OldSubscriptionImageBinding>(layoutInflater, viewType, parent, false)
                return ImageViewHolder(binding)
            }

            R.layout.homescreen_old_subscription_item_cta -> {
                val binding = DataBindingUtil.inflate<SubscriptionCtaItemBinding>(layoutInflater, viewType, parent, false)
                return CtaViewHolder(binding)
            }

            R.layout.homescreen_old_subscription_plan_details -> {
                val binding = DataBindingUtil.inflate<OldSubscriptionPlanDetailBinding>(layoutInflater, viewType, parent, false)
                return PlanDetailsViewHolder(binding)
            }

            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Shows the expiry text and an optional suffix badge below it.
     */
    class ImageViewHolder(
        private val mBinding: OldSubscriptionImageBinding
    ) : DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>(mBinding) {
        override fun bind(
            item: HomeScreenOldSubscriptionBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            position: Int
        ) {
            // The base bind runs before the cast. A cast to a different type throws
            // ClassCastException, so the view type and item type must stay paired.
            super.bind(item, baseItemClickHandler, parentPosition, position)
            item as OldSubscriptionImageItem
            // Text size and text are each applied only when present; a null value leaves the view
            // as it is.
            val textSize = item.expiryTextSize
            if (textSize != null) {
                AppUtil.setTextSizeIfPositive(
                    textSize.toInt(),
                    mBinding.titleView
                )
            }
            if (item.expiryText != null) {
                mBinding.titleView.setTextWithImages(
                    item.expiryText
                )
            }
            // Unlike the title, the badge's visibility is set on every bind. A null suffixBox
            // hides it, while a suffixBox with null text still shows the badge with empty text.
            val suffixBox = item.suffixBox
            if (suffixBox != null) {
                mBinding.subtitleView.visibility = View.VISIBLE
                mBinding.subtitleView.setTextWithImages(
                    suffixBox.text ?: ""
                )
                val backgroundColor = suffixBox.color
                // The badge color is passed as both color arguments, so the start and end colors
                // are the same.
                CodeUtil.setGradientDrawable(
                    backgroundColor,
                    backgroundColor,
                    "2",
                    mBinding.subtitleView
                )
            } else {
                mBinding.subtitleView.visibility = View.GONE
            }
        }
    }

    /**
     * Applies an optional text size and the description text; a null value skips that step.
     */
    class DescViewHolder(
        private val mBinding: OldSubscriptionDescBinding
    ) : DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>(mBinding) {
        override fun bind(
            item: HomeScreenOldSubscriptionBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            position: Int
        ) {
            super.bind(item, baseItemClickHandler, parentPosition, position)
            item as OldSubscriptionDescItem
            val textSize = item.textSize
            if (textSize != null) {
                AppUtil.setTextSizeIfPositive(textSize, mBinding.description)
            }
            if (item.text != null) {
                mBinding.description.setTextWithImages(
                    item.text
                )
            }
        }
    }

    /**
     * The ribbon text decides both whether the ribbon title shows and how much side padding the
     * subtitle gets.
     */
    class CtaViewHolder(
        private val mBinding: SubscriptionCtaItemBinding
    ) : DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>(mBinding) {
        override fun bind(
            item: HomeScreenOldSubscriptionBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            position: Int
        ) {
            super.bind(item, baseItemClickHandler, parentPosition, position)
            item as OldSubscriptionCtaItem
            // TextUtils.isEmpty treats null and "" alike, so both take the no-ribbon path: the
            // title is hidden and the subtitle gets 28dp on each side.
            if (TextUtils.isEmpty(item.ribbonText)) {
                mBinding.title.visibility = View.GONE
                mBinding.subtitle.setPadding(
                    AppUtil.dpToPx(28),
                    AppUtil.dpToPx(11),
                    AppUtil.dpToPx(28),
                    AppUtil.dpToPx(11)
                )
            } else {
                // With ribbon text the subtitle's side padding grows to 45dp. Vertical padding is
                // 11dp in both branches.
                mBinding.subtitle.setPadding(
                    AppUtil.dpToPx(45),
                    AppUtil.dpToPx(11),
                    AppUtil.dpToPx(45),
                    AppUtil.dpToPx(11)
                )
                // The text is known to be non-empty on this branch when it reaches setTextOrHide.
                AppUtil.setTextOrHide(
                    item.ribbonText,
                    mBinding.title
                )
            }
        }
    }

    /**
     * bind only sets the optional text size; no text is assigned to titleText in this method.
     */
    class TitleViewHolder(
        private val mBinding: OldSubscriptionTitleBinding
    ) : DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>(mBinding) {
        override fun bind(
            item: HomeScreenOldSubscriptionBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            position: Int
        ) {
            super.bind(item, baseItemClickHandler, parentPosition, position)
            item as OldSubscriptionTitleItem
            val textSize = item.textSize
            if (textSize != null) {
                AppUtil.setTextSizeIfPositive(textSize, mBinding.titleText)
            }
        }
    }

    /**
     * Each of the four fields fills its view when present and sets that view to GONE when null.
     */
    class PlanDetailsViewHolder(
        private val mBinding: OldSubscriptionPlanDetailBinding
    ) : DataBindingViewHolder<HomeScreenOldSubscriptionBaseModel>(mBinding) {
        override fun bind(
            item: HomeScreenOldSubscriptionBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            position: Int
        ) {
            super.bind(item, baseItemClickHandler, parentPosition, position)
            item as OldSubscriptionPlanDetailItem
            // The model's header goes to textViewTitle, and its title goes to textViewCaption.
            val header = item.header
            if (header != null) {
                mBinding.textViewTitle.setTextWithImages(header)
            } else {
                mBinding.textViewTitle.visibility = View.GONE
            }
            val caption = item.title
            if (caption != null) {
                mBinding.textViewCaption.setTextWithImages(caption)
            } else {
                mBinding.textViewCaption.visibility = View.GONE
            }
            val subtitle = item.subtitle
            if (subtitle != null) {
                mBinding.textViewSubtitle.setTextWithImages(subtitle)
            } else {
                mBinding.textViewSubtitle.visibility = View.GONE
            }
            val imageObject = item.icon
            if (imageObject != null) {
                AppUtil.loadPictureInto(mBinding.imageView, imageObject)
            } else {
                mBinding.imageView.visibility = View.GONE
            }
        }
    }

    /**
     * Both checks use full equality, so an item with any changed field does not match its old
     * version. DiffUtil then removes the old row and inserts the new one instead of updating it in
     * place.
     */
    class HomeScreenGridTemplateDiffCallBack : DiffUtil.ItemCallback<HomeScreenOldSubscriptionBaseModel>() {
        /**
         * The lint check for equality on types that may not define equals is suppressed here.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: HomeScreenOldSubscriptionBaseModel,
            newItem: HomeScreenOldSubscriptionBaseModel
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: HomeScreenOldSubscriptionBaseModel,
            newItem: HomeScreenOldSubscriptionBaseModel
        ): Boolean = oldItem == newItem
    }
}
