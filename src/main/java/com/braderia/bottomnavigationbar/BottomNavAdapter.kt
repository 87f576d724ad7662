/*
 * Builds each bottom-bar tab view on demand from a mutable list of NavBarItem. Each view gets its
 * icon, title, counter badge and dot, and is tinted by whether the tab is active. Rendering the
 * active tab also clears that item's counter and dot in the list, so later renders show them
 * hidden. refreshList swaps the list contents in place.
 */
package com.braderia.bottomnavigationbar

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.bottomnavigationbar.models.NavBarItem

class BottomNavAdapter(context: Context, private var arrayList: ArrayList<NavBarItem>) : ArrayAdapter<NavBarItem>(context, R.layout.bottom_navigation_item, arrayList) {
    /**
     * Resolved on first use, so the application instance must exist before getView runs.
     */
    private val resourcePlugin: ResourcePlugin by lazy {
        UcReactApplication.getInstance().resourcePlugin
    }

    /**
     * Inflates a fresh, unattached view on every call rather than reusing one, and the caller adds
     * it to its container. position must be a valid index into the current list.
     */
    fun getView(position: Int): View {
        val selectedColor = ContextCompat.getColor(context, R.color.selected)
        val unselectedColor = ContextCompat.getColor(context, R.color.not_selected)

        val inflater = LayoutInflater.from(context)
        // The throwaway LinearLayout only supplies layout params for inflation; attachToRoot is
        // false.
        val view: View = inflater.inflate(R.layout.bottom_navigation_item, LinearLayout(context), false)

        val tabIcon = view.findViewById<ImageView>(R.id.tab_icon)
        val tabText = view.findViewById<TextView>(R.id.tab_text)
        val counterText = view.findViewById<TextView>(R.id.counter_text)
        val icDot = view.findViewById<View>(R.id.ic_dot)

        val iconTag = arrayList[position].icon.trim()
        // Drops everything from the first ".xml" on. For example, " home.xml " trims to
        // "home.xml", becomes "home", and the drawable looked up is "home_orion".
        val trimmedIcon = if (iconTag.contains(".xml")) {
            iconTag.substringBefore(".xml")
        } else {
            iconTag
        }

        tabIcon.setImageDrawable(resourcePlugin.getDrawable("${trimmedIcon}_orion"))
        tabText.text = arrayList[position].name

        counterText.visibility = if (arrayList[position].counterNumber > 0) View.VISIBLE else View.GONE
        counterText.text = arrayList[position].counterNumber.toString()

        icDot.visibility = if (arrayList[position].isDot) View.VISIBLE else View.GONE

        if (arrayList[position].activeTab) {
            tabIcon.setColorFilter(selectedColor)
            tabText.setTextColor(selectedColor)
            if (arrayList[position].counterNumber > 0) {
                // Marks the counter as seen; the value -1 keeps the > 0 checks false on later
                // renders.
                arrayList[position].counterNumber = -1
                counterText.visibility = View.GONE
            }
            if (arrayList[position].isDot) {
                arrayList[position].isDot = false
                icDot.visibility = View.GONE
            }
        } else {
            tabIcon.setColorFilter(unselectedColor)
            tabText.setTextColor(unselectedColor)
        }

        // Only inactive tabs can still be positive here, since the active branch above reset the
        // counter.
        if (arrayList[position].counterNumber > 0) {
            tabIcon.layoutParams.width = 38.dpToPx()
            tabIcon.setPadding(5.dpToPx(), 0, 5.dpToPx(), 0)
            // Counts above 99 show "9+" in smaller text, so 150 displays "9+"; counts from 1 to 99
            // show the number itself.
            if (arrayList[position].counterNumber > 99) {
                counterText.text = "9+"
                counterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ic_counter_text_size_small))
            }
        }
        return view
    }

    fun refreshList(list: ArrayList<NavBarItem>) {
        // arrayList is the list the ArrayAdapter was built with, so it is edited in place before
        // notifying.
        arrayList.clear()
        arrayList.addAll(list)
        notifyDataSetChanged()
    }
}
