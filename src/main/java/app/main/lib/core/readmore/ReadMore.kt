/*
 * Shows a read-more screen through a view and presenter pair, with an adapter for its list. The
 * presenter registers itself with the view when it is created. It reads its items once from the
 * intent. On onStart, it passes the view a title and the full list. The adapter renders each item
 * by its expanded flag: expanded items are header rows showing only their title, and the others
 * are blocks with a title, an optional subtitle and a bullet line for each tag.
 */
package app.main.lib.core.readmore

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.models.ReadMoreActivityModel
import com.welbevia.welbevia.ucshared.models.ReadMoreDisplayModel

interface ReadMoreView {
    fun setPresenter(readMorePresenter: ReadMorePresenter)
    fun showItems(title: String, data: ArrayList<ReadMoreDisplayModel>)
}

interface ReadMorePresenter {
    fun onStart()
}

/**
 * Reads the items from the intent's "data" (ReadMoreActivityModel) and shows them under the title
 * of the first expanded (header) item.
 */
class ReadMorePresenterImpl(private val view: ReadMoreView, intent: Intent) : ReadMorePresenter {
    /**
     * When the intent has no "data" model, the list is empty, so the screen shows an empty list
     * with an empty title.
     */
    private val items: ArrayList<ReadMoreDisplayModel> =
        intent.getParcelableExtra<ReadMoreActivityModel>("data")?.items ?: ArrayList()

    init {
        // Done at construction, so the view holds its presenter before onStart can be called.
        view.setPresenter(this)
    }

    override fun onStart() {
        // For example, items [A, B(expanded), C(expanded)] give the title "B"; with no expanded
        // item, the title is "".
        view.showItems(items.firstOrNull { it.expanded }?.title ?: "", items)
    }
}

/** An expanded item is a header (its title); the others a titled block with one line per tag. */
class ReadMoreAdapter(private val data: ArrayList<ReadMoreDisplayModel>) : RecyclerView.Adapter<ReadMoreAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The view type is the layout id itself, which lets onCreateViewHolder inflate it directly.
     */
    override fun getItemViewType(position: Int) =
        if (data[position].expanded) R.layout.read_more_header_item else R.layout.read_more_sub_header_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        val v = holder.itemView
        if (item.expanded) {
            v.findViewById<TextView>(R.id.read_more_item_header_desc).text = item.title
            // Header rows show only the title; the subtitle and tags are ignored.
            return
        }
        v.findViewById<TextView>(R.id.read_more_item_sub_header_title).text = item.title
        v.findViewById<TextView>(R.id.read_more_item_sub_header_desc).apply {
            text = item.subtitle
            // Both a null and an empty subtitle hide the view.
            visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val list = v.findViewById<LinearLayout>(R.id.read_more_item_sub_header_list_container)
        // Cleared first because a recycled holder still holds the tag lines of the item it showed
        // before.
        list.removeAllViews()
        // Null tags add no lines. Each tag becomes its own TextView prefixed with a bullet
        // character.
        item.tags?.forEach { tag -> list.addView(TextView(v.context).apply { text = "\u2022 $tag" }) }
    }
}
