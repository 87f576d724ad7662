/*
 * Renders a first-question card as a title plus one inflated row per answer, rebuilding the rows
 * on every bind. Tapping a row opens the create-request flow for the card's service key, prefilled
 * with that answer's tag as a single-select answer to the question. The item must be a
 * FirstQuestionCardItem, and the binding must be a LinearRecyclerTextBinding.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.LinearRecyclerTextBinding
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.FirstQuestionCardItem
import com.welbevia.welbevia.service_selection.viewmodels.prefill.models.SingleSelectPrefillModel
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class CategoryLandingPageFirstQuestionSingleSelectViewHolder(binding: LinearRecyclerTextBinding) :
    DataBindingViewHolder<HomeScreenListItem>(binding) {

    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        parentPosition: Int,
        position: Int
    ) {
        super.bind(item, baseItemClickHandler, parentPosition, position)

        val questionCardItem = item as FirstQuestionCardItem
        val customBinding: LinearRecyclerTextBinding =
            binding as LinearRecyclerTextBinding

        val questionItem = questionCardItem.bodyData.questionData

        AppUtil.setTextOrHide(
            questionItem?.title,
            customBinding.title
        )

        // Clears rows from a previous bind of this reused holder; without it, answers would be
        // appended again each time.
        customBinding.container.removeAllViews()

        // With null question data or null answers no rows are added, and the container and list
        // keep whatever visibility they already had.
        questionItem?.answers?.forEach { answer ->
            val answerItemLayout = LayoutInflater
                .from(itemView.context)
                .inflate(
                    R.layout.category_landing_page_first_question_single_select_answer_item,
                    customBinding.container,
                    false
                )

            AppUtil.setTextOrHide(
                answer.text,
                answerItemLayout.findViewById<TextView>(ViewIds.text)
            )

            AppUtil.setTextOrHide(
                answer.subtext,
                answerItemLayout.findViewById<TextView>(ViewIds.subtext)
            )

            // Set inside the loop, so the container is shown and the list hidden only when at
            // least one answer exists.
            customBinding.container.visibility = View.VISIBLE
            customBinding.list.visibility = View.GONE

            answerItemLayout.setOnClickListener {
                // The service key and question id are read when the row is tapped, not when it is
                // bound.
                val serviceId = (item as FirstQuestionCardItem).bodyData.questionData.serviceKey
                val questionId = questionCardItem.bodyData.questionData.questionId
                val answerTag = answer.answer_tag
                val prefillMap = HashMap<String, BasePrefillAnswerModel>()
                // If either the question id or the answer tag is null, the map stays empty and the
                // request screen opens with no prefill.
                if (questionId != null && answerTag != null) {
                    prefillMap[questionId] = SingleSelectPrefillModel(answerTag)
                }
                NavigationUtil.startCreateRequestActivity(
                    answerItemLayout.context,
                    serviceId,
                    basePrefillAnswerModel = prefillMap
                )
            }

            // Rows are added in the same order as the answers list.
            customBinding.container.addView(answerItemLayout)
        }
    }
}
