/*
 * Binds a list of ContactModel entries to referral contact rows, each showing a name, a number, a
 * photo or name initials, and one action. onCreateViewHolder inflates the row layout,
 * onBindViewHolder hands the entry at each position to ContactListViewHolder.updateUi, and
 * updateContacts swaps in a new list and redraws every row. Taps go back through
 * ContactActionListener with the row position: as a WhatsApp share when isWhatsAppInstalled is
 * true, and as a share sheet otherwise. Rows whose contact isSelected show a sent label instead of
 * an action.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ColorResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.referral.models.ContactModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import java.util.ArrayList

class ReferralContactAdapter(
    var listener: ContactActionListener,
    var contactModel: ArrayList<ContactModel>,
    val isWhatsAppInstalled: Boolean
) :
    RecyclerView.Adapter<ReferralContactAdapter.BaseContactViewHolder>() {

    /**
     * Replaces the list reference rather than copying into it. notifyDataSetChanged then rebinds
     * every row, which also refreshes the positions captured by the click listeners.
     */
    fun updateContacts(filterdModel: ArrayList<ContactModel>) {
        this.contactModel = filterdModel
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ContactListViewHolder.
     */
    override fun onBindViewHolder(holder: BaseContactViewHolder, position: Int) {
        (holder as ContactListViewHolder).updateUi(contactModel[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContactViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes2.referral_contact_item, parent, false)
        return ContactListViewHolder(itemView)
    }

    override fun getItemCount() = contactModel.size

    open class BaseContactViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class ContactListViewHolder(itemView: View?) : BaseContactViewHolder(itemView) {
        /**
         * Rows are recycled, so each branch sets the visibility of every view in its group. A view
         * left untouched would carry a photo, initials or button over from the contact previously
         * bound to this row.
         */
        fun updateUi(contact: ContactModel, position: Int) {
            itemView.apply {
                findViewById<UCTextView>(ViewIds.contact_name).text = contact.name
                findViewById<UCTextView>(ViewIds.contact_number).text = contact.number
                // A non-null extraInfo is parsed as a URI and shown as the photo. Otherwise the
                // initials view, with the background color, takes its place.
                if (contact.extraInfo != null) {
                    findViewById<UCTextView>(ViewIds.name_initials).visibility = View.GONE
                    findViewById<CachedImageView>(ViewIds.contact_image).visibility = View.VISIBLE
                    findViewById<CachedImageView>(ViewIds.contact_image).setImageURI(
                        Uri.parse(
                            contact.extraInfo
                        )
                    )
                } else {
                    findViewById<UCTextView>(ViewIds.name_initials).visibility = View.VISIBLE
                    findViewById<CachedImageView>(ViewIds.contact_image).visibility = View.GONE
                    findViewById<UCTextView>(ViewIds.name_initials).text =
                        getInitialsOfName(contact.name)
                    findViewById<UCTextView>(ViewIds.name_initials).setBackgroundColor(
                        UcSharedApplication.getInstance().resources.getColor(ColorResources.background)
                    )
                }
                // Exactly one of invitation_send, whatsapp_share and refer_contact ends up
                // visible. Selected contacts get the sent label; the rest get WhatsApp or the
                // share sheet, depending on isWhatsAppInstalled.
                if (contact.isSelected) {
                    CodeUtil.setViewVisibility(
                        View.GONE,
                        findViewById<View>(ViewIds.whatsapp_share),
                        findViewById<View>(ViewIds.refer_contact)
                    )
                    findViewById<UCTextView>(ViewIds.invitation_send).apply {
                        visibility = View.VISIBLE
                        text = UcSharedApplication.getInstance()
                            .getString(StringResources.invitation_sent)
                    }
                } else {
                    if (isWhatsAppInstalled) {
                        CodeUtil.setViewVisibility(
                            View.GONE,
                            findViewById<View>(ViewIds.invitation_send),
                            findViewById<View>(ViewIds.refer_contact)
                        )
                        findViewById<LinearLayout>(ViewIds.whatsapp_share).apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                listener.openWhatsApp(contact.number!!, position)
                            }
                        }
                    } else {
                        CodeUtil.setViewVisibility(
                            View.GONE,
                            findViewById<View>(ViewIds.invitation_send),
                            findViewById<View>(ViewIds.whatsapp_share)
                        )
                        findViewById<UCTextView>(ViewIds.refer_contact).apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                listener.openShareSheet(position)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Takes the first character of each of the first two space-separated words, uppercased,
         * after dropping the empty pieces that repeated spaces produce. For "ana  maria lopez" the
         * pieces are ana, maria and lopez, giving "AM"; for "ana" the result is "A".
         */
        private fun getInitialsOfName(name: String): String {
            val splits = name.split(" ").filter {
                it.isNotEmpty()
            }
            return if (splits.size > 1)
                splits[0][0].toString().uppercase() + splits[1][0].uppercaseChar()
            else
                splits[0][0].toString().uppercase()
        }
    }

    /**
     * Implemented by the screen that owns the list; both calls receive the adapter position of the
     * tapped row.
     */
    interface ContactActionListener {
        fun openShareSheet(position: Int)
        fun openWhatsApp(number: String, position: Int)
    }
}
