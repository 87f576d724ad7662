/*
 * ReviewView is the screen and ReviewPresenter its logic. ReviewPresenterImpl builds the row list
 * once from the entity's templates and writes what the customer gives (rating, text, tags) back
 * into that entity. After each change it hands the view the changed row through onItemSelected.
 * The camera file made by createImageFile is kept until handleActivityResult reads it. The view
 * answers getPicturePath when the review is submitted.
 */
package app.platform.client.core.review

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import app.platform.client.core.review.model.ReviewResult
import app.platform.client.core.review.model.items.ReviewItem
import com.welbevia.welbevia.core.review.ReviewFragment
import com.welbevia.welbevia.core.review.entity.ReviewEntity
import com.welbevia.welbevia.core.review.entity.Tag
import java.io.File

interface ReviewView {
    fun showTemplate(templateType: String)
    fun getViewContext(): Context
    fun notifyReviewSubmitted(review: ReviewResult?)
    fun getPicturePath(): String?
    fun getTemplatePosition(templateType: String): Int?
    fun openCamera()
    fun openGallery()
    fun handlePermission(permission: String)
    fun onPicturePathChanged(picturePath: String)
    fun onItemSelected(dataModel: ReviewItem, position: Int)
}

interface ReviewPresenter {
    fun onStart()
    fun getReviewItems(): ArrayList<ReviewItem>
    fun updateRating(rating: Number)
    fun updateReviewText(reviewText: String)
    fun updateTags(tags: ArrayList<Tag>?)
    fun selectTags(tags: ArrayList<Tag>)
    fun selectSection(position: Int)
    fun resetSection(position: Int)
    fun pickPhoto()
    fun createImageFile(): File
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, photoPosition: Int)
    fun submitReview()
    fun refreshReview()
    fun onTitleClicked()
    fun onClose()
    fun trackEvent(trigger: AnalyticsTrigger)
}

/**
 * The review of a booking: one row per template of its review elements and a submit row. The tags
 * row shows once a rating at or under the tags threshold is given, with the tags of that rating.
 * A review is handed on only with a rating; closing hands on none.
 */
class ReviewPresenterImpl(
    private val view: ReviewView,
    private val entity: ReviewEntity?,
    private val listener: ReviewFragment.ReviewSubmitListener?
) : ReviewPresenter {

    /**
     * Null when the entity or its review elements are null; then every heading, hint, tag list and
     * threshold below reads as null.
     */
    private val dataStore = entity?.reviewElements?.dataStore
    /**
     * Rows keep the order of the templates and the submit row always comes last; with a null
     * entity the list holds only the submit row.
     */
    private val items: ArrayList<ReviewItem> = ArrayList<ReviewItem>().apply {
        entity?.reviewElements?.templates?.forEach { type ->
            add(when (type) {
                // With no maxRating the row shows 5 stars; toInt truncates, so 4.7 gives 4.
                RATING -> ReviewItem(type, dataStore?.ratingInput?.heading?.text, maxRating = entity.maxRating?.toInt() ?: 5)
                // Starts hidden; only updateRating, selectSection or showTemplate make it visible.
                TAGS -> ReviewItem(type, dataStore?.ratingTags?.subHeading?.text, visible = false)
                REVIEW_TEXT -> ReviewItem(type, dataStore?.reviewInput?.reviewHintText)
                else -> ReviewItem(type)
            })
        }
        add(ReviewItem(SUBMIT))
    }
    /**
     * Replaced on each createImageFile call; if a camera result arrives while it is null, the
     * result is dropped.
     */
    private var cameraFile: File? = null

    override fun onStart() = trackEvent(AnalyticsTrigger.ReviewFlowLoadPage)

    override fun getReviewItems() = items

    override fun updateRating(rating: Number) {
        entity?.rating = rating
        items.firstOrNull { it.templateType == RATING }?.rating = rating.toFloat()
        val position = items.indexOfFirst { it.templateType == TAGS }
        // Without a tags template only the rating is stored.
        if (position < 0) return
        val threshold = dataStore?.thresholdRatingForTags?.toFloat()
        val tags = items[position]
        // Ratings are compared as floats, so an Int rating 3 matches a tag rating of 3.0; no match
        // leaves the row with null options.
        tags.options = dataStore?.ratingTags?.tagsData?.firstOrNull { it.rating?.toFloat() == rating.toFloat() }?.tags
        // With threshold 3, a rating of 2 shows the tags and a rating of 4 hides them and clears
        // the chosen tags, so stale tags are not submitted; a null threshold shows them for any
        // rating.
        tags.visible = threshold == null || rating.toFloat() <= threshold
        if (!tags.visible) entity?.tags = null
        // The view gets the row even when it is hidden, so the row collapses.
        view.onItemSelected(tags, position)
        if (tags.visible) view.showTemplate(TAGS)
    }

    override fun updateReviewText(reviewText: String) {
        entity?.text = reviewText
    }

    override fun updateTags(tags: ArrayList<Tag>?) {
        entity?.tags = tags
    }

    override fun selectTags(tags: ArrayList<Tag>) = updateTags(tags)

    override fun selectSection(position: Int) {
        // getOrNull turns an out-of-range position, including -1, into a no-op.
        items.getOrNull(position)?.let {
            it.visible = true
            view.onItemSelected(it, position)
        }
    }

    override fun resetSection(position: Int) {
        items.getOrNull(position)?.let {
            // Only the rating and tags rows clear an entity field; every reset row has its stars
            // set back to 0.
            if (it.templateType == RATING) entity?.rating = null
            if (it.templateType == TAGS) entity?.tags = null
            it.rating = 0f
            view.onItemSelected(it, position)
        }
    }

    override fun pickPhoto() {
        trackEvent(AnalyticsTrigger.ReviewFlowAddPhoto)
        view.handlePermission(Manifest.permission.CAMERA)
    }

    /**
     * Each call makes a new uniquely named file in the cache dir.
     */
    override fun createImageFile(): File =
        File.createTempFile("review_", ".jpg", view.getViewContext().cacheDir).also { cameraFile = it }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, photoPosition: Int) {
        // A cancelled or failed result changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        val path = when (requestCode) {
            ReviewFragment.getCameraRequestCode() -> cameraFile?.absolutePath
            ReviewFragment.getGalleryRequestCode() -> data?.data?.toString()
            else -> null
        } ?: return
        view.onPicturePathChanged(path)
        items.getOrNull(photoPosition)?.let {
            it.picturePath = path
            view.onItemSelected(it, photoPosition)
        }
    }

    override fun submitReview() {
        val rating = entity?.rating
        // Without a rating the rating row is shown and nothing is tracked or handed on.
        if (rating == null) {
            view.showTemplate(RATING)
            return
        }
        trackEvent(AnalyticsTrigger.ReviewFlowSubmitReview)
        // The entity is known to be non-null here, because its rating was just read.
        entity.isCompleted = true
        // The picture path comes from the view, not from the rows.
        view.notifyReviewSubmitted(ReviewResult(entity.requestId, entity.categoryKey, rating, entity.text, entity.tags, view.getPicturePath()))
    }

    override fun refreshReview() {
        entity?.rating = null
        entity?.text = ""
        entity?.tags = null
        // Every row, including submit, is cleared and re-sent; the tags row is hidden again until
        // a new rating.
        items.forEachIndexed { i, it ->
            it.rating = 0f
            it.picturePath = null
            if (it.templateType == TAGS) it.visible = false
            view.onItemSelected(it, i)
        }
    }

    override fun onTitleClicked() = view.showTemplate(RATING)

    override fun onClose() {
        trackEvent(AnalyticsTrigger.ReviewFlowClose)
        // A null result tells the host the screen closed with no review.
        view.notifyReviewSubmitted(null)
    }

    override fun trackEvent(trigger: AnalyticsTrigger) {
        // Every event carries the category key and request id, both null when there is no entity.
        AnalyticsHandler.send(trigger, AnalyticsProps.create().setCategoryKey(entity?.categoryKey).setRequestId(entity?.requestId))
    }

    companion object {
        /**
         * These strings match the template types of the review elements, and the adapter picks
         * each row's widgets by them.
         */
        const val RATING = "rating_input"
        const val TAGS = "rating_tags"
        const val REVIEW_TEXT = "review_input"
        const val SUBMIT = "submit"
    }
}
