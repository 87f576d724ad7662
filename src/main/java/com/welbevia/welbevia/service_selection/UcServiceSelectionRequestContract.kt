/*
 * Groups request descriptors for the service selection backend calls. Each nested class extends
 * RequestContractBaseModel and supplies what the request client needs: an identifier, asynchronous
 * dispatch, the class the response is parsed into, the POST method and a full URL. The URLs join
 * an EnvConstants base with a path. Most classes use the secondary base, and the two v1 paths use
 * the primary base. Each property is a custom getter, so it is evaluated on every access and
 * reflects the current base URL values.
 */
package com.welbevia.welbevia.service_selection

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.AreaPriceSummaryResponseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceDetailModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details.AddOnsDetailsResponseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsResponseModel
import com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response.SaveModuleDataQnaResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPricingMapResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * Has no members of its own and only namespaces the contracts, so each contract is referred to as
 * UcServiceSelectionRequestContract.X.
 */
class UcServiceSelectionRequestContract {

    class CategoryQuestion : RequestContractBaseModel<CategoryQuestions>() {

        /**
         * The identifier is the enum name, so it matches the PostboxRequestType constant exactly.
         */
        override val identifier get() = PostboxRequestType.GET_QUESTIONS.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        /**
         * The response body is parsed into this class, so it must match what the endpoint returns.
         */
        override val responseClass get() = CategoryQuestions::class.java

        override val method get() = RequestMethod.POST

        /**
         * Uses the secondary base, unlike the v1 contracts below, so the two bases cannot be
         * swapped without moving the endpoint.
         */
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/qna/getCategoryQuestions"
    }

    /**
     * Using this class triggers the deprecation warning. The message names the getPackagePricing
     * path, which DynamicPackagePricing targets.
     */
    @Deprecated(message = "This API will soon be deprecated. Use /v2/growth/qna/getPackagePricing instead")
    class DynamicPricingOptions : RequestContractBaseModel<DynamicPricingMapResponseModel>() {

        /**
         * Shares the DYNAMIC_PRICING identifier with DynamicPackagePricing, so anything keyed only
         * by identifier cannot tell the two requests apart.
         */
        override val identifier get() = PostboxRequestType.DYNAMIC_PRICING.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = DynamicPricingMapResponseModel::class.java

        override val method get() = RequestMethod.POST

        /**
         * Built on the primary apiBaseUrl with a v1 path.
         */
        override val url get() = EnvConstants.apiBaseUrl + "/v1/categoryquestions/getDynamicPricing"
    }

    class DynamicPackagePricing : RequestContractBaseModel<DynamicPackagePricingResponseModel>() {

        /**
         * Same identifier as DynamicPricingOptions, but the response class and URL differ.
         * Handlers must use the response type to tell the two apart.
         */
        override val identifier get() = PostboxRequestType.DYNAMIC_PRICING.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = DynamicPackagePricingResponseModel::class.java

        override val method get() = RequestMethod.POST

        override val url get() = EnvConstants.apiBaseUrlSecondary +"/v2/growth/qna/getPackagePricing"
    }

    class AreaPriceSummary : RequestContractBaseModel<AreaPriceSummaryResponseModel>() {

        override val identifier get() = PostboxRequestType.AREA_PRICE_SUMMARY.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = AreaPriceSummaryResponseModel::class.java

        override val method get() = RequestMethod.POST

        /**
         * Also on the primary base. AreaPriceSummary and DynamicPricingOptions are the only
         * contracts here that use apiBaseUrl.
         */
        override val url get() = EnvConstants.apiBaseUrl + "/v1/categoryquestions/getPricingSummary"
    }

    class PackageItemDetails : RequestContractBaseModel<PackageItemDetailsResponseModel>() {

        override val identifier get() = PostboxRequestType.PACKAGE_ITEM_DETAILS.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = PackageItemDetailsResponseModel::class.java

        override val method get() = RequestMethod.POST

        /**
         * This contract posts to getPackageDetails. The getPackageItemDetails path belongs to
         * EditPackage below, so check the path, not the class name, when changing either one.
         */
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/qna/getPackageDetails"
    }

    class AddOnsDetails : RequestContractBaseModel<AddOnsDetailsResponseModel>() {

        override val identifier get() = PostboxRequestType.ADD_ONS_DETAILS.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = AddOnsDetailsResponseModel::class.java

        override val method get() = RequestMethod.POST

        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/qna/getAddOns"
    }

    class EditPackage : RequestContractBaseModel<EditPackageModel>() {

        override val identifier get() = PostboxRequestType.EDIT_PACKAGE.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = EditPackageModel::class.java

        override val method get() = RequestMethod.POST

        /**
         * Its response is parsed into EditPackageModel, even though the path is
         * getPackageItemDetails.
         */
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/qna/getPackageItemDetails"
    }

    class GetPreferenceDetail : RequestContractBaseModel<PreferenceDetailModel>() {

        /**
         * Shares GET_PREFERENCE and PreferenceDetailModel with GetProfilePreferenceDetail. Only
         * the URL distinguishes the two requests.
         */
        override val identifier get() = PostboxRequestType.GET_PREFERENCE.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = PreferenceDetailModel::class.java

        override val method get() = RequestMethod.POST

        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerPreference/getPreferenceForCustomer"
    }

    class GetProfilePreferenceDetail : RequestContractBaseModel<PreferenceDetailModel>() {

        override val identifier get() = PostboxRequestType.GET_PREFERENCE.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = PreferenceDetailModel::class.java

        override val method get() = RequestMethod.POST

        /**
         * Customer profile preferences are parsed into the same PreferenceDetailModel as the
         * per-customer preference call above.
         */
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerPreference/getCustomerProfilePreferences"
    }

    class StoreUserPreference : RequestContractBaseModel<ResponseBaseModel>() {

        override val identifier get() = PostboxRequestType.STORE_USER_PREFERENCE.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        /**
         * Parses into the generic ResponseBaseModel, so callers get only the base response fields
         * and no preference data back.
         */
        override val responseClass get() = ResponseBaseModel::class.java

        override val method get() = RequestMethod.POST

        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/customerPreference/storeUserPreferenceForServiceType"
    }

    class SaveModuleDataQna : RequestContractBaseModel<SaveModuleDataQnaResponseModel>() {

        override val identifier get() = PostboxRequestType.SAVE_MODULE_QNA.name

        override val requestType get() = RequestType.ASYNCHRONOUS

        override val responseClass get() = SaveModuleDataQnaResponseModel::class.java

        override val method get() = RequestMethod.POST

        /**
         * Submits answers to submitQNA, and the reply is parsed into
         * SaveModuleDataQnaResponseModel.
         */
        override val url get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/qna/submitQNA"
    }
}
