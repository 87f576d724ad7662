/*
 * Renders each subscription as a card with its plan name, price, a colored expiration tag, rich
 * expiration text, an optional message, a nested list of extra benefits and a tap target that
 * opens the purchase history. Coupon-copy taps from the nested ExtraBenefitAdapter are passed up
 * through BenefitClickListener, so whoever owns the whole list decides how the copied state
 * changes.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.ExtraBenefit;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.SubscriptionProfileModel;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.spannableparser.SpannableTextKt;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SubscriptionListAdapter extends RecyclerView.Adapter<SubscriptionListAdapter.SubscriptionViewHolder> {
    public ArrayList<SubscriptionProfileModel> subscriptions;
    /**
     * Called for every coupon copy from any row, so it must be non-null once a benefit can be
     * tapped.
     */
    public BenefitClickListener listener;

    public SubscriptionListAdapter(ArrayList<SubscriptionProfileModel> subscriptions, BenefitClickListener listener) {
        this.subscriptions = subscriptions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull SubscriptionViewHolder holder, int position) {
        holder.bind(subscriptions.get(position));
    }

    @NotNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new SubscriptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.my_subscription_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the presenter in this screen passes only non-empty ones.
        return subscriptions.size();
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public UCTextView titleView;

        public UCTextView priceView;

        public UCTextView expirationTagView;

        public UCTextView expirationTextView;

        public UCTextView messageView;

        public RecyclerView extraBenefitsList;

        public LinearLayout ctaView;

        /**
         * Stored on each bind so the click handler, which is set once, opens the history of
         * whichever subscription is currently bound.
         */
        public SubscriptionProfileModel model;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.my_subscription_item_title);
            priceView = itemView.findViewById(ViewIds.my_subscription_item_price);
            expirationTagView = itemView.findViewById(ViewIds.my_subscription_item_expiration_tag);
            expirationTextView = itemView.findViewById(ViewIds.my_subscription_item_expiration_text);
            messageView = itemView.findViewById(ViewIds.my_subscription_item_message);
            extraBenefitsList = itemView.findViewById(ViewIds.extra_benefits_recycler_view);
            ctaView = itemView.findViewById(ViewIds.my_subscription_item_cta);
            // Registered once in the constructor rather than in bind, because the holder itself is
            // the listener and reads model only at click time.
            ctaView.setOnClickListener(this);
        }

        public void bind(SubscriptionProfileModel model) {
            this.model = model;
            titleView.setText(model.getSubscriptionPlanName());
            priceView.setText(model.getPriceText());
            expirationTagView.setText(model.getExpireTag().getText());
            // Tag colors are given as strings and parsed by UcColor.parseColor; getExpireTag must
            // not return null here.
            expirationTagView.setBackgroundColor(UcColor.parseColor(model.getExpireTag().getBgColor()));
            expirationTagView.setTextColor(UcColor.parseColor(model.getExpireTag().getTextColor()));
            SpannableTextKt.setSpannableText(expirationTextView, model.getExpireText(), false, null);
            AppUtil.setTextOrHide(model.getMessage(), messageView);

            // A null benefit list hides the nested list, while an empty one still shows it with no
            // rows.
            if (model.getExtraBenefits() != null) {
                extraBenefitsList.setVisibility(View.VISIBLE);
                // The nested adapter is created on this holder's first bind and kept from then on.
                // Later binds only ask it to redraw the list it already holds, and the activity
                // relies on that redraw after a coupon copy changes the flags.
                if (extraBenefitsList.getAdapter() == null) {
                    extraBenefitsList.setAdapter(new ExtraBenefitAdapter(model.getExtraBenefits(), new ExtraBenefitAdapter.BenefitClickListener() {
                        @Override
                        public void onCouponCopied(ExtraBenefit extraBenefit) {
                            // Forwards the benefit to the outer listener unchanged, leaving all
                            // flag changes to that listener.
                            listener.onBenefitSelected(extraBenefit);
                        }
                    }));
                } else {
                    extraBenefitsList.getAdapter().notifyDataSetChanged();
                }
            } else {
                extraBenefitsList.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Builds the dialog fresh on each tap from the most recently bound model; it needs an
            // AppCompatActivity context for the fragment manager.
            SubscriptionPurchaseHistoryDialog fragment = SubscriptionPurchaseHistoryDialog.newInstance(model.getPurchaseHistory());
            fragment.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(),
                    "SubscriptionPurchaseHistoryDialog");
        }
    }

    /**
     * Implemented by MySubscriptionActivity, which resets the copied flags, marks the chosen
     * benefit and copies its coupon code.
     */
    public interface BenefitClickListener {
        void onBenefitSelected(ExtraBenefit benefit);
    }
}
