/*
 * Wraps the whole item body data and passes "FIRST_QUESTION" to its base; FirstQuestionItem passes
 * the same type string.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseFirstQuestionCardItem

class FirstQuestionCardItem constructor(
        val bodyData: HomeScreenItemBodyData,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int

) : BaseFirstQuestionCardItem(
        subcomponentId, parentPosition, "FIRST_QUESTION", flatItemIndex
)
