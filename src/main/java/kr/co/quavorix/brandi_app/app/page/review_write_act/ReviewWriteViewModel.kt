/*
 * Holds the state of the review form, turns screen events into state updates and one-shot effects,
 * and sends reviews through coroutine helpers. mode picks the start state. WRITE starts empty, and
 * other modes take the text and images of reviewItem, which the first init then copies into
 * selectedPhotoList. Registering trims the text, then checks its length and the size data, and
 * then posts in WRITE mode or modifies in other modes. onLoad fetches the additional info only
 * while it is null, and onClear resets it so the next load fetches again. The init blocks run in
 * order after the properties, and initialize() runs last.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import app.base.ui.Tagged
import analytics.payback.PaybackComponent
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import review.ReviewProductTmpData
import kotlinx.coroutines.launch
import app.tabs.TabViewModel
import app.page.handlers.OnChangeReviewTextEvent
import app.page.handlers.MaxImageLimitSupplier
import app.page.handlers.OnClickDeletePhotoEvent
import app.page.handlers.OnClickRegisterEvent
import app.page.handlers.OnClickSizeRatingEvent
import app.page.handlers.OnClickStarRatingEvent
import app.page.handlers.ReviewWriteState
import photopicker.MediaStoreImage
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import api2.ShopApi
import app.listing.query.SearchQueryBuilder

/**
 * reviewItem is read only outside WRITE mode, where it supplies the start text and images.
 * productInfo feeds the draft, the state and the additional-info query.
 */
class ReviewWriteViewModel constructor(
    screenName: String,
    val productInfo: ReviewProductTmpData,
    val mode: ReviewWriteActivity.ReviewType,
    val reviewItem: ReviewsBean,
    val api: ShopApi,
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    /**
     * createInitialState only ever builds a ReviewWriteState, which this cast relies on.
     */
    val uiState: ReviewWriteState = getState() as ReviewWriteState

    val configScope: SharedFlow<Tagged> = effectFlow()

    /** The effect flow, under the name the write screen keys its effect collector on. */
    val eventFlow: SharedFlow<Tagged> = effectFlow

    /** Sends the review and its photo files (PostReviewsCoroutine, ModifyReviewCoroutine). */
    val photoSource = ReviewPhotoSource(this)

    /**
     * What a new review is posted with from the order line (productInfo) and the form's text.
     * Missing ids are sent as empty strings.
     */
    val reviewDraft: ReviewDraft
        get() = ReviewDraft(
            code = productInfo.parentId ?: "",
            title = productInfo.sellerId ?: "",
            content = uiState.reviewText.value(this).text,
            optionText = productInfo.optionName ?: "",
            orderDetailNo = productInfo.orderDetailNo ?: "",
        )

    /** A send request's flow: loading shows while it runs and a failure ends in the page error. */
    fun <T> handleFlow(flow: Flow<T>): Flow<T> = handleFlowErrors(flow)

    /** After a send: the paged state settles (COMPLETE), as after the additional-info request. */
    fun refreshState() {
        onVisibilityChanged(false)
    }

    /**
     * In WRITE mode reviewImageList starts empty, so nothing is copied here.
     */
    init {
        // Show the images of the existing review as selected photos
        val reviewImages = uiState.reviewImageList
        if (reviewImages.value(this).isNotEmpty()) {
            val list = ArrayList<MediaStoreImage>()
            reviewImages.value(this).forEachIndexed { index, image ->
                val uri = image.image_url?.let { Uri.parse(it) } ?: Uri.EMPTY
                // The index becomes the id, so two review images get ids 0 and 1. A missing url
                // becomes Uri.EMPTY.
                list.add(MediaStoreImage(index.toLong(), "", null, uri))
            }
            updateState(uiState.selectedPhotoList) { list }
        }
    }

    // Evaluates the values of the review log; nothing is sent from here.
    fun sendReviewLog() {
        val state = uiState
        if (mode == ReviewWriteActivity.ReviewType.WRITE) {
            state.selectedPhotoList.value(this).isEmpty()
        }
        val logger = getKoin().get<PaybackComponent>()
        state.starRatingScore.value(this)
        val productName = productInfo.productName
    }

    /**
     * The two branches differ only in reviewText and reviewImageList. The star score starts at 0,
     * so a non-clothing item keeps the photo section closed until a star is picked.
     */
    override fun createInitialState(): PagerScreenState {
        val initialScore = 0
        if (mode == ReviewWriteActivity.ReviewType.WRITE) {
            return ReviewWriteState(
                reviewProductTmpData = createState(productInfo),
                showRatingBar = createState(false),
                starRatingScore = createState(initialScore),
                sizeRatingList = createState(emptyList()),
                userSizeInfo = createState(getSession().userSizeData ?: ""),
                hasSizeData = createState(false),
                reviewAdditionalInfoData = createState(null),
                userName = createState(null),
                isCloth = createState(false),
                isReviewTextEmpty = createState(false),
                selectedSizeRating = createState(null),
                reviewText = createState(TextFieldValue(text = "")),
                selectedPhotoList = createState(emptyList()),
                reviewImageList = createState(emptyList()),
                modifyReviewData = createState(null),
                deletedImageList = createState(emptyList()),
            )
        }
        // Modify modes: a null text becomes an empty field, and null images become an empty list.
        return ReviewWriteState(
            reviewProductTmpData = createState(productInfo),
            showRatingBar = createState(false),
            starRatingScore = createState(initialScore),
            sizeRatingList = createState(emptyList()),
            userSizeInfo = createState(getSession().userSizeData ?: ""),
            hasSizeData = createState(false),
            reviewAdditionalInfoData = createState(null),
            userName = createState(null),
            isCloth = createState(false),
            isReviewTextEmpty = createState(false),
            selectedSizeRating = createState(null),
            reviewText = createState(TextFieldValue(text = reviewItem.text ?: "")),
            selectedPhotoList = createState(emptyList()),
            reviewImageList = createState(reviewItem.images?.toList() ?: emptyList()),
            modifyReviewData = createState(null),
            deletedImageList = createState(emptyList()),
        )
    }

    /**
     * Events not matched by any branch are ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        val state = uiState
        when (event) {
            is OnClickSizeRatingEvent -> {
                // Flags are cleared on the existing objects first. At most the item equal to
                // event.sizeData comes out selected, as a copy. If nothing matches, none is
                // selected.
                val sizeRatingList = state.sizeRatingList.value(this)
                for (sizeRating in sizeRatingList) {
                    sizeRating.is_selected = false
                }
                val newList = sizeRatingList.map { sizeRating ->
                    if (sizeRating == event.sizeData) sizeRating.copy(is_selected = true) else sizeRating
                }
                updateState(state.sizeRatingList) { newList }
                updateState(state.selectedSizeRating) { event.sizeData }
            }

            is ReviewWriteEvent.SelectionEvent.ClearSelectionEvent -> {
                // Outside WRITE mode this event does nothing.
                if (mode == ReviewWriteActivity.ReviewType.WRITE) {
                    sendEffect(ReviewWriteEffect.CompleteEffect)
                }
            }

            is OnClickStarRatingEvent -> {
                updateState(state.starRatingScore) { event.rating }
            }

            is ReviewWriteEvent.SetSizeEvent -> {
                // The sizes chosen in the size sheet are kept as sent. hasSizeData only records
                // whether data exists.
                val sizeData = event.sizeData
                updateState(state.reviewAdditionalInfoData) { sizeData }
                updateState(state.hasSizeData) { sizeData != null }
            }

            is OnClickRegisterEvent -> {
                // The trimmed text is stored before the length check, so spaces at either end
                // never count. For example, "  abc  " becomes "abc", which has 3 characters.
                updateState(state.reviewText) { it.copy(text = it.text.trim()) }
                // The review text needs at least 30 characters
                if (state.reviewText.value(this).text.length < 30) {
                    // A text that is too short ends here with BackEffect, and nothing is sent.
                    setEffect { ReviewWriteEffect.NavigationEffect.BackEffect }
                    return
                }
                // Only a clothing item needs size data. A non-clothing item skips this check.
                if (!state.hasSizeData.value(this) && state.isCloth.value(this)) {
                    setEffect { ReviewWriteEffect.NavigationEffect.FinishEffect }
                    return
                }
                val photoList = event.fileList
                // WRITE posts and returns. Every other mode falls through to modifyReview below.
                if (mode == ReviewWriteActivity.ReviewType.WRITE) {
                    viewModelScope.launch {
                        registerReview(photoList)
                    }
                    return
                }
                if (mode == ReviewWriteActivity.ReviewType.MODIFY_PHOTO) {
                    // Remaining photos are existing minus deleted plus new. For example, 3
                    // existing, 2 deleted and 0 new gives 1 and goes on. 3 existing, 3 deleted and
                    // 0 new gives 0, which sends the toast and stops.
                    val size = state.reviewImageList.value(this).size
                    if (size - state.deletedImageList.value(this).size + photoList.size <= 0) {
                        sendEffect(ReviewWriteEffect.ShowToastMsgEffect("\uc774\ubbf8\uc9c0\ub294 \ubc18\ub4dc\uc2dc 1\uac1c \uc774\uc0c1 \ub4f1\ub85d\ud574\uc57c\ud569\ub2c8\ub2e4."))
                        return
                    }
                }
                // Launched in viewModelScope, so the send is cancelled if the view model is
                // cleared.
                viewModelScope.launch {
                    modifyReview(photoList)
                }
            }

            is OnChangeReviewTextEvent -> {
                updateState(state.reviewText) { event.reviewText }
            }

            is OnClickDeletePhotoEvent -> {
                // The photo is removed only if it is in the selection. A new list is built so the
                // state gets a fresh object.
                val newList = ArrayList<MediaStoreImage>()
                val selectedPhotos = state.selectedPhotoList.value(this)
                val image = event.mediaStoreImage
                if (selectedPhotos.contains(image)) {
                    newList.addAll(selectedPhotos)
                    newList.remove(image)
                    updateState(state.selectedPhotoList) { newList }
                }
                // This runs whether or not the photo was selected. An existing review image whose
                // parsed url equals the photo's contentUri is added to deletedImageList, which the
                // MODIFY_PHOTO count above subtracts.
                if (state.reviewImageList.value(this).isNotEmpty()) {
                    // Taking a copy leaves the stored list untouched until updateState replaces
                    // it.
                    val deletedImages = if (state.deletedImageList.value(this).isEmpty()) {
                        ArrayList()
                    } else {
                        state.deletedImageList.value(this).toMutableList()
                    }
                    val reviewImage = state.reviewImageList.value(this).firstOrNull { reviewImage ->
                        reviewImage.image_url?.let { Uri.parse(it) } == image.contentUri
                    }
                    if (reviewImage != null) {
                        deletedImages.add(reviewImage)
                        updateState(state.deletedImageList) { deletedImages }
                    }
                }
            }

            is ReviewWriteEvent.RequestFocusReviewEvent -> {
                updateState(state.isReviewTextEmpty) { event.isReviewTextEmpty }
            }

            is ReviewWriteEvent.SetSelectedPhotoEvent -> {
                updateState(state.selectedPhotoList) { event.photoList }
            }

            is ReviewWriteEvent.ShowToastEvent -> {
                // The result of MaxImageLimitSupplier is cast to ReviewWriteEffect for setEffect.
                setEffect { MaxImageLimitSupplier(event).invoke() as ReviewWriteEffect }
            }
        }
    }

    /** Posts a new review with the picked photos (PostReviewsCoroutine). */
    private suspend fun registerReview(photos: ArrayList<Any>) = PostReviewsCoroutine(this, photos)()

    /** Sends the edited review (ModifyReviewCoroutine). */
    private suspend fun modifyReview(photos: ArrayList<Any>) = ModifyReviewCoroutine(this, photos)()

    /** Fetches the size options and ratings for the product (RequestReviewsAdditionalInfoCoroutine). */
    private suspend fun fetchAdditionalInfo(params: SearchQueryBuilder) = RequestReviewsAdditionalInfoCoroutine(this, params)()

    override fun onClear() {
        // Clearing reviewAdditionalInfoData here lets onLoad fetch again, because onLoad only
        // fetches when it is null.
        updateState(uiState.reviewAdditionalInfoData) { null }
    }

    override fun onLoad() {
        // For example, on the first load the info is null, so the fetch runs with the product-id
        // parameter. Once the info is set, later loads skip the fetch until onClear resets it.
        if (uiState.reviewAdditionalInfoData.value(this) == null) {
            val params = SearchQueryBuilder().apply {
                putParam("product-id", productInfo.productId)
            }
            viewModelScope.launch {
                fetchAdditionalInfo(params)
            }
        }
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
