package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Reply of the help centre's unread-chats call; its callers read only that it arrived.
 */
class HelpCenterActiveChatsResponseModel : ResponseBaseModel()
