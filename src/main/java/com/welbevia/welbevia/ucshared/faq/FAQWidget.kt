/*
 * A FrameLayout that inflates a titled FAQ list and an ask button, taking fixedSize and title from
 * XML attributes. initialize must be called before the ask button is tapped. The tap builds an
 * AddFAQFragment from pageAsked, categoryKey and packageId and shows it in a bottom sheet that
 * can't be dragged, hidden or cancelled by touching outside it. When that sheet closes with a
 * FAQItemModel result, the registered OnQuestionAskedListener receives it. loadList turns the
 * models into ListItems and submits at most one leading new question plus up to four further
 * entries to FAQListAdapter.
 */
package com.welbevia.welbevia.ucshared.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.parentFragmentActivity
import com.welbevia.welbevia.ucshared.utils.show
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.util.Date

class FAQWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the fixedSize XML attribute, defaulting to 4; only the widget itself can change
     * it.
     */
    var fixedSize: Int = DEFAULT_FIXED_SIZE
        private set

    /**
     * Has no backing field and reads and writes titleView's text directly.
     */
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    /**
     * These lookups resolve on first access, which works only because init inflates the layout
     * before anything touches them.
     */
    val titleView by lazy { findViewById<UCTextView>(R.id.title) }
    val faqListView by lazy { findViewById<RecyclerView>(R.id.faq_list) }
    val askButton: UCTextView by lazy { findViewById<UCTextView>(R.id.ask_button) }
    private lateinit var listAdapter: FAQListAdapter
    /**
     * lateinit: tapping the ask button before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageAsked: String
    private var categoryKey: String? = null
    private var packageId: String? = null
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var _onQuestionAskedListener: OnQuestionAskedListener? = null

    init {
        // Inflating first is required, because the title setter and setViews both use the lazily
        // found views.
        LayoutInflater.from(context).inflate(R.layout.faq_widget_layout, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FAQWidget)
        fixedSize = typedArray.getInteger(R.styleable.FAQWidget_fixedSize, DEFAULT_FIXED_SIZE)
        title = typedArray.getString(R.styleable.FAQWidget_title) ?: resources.getString(
            R.string.faq_title
        )
        // The TypedArray is recycled once both attributes are read.
        typedArray.recycle()

        setViews()
    }

    private fun setViews() {
        listAdapter = FAQListAdapter()
        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        faqListView.layoutManager = layoutManager
        faqListView.adapter = listAdapter
        askButton.isClickable = true
        askButton.setOnClickListener { onAskButtonClick() }
        // The login state is read once, at construction, and passed to show to set the button's
        // visibility.
        askButton.show(LoginUtilImpl.isUserLoggedIn())
    }

    private fun onAskButtonClick() {
        // Does nothing when the context has no FragmentActivity parent to host the sheet.
        val parentFragmentActivity = context.parentFragmentActivity ?: return
        val fragmentManager = parentFragmentActivity.supportFragmentManager
        val faqFragment = AddFAQFragment.newInstance(pageAsked, categoryKey, packageId)
        UcBottomSheetDialogFragmentV2(
            faqFragment,
            UcBottomSheetDialogFragmentV2.BottomSheetConfig(isCloseVisible = true, isHideable = false, isDraggable = false, isCancellableOnTouchOutside = false, skipCollapsed = true)
        ).also { dialog ->
            dialog.show(fragmentManager, TAG)
            // The sheet passes its result to this listener; only a FAQItemModel result is
            // forwarded, and any other result is ignored.
            dialog.setOnDismissListener { _, res ->
                if (res is FAQItemModel) {
                    _onQuestionAskedListener?.onQuestionAsked(res)
                }
            }
        }
    }

    /**
     * Must run before the ask button is tapped, since the click uses pageAsked.
     */
    fun initialize(pageAsked: String, categoryKey: String? = null, packageId: String? = null) {
        this.pageAsked = pageAsked
        this.categoryKey = categoryKey
        this.packageId = packageId
    }

    fun loadList(itemList: List<ListItem>) {
        val newQuestionsList = mutableListOf<ListItem>()

        // Leading new questions are collected separately; only the first of them is shown.
        for (item in itemList) {
            // Collection stops at the first item that isn't new, so a new item later in the list
            // stays in the regular part.
            if (!item.isNew) break else newQuestionsList.add(item)
        }

        // A view over itemList starting after the leading new items. With [new, new, old, new,
        // old, old, old, old], the leading part is the first two items and this view holds the
        // remaining six.
        val faqList = itemList.subList(newQuestionsList.size, itemList.size)

        // Continuing that example, the submitted list is the first new item plus [old, new, old,
        // old], five rows in all.
        listAdapter.submitList(
            newQuestionsList.take(NEW_QUESTIONS_FIXED_SIZE)
                    + faqList.take(DEFAULT_FIXED_SIZE)
        )
    }

    /**
     * Overload for raw models; it converts them with parseToListItems first.
     */
    fun loadList(faqList: ArrayList<FAQItemModel>) {
        loadList(parseToListItems(faqList))
    }

    /**
     * Replaces the default listener set in setViews, so the bottom sheet and the
     * OnQuestionAskedListener callback no longer run.
     */
    fun setAskButtonClickListener(listener: View.OnClickListener) {
        askButton.setOnClickListener(listener)
    }

    /**
     * Value equality on these fields is what the adapter's DiffCallback compares.
     */
    data class ListItem(
        val questionText: String,
        val answerText: String?,
        val questionDate: Date?,
        val isNew: Boolean
    )

    /**
     * A fun interface, so a Kotlin lambda can be passed as the listener.
     */
    fun interface OnQuestionAskedListener {
        fun onQuestionAsked(item: FAQItemModel)
    }

    fun setOnQuestionAskedListener(listener: OnQuestionAskedListener) {
        _onQuestionAskedListener = listener
    }

    companion object {
        /**
         * Keeps the input order; answerText is null when an item has no visible answer.
         */
        fun parseToListItems(faqs: List<FAQItemModel>): List<ListItem> {
            val resultList = ArrayList<ListItem>(faqs.size)
            for (faq in faqs) {
                resultList.add(
                    ListItem(
                        questionText = faq.question.text,
                        answerText = faq.visibleAnswer?.text,
                        questionDate = faq.question.createdAt,
                        isNew = faq.isNew
                    )
                )
            }
            return resultList
        }

        const val TAG = "faq_widget"
        /**
         * Both the XML default for fixedSize and the cap on regular entries in loadList.
         */
        const val DEFAULT_FIXED_SIZE = 4
        /**
         * Cap on how many leading new questions loadList shows.
         */
        const val NEW_QUESTIONS_FIXED_SIZE = 1
    }

}
