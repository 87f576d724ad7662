/*
 * Shows the warranty screen for one request. onCreate reads the request id and status extras,
 * creates a WarrantyPresenterImpl with them, binds the views, logs a load event and asks the
 * presenter to start. The presenter answers through the WarrantyView methods, which toggle
 * progress and the offline view and fill the header texts and the feature list. The CTA either
 * finishes the screen or opens the post-request screen. The terms row opens
 * TermsAndConditionActivity with the presenter's terms model and the same extras.
 */
package com.welbevia.welbevia.core.ucwarranty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as AnalyticsHolder
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.navigation.deeplink.router.ScreenRouter
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.ucwarrenty.TermsAndConditionActivity
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class WarrantyActivity : BaseActivity(), WarrantyView {

    var presenter : WarrantyPresenter? = null
        private set
    private var recyclerView : RecyclerView? = null
    var requestId : String? = null
    var requestStatus: String? = null
    private var headerText : UCTextView? = null
    private var ctaText : UCTextView? = null
    private var termsText: UCTextView? = null
    private var termsLayout: LinearLayout? = null
    private var progressBar : UcAnimationProgressBar? = null
    /**
     * Keys read in onCreate and sent on again to the terms screen.
     */
    private val requestIdKey = "request_id"
    private val statusKey = "status"
    private var termsModelKey = "TermsAndConditionModel"
    private var dismissLabel = "Dismiss"
    lateinit var noInternetView: NoInternetView


    /**
     * Sends the trigger with the request id and with the status as event value, both read in
     * onCreate.
     */
    private fun trackAnalytics(triggers: AnalyticsTrigger) {
        val eventValues = AnalyticsProps.create()
        eventValues.setRequestId(requestId)
        eventValues.setEventValue(requestStatus)
        val analyticsClient = AnalyticsHolder
        analyticsClient.send(triggers, eventValues)
    }

    /**
     * Hides progress first so the spinner is not left over the offline view; the visibility change
     * goes through runOnUiThread, so callers on other threads still reach the view.
     */
    override fun showNoInternetView(visible: Boolean) {
        showProgress(false)
        runOnUiThread { noInternetView.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun setHeaderData(responseModel: WarrantyResponseViewModel) {
        headerText?.text = responseModel.header?.title
        ctaText?.text = responseModel.cta?.text
        termsText?.text = responseModel.header?.subtitle
    }

    /**
     * Each call looks up the RecyclerView and builds a fresh adapter; a null features list is
     * passed as it is.
     */
    override fun setFeatureList(responseModel: WarrantyResponseViewModel) {
        recyclerView = findViewById(R.id.rv_warranty_features)
        val adapter = WarrantyFeatureAdapter(responseModel.features)
        val layoutManager = LinearLayoutManager(applicationContext)
        recyclerView!!.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            progressBar?.show(this, false)
        } else {
            progressBar?.dismissIfShowing(this)
        }
    }

    override fun getViewContext(): Context = this@WarrantyActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warranty)
        requestId = intent.getStringExtra(requestIdKey)
        requestStatus = intent.getStringExtra(statusKey)
        // initViews runs before presenter.onStart, so the callbacks find the views bound,
        // including the lateinit noInternetView.
        presenter = WarrantyPresenterImpl(requestId,this)
        initViews()
        trackAnalytics(AnalyticsTrigger.LoadWarranty)
        presenter?.onStart()
    }

    private fun initViews(){
        headerText = findViewById(R.id.tv_warranty_title)
        ctaText = findViewById(R.id.tv_warranty_cta)
        termsText= findViewById(R.id.tv_warranty_subtitle)
        termsLayout= findViewById(R.id.ll_terms_and_conditions)
        progressBar = UcAnimationProgressBar(this)
        noInternetView = findViewById(R.id.no_internet_view)
        // Retry re-runs presenter.onStart, the same entry point used at creation.
        noInternetView.setRefreshClickListener(object : NoInternetView.RefreshClickListener{
            override fun onRefresh() {
                presenter?.onStart()
            }

        })

        setToolbar(findViewById<View>(R.id.toolbar) as Toolbar)
        ctaText?.setOnClickListener {
            val eventValues = AnalyticsProps.create()
            eventValues.setRequestId(requestId)
            eventValues.setEventValue(ctaText?.text.toString())
            val analyticsClient = AnalyticsHolder
            analyticsClient.send(AnalyticsTrigger.Submit, eventValues)
            // After tracking the CTA text, a null action or any action other than exactly
            // "Dismiss" (case-sensitive, so "dismiss" opens the screen) opens post_request_screen
            // for this request; "Dismiss" closes the activity.
            if(presenter?.getCtaAction() != null)
            {
                if(presenter?.getCtaAction().equals(dismissLabel,false))
                { finish()
                }
                else{
                    ScreenRouter.openScreen(this,"post_request_screen", requestId,null)
                }
            }
            else{
                ScreenRouter.openScreen(this,"post_request_screen", requestId,null)
            }
        }
        termsLayout?.visibility = View.VISIBLE
        termsLayout?.setOnClickListener {
            trackAnalytics(AnalyticsTrigger.ViewTnc)
            val intent = Intent(this,TermsAndConditionActivity::class.java)
            val bundl = Bundle()
            // The presenter's terms model is stored as a Parcelable under
            // "TermsAndConditionModel"; a null model is stored as null.
            bundl.putParcelable(termsModelKey, presenter?.getTermsAndConditionModel())
            intent.putExtras(bundl)
            intent.putExtra(requestIdKey,requestId)
            intent.putExtra(statusKey,requestStatus)
            startActivity(intent)
        }

    }
}
