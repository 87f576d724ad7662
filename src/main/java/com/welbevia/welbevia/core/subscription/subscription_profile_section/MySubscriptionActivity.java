/*
 * Hosts the subscription screen and switches it between three states: the subscription list, an
 * empty state and a no-internet view. The presenter is created in onCreate and asked to load at
 * startup, and again from both callbacks of the no-internet view. It then calls back into the view
 * methods here. When a coupon is copied in a nested benefit list, the activity clears the copied
 * flag on every benefit of every subscription, marks the chosen one, puts its code on the
 * clipboard and redraws the whole list.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.ExtraBenefit;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.SubscriptionProfileModel;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.UcProgressDialog;

import java.util.ArrayList;

public class MySubscriptionActivity extends UcBaseActivity implements MySubscriptionView{

    public MySubscriptionPresenter presenter;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayout emptyStateView;
    public NoInternetView noInternetView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_my_subscription);

        // The presenter is created early, but onStart runs only after every view is looked up,
        // because it may immediately call showNoInternet or showProgress, and those use these
        // fields.
        presenter = new MySubscriptionPresenterImpl(this);

        emptyStateView = findViewById(ViewIds.my_subscription_activity_empty_state);
        recyclerView = findViewById(ViewIds.my_subscription_activity_list);
        noInternetView = findViewById(ViewIds.subscription_no_internet_view);
        noInternetView.setRefreshClickListener(new NoInternetView.RefreshClickListener() {
            @Override
            public void onRefresh() {
                presenter.onStart();
            }
        });

        noInternetView.setNoNetworkListener(new NoInternetView.NoNetworkListener() {
            @Override
            public void onNoNetwork() {
                presenter.onStart();
            }
        });

        toolbar = findViewById(ViewIds.toolbar);
        setToolBarAndTitle(toolbar, getString(StringResources.my_subscriptions));

        // The layout manager is set here so the adapter that showSubscriptions attaches later can
        // lay out its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter.onStart();
    }

    @Override
    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        UcProgressDialog.hideDialog(this);
    }

    @Override
    public void showProgress() {
        UcProgressDialog.showDialog(this, getString(StringResources.please_wait));
    }

    @Override
    public void showSubscriptions(final ArrayList<SubscriptionProfileModel> subscriptions) {
        // Every successful load replaces any previous adapter, and the click handler closes over
        // this particular list.
        recyclerView.setAdapter(new SubscriptionListAdapter(subscriptions, new SubscriptionListAdapter.BenefitClickListener() {
            @Override
            public void onBenefitSelected(ExtraBenefit extraBenefit) {
                // Only the most recently copied coupon stays marked as copied
                if (subscriptions != null) {
                    for (SubscriptionProfileModel model : subscriptions) {
                        if (model.getExtraBenefits() != null) {
                            for (ExtraBenefit benefit : model.getExtraBenefits()) {
                                benefit.setEnabled(false);
                            }
                        }
                    }
                }
                // This must come after the loop, which also clears this benefit.
                extraBenefit.setEnabled(true);
                CodeUtil.setClipboardText(MySubscriptionActivity.this, extraBenefit.getCouponCode(), "");

                if (recyclerView.getAdapter() != null) {
                    // Redraws the outer list, and each row's rebind then refreshes its nested
                    // benefit adapter so the copy labels update.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }));
        recyclerView.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
    }

    @Override
    public void showNoInternet() {
        recyclerView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public Context getContext3() {
        // The presenter uses this context for its connectivity check before each load.
        return this;
    }
}
