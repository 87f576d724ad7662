/*
 * Binds one home screen body item to a card layout that holds several card variants (gift card,
 * wallet, top picks, text, image and circular progress), showing each variant whose string
 * resource matches the item's display type, ignoring case. The setters store the item, position,
 * index and listener, set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes the item's display data into the
 * views through the shared binding adapters. Only the item bit and the full-rebind bit drive view
 * updates. Position, index and listener are read when a card is clicked, in onClicked, which sends
 * each card's click to the matching listener method.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.DisplayData;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;
import com.welbevia.welbevia.ucshared.models.Icon;
import com.welbevia.welbevia.ucshared.models.PriceModel;
import com.welbevia.welbevia.ucshared.models.ProgressInfoDataModel;
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel;
import com.welbevia.welbevia.ucshared.models.TagModel;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Implements ClickCallback so that each of the six PositionClickListener instances built in the
 * constructor calls back into onClicked with its own id.
 */
public class HomeScreenItemBindingImpl extends HomeCardBinding implements PositionClickListener.ClickCallback {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array for views that carry no binding
     * expressions, so that mapBindings can place them by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 31 to 38 hold these id-only views; slots 0 to 30 are the views that take bound
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.timer_group, 31);
        sViewsWithIds.put(ViewIds.home_screen_wallet_carousel_item_timer_icon, 32);
        sViewsWithIds.put(ViewIds.home_screen_wallet_carousel_item_timer, 33);
        sViewsWithIds.put(ViewIds.homescreen_carousel_item_overlay_text, 34);
        sViewsWithIds.put(ViewIds.discovery_carousel_item_progress_info_value, 35);
        sViewsWithIds.put(ViewIds.homescreen_carousel_item_overlay_text_2, 36);
        sViewsWithIds.put(ViewIds.circular_progress_bar_container, 37);
        sViewsWithIds.put(ViewIds.circular_progress_bar, 38);
    }

    // views
    @NonNull
    public final UcFrameLayout decorationFrame;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final UCTextView descriptionText;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final UcFrameLayout circularProgressFrame;
    @NonNull
    public final View overlayView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView textCard;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final CardView topPicksCard;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final CardView walletCard;
    @NonNull
    public final CardView giftCard;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener textCardClickListener;
    @Nullable
    public final android.view.View.OnClickListener giftCardClickListener;
    @Nullable
    public final android.view.View.OnClickListener progressCardClickListener;
    @Nullable
    public final android.view.View.OnClickListener walletClickListener;
    @Nullable
    public final android.view.View.OnClickListener topPicksClickListener;
    @Nullable
    public final android.view.View.OnClickListener imageCardClickListener;
    // values
    public long mDirtyFlags = -1L;

    public HomeScreenItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, covering slots 0 to 38, the highest slot used in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public HomeScreenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // tracking any; the views passed on are kept as fields by the base class.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[38]
                , (android.widget.FrameLayout) bindings[37]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[27]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[9]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[21]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[22]
                , (android.widget.ProgressBar) bindings[35]
                , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[3]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[7]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[6]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[33]
                , (com.welbevia.welbevia.widgetstore.IconTextView) bindings[32]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
                , (com.welbevia.welbevia.widgetstore.UcRelativeLayout) bindings[20]
                , (com.welbevia.welbevia.widgetstore.UcRelativeLayout) bindings[24]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[34]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[36]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[26]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[29]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[25]
                , (Group) bindings[31]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[28]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[10]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[11]
                , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[19]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate the
        // view, so the tag is free for other use.
        this.durationView.setTag(null);
        this.imageView.setTag(null);
        this.iconImageView.setTag(null);
        this.contentLayout.setTag(null);
        this.priceView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.subtitleView.setTag(null);
        this.ratingView.setTag(null);
        this.footerView.setTag(null);
        this.leftLayout.setTag(null);
        this.ratingView.setTag(null);
        // The views this class keeps as its own fields are read from their slots here, and their
        // tags are cleared in the same way.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.decorationFrame = (com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout) bindings[1];
        this.decorationFrame.setTag(null);
        this.textCard = (androidx.cardview.widget.CardView) bindings[12];
        this.textCard.setTag(null);
        this.imageFrame = (android.widget.FrameLayout) bindings[13];
        this.imageFrame.setTag(null);
        this.iconText = (com.welbevia.welbevia.widgetstore.IconTextView) bindings[14];
        this.iconText.setTag(null);
        this.descriptionText = (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[15];
        this.descriptionText.setTag(null);
        this.topPicksCard = (androidx.cardview.widget.CardView) bindings[16];
        this.topPicksCard.setTag(null);
        this.backgroundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.backgroundLayout.setTag(null);
        this.imageCard = (androidx.cardview.widget.CardView) bindings[2];
        this.imageCard.setTag(null);
        this.circularProgressFrame = (com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout) bindings[23];
        this.circularProgressFrame.setTag(null);
        this.overlayView = (android.view.View) bindings[30];
        this.overlayView.setTag(null);
        this.walletCard = (androidx.cardview.widget.CardView) bindings[4];
        this.walletCard.setTag(null);
        this.giftCard = (androidx.cardview.widget.CardView) bindings[8];
        this.giftCard.setTag(null);
        this.firstTextView.setTag(null);
        this.labelView.setTag(null);
        this.infoView.setTag(null);
        this.captionView.setTag(null);
        this.fourthTextView.setTag(null);
        this.extraView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.textCardClickListener = new PositionClickListener(this, 4);
        this.giftCardClickListener = new PositionClickListener(this, 3);
        this.progressCardClickListener = new PositionClickListener(this, 6);
        this.walletClickListener = new PositionClickListener(this, 2);
        this.topPicksClickListener = new PositionClickListener(this, 5);
        this.imageCardClickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 flags with 0x10, so the first executeBindings binds all item
        // data and attaches the click listeners.
        invalidateAll();
    }

    /**
     * sourceId is the id passed to a PositionClickListener in the constructor, and view is the
     * card that was clicked. An id outside 1 to 6 is ignored, and a click is dropped while no
     * listener is set.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BodyDataItem bodyDataItem = this.mItem;
                int position = this.mPosition;
                int index = this.mIndex;
                HomeScreenItemListener listener = this.mListener;
                if (listener != null) {
                    // Arguments are passed as index then position, the reverse of the order in
                    // which the fields are read above.
                    listener.onCarouselItemClick(view, bodyDataItem, index, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BodyDataItem bodyDataItem = this.mItem;
                int position = this.mPosition;
                int index = this.mIndex;
                HomeScreenItemListener listener = this.mListener;
                if (listener != null) {
                    // Wallet card clicks (id 2) go to their own listener method with the same
                    // item, index and position.
                    listener.onWalletItemClick(view, bodyDataItem, index, position);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BodyDataItem bodyDataItem = this.mItem;
                int position = this.mPosition;
                int index = this.mIndex;
                HomeScreenItemListener listener = this.mListener;
                if (listener != null) {
                    // Gift card clicks (id 3) go to onGiftCardItemClick.
                    listener.onGiftCardItemClick(view, bodyDataItem, index, position);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BodyDataItem bodyDataItem = this.mItem;
                int position = this.mPosition;
                int index = this.mIndex;
                HomeScreenItemListener listener = this.mListener;
                if (listener != null) {
                    listener.onCarouselItemClick(view, bodyDataItem, index, position);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BodyDataItem bodyDataItem = this.mItem;
                int position = this.mPosition;
                int index = this.mIndex;
                HomeScreenItemListener listener = this.mListener;
                if (listener != null) {
                    // Top picks card clicks (id 5) go to onTopPicksItemClick.
                    listener.onTopPicksItemClick(view, bodyDataItem, index, position);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                BodyDataItem bodyDataItem = this.mItem;
                int position = this.mPosition;
                int index = this.mIndex;
                HomeScreenItemListener listener = this.mListener;
                if (listener != null) {
                    // Circular progress frame clicks (id 6) are reported as carousel clicks, the
                    // same as the image card and text card.
                    listener.onCarouselItemClick(view, bodyDataItem, index, position);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setItem(@Nullable com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem Item) {
        // The field is written before the lock is taken, and only the dirty bit is set under it.
        // notifyPropertyChanged tells observers of this binding that the item changed, and
        // requestRebind schedules executeBindings.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setHomeScreenListener(@Nullable com.welbevia.welbevia.core.homescreen.HomeScreenItemListener homeScreenListener) {
        // Bit 0x4 is not checked in executeBindings, so a new listener updates no view; it is
        // picked up on the next click through onClicked.
        this.mListener = homeScreenListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setItemPosition(int itemPosition) {
        // Like the index, the position only feeds onClicked; bit 0x2 causes no view update when
        // executeBindings runs.
        this.mPosition = itemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter that runs during binding
        // marks fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // item
        BodyDataItem bodyDataItem = this.mItem;
        // Nonzero when the item changed (0x1) or a full rebind is pending (0x10). For example,
        // after only setItemPosition the flags are 0x2, itemFlags is 0, and no view is touched.
        long itemFlags = dirtyFlags & 0x11L;

        BodyItemDecoration decoration;
        String itemstyle;
        String imageTag;
        boolean topPicksVisibility;
        boolean textCardVisibility;
        boolean imageCardVisibility;
        PictureObject badgePicture;
        String backgroundColor;
        boolean captionPresent;
        boolean progressInfoAbsent;
        String iconGlyph;
        String subtitle;
        String label;
        String footer;
        String iconColor;
        String price;
        boolean labelPresent;
        boolean iconPresent;
        boolean giftCardVisibility;
        boolean walletCardVisibility;
        boolean tagPresent;
        String progressText;
        boolean circularProgressVisibility;
        BodyItemDecoration childDecoration;
        PictureObject imagePicture;
        String title;
        String description;
        String caption;

        // Every item-derived value is computed only in this branch; otherwise the defaults in the
        // else branch below are used and no binding runs.
        if (itemFlags != 0L) {
            DisplayData displayData;
            // A null item leaves the decoration, display type, display data and image shape null,
            // so every card visibility ends up false and every text null.
            if (bodyDataItem != null) {
                decoration = bodyDataItem.getBodyItemDecoration();
                itemstyle = bodyDataItem.getDisplayType();
                displayData = bodyDataItem.getDisplayData();
                imageTag = bodyDataItem.getImageShape();
            } else {
                imageTag = null;
                decoration = null;
                itemstyle = null;
                displayData = null;
            }

            // The child decoration is what the inner image and card views receive; the outer
            // decoration goes only to decorationFrame.
            if (decoration != null) {
                childDecoration = decoration.getChildItemDecoration();
            } else {
                childDecoration = null;
            }

            // the item style decides which card is shown
            if (itemstyle != null) {
                // Each check reads its string resource through that card's own resources and
                // compares ignoring case, so a display type differing only in letter case still
                // selects the card.
                giftCardVisibility = itemstyle.equalsIgnoreCase(giftCard.getResources().getString(StringResources.giftcard));
                walletCardVisibility = itemstyle.equalsIgnoreCase(walletCard.getResources().getString(StringResources.wallet));
                topPicksVisibility = itemstyle.equalsIgnoreCase(topPicksCard.getResources().getString(StringResources.personalized_top_picks));
                textCardVisibility = itemstyle.equalsIgnoreCase(textCard.getResources().getString(StringResources.text));
                imageCardVisibility = itemstyle.equalsIgnoreCase(imageCard.getResources().getString(StringResources.image));
                circularProgressVisibility = itemstyle.equalsIgnoreCase(circularProgressFrame.getResources().getString(StringResources.circular_progress_info));
            } else {
                circularProgressVisibility = false;
                walletCardVisibility = false;
                topPicksVisibility = false;
                textCardVisibility = false;
                imageCardVisibility = false;
                giftCardVisibility = false;
            }

            TagModel tag;
            Icon icon;
            ProgressInfoModel progressInfo;
            PriceModel priceModel;
            if (displayData != null) {
                badgePicture = displayData.getBadgeImage();
                backgroundColor = displayData.getBackgroundColor();
                label = displayData.getLabel();
                caption = displayData.getCaption();
                footer = displayData.getFooterText();
                tag = displayData.getTag();
                icon = displayData.getIcon();
                title = displayData.getTitle();
                description = displayData.getDescription();
                progressInfo = displayData.getProgressInfo();
                imagePicture = displayData.getImage();
                priceModel = displayData.getPrice();
                subtitle = displayData.getSubtitle();
            } else {
                badgePicture = null;
                backgroundColor = null;
                subtitle = null;
                label = null;
                caption = null;
                footer = null;
                tag = null;
                icon = null;
                title = null;
                description = null;
                progressInfo = null;
                imagePicture = null;
                priceModel = null;
            }

            // These presence flags decide label, caption, tag, icon and progress visibility
            // further down.
            labelPresent = label != null;
            captionPresent = caption != null;
            tagPresent = tag != null;
            iconPresent = icon != null;
            progressInfoAbsent = progressInfo == null;

            // caption present: 0x100 | 0x40, else 0x80 | 0x20
            if (itemFlags != 0L) {
                // Bit 0x40 enables the caption visibility check below, so that check runs only
                // when a caption exists.
                dirtyFlags |= captionPresent ? 0x140L : 0xA0L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                // Bit 0x400 enables the tagNotCircularProgress check below only when the item has
                // a tag.
                if (tagPresent) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                // Bit 0x1000 enables the notCircularProgress check below only when the item has no
                // progress info.
                if (progressInfoAbsent) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // With no icon, both glyph and colour are null; the icon view's visibility is then
            // false through iconPresent.
            if (icon != null) {
                iconGlyph = icon.getIconText();
                iconColor = icon.getIconColor();
            } else {
                iconGlyph = null;
                iconColor = null;
            }

            ProgressInfoDataModel progressInfoData;
            // progressText comes from progressInfo.getData().getText(), and a null at any step
            // yields a null text.
            if (progressInfo != null) {
                progressInfoData = progressInfo.getData();
            } else {
                progressInfoData = null;
            }

            if (priceModel != null) {
                price = priceModel.getText();
            } else {
                price = null;
            }

            if (progressInfoData != null) {
                progressText = progressInfoData.getText();
            } else {
                progressText = null;
            }
        } else {
            // Defaults for the case where neither the item nor a full rebind is dirty; bindFlags
            // is then 0 as well, so these values reach no view.
            imageTag = null;
            circularProgressVisibility = false;
            badgePicture = null;
            decoration = null;
            itemstyle = null;
            walletCardVisibility = false;
            topPicksVisibility = false;
            textCardVisibility = false;
            imageCardVisibility = false;
            giftCardVisibility = false;
            backgroundColor = null;
            captionPresent = false;
            progressInfoAbsent = false;
            iconGlyph = null;
            subtitle = null;
            childDecoration = null;
            label = null;
            caption = null;
            footer = null;
            tagPresent = false;
            iconColor = null;
            title = null;
            description = null;
            progressText = null;
            imagePicture = null;
            price = null;
            labelPresent = false;
            iconPresent = false;
        }

        boolean notCircularProgress;
        if ((dirtyFlags & 0x1000L) != 0L) {
            // True when the item has no progress info and the display type is not circular
            // progress. A null display type counts as not circular progress, so the result is
            // true.
            notCircularProgress = !(itemstyle != null
                    ? itemstyle.equalsIgnoreCase(contentLayout.getResources()
                    .getString(StringResources.circular_progress_info)) : false);
        } else {
            notCircularProgress = false;
        }

        long bindFlags = dirtyFlags & 0x11L;
        boolean overlayViewVisibility;
        if (bindFlags != 0L) {
            // The overlay is shown when either a caption or a label is present.
            overlayViewVisibility = captionPresent ? true : labelPresent;
        } else {
            overlayViewVisibility = false;
        }

        boolean captionVisibility;
        // The caption is hidden for the gift card display type and shown otherwise, provided a
        // caption exists.
        if ((dirtyFlags & 0x40L) != 0L) {
            boolean isGiftCard;
            if (itemstyle != null) {
                isGiftCard = itemstyle.equalsIgnoreCase(captionView.getResources()
                        .getString(StringResources.giftcard));
            } else {
                isGiftCard = false;
            }
            captionVisibility = !isGiftCard;
        } else {
            captionVisibility = false;
        }

        boolean tagNotCircularProgress;
        // When a tag exists, tagNotCircularProgress is true unless the display type is circular
        // progress.
        if ((dirtyFlags & 0x400L) != 0L) {
            boolean isCircularProgress;
            if (itemstyle != null) {
                isCircularProgress = itemstyle.equalsIgnoreCase(leftLayout.getResources()
                        .getString(StringResources.circular_progress_info));
            } else {
                isCircularProgress = false;
            }
            tagNotCircularProgress = !isCircularProgress;
        } else {
            tagNotCircularProgress = false;
        }

        boolean leftLayoutVisibility;
        boolean progressVisibility;
        if (bindFlags != 0L) {
            // Examples: with a null caption the caption view is hidden whatever the type; with a
            // caption and the gift card type it is hidden; with a caption and the wallet type it
            // is shown.
            if (!captionPresent) {
                captionVisibility = false;
            }
            // The left layout is shown only for an item with a tag whose display type is not
            // circular progress.
            leftLayoutVisibility = !tagPresent ? false : tagNotCircularProgress;
            // The content layout is shown only when progress info is absent and the type is not
            // circular progress. For example, a text-type item without progress info shows it, and
            // any item with progress info hides it.
            progressVisibility = progressInfoAbsent ? notCircularProgress : false;
        } else {
            captionVisibility = false;
            progressVisibility = false;
            leftLayoutVisibility = false;
        }

        // data binding
        if (bindFlags != 0L) {
            // All views are updated together whenever the item or a full rebind is dirty; null
            // values are passed straight through to the adapters.
            UcSharedBindingAdaptersKt.setSpannifyText(this.durationView, progressText);
            // imageView gets a null shape, while thumbnailImage below gets the item's image shape,
            // and both use the child decoration.
            UcSharedBindingAdaptersKt.setCustomImage(this.imageView, imagePicture, null, childDecoration);
            UcSharedBindingAdaptersKt.setCustomImage(this.iconImageView, badgePicture, null, null);
            UcSharedBindingAdaptersKt.setVisibility(this.contentLayout, progressVisibility);
            UcSharedBindingAdaptersKt.setSpannifyText(this.priceView, progressText);
            UcSharedBindingAdaptersKt.setCustomImage(this.thumbnailImage, imagePicture, imageTag, childDecoration);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            TextViewBindingAdapter.setText(this.textview23, description);
            TextViewBindingAdapter.setText(this.footerView, footer);
            UcSharedBindingAdaptersKt.setVisibility(this.leftLayout, leftLayoutVisibility);
            UcSharedBindingAdaptersKt.setVisibility(this.ratingView, tagPresent);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.decorationFrame, decoration);
            UcSharedBindingAdaptersKt.setVisibility(this.textCard, textCardVisibility);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.imageFrame, childDecoration);
            UcSharedBindingAdaptersKt.setIconText(this.iconText, iconGlyph);
            UcSharedBindingAdaptersKt.setIconTextColor(this.iconText, iconColor);
            UcSharedBindingAdaptersKt.setVisibility(this.iconText, iconPresent);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.topPicksCard, childDecoration);
            UcSharedBindingAdaptersKt.setVisibility(this.topPicksCard, topPicksVisibility);
            // The background colour and the child decoration both go to backgroundLayout, as two
            // separate adapter calls.
            UcSharedBindingAdaptersKt.setBackgroundColor(this.backgroundLayout, backgroundColor);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.backgroundLayout, childDecoration);
            UcSharedBindingAdaptersKt.setVisibility(this.imageCard, imageCardVisibility);
            UcSharedBindingAdaptersKt.setVisibility(this.circularProgressFrame, circularProgressVisibility);
            UcSharedBindingAdaptersKt.setBodyItemDecoration(this.circularProgressFrame, childDecoration);
            UcSharedBindingAdaptersKt.setVisibility(this.overlayView, overlayViewVisibility);
            UcSharedBindingAdaptersKt.setVisibility(this.walletCard, walletCardVisibility);
            UcSharedBindingAdaptersKt.setVisibility(this.giftCard, giftCardVisibility);
            UcSharedBindingAdaptersKt.setSpannifyText(this.firstTextView, subtitle);
            UcSharedBindingAdaptersKt.setSpannifyText(this.labelView, label);
            UcSharedBindingAdaptersKt.setVisibility(this.labelView, labelPresent);
            UcSharedBindingAdaptersKt.setSpannifyText(this.infoView, description);
            // The caption text is set on captionView and extraView, and its visibility is applied
            // only to captionView.
            UcSharedBindingAdaptersKt.setVisibility(this.captionView, captionVisibility);
            TextViewBindingAdapter.setText(this.captionView, caption);
            TextViewBindingAdapter.setText(this.fourthTextView, price);
            TextViewBindingAdapter.setText(this.extraView, caption);
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        // Bit 0x10 is set only by invalidateAll, so the listeners are attached in the
        // constructor's pass and after any later invalidateAll, not on each item change.
        if ((dirtyFlags & 0x10L) != 0L) {
            // listeners
            this.textCard.setOnClickListener(this.textCardClickListener);
            this.topPicksCard.setOnClickListener(this.topPicksClickListener);
            this.imageCard.setOnClickListener(this.imageCardClickListener);
            this.circularProgressFrame.setOnClickListener(this.progressCardClickListener);
            this.walletCard.setOnClickListener(this.walletClickListener);
            this.giftCard.setOnClickListener(this.giftCardClickListener);
        }
    }

    public void setItemIndex(int itemIndex) {
        // Like the position, the index is read only in onClicked, so bit 0x8 updates no view.
        this.mIndex = itemIndex;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem) variable);
        } else if (BR.position == variableId) {
            setItemPosition((int) variable);
        } else if (BR.listener == variableId) {
            setHomeScreenListener((com.welbevia.welbevia.core.homescreen.HomeScreenItemListener) variable);
        } else if (BR.index == variableId) {
            setItemIndex((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
