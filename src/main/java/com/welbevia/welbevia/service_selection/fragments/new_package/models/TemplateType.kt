/*
 * Maps each template kind to its string code; IMAGE maps to image_template.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

enum class TemplateType(val value : String){
    QUESTIONS("questions"),
    CATALOGUE_SELECTION("catalogue_selection"),
    IMAGE("image_template")
}
