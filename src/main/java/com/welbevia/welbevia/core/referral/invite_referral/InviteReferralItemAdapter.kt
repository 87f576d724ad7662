/*
 * Shows the referral invite screen as a RecyclerView list with several kinds of rows: header,
 * scratch cards, help section, footer, separator, share apps, info image and contact share.
 * getItemViewType turns each InviteReferralItemBaseModel subtype into a layout resource id.
 * getViewHolderByItemViewType uses that id both to choose a holder subclass and to inflate the
 * row. onBindViewHolder hands every holder the same click handler, and the holders' companion
 * click helpers cast that handler to ReferralActionListener, so the handler must implement that
 * interface. List updates are diffed by model equality, and stable ids are derived from row type
 * and position.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.core.DrawableIds
import com.welbevia.welbevia.core.BR
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.loadPictureInternal
import com.welbevia.welbevia.core.databinding.ContactItemBinding as LayoutReferralContactShareItemBinding
import com.welbevia.welbevia.core.databinding.ReferralFooterBinding as LayoutReferralFooterBinding
import com.welbevia.welbevia.core.databinding.ReferralHelpBinding as LayoutReferralHelpSectionBinding
import com.welbevia.welbevia.core.databinding.InfoImageBinding as LayoutReferralInfoSectionBinding
import com.welbevia.welbevia.core.databinding.ScratchCardBinding as LayoutReferralScretchCardsBinding
import com.welbevia.welbevia.core.databinding.ReferralShareAppsBinding as LayoutReferralSingleReferralItemV3Binding
import com.welbevia.welbevia.core.referral.basemodels.ContactSharingSectionItem
import com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem
import com.welbevia.welbevia.core.referral.basemodels.FooterItem
import com.welbevia.welbevia.core.referral.basemodels.HelpReferralItem
import com.welbevia.welbevia.core.referral.basemodels.InfoSectionItem
import com.welbevia.welbevia.core.referral.basemodels.InviteReferralItemBaseModel
import com.welbevia.welbevia.core.referral.basemodels.ReferralItemType
import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel
import com.welbevia.welbevia.core.referral.models.LineSeperator
import com.welbevia.welbevia.core.referral.models.ScratchCardStateEnum
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.constants.ShareApp
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import extras.UcColor

/**
 * baseItemClickHandler reaches every holder's bind unchanged. Each click helper below casts it to
 * ReferralActionListener, so a handler that does not implement that interface fails with a
 * ClassCastException on the first tap, not at construction.
 */
class InviteReferralItemAdapter(val baseItemClickHandler: BaseItemClickHandler): DataBindingListAdapter<InviteReferralItemBaseModel>(InviteReferralBaseDiffCallBack()) {

    init {
        // With stable ids on, RecyclerView matches rows across updates by the values getItemId
        // returns, so those ids take part in change animations and view reuse.
        setHasStableIds(true)
    }

    /**
     * The id is the row type's ReferralItemType value multiplied by the adapter position. For
     * example, a footer at position 3 gets 3 × FOOTER.value, and every row at position 0 gets id 0
     * whatever its type. Because position is a factor, a row's id changes when rows are inserted
     * or removed above it.
     */
    override fun getItemId(position: Int): Long {
        return when(getItem(position)){
            is InviteReferralItemBaseModel.Header -> ReferralItemType.HEADER.value* position.toLong()
            is InviteReferralItemBaseModel.EarnedScratchCard -> ReferralItemType.EARNED_SCRATCH_CARD.value* position.toLong()
            is InviteReferralItemBaseModel.HelpReferral -> ReferralItemType.HELP_SECTION.value* position.toLong()
            is InviteReferralItemBaseModel.Footer->ReferralItemType.FOOTER.value * position.toLong()
            is InviteReferralItemBaseModel.Seperator->ReferralItemType.SEPERATOR.value * position.toLong()
            is InviteReferralItemBaseModel.SingleReferralItem -> ReferralItemType.SINGLE_REFERRAL_ITEM_V3.value * position.toLong()
            is InviteReferralItemBaseModel.InfoSection ->ReferralItemType.INFO_SECTION.value * position.toLong()
            is InviteReferralItemBaseModel.ContactSharingSection ->ReferralItemType.CONTACT_SHARING.value * position.toLong()
        }
    }

    /**
     * The view type is the layout resource id itself, so getViewHolderByItemViewType can pass it
     * straight to DataBindingUtil.inflate. The Header and Seperator layouts are not checked for
     * there, so those rows get the generic holder.
     */
    override fun getItemViewType(position: Int): Int =
        when(getItem(position)){
            is InviteReferralItemBaseModel.Header -> LayoutRes2.layout_referral_header
            is InviteReferralItemBaseModel.EarnedScratchCard -> LayoutRes2.layout_referral_scretch_cards
            is InviteReferralItemBaseModel.HelpReferral -> LayoutRes2.layout_referral_help_section
            is InviteReferralItemBaseModel.Footer->LayoutRes2.layout_referral_footer
            is InviteReferralItemBaseModel.Seperator->LayoutRes2.activity_payments_options_seperator
            is InviteReferralItemBaseModel.SingleReferralItem-> LayoutRes2.layout_referral_single_referral_item_v3
            is InviteReferralItemBaseModel.InfoSection->LayoutRes2.layout_referral_info_section
            is InviteReferralItemBaseModel.ContactSharingSection->LayoutRes2.layout_referral_contact_share_item

        }

    /**
     * Each check compares viewType with a layout id returned by getItemViewType and wraps the
     * inflated binding in the matching typed holder. attachToParent is false because RecyclerView
     * attaches the row view itself.
     */
    override fun getViewHolderByItemViewType(parent: ViewGroup, viewType: Int): DataBindingViewHolder<InviteReferralItemBaseModel> {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == LayoutRes2.layout_referral_scretch_cards) {
            return ScratchCardViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            )
        }
        if (viewType == LayoutRes2.layout_referral_footer) {
            return FooterViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            )
        }
        if (viewType == LayoutRes2.layout_referral_help_section) {
            return HelpSectionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            )
        }
        if(viewType==LayoutRes2.layout_referral_single_referral_item_v3){
            return SingleReferralViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            )
        }

        if(viewType==LayoutRes2.layout_referral_info_section){
            return InfoSectionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            )
        }

        if(viewType==LayoutRes2.layout_referral_contact_share_item){
            return ContactShareViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            )
        }

        // Fallback for layout ids without a dedicated holder. Given getItemViewType, these are the
        // header and separator rows, and both take the BR.data path in onBindViewHolder.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return DataBindingViewHolder<InviteReferralItemBaseModel>(binding)
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<InviteReferralItemBaseModel>) {
    }


    override fun onBindViewHolder(holder: DataBindingViewHolder<InviteReferralItemBaseModel>, position: Int) {
        val model = getItem(position)
        // a header row (the generic holder) reads its item as "data"
        if (holder.javaClass == DataBindingViewHolder::class.java) holder.binding.setVariable(BR.data, model)
        // Every holder gets the same click handler. adapterPosition and scrolledBy are always
        // passed as 0, so no holder can read its real position from these arguments.
        holder.bind(model,baseItemClickHandler,0,0)

    }


    /**
     * Both callbacks use the models' equals. An item whose fields change is therefore treated by
     * DiffUtil as one row removed and another inserted, not as a changed row. areContentsTheSame
     * is only reached for pairs that already compared equal.
     */
    class InviteReferralBaseDiffCallBack : DiffUtil.ItemCallback<InviteReferralItemBaseModel>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: InviteReferralItemBaseModel, newItem: InviteReferralItemBaseModel): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: InviteReferralItemBaseModel, newItem: InviteReferralItemBaseModel): Boolean = oldItem == newItem

    }

    /**
     * Binds a row with up to two scratch cards. scratchCardsLeft drives iconImage, titleText,
     * codeText, descriptionText, hintText and copyText. scratchCardsRight drives bannerImage,
     * subtitleText, shareText, footerText, valueText and ctaText. For each slot, the card state
     * decides which views show, which drawable is used and which click helper the card image
     * calls.
     */
    class ScratchCardViewHolder(binding: LayoutReferralScretchCardsBinding): DataBindingViewHolder<InviteReferralItemBaseModel>(binding){
        override fun bind(
            item: InviteReferralItemBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            adapterPosition: Int,
            scrolledBy: Int
        ) {
            super.bind(item, baseItemClickHandler, adapterPosition, scrolledBy)
            // This holder is created only for the layout mapped from EarnedScratchCard rows, and
            // this cast needs the item to be an EarnedScratchCardItem; any other type throws here.
            item as EarnedScratchCardItem
            val binding = this.binding as LayoutReferralScretchCardsBinding

            // A missing left card hides its views with INVISIBLE, not GONE, so the slot keeps its
            // space in the layout.
            if (item.scratchCardsLeft != null){
                when(item.scratchCardsLeft.state){
                    // Locked: scratch_card drawable, infoText in titleText and lockedText in
                    // codeText. setTextOrHide runs after the visibility lines, so whatever it
                    // decides for a text view overrides the VISIBLE set just above; keep that
                    // order.
                    ScratchCardStateEnum.LOCKED ->{
                        binding.iconImage.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.codeText.visibility = View.VISIBLE
                        binding.descriptionText.visibility = View.INVISIBLE
                        binding.hintText.visibility = View.INVISIBLE
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(UcSharedApplication.getInstance(), DrawableIds.scratch_card))
                        AppUtil.setTextOrHide(item.scratchCardsLeft.infoText,binding.titleText)
                        AppUtil.setTextOrHide(item.scratchCardsLeft.lockedText,binding.codeText)
                        binding.iconImage.setOnClickListener { onLockedScratchCardClick(baseItemClickHandler,item) }

                    }
                    // Unlocked: only the image and infoText show. The code, description and hint
                    // views are hidden but keep their space.
                    ScratchCardStateEnum.UNLOCKED ->{
                        binding.iconImage.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.codeText.visibility = View.INVISIBLE
                        binding.descriptionText.visibility = View.INVISIBLE
                        binding.hintText.visibility = View.INVISIBLE
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(UcSharedApplication.getInstance(), DrawableIds.scratch_card))
                        AppUtil.setTextOrHide(item.scratchCardsLeft.infoText,binding.titleText)
                        binding.iconImage.setOnClickListener { onUnlockedScratchCardClick(baseItemClickHandler,item) }
                    }
                    // Scratched: switches to the scratched_card drawable and puts the amount in
                    // hintText. descriptionText is made visible, but no text is set for it here,
                    // so it shows whatever the layout gives it.
                    ScratchCardStateEnum.SCRATCHED ->{
                        binding.iconImage.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.codeText.visibility = View.INVISIBLE
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.hintText.visibility = View.VISIBLE
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(UcSharedApplication.getInstance(), DrawableIds.scratched_card))
                        AppUtil.setTextOrHide(item.scratchCardsLeft.infoText,binding.titleText)
                        AppUtil.setTextOrHide(item.scratchCardsLeft.amount,binding.hintText)
                        binding.iconImage.setOnClickListener { onScratchedCardClick(baseItemClickHandler,item) }
                    }
                    else -> {}

                }
                // The left CTA shows only when cta exists. When isDisabled is true it stays
                // visible but disabled. On click, onSendReminderClick decides whether the CTA's
                // action applies.
                if (item.scratchCardsLeft.cta!=null){
                    binding.copyText.visibility = View.VISIBLE
                    binding.copyText.isEnabled = !item.scratchCardsLeft.cta.isDisabled
                    binding.copyText.text = item.scratchCardsLeft.cta.title
                    binding.copyText.setOnClickListener{onSendReminderClick(item,baseItemClickHandler)}
                }
                else
                    binding.copyText.visibility = View.GONE
            }else{
                binding.iconImage.visibility = View.INVISIBLE
                binding.titleText.visibility = View.INVISIBLE
                binding.codeText.visibility = View.INVISIBLE
                binding.descriptionText.visibility = View.INVISIBLE
                binding.hintText.visibility = View.INVISIBLE
            }

            // The right slot repeats the left slot's state handling on its own views, with the
            // onSecond… click helpers. scratched_card, amount-in-valueText and INVISIBLE hiding
            // work the same way.
            if (item.scratchCardsRight != null){
                when(item.scratchCardsRight.state){
                    ScratchCardStateEnum.LOCKED ->{
                        binding.bannerImage.visibility = View.VISIBLE
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.shareText.visibility = View.VISIBLE
                        binding.footerText.visibility = View.INVISIBLE
                        binding.valueText.visibility = View.INVISIBLE
                        binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(UcSharedApplication.getInstance(), DrawableIds.scratch_card))
                        AppUtil.setTextOrHide(item.scratchCardsRight.infoText,binding.subtitleText)
                        AppUtil.setTextOrHide(item.scratchCardsRight.lockedText,binding.shareText)
                        binding.bannerImage.setOnClickListener { onSecondLockedCardClick(baseItemClickHandler,item) }
                    }
                    ScratchCardStateEnum.UNLOCKED ->{
                        binding.bannerImage.visibility = View.VISIBLE
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.shareText.visibility = View.INVISIBLE
                        binding.footerText.visibility = View.INVISIBLE
                        binding.valueText.visibility = View.INVISIBLE
                        binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(UcSharedApplication.getInstance(), DrawableIds.scratch_card))
                        AppUtil.setTextOrHide(item.scratchCardsRight.infoText,binding.subtitleText)
                        binding.bannerImage.setOnClickListener { onSecondUnlockedCardClick(baseItemClickHandler,item) }
                    }
                    ScratchCardStateEnum.SCRATCHED ->{
                        binding.bannerImage.visibility = View.VISIBLE
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.shareText.visibility = View.INVISIBLE
                        binding.footerText.visibility = View.VISIBLE
                        binding.valueText.visibility = View.VISIBLE
                        binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(UcSharedApplication.getInstance(), DrawableIds.scratched_card))
                        AppUtil.setTextOrHide(item.scratchCardsRight.infoText,binding.subtitleText)
                        AppUtil.setTextOrHide(item.scratchCardsRight.amount,binding.valueText)
                        binding.bannerImage.setOnClickListener { onSecondScratchedCardClick(baseItemClickHandler,item) }
                    }
                    else -> {}
                }

                // The right CTA follows the same rule as the left one: shown only with a cta,
                // disabled when isDisabled, and the click goes through the send_reminder check.
                if (item.scratchCardsRight.cta!=null){
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.isEnabled = !item.scratchCardsRight.cta.isDisabled
                    binding.ctaText.text = item.scratchCardsRight.cta.title
                    binding.ctaText.setOnClickListener{onSecondSendReminderClick(item,baseItemClickHandler)}
                }
                else
                    binding.ctaText.visibility = View.GONE
            }else{
                // Same space-keeping hide as the left slot when scratchCardsRight is null.
                binding.bannerImage.visibility = View.INVISIBLE
                binding.subtitleText.visibility = View.INVISIBLE
                binding.shareText.visibility = View.INVISIBLE
                binding.footerText.visibility = View.INVISIBLE
                binding.valueText.visibility = View.INVISIBLE
            }

        }

        /**
         * Each helper reads its slot again from the item with !!. This holds because bind attaches
         * a helper only when that slot is non-null. Locked clicks pass null, lockedText, null.
         * Unlocked and scratched clicks pass amount, null, successMessage. Every helper passes the
         * slot's cardId last.
         */
        companion object{
            fun onLockedScratchCardClick(baseItemClickHandler: BaseItemClickHandler,item: InviteReferralItemBaseModel){
                val data = (item as EarnedScratchCardItem).scratchCardsLeft!!
                (baseItemClickHandler as ReferralActionListener)
                    .onScratchCardItemClick(ScratchCardStateEnum.LOCKED,null,data.lockedText,null,data.cardId)
            }
            fun onUnlockedScratchCardClick(baseItemClickHandler: BaseItemClickHandler,item: InviteReferralItemBaseModel){
                val data = (item as EarnedScratchCardItem).scratchCardsLeft!!
                (baseItemClickHandler as ReferralActionListener)
                    .onScratchCardItemClick(ScratchCardStateEnum.UNLOCKED,data.amount,null,data.successMessage,data.cardId)
            }
            fun onScratchedCardClick(baseItemClickHandler: BaseItemClickHandler,item: InviteReferralItemBaseModel){
                val data = (item as EarnedScratchCardItem).scratchCardsLeft!!
                (baseItemClickHandler as ReferralActionListener)
                    .onScratchCardItemClick(ScratchCardStateEnum.SCRATCHED,data.amount,null,data.successMessage,data.cardId)
            }
            /**
             * The reminder fires only when cta.action equals the current localized send_reminder
             * string; any other action makes the tap do nothing. cta!! holds because the listener
             * is set only when cta is non-null.
             */
            fun onSendReminderClick(item: InviteReferralItemBaseModel,baseItemClickHandler: BaseItemClickHandler){
                val data = (item as EarnedScratchCardItem).scratchCardsLeft!!
                    if (data.cta!!.action.equals(UcSharedApplication.getInstance().getString(StringResources.send_reminder)))
                        (baseItemClickHandler as ReferralActionListener)
                            .onRemindBookAServiceClicked(data.cardId)
            }
            fun onSecondLockedCardClick(baseItemClickHandler: BaseItemClickHandler,item: InviteReferralItemBaseModel){
                val data = (item as EarnedScratchCardItem).scratchCardsRight!!
                (baseItemClickHandler as ReferralActionListener)
                    .onScratchCardItemClick(ScratchCardStateEnum.LOCKED,null,data.lockedText,null,data.cardId)
            }
            fun onSecondUnlockedCardClick(baseItemClickHandler: BaseItemClickHandler,item: InviteReferralItemBaseModel){
                val data = (item as EarnedScratchCardItem).scratchCardsRight!!
                (baseItemClickHandler as ReferralActionListener)
                    .onScratchCardItemClick(ScratchCardStateEnum.UNLOCKED,data.amount,null,data.successMessage,data.cardId)
            }
            fun onSecondScratchedCardClick(baseItemClickHandler: BaseItemClickHandler,item: InviteReferralItemBaseModel){
                val data = (item as EarnedScratchCardItem).scratchCardsRight!!
                (baseItemClickHandler as ReferralActionListener)
                    .onScratchCardItemClick(ScratchCardStateEnum.SCRATCHED,data.amount,null,data.successMessage,data.cardId)
            }
            /**
             * Same send_reminder check as onSendReminderClick, applied to the right card and its
             * cardId.
             */
            fun onSecondSendReminderClick(item: InviteReferralItemBaseModel,baseItemClickHandler: BaseItemClickHandler){
                val data = (item as EarnedScratchCardItem).scratchCardsRight!!
                if (data.cta!!.action.equals(UcSharedApplication.getInstance().getString(StringResources.send_reminder)))
                    (baseItemClickHandler as ReferralActionListener)
                        .onRemindBookAServiceClicked(data.cardId)
            }
        }

    }

    /**
     * Binds the footer row: optional background and text colours, the icon from iconUrl, and the
     * two dividers chosen by lineSeperator.
     */
    class FooterViewHolder(binding: LayoutReferralFooterBinding): DataBindingViewHolder<InviteReferralItemBaseModel>(binding){
        override fun bind(
            item: InviteReferralItemBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            adapterPosition: Int,
            scrolledBy: Int
        ) {
            super.bind(item, baseItemClickHandler, adapterPosition, scrolledBy)
            item as FooterItem
            val binding = this.binding as LayoutReferralFooterBinding
            // Colours are applied only when present and parsed with UcColor.parseColor. A null
            // colour leaves the view's current colour unchanged.
            if(item.bgColor!=null){
                binding.footerContainer.setBackgroundColor(UcColor.parseColor(item.bgColor))
            }
            AppUtil.loadUriInto(binding.footerImage,item.iconUrl)
            if(item.textColor!=null){
                binding.footerText.setTextColor(UcColor.parseColor(item.textColor))
            }

            // ABOVE or BOTH shows dividerBottom, and BELOW or BOTH shows dividerTop. Any other
            // value, including null, hides both. For example, BOTH shows both dividers and ABOVE
            // shows only dividerBottom.
            binding.dividerBottom.visibility = if(item.lineSeperator==LineSeperator.ABOVE || item.lineSeperator == LineSeperator.BOTH) View.VISIBLE else View.GONE
            binding.dividerTop.visibility = if(item.lineSeperator==LineSeperator.BELOW || item.lineSeperator == LineSeperator.BOTH) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds the share-apps row: up to three share-app buttons, an optional contact-share button
     * and the visibility of the banner image.
     */
    class SingleReferralViewHolder(binding: LayoutReferralSingleReferralItemV3Binding): DataBindingViewHolder<InviteReferralItemBaseModel>(binding){
        override fun bind(
            item: InviteReferralItemBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            adapterPosition: Int,
            scrolledBy: Int
        ) {
            super.bind(item, baseItemClickHandler, adapterPosition, scrolledBy)
            item as SingleReferralItemModel
            val binding = this.binding as LayoutReferralSingleReferralItemV3Binding
            // Only the banner's visibility depends on headerTopImage; no image is loaded into it
            // here.
            binding.bannerImage.visibility = if(item.headerTopImage !=null) View.VISIBLE else View.GONE
            bindShareApps(binding,item,baseItemClickHandler)
        }

        /**
         * Maps a share app id to its icon. Ids not listed, and null, fall back to three_dot, the
         * same icon as GENERIC.
         */
        private fun getAppIcon(app:String?) =
            when(app){
                ShareApp.MESSENGER.app->DrawableIds.messenger
                ShareApp.MESSAGE.app->DrawableIds.message_logo
                ShareApp.WHATSAPP.app->DrawableIds.whatsapp_icon
                ShareApp.TWITTER.app->DrawableIds.twitter_logo
                ShareApp.COPY.app->DrawableIds.ic_copy
                ShareApp.GENERIC.app->DrawableIds.three_dot
                else-> { DrawableIds.three_dot }
            }
        /**
         * When shareAppList is present it must hold at least two entries, because slots one and
         * two are filled without a size check. A third entry fills appView3, and entries past
         * three are not shown. For example, a list of 2 hides appView3 and a list of 4 shows the
         * first 3. A null list leaves all app views as they were.
         */
        private fun   bindShareApps(binding: LayoutReferralSingleReferralItemV3Binding,item:SingleReferralItemModel, baseItemClickHandler: BaseItemClickHandler){
            val actionData = item.actionData
            actionData?.shareAppList?.let {
                binding.appName1.text = it[0].text
                binding.appName2.text = it[1].text
                binding.appIcon1.setImageResource(getAppIcon(it[0].id))
                binding.appIcon2.setImageResource(getAppIcon(it[1].id))
                binding.appView1.setOnClickListener {onFirstAppShareClick(baseItemClickHandler,item) }
                binding.appView2.setOnClickListener { onSecondAppShareClick(baseItemClickHandler,item)}
                if(it.size>2){
                    binding.appView3.visibility = View.VISIBLE
                    binding.appName3.text = it[2].text
                    binding.appIcon3.setImageResource(getAppIcon(it[2].id))
                    binding.appView3.setOnClickListener { onThirdAppShareClick(baseItemClickHandler,item) }
                }else{
                    binding.appView3.visibility = View.GONE
                }
            }
            // The contact-share button shows only when actionData.contactShare exists. Otherwise
            // it is GONE, which also covers a null actionData.
            actionData?.contactShare?.let {
                binding.contactShare.text = it.text
                binding.contactShare.visibility = View.VISIBLE
                binding.contactShare.setOnClickListener { onContactShareCtaClick(baseItemClickHandler,item) }
            }?:run{
                binding.contactShare.visibility = View.GONE
            }
        }
        /**
         * Each share helper re-reads actionData with !! and takes the entry at the index bind used
         * for that slot. It then passes that entry's id, together with the whole actionData, to
         * appShareRedirect.
         */
        companion object{
            fun onFirstAppShareClick(baseItemClickHandler: BaseItemClickHandler,item:SingleReferralItemModel){
                val data = item.actionData!!
                (baseItemClickHandler as ReferralActionListener)
                    .appShareRedirect(data.shareAppList!![0].id,item.actionData)
            }

            fun onSecondAppShareClick(baseItemClickHandler: BaseItemClickHandler,item:SingleReferralItemModel){
                val data = item.actionData!!
                (baseItemClickHandler as ReferralActionListener)
                    .appShareRedirect(data.shareAppList!![1].id,item.actionData)
            }
            fun onThirdAppShareClick(baseItemClickHandler: BaseItemClickHandler,item:SingleReferralItemModel){
                val data = item.actionData!!
                (baseItemClickHandler as ReferralActionListener)
                    .appShareRedirect(data.shareAppList!![2].id,item.actionData)
            }
            /**
             * Passes the row's actionData to appContactShare first. It then sends the
             * ContactShareCtaClicked analytics event tagged with LocationUtilImpl.cityKey.
             */
            fun onContactShareCtaClick(baseItemClickHandler: BaseItemClickHandler,item:SingleReferralItemModel){
                (baseItemClickHandler as ReferralActionListener)
                    .appContactShare(item.actionData)

                DefaultAnalyticsSender
                    .dispatchProps(AnalyticsTrigger.ContactShareCtaClicked,AnalyticsProps.create()
                        .setCityKey(LocationUtilImpl.cityKey))

            }
        }
    }

    /**
     * Binds the help section: loads its image at screen width and routes taps on the subtitle and
     * title to web pages.
     */
    class HelpSectionViewHolder(binding: LayoutReferralHelpSectionBinding): DataBindingViewHolder<InviteReferralItemBaseModel>(binding){
        override fun bind(
            item: InviteReferralItemBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            adapterPosition: Int,
            scrolledBy: Int
        ) {
            super.bind(item, baseItemClickHandler, adapterPosition, scrolledBy)
            val helpItem = item as HelpReferralItem
            val binding = this.binding as LayoutReferralHelpSectionBinding
            // Width in dp is the pixel width divided by density, truncated to Int. For example,
            // 1080 px at density 3 gives 360, which is passed to the loader along with the density
            // itself.
            val density = CodeUtil.getScreenDensity(itemView.context)
            val screenWidth = (CodeUtil.getWidthPixels(itemView.context) / density).toInt()
            // imageUrl!! makes a null image URL throw during bind. The current screen name and the
            // localized marketing string are passed to the loader with the URL.
            loadPictureInternal(
                helpItem.imageUrl!!, binding.image, ScreenTracker.getCurrentScreen().value, UcSharedApplication.getInstance().getString(
                    StringResources.marketing), screenWidth, -1, density
            )
            // The subtitle opens tncUrl and the title opens faqUrl, both through openWebView.
            binding.subtitle.setOnClickListener { onWebViewClick(baseItemClickHandler, helpItem)  }
            binding.title.setOnClickListener{ onHelpLinkClick(baseItemClickHandler, helpItem) }

        }
        companion object{

            fun onWebViewClick(baseItemClickHandler: BaseItemClickHandler, helpItem: HelpReferralItem) {
                (baseItemClickHandler as ReferralActionListener).openWebView(helpItem.tncUrl)
            }

            fun onHelpLinkClick(baseItemClickHandler: BaseItemClickHandler, helpItem: HelpReferralItem) {
                (baseItemClickHandler as ReferralActionListener).openWebView(helpItem.faqUrl)
            }

        }
    }

    /**
     * Binds the contact-share row: loads referralImage at screen width in dp, computed as in the
     * help section, and turns a tap on the image into a contact share.
     */
    class ContactShareViewHolder(binding: LayoutReferralContactShareItemBinding): DataBindingViewHolder<InviteReferralItemBaseModel>(binding){
        override fun bind(
            item: InviteReferralItemBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            adapterPosition: Int,
            scrolledBy: Int
        ) {
            super.bind(item, baseItemClickHandler, adapterPosition, scrolledBy)
            val contactShareItem = item as ContactSharingSectionItem
            val binding = this.binding as LayoutReferralContactShareItemBinding
            val density = CodeUtil.getScreenDensity(itemView.context)
            val screenWidth = (CodeUtil.getWidthPixels(itemView.context) / density).toInt()
            loadPictureInternal(
                contactShareItem.imageUrl!!, binding.referralImage, ScreenTracker.getCurrentScreen().value, UcSharedApplication.getInstance().getString(
                    StringResources.marketing), screenWidth, -1, density
            )
            binding.referralImage.setOnClickListener { onContactShareClick(baseItemClickHandler, item) }

        }
        companion object{

            /**
             * Builds a new SingleInviteActionData that carries only the item's shareImage and
             * shareText, with every other argument null. The listener then gets the same
             * appContactShare call the share-apps row makes. The analytics event is
             * ContactShareTemplateClicked, which differs from the CTA's ContactShareCtaClicked.
             */
            fun onContactShareClick(baseItemClickHandler: BaseItemClickHandler, item:InviteReferralItemBaseModel) {
                (baseItemClickHandler as ReferralActionListener)
                    .appContactShare(SingleInviteActionData(null, null, (item as ContactSharingSectionItem).shareImage, item.shareText, null, null, null))
                DefaultAnalyticsSender
                    .dispatchProps(AnalyticsTrigger.ContactShareTemplateClicked,AnalyticsProps.create()
                        .setCityKey(LocationUtilImpl.cityKey))
            }

        }
    }

    /**
     * Binds the info row: only loads imageUrl, which must be non-null, at screen width in dp.
     * Unlike the other image rows it sets no click listener.
     */
    class InfoSectionViewHolder(binding: LayoutReferralInfoSectionBinding): DataBindingViewHolder<InviteReferralItemBaseModel>(binding){
        override fun bind(
            item: InviteReferralItemBaseModel,
            baseItemClickHandler: BaseItemClickHandler,
            adapterPosition: Int,
            scrolledBy: Int
        ) {
            super.bind(item, baseItemClickHandler, adapterPosition, scrolledBy)
            val infoItem = item as InfoSectionItem
            val binding = this.binding as LayoutReferralInfoSectionBinding
            val density = CodeUtil.getScreenDensity(itemView.context)
            val screenWidth = (CodeUtil.getWidthPixels(itemView.context) / density).toInt()
            // Uses the same loader arguments as the help and contact-share rows: current screen
            // name, the marketing string, width in dp, -1 and density.
            loadPictureInternal(
                infoItem.imageUrl!!, binding.imageView, ScreenTracker.getCurrentScreen().value, UcSharedApplication.getInstance().getString(
                    StringResources.marketing), screenWidth, -1, density
            )

        }
    }

}
