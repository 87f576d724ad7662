/*
 * Shows a list of countries, each row with a flag loaded from its low-resolution URL, the display
 * name and the ISD code. Tapping a row passes that row's country to a CountryClickListener. The
 * list is held by reference, and a null list counts as empty.
 */
package com.welbevia.welbevia.login.fragments.select_country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.login.LoginLayouts;
import com.welbevia.welbevia.login.ViewIds;
import com.welbevia.welbevia.ucshared.extras.CountriesData;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder> {

  public List<CountriesData> countries;
  public CountryClickListener listener;

  public CountryListAdapter(CountryClickListener listener, List<CountriesData> countries) {
    this.countries = countries;
    this.listener = listener;
  }

  @Override public void onBindViewHolder(CountryViewHolder holder, int position) {
    final CountriesData country = countries.get(position);
    // Every country needs a non-null flag object; a null getCountryFlag result would throw here.
    holder.flagImage.setUri(country.getCountryFlag().getLowResUrl());
    holder.nameText.setText(country.getDisplayName());
    holder.callingCodeText.setText(country.getIsdCode());
    // A fresh listener bound to this position's country is set on every bind, so recycled rows
    // report the country they show now.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onCountryClick(country);
      }
    });
  }

  @Override public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // With a null parent, the inflater does not apply the layout_ attributes of the item layout's
    // root view.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(LoginLayouts.layout_country_item, null);
    return new CountryViewHolder(view);
  }

  @Override public int getItemCount() {
    return countries == null ? 0 : countries.size();
  }

  public interface CountryClickListener {
    void onCountryClick(CountriesData countriesData);
  }

  public class CountryViewHolder extends RecyclerView.ViewHolder {

    /**
     * This field hides the ViewHolder's own itemView; the constructor sets both to the same view.
     */
    public View itemView;
    public CachedImageView flagImage;
    public UCTextView nameText;
    public UCTextView callingCodeText;

    public CountryViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      this.flagImage = itemView.findViewById(ViewIds.iv_country_flag);
      this.nameText = itemView.findViewById(ViewIds.tv_country_name);
      this.callingCodeText = itemView.findViewById(ViewIds.tv_country_calling_code);
    }
  }
}
