/*
 * Holds one subscription plan's details as parsed by Gson, with every field nullable and left null
 * when its JSON key is absent.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

import java.util.ArrayList

/**
 * The "tag" key fills expireTag, a NewPackageItemModel.TagModel, and purchase_history and
 * extra_benefits fill lists of PurchaseHistory and ExtraBenefit.
 */
class SubscriptionProfileModel(
    @SerializedName("subscription_plan_name")
    var subscriptionPlanName : String? =null,
    @SerializedName("subscription_plan_id")
    var subscriptionPlanId : String? =null,
    @SerializedName("message")
    var message : String? =null,
    @SerializedName("tag")
    var expireTag : NewPackageItemModel.TagModel? =null,
    @SerializedName("price_text")
    var priceText : String? =null,
    @SerializedName("expire_text")
    var expireText : String? =null,
    @SerializedName("purchase_history")
    var purchaseHistory : ArrayList<PurchaseHistory> ?=null,
    @SerializedName("extra_benefits")
    var extraBenefits: ArrayList<ExtraBenefit>?=null):Parcelable{
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Android finds the creator through a companion named CREATOR; createFromParcel delegates to
     * the parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionProfileModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProfileModel {
            return SubscriptionProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionProfileModel?> {
            return arrayOfNulls(size)
        }
    }

}
