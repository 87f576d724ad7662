/*
 * Shows FAQWidget.ListItem rows in a RecyclerView, each with a question and an answer that the
 * expand button opens or closes. The adapter tells each holder whether it is binding the final
 * row. The holder then sets the divider, the background highlight and the initial expansion from
 * the item. DiffCallback compares whole items by value, so any changed field counts as a different
 * item.
 */
package com.welbevia.welbevia.ucshared.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.databinding.FaqListItemBinding
import com.welbevia.welbevia.ucshared.utils.hide
import com.welbevia.welbevia.ucshared.utils.show
import com.welbevia.welbevia.utils.isHidden
import com.welbevia.welbevia.utils.setTextOrHide

internal class FAQListAdapter : ListAdapter<FAQWidget.ListItem, FAQListAdapter.ItemViewHolder>(DiffCallback) {

    internal class ItemViewHolder(val binding: FaqListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colours are resolved once, when the holder is created, and reused on every bind.
         */
        val highlightColor = ContextCompat.getColor(binding.root.context, R.color.light_purple_alpha_40)
        val defaultColor = ContextCompat.getColor(binding.root.context, R.color.white)

        fun bind(item: FAQWidget.ListItem, isLastItem: Boolean) {
            binding.questionText.setTextOrHide(item.questionText)
            // When there is no answer, a new item shows a placeholder string from the application
            // resources and any other item gets empty text. For example, a new question with a
            // null answerText shows the placeholder.
            val answer = item.answerText
                    ?: if (item.isNew) UcSharedApplication.getInstance().getString(R.string.faq_new_question_answer) else ""
            binding.answerText.text = answer
            // Only the final row hides its divider, so no line is drawn under the end of the list.
            when (isLastItem) {
                true -> binding.divider.hide()
                false -> binding.divider.show()
            }
            binding.expandButton.setOnClickListener { toggleAnswer() }
            // New items are highlighted and start expanded, with the button rotated 90°, the same
            // state toggleAnswer treats as open.
            when (item.isNew) {
                true -> {
                    binding.root.setBackgroundColor(highlightColor)
                    binding.answerText.show()
                    binding.expandButton.rotation = 90f
                }
                false -> binding.root.setBackgroundColor(defaultColor)
            }
        }

        /**
         * The open or closed state is read from the answer's visibility, not stored: 90° rotation
         * means expanded and 0° means collapsed.
         */
        fun toggleAnswer() {
            when (binding.answerText.isHidden()) {
                true -> {
                    binding.answerText.show()
                    binding.expandButton.rotation = 90f
                }
                false -> {
                    binding.expandButton.rotation = 0f
                    binding.answerText.hide()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The last-row flag uses the current itemCount. With 5 items, only position 4 gets true.
        holder.bind(getItem(position), itemCount - 1 == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FaqListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * ListItem is a data class, so equality compares all four fields, and identity and content
     * checks return the same result.
     */
    object DiffCallback : DiffUtil.ItemCallback<FAQWidget.ListItem>() {

        override fun areItemsTheSame(oldItem: FAQWidget.ListItem, newItem: FAQWidget.ListItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: FAQWidget.ListItem, newItem: FAQWidget.ListItem): Boolean = oldItem == newItem
    }

}
