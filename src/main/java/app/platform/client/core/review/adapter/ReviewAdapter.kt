/*
 * The adapter builds each row's widgets anew on every bind from its ReviewItem and passes what the
 * user does to ItemListener. The presenter's changes come back through updateItem and
 * showTemplate, which replace or flag a row and rebind it. Because rows are rebuilt, anything a
 * widget holds that its item does not, such as typed text or checked tags, starts over on a
 * rebind.
 */
package app.platform.client.core.review.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.platform.client.core.review.ReviewPresenterImpl
import app.platform.client.core.review.model.items.ReviewItem
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.review.entity.Tag

/**
 * The rows of the review screen, one per item: the rating stars, the tags of the given rating, the
 * review text with its photo, the submit button; a hidden row takes no space.
 */
class ReviewAdapter(private val listener: ItemListener, private val items: ArrayList<ReviewItem>) :
    RecyclerView.Adapter<ReviewAdapter.RowHolder>() {

    /**
     * From this adapter only onRatingChanged, onTagsSelected, onReviewTextChanged,
     * onPhotoPositionChanged and onSubmitClicked are called.
     */
    interface ItemListener {
        fun onItemSelected(dataModel: ReviewItem, position: Int)
        fun onRatingChanged(rating: Number)
        fun onReviewTextChanged(reviewText: String)
        fun onTagsChanged(tags: ArrayList<Tag>?)
        fun onTagsSelected(tag: ArrayList<Tag>)
        fun onSectionSelected(position: Int)
        fun onSectionReset(position: Int)
        fun onPhotoPositionChanged(position: Int)
        fun onSubmitClicked()
        fun onReviewRefresh()
        fun onCloseRequested()
    }

    /**
     * Every template uses the same bare vertical layout, so one view type serves every row.
     */
    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val row = holder.row
        val context = row.context
        // Holders are recycled, so the previous row's widgets must go or they would pile up.
        row.removeAllViews()
        row.visibility = if (item.visible) android.view.View.VISIBLE else android.view.View.GONE
        // GONE alone does not collapse a RecyclerView child, so the height is zeroed, and it is
        // restored on the next visible bind because a recycled holder may have been hidden.
        row.layoutParams.height = if (item.visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        if (!item.visible) return
        item.title?.let { row.addView(TextView(context).apply { text = it }) }
        when (item.templateType) {
            ReviewPresenterImpl.RATING -> row.addView(RatingBar(context).apply {
                numStars = item.maxRating
                // Whole stars only; the fromUser check keeps the rating set on bind from being
                // reported back as a change.
                stepSize = 1f
                rating = item.rating
                setOnRatingBarChangeListener { _, value, fromUser -> if (fromUser) listener.onRatingChanged(value) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            ReviewPresenterImpl.TAGS -> {
                // Fresh on each bind and the boxes start unchecked, so earlier checks are
                // forgotten; each change hands on a copy of the list.
                val selected = ArrayList<Tag>()
                item.options?.forEach { tag ->
                    row.addView(CheckBox(context).apply {
                        text = tag.text
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) selected.add(tag) else selected.remove(tag)
                            listener.onTagsSelected(ArrayList(selected))
                        }
                    })
                }
            }
            ReviewPresenterImpl.REVIEW_TEXT -> {
                row.addView(EditText(context).apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        // Every edit reports the whole text, with an empty string for a null
                        // Editable.
                        override fun afterTextChanged(s: Editable?) = listener.onReviewTextChanged(s?.toString() ?: "")
                    })
                })
                row.addView(Button(context).apply {
                    // Shows the chosen path once there is one, otherwise the add photo label.
                    text = item.picturePath ?: context.getString(R.string.add_photo)
                    // The position is read at click time, so it follows moves; it can be -1 when
                    // the holder is detached.
                    setOnClickListener { listener.onPhotoPositionChanged(holder.bindingAdapterPosition) }
                })
            }
            ReviewPresenterImpl.SUBMIT -> row.addView(Button(context).apply {
                setText(R.string.submit)
                setOnClickListener { listener.onSubmitClicked() }
            })
        }
    }

    fun updateItem(item: ReviewItem, position: Int) {
        // An out-of-range position is ignored.
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    fun showTemplate(templateType: String) {
        // An unknown template type does nothing.
        val position = getTemplatePosition(templateType) ?: return
        items[position].visible = true
        notifyItemChanged(position)
    }

    /**
     * The first matching row, or null instead of -1.
     */
    fun getTemplatePosition(templateType: String): Int? =
        items.indexOfFirst { it.templateType == templateType }.takeIf { it >= 0 }
}
