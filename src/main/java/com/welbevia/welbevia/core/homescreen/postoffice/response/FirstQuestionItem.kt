/*
 * Wraps the whole item body data and passes "FIRST_QUESTION" to its base, the same string that
 * FirstQuestionCardItem passes.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseFirstQuestionItem

class FirstQuestionItem constructor(
        val bodyData: HomeScreenItemBodyData,
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int

) : BaseFirstQuestionItem(
        subcomponentId,
        parentPosition, "FIRST_QUESTION", flatItemIndex
)
