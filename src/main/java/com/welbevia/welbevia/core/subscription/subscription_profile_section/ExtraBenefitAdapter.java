/*
 * Lists the extra benefits of a subscription, with one row per benefit. Each row shows optional
 * texts, an optional coupon code with a copy button, and a how-to-avail link. Each text is shown
 * or hidden through CodeUtil.setOrHideText, and the coupon block appears only when a code is
 * present. The copy button's label and color follow the benefit's enabled flag, where enabled
 * marks a coupon that was already copied. Copy taps go to BenefitClickListener, which owns
 * updating that flag, since the adapter never changes it itself.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.ExtraBenefit;
import com.welbevia.welbevia.core.ColorResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class ExtraBenefitAdapter extends RecyclerView.Adapter<ExtraBenefitAdapter.ExtraBenefitViewHolder> {
    public ArrayList<ExtraBenefit> benefits;
    /**
     * Called without a null check, so it must be set whenever an uncopied coupon can be tapped.
     */
    public BenefitClickListener listener;

    public ExtraBenefitAdapter(ArrayList<ExtraBenefit> benefits, BenefitClickListener listener) {
        this.benefits = benefits;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraBenefitViewHolder holder, int position) {
        holder.bind(benefits.get(position));
    }

    @NonNull
    @Override
    public ExtraBenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtraBenefitViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.my_extra_benefit_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public class ExtraBenefitViewHolder extends RecyclerView.ViewHolder {
        public UCTextView titleView;

        public UCTextView priceFreeView;

        public UCTextView priceView;

        public UCTextView expirationView;

        public UCTextView messageView;

        public UCTextView howToAvailView;

        public View couponCodeContainer;

        public UCTextView couponCodeTextView;

        public UCTextView couponCodeCopyView;

        public ExtraBenefitViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.extra_benefit_item_title);
            priceFreeView = itemView.findViewById(ViewIds.extra_benefit_item_price_free);
            priceView = itemView.findViewById(ViewIds.extra_benefit_item_price);
            expirationView = itemView.findViewById(ViewIds.extra_benefit_item_expiration);
            messageView = itemView.findViewById(ViewIds.extra_benefit_item_message);
            couponCodeContainer = itemView.findViewById(ViewIds.extra_benefit_coupon_code);
            couponCodeTextView = itemView.findViewById(ViewIds.extra_benefit_coupon_code_text);
            couponCodeCopyView = itemView.findViewById(ViewIds.extra_benefit_coupon_code_copy);
            howToAvailView = itemView.findViewById(ViewIds.extra_benefit_item_how_to_avail);
        }

        public void bind(final ExtraBenefit benefit) {
            CodeUtil.setOrHideText(benefit.getBenefitDetailText(), titleView);
            CodeUtil.setOrHideText(benefit.getPriceFreeText(), priceFreeView);
            CodeUtil.setOrHideText(benefit.getPriceText(), priceView);
            CodeUtil.setOrHideText(benefit.getExpireText(), expirationView);
            CodeUtil.setOrHideText(benefit.getMessage(), messageView);
            // A null or empty coupon code hides the whole coupon block, so that row has no copy
            // button to tap.
            if (!TextUtils.isEmpty(benefit.getCouponCode())) {
                couponCodeContainer.setVisibility(View.VISIBLE);
                CodeUtil.setOrHideText(benefit.getCouponCode(), couponCodeTextView);
                // An uncopied benefit shows the copy label on a dark background, and a copied one
                // shows the copied label on inactive grey. Both branches set both text and color,
                // so a recycled holder never keeps the previous row's button state.
                if (!benefit.isEnabled()) {
                    couponCodeCopyView.setText(couponCodeCopyView.getContext().getString(StringResources.copy));
                    // Expects the button background to be a GradientDrawable, because the cast
                    // throws for any other drawable type.
                    GradientDrawable gradientDrawable = (GradientDrawable) couponCodeCopyView.getBackground();
                    gradientDrawable.setColor(couponCodeCopyView.getContext().getResources().getColor(ColorResources.uc_black_87));
                } else {
                    couponCodeCopyView.setText(couponCodeCopyView.getContext().getString(StringResources.copied));
                    GradientDrawable gradientDrawable = (GradientDrawable) couponCodeCopyView.getBackground();
                    gradientDrawable.setColor(couponCodeCopyView.getContext().getResources().getColor(ColorResources.grey_inactive));
                }
                // A fresh listener is set on every bind, so a tap reads the benefit of the row
                // currently bound, not one from an earlier binding of this holder.
                couponCodeCopyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on an already copied coupon do nothing; only an uncopied one is
                        // reported.
                        if (!benefit.isEnabled()) {
                            listener.onCouponCopied(benefit);
                        }
                    }
                });
            } else {
                couponCodeContainer.setVisibility(View.GONE);
            }

            howToAvailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExtraBenefitHowToAvailDialog dialog = ExtraBenefitHowToAvailDialog.newInstance(
                            benefit.getHowToAvailList());

                    // Requires the item view's context to be an AppCompatActivity, since the
                    // fragment manager is reached through this cast.
                    dialog.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(),
                            "ExtraBenefitHowToAvailDialog");
                }
            });
        }
    }

    /**
     * Implemented in SubscriptionListAdapter, which forwards each event to its own listener.
     */
    public interface BenefitClickListener {
        void onCouponCopied(ExtraBenefit benefit);
    }
}
