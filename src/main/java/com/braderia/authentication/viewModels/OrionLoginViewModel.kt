/*
 * Holds login-screen state as LiveData and builds the OTP request and verification calls. The UI
 * writes phoneNumber, title and the selected country, and selectCountry also recomputes the
 * gender-hiding flag that showGenderSelector passes to its sheet. requestOtp and verifyOtp read
 * those values at call time and add values from deviceInfoPlugin. They assemble a nested JSON body
 * and pass it to networkPlugin.sendGet, and the caller's PluginCallback receives the response.
 * resendOtp is requestOtp with resend set to true.
 */
package com.braderia.authentication.viewModels

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.CountryConfig
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.Objects.AuthStore
import com.braderia.authentication.SingleLiveEvent
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2 as BottomSheetDialogFragmentV2
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2.BottomSheetConfig
import com.braderia.authentication.bottomsheet.genderSelect.GenderSelect
import com.braderia.authentication.bottomsheet.geographySelect.CountrySelectFragment
import com.braderia.authentication.bottomsheet.languageSelect.LanguageSelectBottomSheet
import com.braderia.authentication.dataModels.CountryData
import org.json.JSONObject

/**
 * Every request built here needs AuthStore.loginFlowUrlConfig set first; otherwise the `!!`
 * throws.
 */
class OrionLoginViewModel : ViewModel() {
    /**
     * Starts empty and reset restores it; requestOtp sends it unchanged as phone_wo_isd, while
     * verifyOtp may append phonePrefix first.
     */
    val phoneNumber = MutableLiveData("")
    val errorMessage = MutableLiveData("")
    /**
     * Declared as MutableLiveData, though the instance is a SingleLiveEvent; requestOtp sends its
     * value as user_name_obj.title.
     */
    val title: MutableLiveData<String> = SingleLiveEvent()
    /**
     * Both plugins are looked up on the application instance at first access, not when the
     * ViewModel is created.
     */
    val networkPlugin: NetworkPlugin by lazy { UcReactApplication.getInstance().networkPlugin }
    val deviceInfoPlugin: DeviceInfoPlugin by lazy { UcReactApplication.getInstance().deviceInfoPlugin }
    /**
     * Null when CodeUtil.getCountries returns null; otherwise null entries are dropped.
     */
    val countries: List<CountryData>? = CodeUtil.getCountries()?.filterNotNull()
    /**
     * Picked once at construction; selectCountry never changes it, and both requests read
     * selectedCountryData instead.
     */
    var selectedCountry: CountryData =
        if (CountryConfig.isDefaultCountryKsa) CodeUtil.getKsaCountry() else CodeUtil.getIndiaCountry()

    var editable = false
    var userName: String? = null
    var userEmail: String? = null
    var loading = false
    /**
     * Only selectCountry sets this, so the default country chosen at construction leaves it false.
     */
    var hideMixAndAnonymousGender = false;
    var selectedCountryData = MutableLiveData(selectedCountry)
    /**
     * Read only by verifyOtp, which appends it to the phone number when non-empty.
     */
    var phonePrefix: String? = null

    fun showCountrySelector(fragmentManager:FragmentManager){
        val fragment = CountrySelectFragment.getInstance();
        // All three selectors show their fragment with the same BottomSheetConfig flags; the
        // string is the FragmentManager tag.
        val bottomSheetDialogFragment = BottomSheetDialogFragmentV2(fragment, BottomSheetConfig(false, true, false, false, true, true))
        bottomSheetDialogFragment.show(fragmentManager, "country_select_bottom_sheet")
    }

    fun showGenderSelector(fragmentManager: FragmentManager){
        val fragment = GenderSelect();
        val bundle = Bundle();
        // The flag is copied into the bundle when the sheet opens, so a later selectCountry does
        // not reach an already open sheet.
        bundle.putBoolean("hide_mix_and_anonymous_gender", hideMixAndAnonymousGender);
        fragment.arguments = bundle;
        val bottomSheetDialogFragment = BottomSheetDialogFragmentV2(fragment, BottomSheetConfig(false, true, false, false, true, true))
        bottomSheetDialogFragment.show(fragmentManager, "Gender Select")
    }

    fun showLanguageSelector(fragmentManager: FragmentManager){
        val fragment = LanguageSelectBottomSheet.getInstance()
        val bottomSheetDialogFragment = BottomSheetDialogFragmentV2(fragment, BottomSheetConfig(false, true, false, false, true, true))
        bottomSheetDialogFragment.show(fragmentManager,"language_select_bottom_sheet")
    }

    fun setTitle(title:String){
        this.title.value = title;
    }

    fun selectCountry(country: CountryData){
        this.selectedCountryData.value = country;
        // Example: isdCode "+966" or "+971" gives true, while "+91" gives false.
        this.hideMixAndAnonymousGender = this.selectedCountryData.value?.isdCode == "+966" || this.selectedCountryData.value?.isdCode == "+971"
    }

    fun stripIsdCode(rawPhoneNumber: String, isdCode: String): String? {
        // Drops the first isdCode.length characters without checking them: "+919876543210" with
        // "+91" gives "9876543210". Throws if rawPhoneNumber is shorter than isdCode, and never
        // returns null.
        return rawPhoneNumber.substring(startIndex = isdCode.length)
    }

    /**
     * With org.json, putting a null value removes the key, so a null userName, userEmail or resend
     * is left out of the body.
     */
    fun requestOtp(otpHandler: PluginCallback<JSONObject, JSONObject>, resend: Boolean? = false) {
        val value = phoneNumber.value

        val device = JSONObject().apply {
            put("android_id", deviceInfoPlugin.getBuildFingerprint())
            put("name", "android")
            put("gcm_id", deviceInfoPlugin.getLocale())
            put("brand_name", deviceInfoPlugin.getDeviceId())
            put("model_name", deviceInfoPlugin.getAppVersion())
        }
        val phone = JSONObject().apply {
            put("isd_code", selectedCountryData.value?.isdCode)
            put("phone_wo_isd",value)
        }
        val userNameObj = JSONObject().apply {
            put("title", title.value)
            put("name", userName)
            put("resend", resend)
        }
        // baseUrl and path are joined with no separator added.
        val url = AuthStore.loginFlowUrlConfig!!.generateOTPUrlConfig.baseUrl+AuthStore.loginFlowUrlConfig!!.generateOTPUrlConfig.path
        val urlData = NetworkPluginData(url)
        val jsonObjParams = JSONObject().apply {
            put("country_id",selectedCountryData.value?.countryID)
            put("phone",phone)
            put("source", "phone")
            put("user_name_obj", userNameObj)
            put("user_email", userEmail)
            put("device_type", "android")
            put("device_os", deviceInfoPlugin.getSerialNumber())
            put("device_id", deviceInfoPlugin.getBuildFingerprint())
            put("version_code", deviceInfoPlugin.getCarrierName())
            put("version", 1)
            put("version_name", deviceInfoPlugin.getManufacturer())
            put("device", device)
        }
        // The body travels on urlData, and url is also passed to sendGet on its own.
        urlData.body = jsonObjParams
        // These are the same two headers that verifyOtp sends.
        val headers = HashMap<String, String>().apply {
            put("REQUEST_TYPE", "POST")
            put("REQUEST_TAG", "REQUEST_TAG")
        }
        networkPlugin.sendGet(url, urlData, headers, otpHandler)
    }

    fun verifyOtp(responseHandler: PluginCallback<JSONObject, JSONObject>, otp: String?){
        var phone = phoneNumber.value
        // The prefix goes after the number: with phone "98765" and prefix "12", phone_wo_isd
        // becomes "9876512". A null phoneNumber.value would produce "null12".
        if(phonePrefix?.isNotEmpty() == true) phone = "${phone}${phonePrefix}"
        // This local shadows the phoneNumber property for the rest of the method.
        val phoneNumber = JSONObject().apply {
            put("isd_code", selectedCountryData.value?.isdCode)
            put("phone_wo_isd",phone)
        }
        val device = JSONObject().apply {
            put("android_id", deviceInfoPlugin.getBuildFingerprint())
            put("name", "android")
            put("gcm_id", deviceInfoPlugin.getLocale())
            put("brand_name", deviceInfoPlugin.getDeviceId())
            put("model_name", deviceInfoPlugin.getAppVersion())
        }
        val url = AuthStore.loginFlowUrlConfig!!.verifyOTPUrlConfig.baseUrl+AuthStore.loginFlowUrlConfig!!.verifyOTPUrlConfig.path
        val urlData = NetworkPluginData(url)
        // Unlike requestOtp, this body has no source, user_name_obj or user_email, and it adds the
        // otp.
        val jsonObjParams = JSONObject().apply {
            put("country_id",selectedCountryData.value?.countryID)
            put("phone",phoneNumber)
            put("otp", otp)
            put("device_id", deviceInfoPlugin.getBuildFingerprint())
            put("version_name", deviceInfoPlugin.getManufacturer())
            put("version_code", deviceInfoPlugin.getCarrierName())
            put("device_os", deviceInfoPlugin.getSerialNumber())
            put("version", 1)
            put("device_type", "android")
            put("device", device)
        }
        urlData.body = jsonObjParams
        val headers = HashMap<String, String>().apply {
            put("REQUEST_TYPE", "POST")
            put("REQUEST_TAG", "REQUEST_TAG")
        }
        networkPlugin.sendGet(url,urlData,headers,responseHandler)
    }

    fun resendOtp(responseHandler: PluginCallback<JSONObject, JSONObject>){
        // The only difference from a first request is that user_name_obj.resend is true.
        requestOtp(responseHandler,true)
    }

    fun reset(){
        // Leaves the country, userName, userEmail and phonePrefix as they were.
        phoneNumber.value = ""
        title.value = "Title"
    }
}
