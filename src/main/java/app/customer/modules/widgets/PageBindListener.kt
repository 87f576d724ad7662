package app.customer.modules.widgets

import com.welbevia.welbevia.ListScrollListener

/** Told when the list has laid out its page (the layout manager's ListScrollListener call). */
interface PageBindListener : ListScrollListener {
    fun onPageBound()

    override fun onCompleted() = onPageBound()
}
