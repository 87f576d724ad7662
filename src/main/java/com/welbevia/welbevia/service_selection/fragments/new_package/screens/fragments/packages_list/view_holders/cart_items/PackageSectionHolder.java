/*
 * Binds a section heading row in the package list from either a PackageSectionItem or a
 * PackageSectionItemNonRoutable, which both supply a title, a description and a collapsed flag.
 * The flag chooses the heading's top margin. The title model and the description model each show
 * or hide their own views. Their default colours are the ColorResources coral_pink and
 * uc_black_54.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder;
import com.welbevia.welbevia.service_selection.ColorResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSectionItem;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSectionItemNonRoutable;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class PackageSectionHolder extends CartViewHolder<PackageCartBaseItem, NewPackageItemModel> {

    public UCTextView headingView;
    public IconTextView descriptionIcon;
    public UCTextView descriptionText;
    public LinearLayout descriptionContainer;

    public PackageSectionHolder(View itemView) {
        super(itemView);

        descriptionContainer = itemView.findViewById(ViewIds.ll_description);
        headingView = itemView.findViewById(ViewIds.tv_heading);
        descriptionText = itemView.findViewById(ViewIds.tv_description);
        descriptionIcon = itemView.findViewById(ViewIds.description_icon);
    }

    @Override
    public void onBindView(PackageCartBaseItem item) {
        QuestionNewPackageModel.TitleModel titleModel = null;
        QuestionNewPackageModel.DescriptionModel descriptionModel = null;
        boolean isFirstHeading = false;
        // Any item that is not a PackageSectionItem is cast to PackageSectionItemNonRoutable, so
        // an item of a third type throws ClassCastException.
        if (item instanceof PackageSectionItem) {
            titleModel = ((PackageSectionItem) item).getTitle();
            descriptionModel = ((PackageSectionItem) item).getDescription();
            isFirstHeading = ((PackageSectionItem) item).isCollapsed();
        } else {
            titleModel = ((PackageSectionItemNonRoutable) item).getTitle();
            descriptionModel = ((PackageSectionItemNonRoutable) item).getDescription();
            isFirstHeading = ((PackageSectionItemNonRoutable) item).isCollapsed();
        }


        // The cast assumes the heading sits in a LinearLayout. Only the top margin changes and the
        // other three are copied over: 40dp when isCollapsed is true, otherwise 28dp.
        // setLayoutParams then makes the view lay out again with the new margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headingView.getLayoutParams();
        if (isFirstHeading) {
            params.setMargins(params.leftMargin, CodeUtil.dpToPx(40), params.rightMargin, params.bottomMargin);
        } else {
            params.setMargins(params.leftMargin, CodeUtil.dpToPx(28), params.rightMargin, params.bottomMargin);
        }
        headingView.setLayoutParams(params);

        // The heading is made visible before setOrHideText gets the value, so a heading hidden for
        // an earlier item can show again; a null title model hides it.
        if (titleModel != null) {
            headingView.setVisibility(View.VISIBLE);
            CodeUtil.setOrHideText(titleModel.getValue(), headingView);
            CodeUtil.setTextColor(titleModel.getValueColor(), ContextCompat.getColor(headingView.getContext(), ColorResources.coral_pink), headingView);
        } else {
            headingView.setVisibility(View.GONE);
        }

        // The description model shows or hides the whole container, icon and text together; the
        // icon goes through CodeUtil.setIcon.
        if (descriptionModel != null) {
            descriptionContainer.setVisibility(View.VISIBLE);
            CodeUtil.setOrHideText(descriptionModel.getValue(), descriptionText);
            CodeUtil.setTextColor(descriptionModel.getValueColor(), ContextCompat.getColor(descriptionText.getContext(), ColorResources.uc_black_54), descriptionText);
            CodeUtil.setIcon(descriptionModel.getIcon(), descriptionIcon);
        } else {
            descriptionContainer.setVisibility(View.GONE);
        }
    }
}
