/*
 * Exposes typed preference reads and writes by delegating each call to PrefsUtil, with doubles
 * kept as floats.
 */
package plugin

import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.welbevia.ucshared.utils.PrefsUtil

object SharedPreferencePlugin : PreferencePlugin() {

    override fun getBoolean(name: String, default: Boolean): Boolean {
        return PrefsUtil.getBoolean(name, default)
    }

    override fun getDouble(name: String, default: Double): Double {
        // Doubles are stored as floats, so precision is lost on a round trip: putDouble(0.1)
        // followed by getDouble returns about 0.10000000149.
        return PrefsUtil.getFloat(name, default.toFloat()).toDouble()
    }

    override fun getInt(name: String, default: Int): Int {
        return PrefsUtil.getInt(name, default)
    }

    override fun getString(key: String, default: String): String {
        // A null from PrefsUtil is replaced by the given default, so callers never get null.
        return PrefsUtil.getString(key, default) ?: default
    }

    override fun remove(key: String) {
        PrefsUtil.remove(key)
    }

    override fun putBoolean(name: String, value: Boolean) {
        PrefsUtil.putBoolean(name, value)
    }

    override fun putDouble(name: String, value: Double) {
        PrefsUtil.putFloat(name, value.toFloat())
    }

    override fun putInt(name: String, value: Int) {
        PrefsUtil.putInt(name, value)
    }

    override fun putString(key: String, value: String) {
        PrefsUtil.putString(key, value)
    }
}
