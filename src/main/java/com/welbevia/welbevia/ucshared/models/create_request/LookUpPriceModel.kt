/*
 * Holds a price label whose text contains a placeholder, along with the price, a loading flag and
 * a currency prefix. resolveText fills or clears the placeholder for display. The class is a
 * Parcelable so it can pass between Android components, and equals and hashCode cover all four
 * fields.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable

class LookUpPriceModel : Parcelable {

    companion object {

        /**
         * Matched case-insensitively by resolveText, so a lower-case form of the token is replaced
         * too.
         */
        val PRICE_PLACEHOLDER: String = "{{PRICE}}"

        @JvmField
        val CREATOR: Parcelable.Creator<LookUpPriceModel> = object : Parcelable.Creator<LookUpPriceModel> {
            override fun createFromParcel(source: Parcel): LookUpPriceModel {
                return LookUpPriceModel(source)
            }

            override fun newArray(size: Int): Array<LookUpPriceModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private val lookUpPrice: Int?

    private val lookupText: String?

    private val isLoading: Boolean

    private val currencyPrefix: String?

    constructor (lookupText: String?, lookUpPrice: Int?, isLoading: Boolean, currencyPrefix: String?) {
        this.lookupText = lookupText
        this.lookUpPrice = lookUpPrice
        this.isLoading = isLoading
        this.currencyPrefix = currencyPrefix
    }

    fun getLookUpPrice(): Int? {
        return lookUpPrice
    }

    /**
     * lookupText must be non-null or this throws. For example, text "From {{PRICE}}" with prefix
     * "Rs " and price 499 gives "From Rs 499". While loading, the placeholder is removed instead,
     * giving "From ".
     */
    fun resolveText(): String {
        return if (isLoading) {
            lookupText!!.replace(PRICE_PLACEHOLDER, "", true)
        } else {
            lookupText!!.replace(PRICE_PLACEHOLDER, "$currencyPrefix$lookUpPrice", true)
        }
    }

    fun getLookupText(): String? {
        return lookupText
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookUpPriceModel) return false

        if (lookupText != other.lookupText) return false
        if (lookUpPrice != other.lookUpPrice) return false
        if (isLoading != other.isLoading) return false
        if (currencyPrefix != other.currencyPrefix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lookupText?.hashCode() ?: 0
        result = 31 * result + (lookUpPrice?.hashCode() ?: 0)
        result = 31 * result + (if (isLoading) 1 else 0)
        result = 31 * result + (currencyPrefix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LookUpPriceModel(lookupText=$lookupText, lookUpPrice=$lookUpPrice, isLoading=$isLoading, currencyPrefix=$currencyPrefix)"
    }

    /**
     * The Parcel constructor reads in this same order: text, boxed price, then the loading flag as
     * an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lookupText)
        dest.writeValue(lookUpPrice)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    constructor(source: Parcel) {
        this.lookupText = source.readString()
        // readValue pairs with writeValue, so a null price comes back as null rather than zero.
        this.lookUpPrice = source.readValue(Int::class.java.classLoader) as Int?
        this.isLoading = 1 == source.readInt()
        this.currencyPrefix = null
    }
}
