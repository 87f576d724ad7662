/*
 * A bottom sheet that lists countries and returns the tapped one to its host. It uses the list
 * passed to newInstance, or a default list from LocationCodeUtilImpl when none was given.
 * onViewCreated builds the RecyclerView with this fragment as the row click listener.
 * onCountryClick gives the pick to the CountryPickListener taken from the host context, then
 * dismisses the sheet.
 */
package com.welbevia.welbevia.login.fragments.select_country;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.compass.LocationCodeUtilImpl;
import com.welbevia.welbevia.login.LoginLayouts;
import com.welbevia.welbevia.login.ViewIds;
import com.welbevia.welbevia.ucshared.extras.CountriesData;
import com.welbevia.welbevia.widgetstore.bottom_sheet.UcBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryBottomSheetDialogFragment extends UcBottomSheetDialogFragment
    implements CountryListAdapter.CountryClickListener {

  public CountryPickListener listener;

  public static SelectCountryBottomSheetDialogFragment newInstance(ArrayList<CountriesData> args) {
    SelectCountryBottomSheetDialogFragment fragment = new SelectCountryBottomSheetDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_cancelable", true);
    // initComponent reads the list back from the "data" key.
    bundle.putParcelableArrayList("data", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initComponent(View view) {
    RecyclerView countryListRv = view.findViewById(ViewIds.rv_countries_list);
    countryListRv.setLayoutManager(new LinearLayoutManager(getContext()));

    List<CountriesData> countryList = getArguments().getParcelableArrayList("data");
    if (countryList == null) {
      countryList = LocationCodeUtilImpl.getCountriesDataList();
    }
    // the last country is shown first
    countryList.add(0, countryList.get(countryList.size() - 1));
    countryList.remove(countryList.size() - 1);
    CountryListAdapter adapter = new CountryListAdapter(this, countryList);
    countryListRv.setAdapter(adapter);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // This cast is not caught, so a host that does not implement CountryPickListener throws
    // ClassCastException on attach.
    listener = (CountryPickListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(LoginLayouts.layout_select_country, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initComponent(view);
  }

  @Override public void onCountryClick(CountriesData countriesData) {
    // The host is told about the pick before the sheet is dismissed.
    listener.onCountryPicked(countriesData);
    this.dismiss();
  }
}
