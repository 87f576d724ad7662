/*
 * Fetches place autocomplete predictions from a server endpoint as the user types, and groups them
 * by city into header and result rows for a location search list. The Filter returned by getFilter
 * drives everything: performFiltering calls getAutocomplete, then removeExcluded, then
 * filterResultBasedOnCities, and publishResults replaces the adapter rows and updates the hosting
 * activity's views. The location bias and the country list are fixed when the adapter is
 * constructed. The session token must be set through setSessionToken before filtering for requests
 * to carry it. Every notify path casts the activity to LocationScreenActivity.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.compass.LocationRequestContract
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.nb_flow.listing.LocationPredictionResultItem
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.LocationModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.LocationListAdapter
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import engine.RequestManager
import java.util.Collections
import kotlin.math.sqrt
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity must be a LocationScreenActivity because the notify and publish paths cast it.
 * showOnlyCurrentCityData turns on location biasing and restricts city grouping. A non-empty
 * locality name selects the current city for landmark search.
 */
class PlacesAdapter(val activity: Activity, val showOnlyCurrentCityData: Boolean, val locality: LocationModel?, val isLandMarkSearch: Boolean)
    : LocationListAdapter<LocationPredictionResultItem>() {

    /**
     * These stay zero unless showOnlyCurrentCityData is set, in which case the request carries
     * location "0.0,0.0" and radius 0.
     */
    private var biasingLat = 0F
    private var biasingLng = 0F
    private var biasingRadius = 0

    /**
     * Filled once in init and joined into the request components, e.g. codes A and B become
     * "country:A|country:B".
     */
    private var googleCountryCodeList: ArrayList<String>? = null

    private val placeTextFilter: PlaceTextFilter = PlaceTextFilter()

    /**
     * Null until setSessionToken is called. It is sent with every autocomplete request and also as
     * the analytics event value.
     */
    private var sessionToken: String? = null



    companion object {
        /**
         * These values are stored in resultId, and newView branches on them to pick the header or
         * the result layout.
         */
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_RESULT = 1
        /**
         * Constraints shorter than this return empty FilterResults without a network call, so
         * "abc" publishes count 0 and invalidates the list.
         */
        private const val FILTER_THRESHOLD = 4

        /**
         * Returns the great-circle destination from start after distance metres along a bearing in
         * degrees, by first turning the distance into an angle in radians. Worked example: 111195
         * m gives 0.017453 rad, so bearing 0 from the equator lands at about latitude 1.0.
         */
        private fun destinationPoint(start: LatLng, distance: Double, bearing: Double): LatLng {
            var distance = distance
            distance /= 6371009.0 // Earth's radius

            val radianBearing = Math.toRadians(bearing)
            val radianLatitude = Math.toRadians(start.latitude)
            val radianLongitude = Math.toRadians(start.longitude)

            // distanceRatio and normDistanceRatio are the cosine and sine of the angular distance.
            // radianLatEnd is the sine of the destination latitude, and asin recovers that
            // latitude below.
            val distanceRatio = Math.cos(distance)
            val normDistanceRatio = Math.sin(distance)

            val radianLatStart = Math.sin(radianLatitude)
            val radianLatEnd = radianLatStart * distanceRatio + normDistanceRatio * Math.cos(radianLatitude) * Math.cos(radianBearing)

            // This is the longitude offset added to the start longitude; atan2 keeps the correct
            // quadrant for any bearing.
            val longOrigin = Math.atan2(normDistanceRatio * Math.cos(radianLatitude) * Math.sin(radianBearing), distanceRatio - radianLatStart * radianLatEnd)

            return LatLng(Math.toDegrees(Math.asin(radianLatEnd)),
                    Math.toDegrees(radianLongitude + longOrigin))
        }
    }

    /**
     * createGoogleCountryFilterList runs here, so the country list exists before any filtering can
     * start.
     */
    init {
        if(showOnlyCurrentCityData) {
            biasingLat = LocationUtilFacade.lat
            biasingLng = LocationUtilFacade.long
            biasingRadius = 40000
        }
        createGoogleCountryFilterList()
    }

    /**
     * The token is reused for all later requests until it is replaced.
     */
    fun setSessionToken(sessionToken: String?) {
        this.sessionToken = sessionToken
    }

    /**
     * Creates the bucket on the first use of a key and then appends, so predictions keep the
     * server's order within each city group.
     */
    private fun addAndUpdateInPredictionHashMap(parentText: String, predictionHashMap: HashMap<String, ArrayList<AutocompletePredictionResponse>>, autocompletePredictionResponse: AutocompletePredictionResponse) {
        if (!predictionHashMap.containsKey(parentText)) {
            predictionHashMap.put(parentText, ArrayList())
        }
        predictionHashMap[parentText]!!.add(autocompletePredictionResponse)
    }

    /**
     * Rebuilt on every construction from countriesDataList, keeping one entry per country record,
     * duplicates included.
     */
    private fun createGoogleCountryFilterList(){
        googleCountryCodeList = arrayListOf()
        for(data in LocationCodeUtilImpl.countriesDataList){
            googleCountryCodeList!!.add(data.googleCountrySearchFilter)
        }
    }

    /**
     * Flattens the city map into rows: each non-empty group becomes a header with position 3,
     * followed by results whose position comes from getPositionType(j, size). The other-cities
     * group is collected separately and appended last. The remaining groups follow HashMap
     * iteration order. Example: two predictions under one city yield three rows.
     */
    private fun filterResultBasedOnCities(context: Context, result: List<AutocompletePredictionResponse>): List<LocationPredictionResultItem> {
        val prediction = ArrayList<LocationPredictionResultItem>()
        val cityVsListOfPredictionMap = prepareCitiesHashMap(context, result)
        val othercityPredictionList = ArrayList<LocationPredictionResultItem>()
        for ((key, value) in cityVsListOfPredictionMap) {
            // Only the key equal to the localized other_cities string is diverted to the trailing
            // list.
            if(cityVsListOfPredictionMap.containsKey(activity.resources.getString(StringResources.other_cities))
                    && activity.resources.getString(StringResources.other_cities).equals(key)){
                var size = value.size
                if (size > 0) {
                    //header data
                    othercityPredictionList.add(LocationPredictionResultItem(ITEM_TYPE_HEADER, key, null, 3))
                    //result data
                    for (j in 0 until size) {
                        othercityPredictionList.add(LocationPredictionResultItem(ITEM_TYPE_RESULT,
                                key, value[j], LocationSearchItemHelper.getPositionType(j, size)))
                    }
                }
            }else {
                var size = value.size
                if (size > 0) {
                    //header data
                    prediction.add(LocationPredictionResultItem(ITEM_TYPE_HEADER, key, null, 3))
                    //result data
                    for (j in 0 until size) {
                        prediction.add(LocationPredictionResultItem(ITEM_TYPE_RESULT,
                                key, value[j], LocationSearchItemHelper.getPositionType(j, size)))
                    }
                }
            }
        }
        if(othercityPredictionList.size > 0)
            prediction.addAll(othercityPredictionList)
        return prediction
    }


    /**
     * Sends the analytics event before the request, so it is logged even when the request fails.
     * The call runs synchronously and the response is parsed by hand. A list is returned only when
     * isError is false and success.data.predictions exists. Any other shape, or a JSONException,
     * yields an empty list. Only JSONException is caught here.
     */
    private fun getAutocomplete(constraint: CharSequence): ArrayList<AutocompletePredictionResponse> {
        AnalyticsHandler.send(AnalyticsTrigger.CallPlacesApiLocationModuleClicked, AnalyticsProps
                .create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setEventValue(sessionToken))
        try {
            val bound = biasingLat.toDouble() to biasingLng.toDouble()
            // The body carries the constraint, or null when it is empty, the joined country
            // components, the bias as "lat,lng", the radius, the session token and device and app
            // version details.
            val call = UcCommonRequestModel.Builder<ResponseBaseModel>().withRequestContract(LocationRequestContract.SMPlacesAutocomplete())
                    .setExposedBody(SearchPlacesRequestBody(input = constraint.toString().takeUnless { TextUtils.isEmpty(it) },
                            components = googleCountryCodeList?.joinToString(separator = "|") { "country:$it" }?:"",//show result in this countries only
                            location = "${bound.first},${bound.second}",
                            radius = biasingRadius,
                            sessiontoken = sessionToken,
                            mDeviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext),
                            mVersionName = CodeUtil.getAppVersionName(),
                            mVersionCode = CodeUtil.getAppVersionCode()
                    )).setHeaders(RequestManager.getInstance().headers).build()
            // execute blocks, which is acceptable only because performFiltering runs on the
            // Filter's worker thread.
            val result = call.execute() as String
            val bodyJsonObject = JSONObject(result)
            // getBoolean throws when isError is absent, and the catch below turns that into an
            // empty result.
            if (!bodyJsonObject.getBoolean("isError") && bodyJsonObject.has("success")) {
                val successJsonObject = bodyJsonObject.getJSONObject("success")
                if(successJsonObject.has("data")){
                    val dataJsonObject = successJsonObject.getJSONObject("data")
                    if (dataJsonObject.has("predictions")) {
                        val predictionsJsonArray = dataJsonObject.getJSONArray("predictions")
                        // Gson needs the TypeToken to keep the generic element type when
                        // deserializing the array.
                        return Gson().fromJson(predictionsJsonArray.toString(), object : TypeToken<ArrayList<AutocompletePredictionResponse>>() {}.type)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return ArrayList()
    }

    override fun getFilter(): Filter {
        return placeTextFilter
    }

    /**
     * After the normal notification, this also tells the activity to refresh its no-result views
     * with true.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        (activity as LocationScreenActivity).updateNoResultViews(true)
    }

    /**
     * Every invalidation also refreshes the activity's service views using isLandMarkSearch.
     */
    override fun notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated()
        (activity as LocationScreenActivity).updateServiceViews(isLandMarkSearch)
    }

    inner class PlaceTextFilter : Filter() {
        /**
         * Prediction objects become their description text; any other value falls back to the
         * default Filter conversion.
         */
        override fun convertResultToString(resultValue: Any): CharSequence {
            var value: CharSequence
            if (resultValue is AutocompletePredictionResponse) {
                value = AutocompletePredictionUtil.getDescription(resultValue as AutocompletePredictionResponse)
            } else {
                value = super.convertResultToString(resultValue)
            }
            return value
        }

        /**
         * Removes entries in place through the iterator, which avoids a
         * ConcurrentModificationException. A prediction is dropped when any of its types is one of
         * the five banned region types, or when its placeId is in the excluded set. For example,
         * types ["locality","political"] are removed, while ["establishment"] is kept unless its
         * id is excluded.
         */
        fun removeExcluded(points: MutableList<AutocompletePredictionResponse>?) {

            if (points == null)
                return

            //get exlude placeId hashSet
            val excludePlaceIdHashSet = LocationCodeUtilImpl.excludedPlaceIdHashSet

            val iterator = points.iterator()

            while (iterator.hasNext()) {
                val point = iterator.next()
                val editorAssignment = point.placeTypes
                val bannedAssignment = ArrayList<String>()
                bannedAssignment.add(AutocompletePredictionResponse.COUNTRY_TYPE)
                bannedAssignment.add(AutocompletePredictionResponse.LOCALITY_TYPE)
                bannedAssignment.add(AutocompletePredictionResponse.ADMIN_AREA_3_TYPE)
                bannedAssignment.add(AutocompletePredictionResponse.ADMIN_AREA_2_TYPE)
                bannedAssignment.add(AutocompletePredictionResponse.ADMIN_AREA_1_TYPE)
                // Collections.disjoint returns true only when the two collections share no
                // element.
                if (Collections.disjoint(editorAssignment, bannedAssignment) && !excludePlaceIdHashSet.contains(point.placeId)) {

                }else{
                    iterator.remove()
                }
            }

        }

        /**
         * Runs off the UI thread. The order matters: exclusion must happen before grouping so that
         * dropped predictions never get a header.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()

            if (constraint.length < FILTER_THRESHOLD) return filterResults

            val predictions = getAutocomplete(constraint)
            removeExcluded(predictions)
            val prediction = filterResultBasedOnCities(activity, predictions)
            if (prediction != null) {
                filterResults.values = prediction
                filterResults.count = prediction.size
            }

            return filterResults
        }

        /**
         * Runs on the UI thread. clear comes first so rows from an earlier query never mix with
         * new ones. With results, rows are added, tracked and announced through
         * notifyDataSetChanged; otherwise the list is invalidated. updateServiceViews runs after
         * either branch.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            clear()
            if (results.count > 0) {
                addItems(results.values as List<LocationPredictionResultItem?>)
                (activity as LocationScreenActivity).trackSearchResults(results.values as List<LocationPredictionResultItem?>)
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
            (activity as LocationScreenActivity).updateServiceViews(isLandMarkSearch)
        }
    }

    /**
     * Stored in the row view's tag so recycled rows skip the findViewById lookups.
     */
    inner class ViewHolder {
        var container: LinearLayout? = null
        var llLocationTextContainer: LinearLayout? = null
        var text1: UCTextView? = null
        var tvLocationText: UCTextView? = null
        var tvLocationHeading: UCTextView? = null
        var divider : View? = null

    }

    /**
     * Inflates location_list_first_item only when there is no recycled view. A header shows only
     * text1 with the group name. A result shows the heading, which is the main text, and the
     * description. The divider is visible for positions 0 and 1, and otherwise INVISIBLE, which
     * keeps its space in the layout.
     */
    override fun newView(parent: ViewGroup?, convertView: View?, item: LocationPredictionResultItem?): View? {
        val view: View?
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(parent?.context).inflate(LayoutRes2.location_list_first_item, parent, false)
            holder.container = view.findViewById(ViewIds.container)
            holder.llLocationTextContainer = view.findViewById(ViewIds.ll_location_text_container)
            holder.text1 = view.findViewById(ViewIds.text1)
            holder.tvLocationText = view.findViewById(ViewIds.tv_location_text)
            holder.tvLocationHeading = view.findViewById(ViewIds.tv_location_heading)
            holder.divider = view.findViewById(ViewIds.divider)
            view.tag = holder
        } else {
            // This assumes convertView was produced by this method, so its tag is a ViewHolder.
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        if (item?.resultId == ITEM_TYPE_HEADER) {
            holder.tvLocationText!!.visibility = View.GONE
            holder.text1!!.visibility = View.VISIBLE
            holder.text1!!.text = item.description
            holder.llLocationTextContainer!!.visibility = View.GONE
        } else {
            holder.llLocationTextContainer!!.visibility = View.VISIBLE
            holder.text1!!.visibility = View.GONE
            holder.tvLocationText!!.visibility = View.VISIBLE
            holder.tvLocationHeading!!.visibility = View.VISIBLE
            holder.tvLocationText!!.text = AutocompletePredictionUtil.getDescription(item?.prediction)
            holder.tvLocationHeading!!.text = AutocompletePredictionUtil.getMainText(item?.prediction)
            // positions 0 and 1 are the first and middle rows of a group
            if(item?.position == 0
                    ||item?.position == 1){
                holder.divider!!.visibility = View.VISIBLE
            }else{
                holder.divider!!.visibility = View.INVISIBLE
            }
        }
        return view
    }

    /**
     * Maps each prediction to a display city name found from its lowercased description. In
     * landmark search with a known current city, only predictions in that city are kept and the
     * rest are dropped. Otherwise a matched city is used directly, or, when
     * showOnlyCurrentCityData is set, only if its city data name equals the current city or the
     * country id is "AUS". Unmatched predictions go under other_cities.
     */
    private fun prepareCitiesHashMap(context: Context, result: List<AutocompletePredictionResponse>?): HashMap<String, ArrayList<AutocompletePredictionResponse>> {
        val predictionHashMap = HashMap<String, ArrayList<AutocompletePredictionResponse>>()
        val cityVSSubCityMap = prepareSubCitiesHashMap()
        // This is null when locality is null or has an empty name, which disables the landmark
        // branch below.
        val currentLocationCity = if(locality!=null && !TextUtils.isEmpty(locality?.name)) LocationCodeUtilImpl.checkIfHashMapContainsTheCity(cityVSSubCityMap, locality.name!!) else null
        for (autocompletePredictionResponse in result!!) {
            val description = AutocompletePredictionUtil.getDescription(autocompletePredictionResponse)
            val cityKey = LocationCodeUtilImpl.checkIfHashMapContainsTheCity(cityVSSubCityMap, description.toLowerCase())
            if (isLandMarkSearch && !TextUtils.isEmpty(currentLocationCity)) {
                // Landmark search.
                if (currentLocationCity.equals(cityKey))
                    // The map lookup assumes the key returned by checkIfHashMapContainsTheCity is
                    // one of the map's keys.
                    addAndUpdateInPredictionHashMap(cityVSSubCityMap[cityKey]!!, predictionHashMap, autocompletePredictionResponse)
                else
                    continue

            } else if (!TextUtils.isEmpty(cityKey)) {
                if(!showOnlyCurrentCityData){
                    addAndUpdateInPredictionHashMap(cityVSSubCityMap[cityKey]!!, predictionHashMap, autocompletePredictionResponse)
                }else{
                    val citiesData = LocationCodeUtilImpl.getCityDataFromAddressInfo(description.toLowerCase())
                    if (citiesData!!.name == LocationUtilFacade.cityName || LocationUtilFacade.countryId == "AUS")
                        addAndUpdateInPredictionHashMap(cityVSSubCityMap[cityKey]!!, predictionHashMap, autocompletePredictionResponse)
                }
            } else {
                addAndUpdateInPredictionHashMap(activity.resources.getString(StringResources.other_cities), predictionHashMap, autocompletePredictionResponse)
            }
        }
        return predictionHashMap
    }

    /**
     * Maps lowercased names to display names. Sub-cities map to themselves in their original case,
     * regex entries map to their parent city's name, and cities with neither map to their own
     * name. The first insertion wins, so a name shared by two cities keeps the earlier mapping.
     */
    private fun prepareSubCitiesHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        for (citiesData in LocationCodeUtilImpl.citiesDataList) {
            if (citiesData.subCities != null) {
                for (s in citiesData.subCities) {
                    if (!hashMap.containsKey(s.toLowerCase()))
                        hashMap[s.toLowerCase()] = s
                }
            } else if (citiesData.regex != null) {
                for (s in citiesData.regex) {
                    if (!hashMap.containsKey(s.toLowerCase()))
                        hashMap[s.toLowerCase()] = citiesData.name
                }
            } else if (!hashMap.containsKey(citiesData.name.toLowerCase())) {
                hashMap[citiesData.name.toLowerCase()] = citiesData.name

            }
        }

        // Ensures this entry exists even when no city record supplies it.
        if (!hashMap.containsKey("new delhi")) {
            hashMap["new delhi"] = "New Delhi"
        }
        return hashMap
    }

    /**
     * Builds a square around the centre whose corners lie radius times the square root of 2 away
     * along the diagonals, so each side sits radius from the centre. The 225-degree point is the
     * south-west corner and the 45-degree point is the north-east corner, matching the argument
     * order of LatLngBounds. For example, a radius of 40000 gives corners about 56569 m away.
     */
    private fun toBounds(lat: Double, lng: Double, radius: Double): LatLngBounds {
        val center = LatLng(lat, lng)
        val northSide = destinationPoint(center, radius * sqrt(2.0), 225.0)
        val southSide = destinationPoint(center, radius * sqrt(2.0), 45.0)
        return LatLngBounds(northSide, southSide)
    }
}
