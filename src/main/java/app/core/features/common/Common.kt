package app.core.features.common

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.welbevia.welbevia.login.UcLoginUtils
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/** Which locale a context is wrapped in (the app's chosen language). */
enum class LocaleImplementation { APP }

/** The login screens' view and data helpers (written from their callers, over the app's CodeUtil). */
object DimenUtils {
    fun saveLocale(localeCode: String) = CodeUtil.setLanguageForApp(localeCode)

    fun hideKeyboard(activity: Activity) = CodeUtil.hideSoftKeyboard(activity)

    fun showKeyboard(view: EditText, context: Context) = CodeUtil.showSoftKeyboard(view, context)

    fun dpToPx(dp: Int): Int = CodeUtil.dpToPx(dp)

    /** The object's JSON fields as a map (the request body the login sends). */
    fun toMap(value: Any): Map<String?, Any?> = HashMap<String?, Any?>(CodeUtil.run { value.serializeToMap() })

    fun isNonEmpty(list: List<*>?): Boolean = CodeUtil.isArrayNotEmpty(list)

    fun lengthFilters(maxLength: Int): Array<InputFilter> = UcLoginUtils.getMaxCharFilterForEditText(maxLength)

    fun setTextIfPresent(text: String?, view: TextView) {
        if (!text.isNullOrEmpty()) view.text = text
    }

    fun applyTextModel(view: UCTextView, model: TextModel) = CodeUtil.setTextWithFontAndWeight(view, model)
}
