/*
 * Abstract LinearLayout base for the missing-field widgets: setMissingField configures a widget,
 * onFieldUpdated pushes values in by key, and getValueObject returns a key-value pair or throws
 * RequiredWidgetMissingException.
 */
package com.welbevia.welbevia.login.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType

abstract class ParentWidgetField @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    abstract fun onFieldUpdated(position: Int, value: String?, key: String)
    abstract fun getValueObject(): Pair<String, Any>
    abstract fun setMissingField(missingField: MissingFieldType, interactionListener: FieldInteractionListener)

}
