/*
 * Helpers for the login screens that build the JSON bodies and header map sent by
 * AuthNetworkRepository. They also add a nested phone object to a response's userData and style
 * UCTextViews with Spannable text for the support email and the policy links. The class holds no
 * state, so a new instance can be made at each call site, as AuthNetworkRepository does.
 * PolicyLinkSpan is the ClickableSpan that getPolicyFromRegex attaches over each policy name.
 */
package com.braderia.authenticationv2.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.model.ChallengeType
import com.braderia.authenticationv2.model.ClientPlatform
import com.braderia.authenticationv2.model.CloudFlareBlocked
import com.braderia.authenticationv2.model.DeviceIdentifierType
import com.braderia.authenticationv2.model.OtpType
import com.braderia.authenticationv2.model.Policy
import com.braderia.authenticationv2.model.PolicyResponseModel
import com.braderia.authenticationv2.model.UserType
import com.braderia.uicomponents.ColorResources
import com.braderia.uicomponents.UCTextView
import org.json.JSONObject
import java.util.HashMap

class Utility {

    private fun sendEmailIntent(context: Context, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        context.startActivity(Intent.createChooser(intent, "Send Email"))
    }

    fun createDynamicEmailSupportText(
        context: Context, cloudFlareBlocked: CloudFlareBlocked?, textView: UCTextView
    ) {
        val template =
            context.getString(AuthStringResourceIds.blocked_support_subtitle)

        val email = cloudFlareBlocked?.supportEmail ?: "support@homeservices.example"

        val placeholder = "{email_placeholder}"

        // The email starts where the placeholder started, because replace writes it at that same
        // position. For example, "Write to {email_placeholder}." has the placeholder at 9, so an
        // 11-character email spans 9 to 20. Only that first occurrence is styled, even if replace
        // changes several.
        val placeholderStartIndex = template.indexOf(placeholder)


        val finalText = template.replace(placeholder, email)

        val emailStartIndex = placeholderStartIndex
        val emailEndIndex = emailStartIndex + email.length


        val spannableString = SpannableString(finalText)

        spannableString.setSpan(
            UnderlineSpan(), emailStartIndex, emailEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), emailStartIndex, emailEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
        // No ClickableSpan is added here; taps go to the click listener below, so a tap anywhere
        // on the view, not only on the email, opens the email chooser.
        textView.movementMethod = LinkMovementMethod.getInstance()


        textView.setOnClickListener {
            sendEmailIntent(context, email)
        }

    }

    /**
     * Placed over one policy name, it keeps the policy and the view so that a tap can report the
     * link and reset how the view is drawn.
     */
    class PolicyLinkSpan(
        private val onLinkClicked: (link: String) -> Unit,
        private val policy: Policy,
        private val ucTextView: UCTextView
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClicked(policy.link.orEmpty())
            ucTextView.apply {
                clearFocus()
                invalidate()
                // Clearing focus, redrawing and a transparent highlight keep the tapped link from
                // staying drawn with a selection background.
                setHighlightColor(Color.TRANSPARENT)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    /**
     * Header map for NetworkPlugin that marks the request as POST and tags it; each call returns a
     * new map.
     */
    fun getAPIType(): HashMap<String, String> {
        val apiType = HashMap<String, String>()
        apiType["REQUEST_TYPE"] = "POST"
        apiType["REQUEST_TAG"] = "REQUEST_TAG"
        return apiType
    }


    fun getLoginRequestBody(
        countryCode: String,
        phoneNumber: String,
        deviceInfoPlugin: DeviceInfoPlugin,
        totp: String?,
        userType: String,
    ): JSONObject {
        return JSONObject().apply {
            put("countryId", countryCode)
            put("phoneNumber", phoneNumber)
            // A null totp leaves integrityToken out, because org.json's put removes a key whose
            // value is null; the same holds for the other nullable values put in these builders.
            put("integrityToken", totp)
            put("integrityType", ChallengeType.TOTP.type)
            put("os", ClientPlatform.ANDROID.type)
            put("version", deviceInfoPlugin.getCarrierName())
            put("userType", userType)
            put("loginType", OtpType.OTP.type)
            put("deviceIdentifier", deviceInfoPlugin.getBuildFingerprint())
            put(
                "deviceIdentifierType", DeviceIdentifierType.DEVICE_ID.type
            )
        }
    }

    fun getRetryInitiateLoginRequestBody(
        uuid: String?, communicationMode: String
    ): JSONObject {
        return JSONObject().apply {
            put("uuid", uuid)
            put("communicationMode", communicationMode)
        }
    }

    fun getValidateNextPageRequest(
        postLoginPage: String, recoverAccount: Boolean?, uuid: String?, name: String?, email: String?
    ): JSONObject {
        return JSONObject().apply {
            put("uuid", uuid)
            put("postLoginPage", postLoginPage)
            // Name, email and recoverAccount are nested under postLoginPagePayload, and any of
            // them that is null is absent from that object.
            put("postLoginPagePayload", JSONObject().apply {
                put("name", name)
                put("email", email)
                put("recoverAccount", recoverAccount)
            })
        }
    }

    fun getValidateOTPRequestBody(
        otp: String,
        uuid: String?,
        phoneNumber: String?,
        countryId: String?,
        userType: UserType,
        deviceInfoPlugin: DeviceInfoPlugin,
    ): JSONObject = JSONObject()
        .apply {
            put("android_id", deviceInfoPlugin.getBuildFingerprint())
            put("name", "android")
            put("gcm_id", deviceInfoPlugin.getLocale())
            put("brand_name", deviceInfoPlugin.getDeviceId())
            put("model_name", deviceInfoPlugin.getAppVersion())
        }.also { device ->
            return JSONObject().apply {
                put("uuid", uuid)
                put("secret", otp)
                put("device", device)
                // Phone number and country are sent only for providers; other user types send
                // uuid, secret and device alone.
                if (userType == UserType.PROVIDER) {
                    put("phoneNumber", phoneNumber)
                    put("countryId", countryId)
                }
            }
        }

    /**
     * Adds userData.phone_obj holding isd_code and phone_wo_isd when both are present and
     * non-empty, for example "+91" with "12345". It changes the given object in place and returns
     * the same instance.
     */
    fun withPhoneObject(
        s: JSONObject,
    ): JSONObject {
        s.apply {
            // Any exception while reading or writing userData is swallowed, leaving s as it was at
            // that point.
            try {
                optJSONObject("userData")?.apply {
                    // optString with a null fallback yields null for a missing key, which the
                    // non-empty check below rejects.
                    val isdCode = optString("isd_code", null)
                    val phoneWoIsd = optString("phone_wo_isd", null)

                    if (isdCode.isNullOrEmpty().not() && phoneWoIsd.isNullOrEmpty().not()) {
                        put("phone_obj", JSONObject().apply {
                            put("isd_code", isdCode)
                            put("phone_wo_isd", phoneWoIsd)

                        })
                    }
                }
            } catch (e: Exception) {
            }
        }
        return s
    }

    /**
     * Replaces the __policyN__ placeholders in the consent text with the policy names
     * and turns each name into a clickable link.
     */
    fun getPolicyFromRegex(
        ucTextView: UCTextView,
        context: Context,
        policyResponseModel: PolicyResponseModel,
        onLinkClicked: (link: String) -> Unit
    ) {
        // Each __policyN__ placeholder becomes the display name of the policy whose id is N. With
        // the default consent text and policies "1" T&C and "2" Privacy, the text becomes "By
        // continuing, you agree to our T&C and Privacy policy".
        val policies = policyResponseModel.policies
        var description = policyResponseModel.consentText
        policies?.forEach { policy ->
            description = description?.replace("__policy${policy.id}__", policy.displayName ?: "")
        }

        val spannableString = SpannableString(description)

        // Spans are placed in a second pass because positions are known only after all
        // replacements are done.
        policies?.forEach { policy ->
            val fromIndex = description?.indexOf(policy.displayName ?: "")
            // The first occurrence of each display name is linked, and a name absent from the text
            // gets no span. In the example, T&C spans 32 to 35 and Privacy spans 40 to 47.
            if (fromIndex == null || fromIndex == -1) return@forEach
            val endIndex = fromIndex + (policy.displayName?.length ?: 0)
            spannableString.setSpan(
                PolicyLinkSpan(
                    onLinkClicked, policy, ucTextView
                ), fromIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Link color comes from the shared UI color resources, and bold is a third span over
            // the same range.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, ColorResources.uc_link_color
                    )
                ), fromIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), fromIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        ucTextView.apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
            visibility = View.VISIBLE
        }
    }
}
