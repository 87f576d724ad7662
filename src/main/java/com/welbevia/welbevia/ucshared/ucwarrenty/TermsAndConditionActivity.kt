/*
 * Shows terms and conditions from a parcelable model in the launching intent and, on each
 * onCreate, reports a warranty CTA event with the intent's request id and status. The binding must
 * be inflated before setupViews, which takes the toolbar from it. Text falls back to fixed labels
 * when the model or its fields are missing, and the point list is built only when a model exists.
 */
package com.welbevia.welbevia.ucshared.ucwarrenty

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.databinding.TermsAndConditionBinding
import com.welbevia.welbevia.ucshared.models.warranty.TermsAndConditionModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class TermsAndConditionActivity : UcBaseActivity() {

    private var recyclerView: RecyclerView? = null
    private var titleView: UCTextView? = null
    private var ctaView: UCTextView? = null
    private var headerView: UCTextView? = null
    private lateinit var activityTermsAndConditionBinding: TermsAndConditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTermsAndConditionBinding = TermsAndConditionBinding.inflate(layoutInflater)
        setContentView(activityTermsAndConditionBinding.root)

        setupViews()
        reportWarrantyStatus()
    }

    fun setupViews() {
        titleView = findViewById(R.id.tv_title)
        ctaView = findViewById(R.id.cta_text)
        headerView = findViewById(R.id.toolbar_header_text)

        setToolbar(activityTermsAndConditionBinding.toolbarWarranty)

        // Read under the key "TermsAndConditionModel"; this is null if the extras or that entry
        // are absent.
        val data = intent.extras?.getParcelable<TermsAndConditionModel>("TermsAndConditionModel")

        titleView?.text = data?.title ?: "Terms & Conditions"
        // Unlike the title and the button, the header has no fallback text.
        headerView?.text = data?.headerText
        ctaView?.text = data?.cta?.text ?: "Okay"

        data?.apply {
            setupTermsList(this)
        }

        ctaView?.setOnClickListener { finish() }
    }

    /**
     * Either extra is null when it was not put in the intent, and both values are passed on
     * unchanged.
     */
    fun reportWarrantyStatus() {
        UcSharedModuleInteractor.triggerWarrantyCTAEvent(
            intent.getStringExtra("request_id"),
            intent.getStringExtra("status")
        )
    }

    fun setupTermsList(responseModel: TermsAndConditionModel) {
        recyclerView = findViewById(R.id.rv_warranty_content)
        val adapter = TermsAndConditionAdapter(responseModel.tncPoints)
        recyclerView!!.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView?.adapter = adapter
    }

    companion object
}
