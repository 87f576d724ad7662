/*
 * Notification channel settings: an id, a name resource id and a mutable, nullable sound resource.
 */
package tinkle

data class ChannelConfig(val channelId: String, val nameResource: Int, var channelSound: Int?) {
    override fun toString(): String {
        return "Channel(channelId=$channelId, nameResource=$nameResource, channelSound=$channelSound)"
    }
}
