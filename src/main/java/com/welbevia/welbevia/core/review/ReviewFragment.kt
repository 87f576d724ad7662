/*
 * Hosts the review-writing screen as a thin view layer over ReviewPresenterImpl. User actions
 * arrive through ReviewAdapter item callbacks and are forwarded to the presenter, which drives the
 * list back through ReviewView methods such as showTemplate and notifyReviewSubmitted. The
 * presenter, the adapter and the views are created lazily, and the adapter's items come from the
 * presenter, so nothing that touches them may run before onViewCreated sets rootView. Photo
 * capture passes through a permission check, then a camera or gallery intent whose result is
 * handed to the presenter with the saved photoPosition. Submission results go to a
 * ReviewSubmitListener taken from the host activity or set explicitly.
 */
package com.welbevia.welbevia.core.review

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import app.platform.client.base.ui.BaseAddressFragment
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.AppUtil as AppUtils
import app.platform.client.core.common.utils.constants.keys.ReviewArgsKeys
import app.platform.client.core.review.ReviewPresenter
import app.platform.client.core.review.ReviewPresenterImpl
import app.platform.client.core.review.ReviewView
import app.platform.client.core.review.adapter.ReviewAdapter
import app.platform.client.core.review.model.ReviewResult
import app.platform.client.core.review.model.items.ReviewItem
import app.platform.client.widgets.ColorDividerItemDecoration
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.welbevia.core.review.entity.ReviewEntity
import com.welbevia.welbevia.core.review.entity.Tag
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.io.File

class ReviewFragment : BaseAddressFragment(), ReviewAdapter.ItemListener, ReviewView {

    /**
     * Set in onViewCreated; the lazy view fields below read it, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    val titleView: UCTextView by lazy {
        rootView.findViewById<UCTextView>(R.id.review_title)
    }
    val recyclerView: RecyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.sections_list)
    }
    /**
     * Built on first use, which onViewCreated triggers through presenter.onStart. It captures the
     * listener's value at that moment, so onAttach or setCallbackListener must run earlier for the
     * presenter to receive it. The entity is read from the bundle built by newInstance; with no
     * arguments, null is passed.
     */
    val presenter: ReviewPresenter by lazy {
        ReviewPresenterImpl(
            this,
            arguments?.getParcelable<ReviewEntity>(ReviewArgsKeys.reviewEntityKey()), listener
        )
    }
    /**
     * Its item list comes from the presenter, so first access also creates the presenter.
     */
    val adapter: ReviewAdapter by lazy {
        ReviewAdapter(this, presenter.getReviewItems())
    }
    private var listener: ReviewSubmitListener? = null
    /**
     * The last path reported through onPicturePathChanged; it is sent with the result in
     * notifyReviewSubmitted and returned by getPicturePath.
     */
    private var picturePath: String? = null
    /**
     * Adapter position of the photo item being filled, -1 until onPhotoPositionChanged sets it;
     * saved in onSaveInstanceState and restored in onViewCreated so it outlives fragment
     * recreation.
     */
    private var photoPosition: Int = -1
    private val PHOTO_POSITION_KEY = "photo_item_position"

    /**
     * Swaps in the changed item, then scrolls to it unless the position is NO_POSITION (-1).
     */
    override fun onItemSelected(dataModel: ReviewItem, position: Int) {
        adapter.updateItem(dataModel, position)
        if (position != RecyclerView.NO_POSITION)
            recyclerView.smoothScrollToPosition(position)
    }

    override fun onPermissionResult(result: Map<String, Boolean>) {
        //There is no support for multiple permissions in review flow.
        when {
            // Only the key's presence matters; the granted flag is not read, because
            // handlePermission checks the permission state itself.
            result.getOrElse(Manifest.permission.READ_EXTERNAL_STORAGE) { null } != null -> handlePermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            result.getOrElse(Manifest.permission.CAMERA) { null } != null -> handlePermission(Manifest.permission.CAMERA)
            else -> {
            }
        }
    }

    override fun handlePermission(permission: String) {
        // Order matters: a blocked permission gets only an informational OK dialog with no
        // receiver and is not requested again here; a granted one opens camera or gallery; a
        // rationale case shows a dialog whose OK requests it; anything else is requested directly.
        when {
            isPermissionBlocked(permission) -> UcAlertDialog.showDialogWithButtons(
                activity,
                null,
                getString(R.string.permission_blocked_desc_help_us_enable), null, true,
                getString(R.string.action_ok), null, true
            )
            isPermissionGranted(permission) -> {
                // Any other granted permission does nothing.
                when (permission) {
                    Manifest.permission.CAMERA -> openCamera()

                    Manifest.permission.READ_EXTERNAL_STORAGE -> openGallery()
                }

            }
            shouldShowRationale(permission) -> UcAlertDialog.showDialogWithButtons(
                activity,
                AlertDialogResponse(permission),
                // Show alert dialog asking to allow the permission.
                getString(R.string.camera_access_needed), null, true,
                getString(R.string.action_ok), null, true
            )
            else -> requestPermission(permission)
        }
    }

    override fun onSubmitClicked() {
        presenter.submitReview()
    }

    override fun onPicturePathChanged(picturePath: String) {
        this.picturePath = picturePath
    }

    override fun onReviewTextChanged(reviewText: String) {
        presenter.updateReviewText(reviewText)
    }

    override fun onRatingChanged(rating: Number) {
        hideKeyboard()
        presenter.updateRating(rating)
    }

    /**
     * Force-unwraps activity and view, so calling it while detached or before the view exists
     * throws NullPointerException.
     */
    private fun hideKeyboard() {
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Replaces any listener taken from the host in onAttach; the presenter sees it only if this is
     * called before the presenter is created.
     */
    fun setCallbackListener(callbackListener: ReviewSubmitListener) {
        listener = callbackListener
    }

    /**
     * Scrolls to position 1 before telling the presenter which section was chosen; onSectionReset
     * scrolls to the top instead.
     */
    override fun onSectionSelected(position: Int) {
        hideKeyboard()
        recyclerView.smoothScrollToPosition(1)
        presenter.selectSection(position)
    }

    override fun openCamera() {
        // Does nothing when no app handles ACTION_IMAGE_CAPTURE. Otherwise the presenter creates
        // the target file, and its FileProvider content URI goes in EXTRA_OUTPUT so the camera
        // writes the full image there; the result returns to onActivityResult under
        // CAMERA_REQUEST_CODE.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File = presenter.createImageFile()

            photoFile.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    getViewContext(),
                    "com.welbevia.welbevia.provider", it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            }
        }

    }

    override fun onCloseRequested() {
        presenter.onClose()
    }

    override fun showTemplate(templateType: String) {
        adapter.showTemplate(templateType)
    }

    override fun getViewContext(): Context {
        // Throws if the fragment is not attached, since context is force-unwrapped.
        return context!!
    }

    override fun notifyReviewSubmitted(review: ReviewResult?) {
        hideKeyboard()
        // Uses the fragment's current listener, not the one the presenter captured, together with
        // the last picture path.
        listener?.onReviewSubmitted(review, picturePath)
    }

    override fun onReviewRefresh() {
        presenter.refreshReview()
    }

    override fun onTagsChanged(tags: ArrayList<Tag>?) {
        presenter.updateTags(tags)
    }

    override fun getPicturePath(): String? {
        return picturePath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request or result code, goes to the presenter with the saved
        // photo position; no filtering happens here.
        presenter.handleActivityResult(requestCode, resultCode, data, photoPosition)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the listener only when it implements ReviewSubmitListener;
        // otherwise a listener set through setCallbackListener is kept.
        if (context is ReviewSubmitListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ratings, container, false)
    }

    override fun onDestroy() {
        // If the view was never created, this first access also builds the presenter.
        presenter.trackEvent(AnalyticsTriggers.ReviewFlowClose)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(PHOTO_POSITION_KEY, photoPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // photoPosition is restored from saved state. rootView must be assigned before
        // presenter.onStart and before any lazy view is touched; the adapter itself is created
        // when it is assigned to the RecyclerView.
        savedInstanceState?.run {
            photoPosition = getInt(PHOTO_POSITION_KEY, photoPosition)
        }
        rootView = view
        presenter.onStart()
        titleView.setOnClickListener() {
            presenter.onTitleClicked()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Light-grey divider decoration sized from 8 dp converted to pixels.
        recyclerView.addItemDecoration(
            ColorDividerItemDecoration(
                ColorDrawable(
                    ContextCompat.getColor(
                        context!!, R.color.light_grey_color
                    )
                ), AppUtils.dpToPx(8)
            )
        )
    }

    override fun onTagsSelected(tag: ArrayList<Tag>) {
        presenter.selectTags(tag)
    }

    override fun openGallery() {
        // Tries ACTION_PICK on external images first. If no app handles it, the exception is
        // logged and a chooser over ACTION_GET_CONTENT for any image type is used instead; both
        // return under GALLERY_REQUEST_CODE.
        try {
            val i = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )

            startActivityForResult(i, GALLERY_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            UcSharedModuleInteractor.logException(e)
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                GALLERY_REQUEST_CODE
            )
        }
    }

    override fun onSectionReset(position: Int) {
        hideKeyboard()
        recyclerView.smoothScrollToPosition(0)
        presenter.resetSection(position)
    }

    override fun getTemplatePosition(templateType: String): Int? {
        return adapter.getTemplatePosition(templateType)
    }

    override fun onPhotoPositionChanged(position: Int) {
        // Stores which photo item asked for a picture before the presenter starts picking, so
        // onActivityResult can pass that position along.
        photoPosition = position
        presenter.pickPhoto()
    }

    /**
     * Receiver for the rationale dialog: OK requests the permission it was built with; the
     * negative button does nothing.
     */
    inner class AlertDialogResponse(private val permission: String) :
        UcAlertDialog.UcDialogReceiver() {

        override fun negativeClicked() {

        }

        override fun positiveClicked() {
            requestPermission(permission)
        }
    }

    interface ReviewSubmitListener {
        fun onReviewSubmitted(review: ReviewResult?, picturePath: String?)
    }

    /**
     * Request codes 998 (camera) and 997 (gallery) tag activity results; the getters expose them
     * outside the fragment so results can be compared against them.
     */
    companion object {
        private val CAMERA_REQUEST_CODE = 998
        private val GALLERY_REQUEST_CODE = 997

        /**
         * Stores the entity under the same key that the lazy presenter initializer reads back.
         */
        fun newInstance(reviewData: ReviewEntity): ReviewFragment {
            val args = Bundle()
            val fragment = ReviewFragment()
            args.putParcelable(ReviewArgsKeys.reviewEntityKey(), reviewData)
            fragment.arguments = args
            return fragment
        }

        fun getCameraRequestCode(): Int {
            return CAMERA_REQUEST_CODE
        }

        fun getGalleryRequestCode(): Int {
            return GALLERY_REQUEST_CODE
        }
    }
}
