/*
 * One row's heading, optional added-item lines, optional helper text and an animation flag.
 */
package com.welbevia.welbevia.service_selection.fragments.collective.model

data class CollectionQuestionAdapterModel(
    val heading: String,
    var subTextList: ArrayList<String>?,
    val helperText: String? = null, // optional
    var animate: Boolean = false
)
