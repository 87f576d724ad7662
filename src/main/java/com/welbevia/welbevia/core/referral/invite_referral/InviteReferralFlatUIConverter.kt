/*
 * Flattens an invite-referral response into one ordered list of typed row models, one template at
 * a time. getFlattenedTemplateArray walks the response's templates in order and hands each one,
 * with the shared data store, to addFlattenedBodyItemBasedonType. That method switches on the
 * template name and builds header, body, footer or separator rows from the matching data-store
 * section. The single-referral path also starts async downloads of category media and the share
 * image through the downloadImage callback, so converting a response has network side effects as
 * well as producing rows.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import com.welbevia.welbevia.core.referral.basemodels.ContactSharingSectionItem
import com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem
import com.welbevia.welbevia.core.referral.basemodels.FooterItem
import com.welbevia.welbevia.core.referral.basemodels.HeaderItem
import com.welbevia.welbevia.core.referral.basemodels.HelpReferralItem
import com.welbevia.welbevia.core.referral.basemodels.InfoSectionItem
import com.welbevia.welbevia.core.referral.basemodels.InviteReferralItemBaseModel
import com.welbevia.welbevia.core.referral.basemodels.ReferralItemType
import com.welbevia.welbevia.core.referral.basemodels.SeperatorItem
import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel
import com.welbevia.welbevia.core.referral.models.HeaderTextModel
import com.welbevia.welbevia.core.referral.models.InviteReferralDataStore
import com.welbevia.welbevia.core.referral.models.InviteReferralResponseModel
import com.welbevia.welbevia.core.referral.models.InviteReferralTemplate
import com.welbevia.welbevia.core.referral.models.LineSeperator
import com.welbevia.welbevia.core.referral.models.ReferCategoriesItemData
import com.welbevia.welbevia.core.referral.models.ReferralTemplateType
import com.welbevia.welbevia.core.referral.models.SingleInviteReferralData
import com.welbevia.welbevia.core.referral.models.TextAlignment
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.web.createResponseListener
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadMetaData
import com.welbevia.welbevia.ucshared.models.persistance.download_task.DownloadTask
import engine.RequestManager

/**
 * Holds no per-response state; the only member other than the methods is the downloadImage
 * callback, so one instance can convert any number of responses.
 */
class InviteReferralFlatUIConverter {
    /**
     * Builds a fresh list for one template; it stays empty for template names outside the handled
     * cases, and for a single-referral template whose data is absent.
     */
    private fun addFlattenedBodyItemBasedonType(
        template: InviteReferralTemplate,
        dataStore: InviteReferralDataStore?
    ): ArrayList<InviteReferralItemBaseModel> {
        val list: ArrayList<InviteReferralItemBaseModel> = arrayListOf()

        when (template.name) {
            ReferralTemplateType.EARNED_SECTION -> {
                // Because this is let rather than ?.let, the block runs even when dataStore or the
                // section is null, so a header and a footer with null fields are still added; only
                // the card rows depend on a non-null card list.
                dataStore?.earnedScratchSection.let { earnedScratchSection ->
                    list.add(
                        HeaderItem(
                            type = ReferralItemType.HEADER,
                            header = HeaderTextModel(
                                earnedScratchSection?.title,
                                "#212121",
                                TextAlignment.LEFT
                            ), subHeader = HeaderTextModel(earnedScratchSection?.subtitle, "#757575", TextAlignment.LEFT)
                        )
                    )

                    // Scratch cards are laid out two per row
                    earnedScratchSection?.scratchCardsList?.let { scratchCardsList ->
                        for (key in scratchCardsList.indices step 2) {
                            // Cards are paired from even indices. With 5 cards the keys are 0, 2
                            // and 4, giving rows (0,1), (2,3) and (4,null); with an even count the
                            // last key is size-2, so every right slot is filled. An empty list
                            // adds no card rows.
                            if (key != scratchCardsList.size - 1) {
                                list.add(
                                    EarnedScratchCardItem(
                                        type = ReferralItemType.EARNED_SCRATCH_CARD,
                                        scratchCardsLeft = scratchCardsList[key],
                                        scratchCardsRight = scratchCardsList[key + 1]
                                    )
                                )
                            } else {
                                list.add(
                                    EarnedScratchCardItem(
                                        type = ReferralItemType.EARNED_SCRATCH_CARD,
                                        scratchCardsLeft = scratchCardsList[key],
                                        scratchCardsRight = null
                                    )
                                )
                            }
                        }
                    }

                    // This footer is always added for the earned section, and its separator
                    // position defaults to ABOVE when the data gives none.
                    list.add(
                        FooterItem(
                            type = ReferralItemType.FOOTER,
                            text = earnedScratchSection?.footer?.text,
                            textColor = earnedScratchSection?.footer?.textColor,
                            bgColor = earnedScratchSection?.footer?.bgColor,
                            iconUrl = earnedScratchSection?.footer?.iconUrl,
                            lineSeperator = earnedScratchSection?.footer?.lineSeperator ?: LineSeperator.ABOVE
                        )
                    )
                }
            }
            ReferralTemplateType.HELP_SECTION -> {
                // As with the earned section, the help row is added even when helpSection is null;
                // only the footer row needs footerData.
                dataStore?.helpSection.let { helpSection ->
                    list.add(
                        HelpReferralItem(
                            type = ReferralItemType.HELP_SECTION,
                            imageUrl = helpSection?.imageUrl,
                            tncUrl = helpSection?.tncUrl,
                            faqUrl = helpSection?.faqUrl
                        )
                    )

                    helpSection?.footerData?.let { footer ->
                        list.add(
                            FooterItem(
                                type = ReferralItemType.FOOTER,
                                text = footer.text,
                                textColor = footer.textColor,
                                bgColor = footer.bgColor,
                                iconUrl = footer.iconUrl,
                                lineSeperator = footer.lineSeperator ?: LineSeperator.ABOVE
                            )
                        )
                    }
                }
            }

            ReferralTemplateType.SINGLE_REFERRAL_ITEM -> {
                // Unlike the other sections, this uses ?.let, so a missing single-referral entry
                // adds nothing and triggers no downloads.
                dataStore?.singleInviteReferral?.let { singleInviteReferral ->
                    singleReferralItem(list, singleInviteReferral)
                }
            }
            ReferralTemplateType.INFO_SECTION -> {
                // The info row is added even with no infoSection, leaving imageUrl null; the
                // footer follows only when footerData exists.
                dataStore?.infoSection.let { infoSection ->
                    list.add(
                        InfoSectionItem(
                            type = ReferralItemType.INFO_SECTION,
                            imageUrl = infoSection?.imageUrl
                        )
                    )

                    infoSection?.footerData?.let { footer ->
                        list.add(
                            FooterItem(
                                type = ReferralItemType.FOOTER,
                                text = footer.text,
                                textColor = footer.textColor,
                                bgColor = footer.bgColor,
                                iconUrl = footer.iconUrl,
                                lineSeperator = footer.lineSeperator ?: LineSeperator.ABOVE
                            )
                        )
                    }
                }
            }

            ReferralTemplateType.CONTACT_SHARING_SECTION -> {
                // Always yields exactly one contact-sharing row, with null fields when the section
                // is missing.
                dataStore?.contactSharing.let { contactSharing ->
                    list.add(
                        ContactSharingSectionItem(
                            type = ReferralItemType.CONTACT_SHARING,
                            action = contactSharing?.action,
                            shareImage = contactSharing?.shareImageUrl,
                            shareText = contactSharing?.shareText,
                            imageUrl = contactSharing?.imageUrl
                        )
                    )
                }
            }
            // A separator needs no data-store content, so each SEPERATOR template adds exactly one
            // row.
            ReferralTemplateType.SEPERATOR -> {
                list.add(
                    SeperatorItem(
                        type = ReferralItemType.SEPERATOR
                    )
                )
            }
            else -> {
            }
        }
        return list
    }

    /**
     * Callback for CodeUtil.downloadImageAsync: for a given URL it builds a response listener
     * around a DownloadTask tagged with the "image-jpeg" key and that URL, then queues the same
     * URL on the RequestManager singleton with that listener.
     */
    private val downloadImage: (String) -> Unit = {
        val responseListener = createResponseListener(
            UcSharedApplication.appContext, DownloadTask(
                DownloadMetaData(
                    key = "image-jpeg", fileUrl = it
                )
            )
        )
        RequestManager.getInstance().enqueueFontDownload(it, responseListener)
    }

    /**
     * Passes each category's actionData media to the image loader; an entry whose actionData is
     * null is still passed along, with a null media value.
     */
    private fun downloadCategoryImages(list: ArrayList<ReferCategoriesItemData>) {
        list.forEach {
            CodeUtil.downloadImageAsync(it.actionData?.media, downloadImage)
        }
    }

    /**
     * Appends into the caller's list rather than returning one, in this order: optional header,
     * the item row, optional footer. The downloads started between them add no rows.
     */
    private fun singleReferralItem(
        list: ArrayList<InviteReferralItemBaseModel>,
        singleInviteReferral: SingleInviteReferralData
    ) {
        // The header and subheader are centred here, unlike the left-aligned header of the earned
        // section.
        singleInviteReferral.headerData?.let { headerData ->
            list.add(
                HeaderItem(
                    type = ReferralItemType.HEADER,
                    header = HeaderTextModel(
                        headerData.text,
                        "#212121",
                        TextAlignment.CENTER
                    ),
                    subHeader = HeaderTextModel(
                        headerData.subText,
                        "#228d27",
                        TextAlignment.CENTER
                    )
                )
            )
        }

        // The item row is added on every call, even when its fields are null, and uses the V3 row
        // type.
        list.add(
            SingleReferralItemModel(
                type = ReferralItemType.SINGLE_REFERRAL_ITEM_V3,
                title = singleInviteReferral.itemHeader,
                subtitle = singleInviteReferral.itemSubheader,
                actionData = singleInviteReferral.actionData,
                itemImage = singleInviteReferral.itemImage,
                bgImage = singleInviteReferral.bgImage,
                headerTopImage = singleInviteReferral.headerTopImage
            )
        )

        singleInviteReferral.actionData?.bottomSheetReferralData?.let {
            // Category downloads start only for a non-null, non-empty category list, so an empty
            // array queues no requests.
            if (it.referCategoriesArray != null && it.referCategoriesArray!!.size > 0) {
                downloadCategoryImages(it.referCategoriesArray!!)
            }
        }

        // The share image is fetched in advance during conversion, not when the user shares.
        singleInviteReferral.actionData?.shareImage?.let {
            CodeUtil.downloadImageAsync(
                it, downloadImage
            )
        }

        // The footer is optional, and its separator defaults to ABOVE as in the other sections.
        singleInviteReferral.footerData?.let { footer ->
            list.add(
                FooterItem(
                    type = ReferralItemType.FOOTER,
                    text = footer.text,
                    textColor = footer.textColor,
                    bgColor = footer.bgColor,
                    iconUrl = footer.iconUrl,
                    lineSeperator = footer.lineSeperator ?: LineSeperator.ABOVE
                )
            )
        }
    }

    /**
     * Public entry point that joins the per-template lists in template order. For templates
     * [SINGLE_REFERRAL_ITEM, SEPERATOR, HELP_SECTION] the result is the optional header, the item,
     * the optional footer, one separator, the help row, then its optional footer. Every template
     * reads the same dataStore, so a repeated template type repeats the same rows.
     */
    public fun getFlattenedTemplateArray(responseModel: InviteReferralResponseModel): ArrayList<InviteReferralItemBaseModel> {
        val inviteReferralItemBaseModelList: ArrayList<InviteReferralItemBaseModel> = ArrayList()

        for (template in responseModel.templates) {
            // The helper always returns a non-null list, so the addAll below runs for every
            // template, adding nothing when the list is empty.
            val it: ArrayList<InviteReferralItemBaseModel>? =
                addFlattenedBodyItemBasedonType(template, responseModel.dataStore)

            it?.let { inviteReferralItemBaseModelList.addAll(it) }
        }
        return inviteReferralItemBaseModelList
    }
}
