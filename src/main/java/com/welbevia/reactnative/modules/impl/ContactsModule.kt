/*
 * Lets JavaScript pick one phone contact through the system picker, or fetch contacts through a
 * plugin. pickContact stores its promise in a field and starts a pick intent with request code
 * 2019. The activity listener registered at construction routes the result to handleResult.
 * handleResult reads the picked row, cleans the number and settles that stored promise with a JSON
 * string. The module keeps one promise field, so a second pickContact before a result arrives
 * replaces the first promise.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.ContactsPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ContactsModule(reactContext: ReactApplicationContext) :
    BaseModule(reactContext) {

    lateinit var contactsPlugin: ContactsPlugin
    /**
     * Holds the pending pickContact promise until handleResult settles it.
     */
    private var promise: Promise? = null

    init {
        // Registers for activity results so handleResult receives the picker's answer.
        addActivityEventsListener()
    }

    override fun getName() = "ContactsModule"

    override fun getTag() = name

    /**
     * Returns [name, number]; either stays empty when the intent, its URI, the resolver or the
     * cursor is missing, or the row cannot be read.
     */
    private fun parseNameAndNumber(activity: Activity?, intent: Intent?): List<String> {
        var name = ""
        var number = ""

        intent?.run {
            this.data?.let {
                val projection = arrayOf(
                    Phone.NUMBER,
                    Phone.DISPLAY_NAME
                )
                var cursor: Cursor? = null

                activity?.contentResolver?.run {
                    cursor = this.query(it, projection, null, null, null)
                }

                cursor?.run {
                    // On an empty cursor, getString below throws CursorIndexOutOfBoundsException,
                    // which is caught, leaving both values empty.
                    moveToFirst()
                    val numberIndex = getColumnIndex(Phone.NUMBER)
                    val nameIndex = getColumnIndex(Phone.DISPLAY_NAME)
                    try {
                        number = getString(numberIndex)
                        // The name read is nested so that a failed name read still keeps the
                        // number.
                        try {
                            name = getString(nameIndex).trim()
                        } catch (e: CursorIndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } catch (e: CursorIndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }

                // Strip leading zeros and formatting characters from the picked number
                number = number.trim().trimStart('0')
                // Besides punctuation, the letters e, x and t are removed, so " 0(12) 345-678 ext
                // 9" becomes "(12) 345-678 ext 9" after the zero trim and then "123456789". Zeros
                // are trimmed before brackets are removed, so "(012)" yields "012".
                val filteredChar = arrayOf("(", ")", "[", "]", "{", "}", " ", "-", ".", ",", "$", "@", "/", "\\", "e", "x", "t")
                for (char in filteredChar) {
                    number = number.replace(char, "")
                }
                cursor?.close()
            }
        }

        return listOf(name, number)
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // 2019 matches the request code pickContact starts the picker with.
        if (requestCode == 2019) {
            if (resultCode == Activity.RESULT_OK) {
                val result = parseNameAndNumber(activity, data)
                val name = result[0]
                val number = result[1]
                val response = JSONObject()
                response.put("name", name)
                response.put("phoneNumber", number)
                // Resolves with a string such as {"name":"…","phoneNumber":"123456789"}, not a
                // map.
                promise?.resolve(response.toString())
            } else {
                promise?.reject(Throwable("PickContact: Unsuccessful"))
            }
        }

        // Runs for every request code, including 2019.
        super.handleResult(activity, requestCode, resultCode, data)
    }

    @ReactMethod fun pickContact(promise: Promise?) {
        this.promise = promise
        // The intent is started from a coroutine on the main dispatcher, on the activity
        // proceedSyncContext supplies.
        proceedSyncContext { activity ->
            CoroutineScope(Dispatchers.Main).launch {
                val contactIntent = Intent(Intent.ACTION_PICK)
                // Limits the picker to phone entries, so the returned URI carries the Phone
                // columns that parseNameAndNumber queries.
                contactIntent.type = "vnd.android.cursor.dir/phone_v2"
                activity?.let {
                    ActivityCompat.startActivityForResult(it, contactIntent, 2019, null)
                }
            }
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        contactsPlugin = plugin as ContactsPlugin
    }

    @ReactMethod fun readContacts(promise: Promise?) {
        proceedSyncContext {
            // The plugin's contact list is passed to the promise unchanged.
            contactsPlugin.fetchContacts(it) { list ->
                promise?.resolve(list)
            }
        }
    }

    companion object: LazyHolder<ContactsModule, ReactApplicationContext>(
        ::ContactsModule
    )
}
