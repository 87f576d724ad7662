package app.main.lib.core

import com.welbevia.welbevia.core.R

/** The read-more screen's resources, by the names it uses (pointing at R). */
object Colors {
    @JvmField val toolbar_icon_tint = R.color.toolbar_icon_tint
}

object Drawables {
    @JvmField val back_arrow = R.drawable.ic_back_arrow
}

object Ids {
    @JvmField val toolbar = R.id.toolbar
    @JvmField val read_more_list = R.id.read_more_list
}

object Layouts {
    @JvmField val activity_read_more = R.layout.activity_read_more
}
