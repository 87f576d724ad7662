/*
 * Reads every phone row from the device contacts provider on a background coroutine and gives the
 * caller a JSON string of name and number pairs that it builds by hand. fetchContacts launches on
 * the shared IO scope and walks the cursor, skipping numbers it has already written. It then trims
 * the final comma and closes the array before calling back.
 */
package com.braderia.orion.plugins.impl

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import androidx.annotation.RequiresApi
import com.welbevia.plugins.type.ContactsPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object ContactsSyncPlugin: ContactsPlugin() {
    private val scope = CoroutineScope(Dispatchers.IO)

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private val contactProjection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun fetchContacts(context: Context, callback: (contacts: String?) -> Unit) {
        // The work runs on Dispatchers.IO, so the callback fires on a background thread after
        // fetchContacts has already returned.
        scope.launch {
            val contactListBuilder: StringBuilder = StringBuilder()

            contactListBuilder.append("{ \"contacts\" : [ ")
            val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            // A null projection returns all columns. If the query itself yields null, the use
            // block is skipped and the callback still receives { "contacts" : [  ] }.
            context.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    val phoneNumberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val lastUpdateIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP)
                    // Phone numbers already written, so each number appears only once
                    val uniquePhoneNumbers = HashSet<String>()

                    while (cursor.moveToNext()) {
                        // Extract the name.
                        val phoneNumber = cursor.getString(phoneNumberIndex)
                        var nameIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        var name = cursor.getString(nameIndex)
                        // Numbers are compared as exact strings, so "9876543210" and "98765 43210"
                        // both appear, while a second row with "9876543210" is dropped.
                        val isDuplicate = uniquePhoneNumbers.contains(phoneNumber)
                        if (!isDuplicate) {
                            contactListBuilder.append("{ \"name\" : ").apply {
                                // JSONObject.quote escapes the text. A missing name or number is
                                // written as the quoted word null.
                                append(JSONObject.quote(name ?: "null"))
                                append(",")
                                append("\"phone_numbers\" : [")
                                append(JSONObject.quote(phoneNumber ?: "null"))
                                append("] },")
                            }
                            uniquePhoneNumbers.add(phoneNumber)
                        }
                    }
                }

            // Every entry ends with a comma. With two entries the builder ends in "] }," and this
            // strips that last comma, while an empty list ends in a space and is left alone.
            if (contactListBuilder.isNotEmpty() && contactListBuilder[contactListBuilder.length - 1] == ',') {
                contactListBuilder.deleteCharAt(contactListBuilder.length - 1)
            }
            contactListBuilder.append(" ] }")
            callback(contactListBuilder.toString())
        }
    }

}
