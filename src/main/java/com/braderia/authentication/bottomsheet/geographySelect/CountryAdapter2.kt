/*
 * Shows a fixed list of countries in a RecyclerView, one row per CountryData with its name, its
 * isdCode text and a flag image loaded by Glide. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder hands the item at that position to the holder's bind, which fills the views and
 * sets a click handler that reports the country to the optional listener. The adapter only reads
 * the list it is given.
 */
package com.braderia.authentication.bottomsheet.geographySelect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.LayoutRes2
import com.braderia.authentication.ViewIds
import com.braderia.authentication.dataModels.CountryData
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class CountryAdapter2(
    private val listener: CountryItemListener?,
    private val countries: List<CountryData>,
    private val context: Context
) : RecyclerView.Adapter<CountryAdapter2.CountryViewHolder>() {

    /**
     * Callback for row taps; the parameter is nullable, but bind only passes the non-null item of
     * its row.
     */
    interface CountryItemListener {
        fun onCountryItemClicked(country: CountryData?)
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countryNameView: UCTextView = itemView.findViewById(ViewIds.sl_country_name)
        var countryCodeView: UCTextView = itemView.findViewById(ViewIds.sl_country_code)
        val countryFlagView: ImageView = itemView.findViewById(ViewIds.sl_country_flag)

        fun bind(country: CountryData) {
            countryNameView.text = country.name
            countryCodeView.text = country.isdCode
            // The flag field goes through CodeUtil.buildImageUrl before loading, and Glide uses
            // the adapter's context rather than the row's.
            val flagUrl = CodeUtil.buildImageUrl(country.flag)
            Glide.with(context)
                .load(flagUrl)
                .into(countryFlagView)

            // The click handler is replaced on every bind, so a recycled row reports the country
            // it shows now; with a null listener taps do nothing.
            itemView.setOnClickListener {
                listener?.onCountryItemClicked(country)
            }
        }
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(LayoutRes2.country_select_item, parent, false)
        return CountryViewHolder(view)
    }

    override fun getItemCount(): Int = countries.size
}
