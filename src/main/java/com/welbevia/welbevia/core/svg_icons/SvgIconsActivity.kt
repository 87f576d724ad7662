/*
 * Builds a searchable list of drawable icons by reading the field names of DrawableResources
 * through reflection, turning each matching name into a drawable id, and handing the sorted result
 * to SvgListAdapter. onCreate inflates the binding, attaches the RecyclerView, loads the icons and
 * then wires the search bar. Debounced text changes show or hide the clear button and run the
 * adapter's filter.
 */
package com.welbevia.welbevia.core.svg_icons

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.welbevia.core.databinding.SvgActivityBinding
import com.welbevia.welbevia.core.svg_icons.model.SvgIconData
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.utils.observeDebounceTextChange
import com.welbevia.welbevia.ucshared.utils.toArrayList
import com.welbevia.welbevia.widgetstore.DrawableResources

class SvgIconsActivity : UcBaseActivity() {

    private lateinit var activitySvgBinding: SvgActivityBinding
    /**
     * Created on first use, so the same instance is shared by the RecyclerView setup, the loading
     * step and the search callbacks.
     */
    private val svgAdapter: SvgListAdapter by lazy { SvgListAdapter() }

    private fun loadSvgIcons() {

        // Collect every drawable whose resource name contains "orion"
        val liveSvgIcons = hashMapOf<String, Int>()
        DrawableResources::class.java.fields.forEach { field ->
            if (field.name.contains("orion")) {
                // The name is resolved to an id at runtime against this app's package; Android
                // returns 0 when no drawable of that name exists.
                val value = resources.getIdentifier(field.name, "drawable", packageName)
                liveSvgIcons[field.name] = value
            }
        }

        val allSvgIcons = liveSvgIcons.map {
            SvgIconData(
                svgName = it.key.substringBeforeLast("_orion"),
                svgId = it.value
            )
        }.sortedBy { it.svgName }
        svgAdapter.submitIcons(allSvgIcons.toArrayList())
        activitySvgBinding.titleView.setText("Total icons are ${allSvgIcons.size - 1}")
    }

    private fun setupRecyclerView() {
        activitySvgBinding.svgList.apply {
            layoutManager = LinearLayoutManager(this@SvgIconsActivity)
            adapter = svgAdapter
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    this@SvgIconsActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun setupViews() {
        activitySvgBinding.toolbar.searchBar.apply {
            hint = "Enter icon name"
            observeDebounceTextChange {
                activitySvgBinding.toolbar.searchClear.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
                svgAdapter.filter.filter(it)
            }
        }
        activitySvgBinding.toolbar.searchClear.setOnClickListener {
            activitySvgBinding.toolbar.searchBar.text = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any helper below reads the lateinit property, or
        // those calls throw.
        activitySvgBinding = SvgActivityBinding.inflate(layoutInflater)
        setContentView(activitySvgBinding.root)
        setToolbar(activitySvgBinding.toolbar.toolbar)
        // The adapter is attached before loadSvgIcons submits data, so the first list goes
        // straight to a connected RecyclerView.
        setupRecyclerView()
        loadSvgIcons()
        setupViews()
    }
}
