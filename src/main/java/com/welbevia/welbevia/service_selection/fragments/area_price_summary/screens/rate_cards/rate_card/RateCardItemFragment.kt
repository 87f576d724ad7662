/*
 * Shows one rate card as a vertical list of templates. newInstance puts the card entity into the
 * argument bundle, and onViewCreated turns it into a presenter and binds the container and list
 * views. Each onStart then has the presenter call showTemplates with the card's templates.
 * showTemplates colours the container, appends a padding row when needed and hands the list to
 * TemplateAdapter. Views must be bound before showTemplates runs, and the fragment lifecycle
 * ensures this because onViewCreated comes before onStart.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter.TemplateAdapter
import com.welbevia.welbevia.ucshared.base.UcBaseFragment
import extras.UcColor

class RateCardItemFragment : UcBaseFragment(), RateCardItemView {

    private lateinit var rlContainer: RelativeLayout
    private lateinit var rvItems: RecyclerView
    /**
     * Stays null when the arguments lack ARG_DATA, and then onStart shows nothing.
     */
    private var presenter: RateCardItemPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ServiceSelectionLayouts.rate_card_item_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built before the views are looked up, but its constructor does not
        // touch the view, so the first render waits for onStart.
        initPresenter()
        initComponent(view)
    }

    private fun initPresenter() {
        val args = arguments
        if (args != null && args.containsKey(ARG_DATA)) {
            val model = args.get(ARG_DATA) as RateCardItemFragmentEntity
            presenter = RateCardItemPresenterImpl(this, model)
        }
    }

    private fun initComponent(view: View) {
        rlContainer = view.findViewById(ViewIds.rl_container)
        rvItems = view.findViewById(ViewIds.rv_templates) as RecyclerView
        rvItems.isNestedScrollingEnabled = false
    }

    override fun getContext3(): Context = requireContext()

    override fun showTemplates(templates: ArrayList<RateCardTemplateData>) {
        // Ends up with the last template's colour. For colours "#eeeeee" then null, the loop ends
        // on null, and the check below turns that back into white; an empty list keeps the white
        // start value.
        var backgroundColor: String? = "#ffffff"
        for (template in templates) {
            backgroundColor = template.backgroundColor
        }
        if (backgroundColor == null || TextUtils.isEmpty(backgroundColor)) {
            backgroundColor = "#ffffff"
        }
        rlContainer.setBackgroundColor(UcColor.parseColor(backgroundColor))
        rvItems.layoutManager = LinearLayoutManager(context)

        // Append a trailing empty template unless the list already ends with one
        if (templates.size > 0 && templates[templates.size - 1].templateType != TemplateAdapter.paddingType()) {
            // The padding row carries the resolved container colour, never null or empty.
            val templateData = RateCardTemplateData(TemplateAdapter.paddingType(), null, null, backgroundColor, null)
            templates.add(templateData)
        }
        rvItems.adapter = TemplateAdapter(templates)
    }

    companion object {
        private const val ARG_DATA = "data"

        fun newInstance(entity: RateCardItemFragmentEntity): RateCardItemFragment {
            val fragment = RateCardItemFragment()
            val args = Bundle()
            args.putParcelable(ARG_DATA, entity)
            fragment.arguments = args
            return fragment
        }
    }
}
