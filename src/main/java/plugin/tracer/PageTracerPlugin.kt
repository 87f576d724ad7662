/*
 * Translates the plugin layer's string-named page traces into calls on UcPerfEventsTrackerWrapper.
 * Only two page names start a trace: a parse trace, which carries the response payload size and a
 * trimmed request URL as attributes when metadata is given, and a transform trace, which starts
 * only for a short list of request identifiers. Any other page name starts nothing. Stopping goes
 * by name through the wrapper's app-trace side.
 */
package plugin.tracer

import com.welbevia.plugins.type.TracerPlugin
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.AppTraceName
import com.welbevia.welbevia.ucshared.common.NetworkTraceAttribute
import com.welbevia.welbevia.ucshared.common.PageTraceName
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

object PageTracerPlugin : TracerPlugin() {

    override fun startPageTrace(page: String, metaData: HashMap<Any, Any>?) {
        when {
            page == PageTraceName.PARSE.value -> {
                if (metaData != null) {
                    // Metadata is expected to carry the raw response string under "RESPONSE" and
                    // the ApiRequest under "REQUEST"; a missing response counts as size 0.
                    val payload = metaData["RESPONSE"] as String?
                    val apiRequest = metaData["REQUEST"] as ApiRequest<*>
                    // Size is counted in encoded bytes, UTF-8 by default for toByteArray, so
                    // "héllo" gives 6, not 5.
                    val payloadSize = payload?.toByteArray()?.size ?: 0
                    val hashMap = HashMap<String, String>()
                    hashMap[NetworkTraceAttribute.PAYLOAD_SIZE.name] = payloadSize.toString()
                    // The URL attribute is trimmed according to the request contract's identifier
                    // rather than recorded in full.
                    hashMap[NetworkTraceAttribute.URL.name] = CodeUtil.trimUrlBasedOnRequestIdentifier(
                        apiRequest.requestContract.identifier, apiRequest.requestContract.url
                    )
                    UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.PARSE, hashMap)
                } else {
                    UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.PARSE)
                }
            }

            page == PageTraceName.TRANSFORM.value -> {
                // The transform trace starts only when metadata names one of these four request
                // types under "IDENTIFIER"; otherwise, or with no metadata, the call does nothing.
                if (metaData != null && listOf(PostboxRequestType.HOME_SCREEN.name,
                        PostboxRequestType.LUMINOSITY_DATA.name,
                        PostboxRequestType.PAYMENTS_PRE_REQUEST_OPTIONS.name,
                        PostboxRequestType.CATEGORIES_SEARCH.name)
                        .contains(metaData["IDENTIFIER"] as String)) {
                    UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.TRANSFORM)
                }
            }
        }
    }

    override fun stopPageTrace(page: String) {
        // The page string must match an AppTraceName constant name exactly, since valueOf throws
        // IllegalArgumentException for any other value.
        UcPerfEventsTrackerWrapper.stopAppTrace(AppTraceName.valueOf(page))
    }

}
