/*
 * Reads the bundled flavours JSON asset and parses it into a Gson JsonObject. Any failure, such as
 * a missing asset, malformed JSON or a root that is not an object, prints the stack trace and
 * returns null.
 */
package utility

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader

object FlavoursLoader {
    // Always reads the bundled "flavours.json" asset; fileName is not used.
    @JvmStatic
    fun loadFlavours(context: Context, fileName: String): JsonObject? {
        return try {
            val inputStream: InputStream = context.assets.open("flavours.json")
            // Both use blocks close the reader and stream even when parsing throws.
            inputStream.use { stream ->
                InputStreamReader(stream).use { reader ->
                    JsonParser.parseReader(reader).asJsonObject
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
