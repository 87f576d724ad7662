/*
 * Models the three outcomes of loading help-center active chats: Loading, Success with the parsed
 * response, or Error with no detail.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.request

import com.welbevia.welbevia.core.homescreen.postoffice.response.HelpCenterActiveChatsResponseModel

sealed class HelpCenterActiveChatsState {
    object Loading : HelpCenterActiveChatsState()
    /**
     * The response is a var, so the held model can be replaced after the state is created.
     */
    data class Success(var helpCenterActiveChatsResponseModel: HelpCenterActiveChatsResponseModel) : HelpCenterActiveChatsState()
    object Error : HelpCenterActiveChatsState()
}
