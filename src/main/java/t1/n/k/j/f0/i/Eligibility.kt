package t1.n.k.j.f0.i

import com.google.gson.annotations.SerializedName

/** The payment gateway's eligibility answer for pay-with-app: per app (item), whether each of its methods may pay. */
class Eligibility(@SerializedName("items") val items: List<Item?>) {
    class Item(@SerializedName("app") val app: String?, @SerializedName("details") val details: List<Detail>)

    class Detail(@SerializedName("eligible") val isEligible: Boolean, @SerializedName("message") val message: String?)
}
