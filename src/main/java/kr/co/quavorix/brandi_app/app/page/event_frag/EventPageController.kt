/*
 * Builds the event page's Epoxy list: an event header, an optional comment section, then products
 * either grouped under a sticky tag strip or as a flat list loaded page by page. Data arrives
 * through eventBodyData, whose setter rebuilds, and through addCommentDataList and addProductList,
 * and addModel reads all of it on each build. Scrolling and tag taps keep the strip's selected tag
 * in step: changedFirstVisibleProductData maps the first visible product to its group's tag and
 * refreshes the sticky header, while onSelectProductTag asks the view model to move to the first
 * product of the picked tag. Product cells get a change flag from setChangeViewIndex that lasts
 * for one build only, because addModel clears it when it finishes.
 */
package kr.co.quavorix.brandi_app.app.page.event_frag

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.brandicorp.brandi3.R
import app.databinding.TagScrollBinding
import app.epoxy.CommentEpoxyItem
import app.epoxy.CommentMoreLoadEpoxyItem
import app.epoxy.CommentsInputEpoxyItem
import app.epoxy.EventEpoxyItem
import app.epoxy.EventStickyTagEpoxyItem
import app.epoxy.EventTagModel
import app.epoxy.LineColorEpoxyItem
import app.epoxy.ProductBookmarkCount2EpoxyItem
import app.epoxy.ProductBookmarkCountModel
import app.event.EventPageViewModel
import brandi.response.CommentsEntity
import brandi.response.CouponItemModel
import brandi.response.ProductListData
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import app.base.ui.PagerScreenEventBase

class EventPageController(
    val viewModel: EventPageViewModel,
    private val eventId: String?,
    private val isGuest: Boolean,
    private val onCommentsSendListener: ((EditText) -> Unit)? = null,
    private val onNextCommentsListener: (() -> Unit)? = null,
    private val commentDeleteListener: ((String, CommentsEntity) -> Unit)? = null,
    private val onShowLoginPopup: (() -> Unit)? = null,
    private val onCouponDownload: ((couponCode: String) -> Unit)? = null,
) : BasePagedEpoxyController(viewModel) {

    /**
     * Set to true while a sticky header view is attached and back to false when it is torn down,
     * by the two overrides at the end of this class.
     */
    var hasStickyHeaderView = false
    /**
     * Full-width rows use this value and product cells use spanSize / 2, so with 2 each product
     * takes one span and two products share a row.
     */
    override val spanSize = 2
    /**
     * Assigning any value, null included, requests a model rebuild; with null, addModel adds no
     * models at all.
     */
    var eventBodyData: CouponItemModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("등록된 기획전이 없습니다.")

    var commentDataList = mutableListOf<CommentsEntity>()
        set(value) {
            field = value
        }

    var noTagProductList = mutableListOf<ProductListData.ProductDataBean>()
        set(value) {
            field = value
        }

    /**
     * Replaces the list's contents rather than appending, then sorts ascending by createdTime. A
     * null argument keeps the current comments but still rebuilds.
     */
    fun addCommentDataList(moreList: List<CommentsEntity>?) {
        if (moreList != null) {
            commentDataList.clear()
            commentDataList.addAll(moreList)
            if (commentDataList.size > 1) {
                commentDataList.sortWith(compareBy<CommentsEntity> { it.createdTime })
            }
        }
        requestModelBuild()
    }

    /**
     * Appends to the untagged product list, so each loaded page adds to the earlier ones; null
     * only triggers a rebuild.
     */
    fun addProductList(productList: List<ProductListData.ProductDataBean>?) {
        if (productList != null) {
            noTagProductList.addAll(productList)
        }
        requestModelBuild()
    }

    //tab 스티키 헤더가 변경될때
    private var firstVisibleProductTagData: CouponItemModel.Data.ProductGroupData.Tag? = null
    /**
     * Holds the product last seen by changedFirstVisibleProductData, or the first product of a tag
     * picked in onSelectProductTag, so a repeat report of the same product does nothing.
     */
    var checkProductData: ProductListData.ProductDataBean? = null
    fun changedFirstVisibleProductData(productData: ProductListData.ProductDataBean?) {
        // If eventBodyData is null, the stored tag stays as it was, but the sticky header is still
        // refreshed below.
        if (checkProductData != productData) {
            checkProductData = productData

            eventBodyData?.let {
                // 상품에 해당하는 Tag 가져오기
                if (productData != null) {
                    // Groups are scanned in order and the first group that contains the product
                    // supplies the tag; if no group contains it, the previous tag is kept.
                    for (productGroup: CouponItemModel.Data.ProductGroupData in it.body.productGroups) {
                        if (productGroup.products.contains(productData)) {
                            firstVisibleProductTagData = productGroup.tag
                            if(isChangedTag.not()){
                                firstVisibleProductTagData = productGroup.tag
                            }
                            break
                        }
                    }
                }else{
                    firstVisibleProductTagData = null
                }
            }

            // Only the first sticky header position found is refreshed. The notify is posted to
            // the main looper, so it runs after this call returns instead of inside it.
            for ((index, _) in adapter.copyOfModels.withIndex()) {
                if (isStickyHeader(index)) {
                    Handler(Looper.getMainLooper()).post {
                        notifyModelChanged(index)
                    }
                    break
                }
            }
        }
    }
    /**
     * Clearing eventBodyData requests a rebuild through its setter; the comment and untagged
     * product lists and the view model's page state are emptied as well, so paging starts again
     * from scratch.
     */
    fun onRefreshEvent() {
        eventBodyData = null
        commentDataList.clear()
        noTagProductList.clear()
        viewModel.pageState.clear()
    }

    private var changeCurrentIndex = -1
    private var changeTogetherIndex = -1

    private fun initChangeViewIndex() {
        changeCurrentIndex = -1
        changeTogetherIndex = -1
    }

    /**
     * With tags, walks the groups in order and counts products, so the index is global. Without
     * tags, the index is a position in the untagged list. With groups of 3 and
     * 2 products, index 4 is the second product of the second group. Out-of-range indices,
     * including -1, return false.
     */
    private fun isProductBookmark(index: Int): Boolean {
        if (eventBodyData?.body?.showTags == false) {
            return noTagProductList.getOrNull(index)?.checkBookmarked() ?: false
        }
        eventBodyData?.body?.productGroups?.let {
            var countIndex = 0
            for (productGroup: CouponItemModel.Data.ProductGroupData in it) {
                for (comparable: ProductListData.ProductDataBean in productGroup.products) {
                    if (index == countIndex) {
                        return comparable.checkBookmarked()
                    }
                    countIndex += 1
                }
            }
        }
        return false
    }

    /**
     * True only for one of the two stored indices, and only when neither product at those indices
     * is bookmarked. For example, with indices 3 and 4 and neither bookmarked, cells 3 and 4 get
     * true and every other cell gets false; if product 4 is bookmarked, every cell gets false.
     */
    private fun isChangeView(index: Int): Boolean {
        if ((index == changeCurrentIndex || index == changeTogetherIndex) && !isProductBookmark(
                changeCurrentIndex
            ) && !isProductBookmark(
                changeTogetherIndex
            )
        ) {
            return true
        }
        return false
    }

    private fun getVisibleProductTagData(): CouponItemModel.Data.ProductGroupData.Tag? {
        return firstVisibleProductTagData
    }

    /**
     * Set to true by onSelectProductTag once it has asked for a move to the picked tag;
     * changedFirstVisibleProductData reads it.
     */
    var isChangedTag = false
        set(value) {
            field = value
        }

    /**
     * Matches the group whose tag equals the tapped one, marks that tag as selected and records
     * its first product, then sends a PagerEventNext with the adapter position of the first
     * product cell whose item belongs to the group. Groups with null or empty product lists change
     * nothing, and the search stops at the first matching group.
     */
    fun onSelectProductTag(productTagData: CouponItemModel.Data.ProductGroupData.Tag) {
        eventBodyData?.let {
            for (productGroup: CouponItemModel.Data.ProductGroupData in it.body.productGroups) {
                if (productGroup.tag == productTagData) {
                    val products = productGroup.products
                    if (products != null && products.isNotEmpty()) {
                        checkProductData = products[0]
                        firstVisibleProductTagData = productTagData


                        for (productIndex in adapter.copyOfModels.withIndex()) {
                            val model = productIndex.value
                            if (model is ProductBookmarkCountModel && products.contains(model.item)) {
                                viewModel.sendEvent(PagerScreenEventBase.PagerEventNext.instance.apply { position = productIndex.index })
                                isChangedTag = true
                                break
                            }
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Only stores the indices and does not request a build; they take effect in the next addModel
     * and are reset to -1 at its end.
     */
    fun setChangeViewIndex(changeCurrentIndex: Int, changeTogetherIndex: Int) {
        this.changeCurrentIndex = changeCurrentIndex
        this.changeTogetherIndex = changeTogetherIndex
    }

    override fun addModel() {
        eventBodyData?.let { couponItemModel ->
            val eventBody = couponItemModel.body
            val eventEpoxyItem = EventEpoxyItem().apply {
                id("eventEpoxyItem")
                eventBody(couponItemModel)
                viewModel(viewModel)
                isGuest(isGuest)
                onShowLoginPopup(onShowLoginPopup)
                onCouponDownload(onCouponDownload)
                spanSizeOverride { _, _, _ -> spanSize }
            }
            add(eventEpoxyItem)

            // This eventId is the body's id and shadows the constructor value inside addModel; the
            // product keys use it, while the eventId(...) calls refer explicitly to the
            // constructor value.
            val showComments = eventBody.showComments
            val eventId = eventBody.id
            // Reads the same flag as showComments, so the 8 dp divider before the products appears
            // only when comments are shown.
            val showDividers = eventBody.showComments
            val showTags = eventBody.showTags
            val productGroups = eventBody.productGroups
            val eventCode = eventBody.code

            if (showComments) {
                //comment
                LineColorEpoxyItem().apply {
                    id("lineColorEpoxyItemComment1")
                    heightDp(16)
                    color("#ffffff")
                    spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                }.also { add(it) }

                LineColorEpoxyItem().apply {
                    id("lineColorEpoxyItemComment2")
                    heightDp(1)
                    color("#ebebeb")
                    spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                }.also { add(it) }

                // The more-load row is added only when at least 3 comments are loaded, and it sits
                // above the comments. Comment ids come from list positions, so after a resort an
                // id can point to a different comment.
                if (commentDataList.isNotEmpty()) {
                    if (commentDataList.size >= 3) {
                        CommentMoreLoadEpoxyItem().apply {
                            id("commentMoreLoadEpoxyItem")
                            onNextCommentsRequest(onNextCommentsListener)
                            spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                        }.also { add(it) }
                    }

                    commentDataList.forEachIndexed { index, commentsEntity ->
                        CommentEpoxyItem().apply {
                            id("commentEpoxyItem_$index")
                            commentsEntity(commentsEntity)
                            eventId(this@EventPageController.eventId)
                            userId(viewModel.session.userId)
                            deleteCommentListener(commentDeleteListener)
                            spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                        }.also { add(it) }
                    }
                }
                // The input row is added whenever comments are shown, even if the comment list is
                // empty.
                CommentsInputEpoxyItem(1).apply {
                    id("commentsInputEpoxyItem")
                    onCommentsSend(onCommentsSendListener)
                    spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                }.also { add(it) }

                LineColorEpoxyItem().apply {
                    id("lineColorEpoxyItemComment3")
                    heightDp(60)
                    color("#ffffff")
                    spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                }.also { add(it) }
            }

            if (showTags) {
                if (productGroups != null && productGroups.isNotEmpty()) {
                    if (showDividers) {
                        //tag
                        LineColorEpoxyItem().apply {
                            id("lineColorEpoxyItemTag")
                            heightDp(8)
                            color("#f2f4f7")
                            spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                        }.also { add(it) }
                    }

                    LineColorEpoxyItem().apply {
                        id("lineColorEpoxyItemTagTop")
                        heightDp(6)
                        color("#ffffff")
                        spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                    }.also { add(it) }

                    // The strip reads the selected tag through getVisibleProductTagData each time
                    // it binds and reports taps to onSelectProductTag; isStickyHeader decides
                    // whether its position is pinned.
                    EventStickyTagEpoxyItem().apply {
                        id("eventStickyTagEpoxyItem")
                        tags(productGroups)
                        selectedTagProvider(this@EventPageController::getVisibleProductTagData)
                        onTagSelected(this@EventPageController::onSelectProductTag)
                        spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                    }.also { add(it) }

                    LineColorEpoxyItem().apply {
                        id("lineColorEpoxyItemTagBottom")
                        heightDp(6)
                        color("#ffffff")
                        spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                    }.also { add(it) }

                    // productIndex counts across all groups, so with groups of 3 and 2 products
                    // the cells get 0 to 4. This count matches the numbering that
                    // isProductBookmark and isChangeView expect, while the item ids keep group and
                    // in-group indices so they stay unique.
                    var productIndex = 0
                    productGroups.forEachIndexed { groupIndex, productGroup ->
                        val products = productGroup.products
                        val tag = productGroup.tag
                        products.forEachIndexed { index, product ->
                            ProductBookmarkCount2EpoxyItem().apply {
                                id("productBookmarkCount2EpoxyItem_${groupIndex}_${index}")
                                product(product)
                                bookmarked(product.checkBookmarked())
                                index(productIndex)
                                tag(tag)
                                type(ProductBookmarkCountModel.Type.BOOKMARK)
                                spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize / 2 }
                                // Cells in the same group share this key, built from the body id,
                                // event code and tag name.
                                key("$eventId:$eventCode:${tag.name}")
                                tagName(tag.name ?: "")
                                title("상품 목록")
                                changeView(isChangeView(productIndex))
                                visiblePrice(true)
                                eventId(this@EventPageController.eventId)
                                eventCode(eventCode)
                            }.also { add(it) }
                            productIndex++
                        }
                    }
                }
            }

            // Untagged mode draws products from noTagProductList, which grows through
            // addProductList, rather than from productGroups.
            if (!showTags) {
                if (showDividers) {
                    LineColorEpoxyItem().apply {
                        id("lineColorEpoxyItemIsAnswer")
                        heightDp(8)
                        color("#f2f4f7")
                        spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                    }.also { add(it) }
                }
                LineColorEpoxyItem().apply {
                    id("lineColorEpoxyItemProductTop")
                    heightDp(16)
                    color("#FFFFFF")
                    spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                }.also { add(it) }
                noTagProductList.forEachIndexed { index, productDataBean ->
                    ProductBookmarkCount2EpoxyItem().apply {
                        id("productBookmarkCount2EpoxyItem_$index")
                        product(productDataBean)
                        bookmarked(productDataBean.checkBookmarked())
                        index(index)
                        type(ProductBookmarkCountModel.Type.BOOKMARK)
                        spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize / 2 }
                        key("$eventId:$eventCode:${eventBody.key}")
                        title("상품 목록")
                        changeView(isChangeView(index))
                        visiblePrice(true)
                        eventId(this@EventPageController.eventId)
                        eventCode(eventCode)
                    }.also { add(it) }
                }

                // The bottom spacer is added only when some products exist and there are fewer
                // than viewModel.pageSize of them. For example, with a page size of 20, 12
                // products add the spacer and 20 do not.
                if (noTagProductList.size < viewModel.pageSize) {
                    //조회된 상품이 있을때
                    if (noTagProductList.isNotEmpty()) {
                        //해시태그를 사용하지 않은지만 의미 있는곳
                        (LineColorEpoxyItem()).apply {
                            id("lineColorEpoxyItemProductBottom")
                            heightDp(72)
                            color("#ffffff")
                            spanSizeOverride { totalSpanSize, position, spanIndex -> spanSize }
                        }.also { add(it) }
                    }
                }
            }

            // Runs after every build that has a body, so a change flag set through
            // setChangeViewIndex affects only this one build.
            initChangeViewIndex()
        }
    }

    /**
     * A position counts as a sticky header when its model is an EventTagModel.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is EventTagModel
    }

    /**
     * The bottom divider is shown only when the pinned header's root view has the id rootLayout;
     * teardownStickyHeaderView hides it again under the same check.
     */
    override fun setupStickyHeaderView(stickyHeader: View) {
        super.setupStickyHeaderView(stickyHeader)
        hasStickyHeaderView = true
        if (stickyHeader.id == R.id.rootLayout) {
            TagScrollBinding.bind(stickyHeader).bottomDivider.visibility = View.VISIBLE
        }
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        super.teardownStickyHeaderView(stickyHeader)
        hasStickyHeaderView = false
        if (stickyHeader.id == R.id.rootLayout) {
            TagScrollBinding.bind(stickyHeader).bottomDivider.visibility = View.GONE
        }
    }


    /** Told which tag the member picked in the sticky tag strip. */
    fun interface ProductTagSelectListener {
        /**
         * Has the same shape as onSelectProductTag.
         */
        fun invoke(productTagData: CouponItemModel.Data.ProductGroupData.Tag)
    }

    /** Gives the tag of the first product on screen, which the sticky tag strip shows selected. */
    fun interface VisibleProductTagGetter {
        /**
         * Has the same shape as getVisibleProductTagData, which returns null until a product's tag
         * has been found or a tag has been picked.
         */
        fun invoke(): CouponItemModel.Data.ProductGroupData.Tag?
    }
}
