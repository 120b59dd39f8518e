/*
 * Builds the Epoxy rows of a product's Q&A tab. The first row is a header for writing and
 * filtering; after it come one row per question and a 100-dp spacer, or else a no-item
 * placeholder. The header's listener toggles the self-only filter through the view model and opens
 * the question-writing screen using productData. Each question row reports or deletes through
 * ReportReasonRequest, and the delete path ends in qaDeleteListener. The setter of
 * productQADataList keeps a list of per-position item caches at least as long as the data, and
 * addModel relies on this when it hands each row its cache.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import android.graphics.Color
import app.consent.QAWriteProductData
import app.epoxy.NoItemEpoxyItem
import app.epoxy.QnaItemModel
import app.epoxy.ProductQnAEpoxyItem
import app.epoxy.QnAInputItem
import app.epoxy.QnaAnswerModel
import factory.LineColorItemFactory
import app.model.NoItemHolderData
import app.navigation.NavigationEvent2
import app.page.inquiry.ProductListViewModel
import app.page.inquiry.requestGetReportReasons
import ui.toPx
import brandi.response.BookMarkRoute
import brandi.response.QnAListData
import com.brandicorp.brandi3.R
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import util.isAllNull

class QaController(private val viewModel : ProductListViewModel, private val qaDeleteListener : (String) -> Unit) : BasePagedEpoxyController(viewModel) {
    /**
     * Indexed by question position, not by id. The list only grows while the data is non-null, and
     * it is replaced with an empty list when the data is set to null.
     */
    private var productQaItemCacheList : ArrayList<QnaAnswerModel.ItemCache> = ArrayList()
    private var inputQaItemCache : QnaAnswerModel.ItemCache? = null
    private val qaListChangeListener = object : QnaItemModel.QnaItemListener {
        override fun onCheckChanged(isSwitchChecked: Boolean) {
            // The switch is acted on only when listUiState holds exactly false; a value of true or
            // null ignores it.
            if(viewModel.listUiState.value != false) return
            viewModel.setSelfOnlyValue(isSwitchChecked)
            onRefresh()
        }

        override fun onQnaClicked() {
            val productId = productData?.productId
            val productName = productData?.productName
            val productImageURL = productData?.productImageThumbnailUrl
            // The check passes only when all three values are present, so the !! arguments hold.
            if(productId != null && productName != null && productImageURL != null){
                NavigationEvent2.GoToQAWriteEvent(
                    QAWriteProductData(
                        productId!!,
                        productName!!,
                        productImageURL!!
                    )
                ).navigate()
            }
        }

    }

    /**
     * What a question row's button asks of the list: a report fetches the report reasons for the
     * question and its writer; a delete hands the question id to qaDeleteListener.
     */
    interface ReportReasonRequest {
        fun requestReportQna(inquiryId: String)

        fun requestDeleteQna(inquiryId: String, message: String)
    }

    private val reportReasonRequest = object : ReportReasonRequest {
        override fun requestReportQna(inquiryId: String) {
            // The writer id comes from the list currently held. When no question matches, an empty
            // string is passed.
            val writerId = productQADataList?.firstOrNull { it.id == inquiryId }?.user?.id
            viewModel.requestGetReportReasons(inquiryId, writerId.orEmpty())
        }

        override fun requestDeleteQna(inquiryId: String, message: String) {
            // The message argument is dropped; only the question id reaches qaDeleteListener.
            qaDeleteListener(inquiryId)
        }
    }

    // UI에 영향줌
    var qnaListTotalCount : Int = 0

    /**
     * Read by the header's write-click handler. Assigning it requests a rebuild.
     */
    var productData : BookMarkRoute.OrderModelGroup? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var productQADataList : List<QnAListData.DataBean>? = null
        set(qnaDataList) {
            field = qnaDataList
            // Keep one item cache per question so expanded states survive rebuilds
            if(qnaDataList != null){
                // For example, with 3 caches and 5 questions, caches 3 and 4 are added. A later
                // list of 2 questions keeps all 5 caches, so positions 0 and 1 reuse their earlier
                // caches.
                if(productQaItemCacheList.size < qnaDataList.size){
                    for(i in productQaItemCacheList.size until qnaDataList.size){
                        productQaItemCacheList.add(QnaAnswerModel.ItemCache())
                    }
                }
            }else{
                productQaItemCacheList = ArrayList()
            }
            requestModelBuild()
        }


    /**
     * The no-item placeholder that addModel falls back to. Its height is 273 converted to pixels.
     */
    override var noItemHolderData: NoItemHolderData = NoItemHolderData("작성된 문의글이 없어요." , image = R.drawable.ic_qna_line_r , height = 273f.toPx)

    override val defaultEpoxyModelSize: Int = 0
    override val spanSize: Int = 1


    override fun addModel() {
        // The header is added first on every build, whatever the list holds.
        QnAInputItem().apply {
            id("qnAInput")
            canWrite(viewModel.isQnaWritable())
            selfOnly(viewModel.getSelfOnlyBoolean())
            // qnaListTotalCount is a plain var with no rebuild request, so a new count appears
            // only after some other rebuild.
            totalCount(qnaListTotalCount)
            listener(qaListChangeListener)
            inputQaItemCache(inputQaItemCache)
        }.let {
            add(it)
        }

        // When errorData is set and the list is empty but non-null, no question rows are added but
        // the spacer still is. When errorData is set and the list is null, nothing follows the
        // header and the placeholder is skipped.
        if(!productQADataList.isNullOrEmpty() || errorData != null){

            productQADataList?.let { dataList ->
                dataList.forEachIndexed { index, qna_item_data ->
                    ProductQnAEpoxyItem().apply {
                        // Ids follow the question id, while the cache below follows the position.
                        id("qna${qna_item_data.id}")
                        item(qna_item_data)
                        sourceId(viewModel.sourceId)
                        controller(reportReasonRequest)
                        // The setter keeps the cache list at least as long as the data, so this
                        // index stays in range.
                        itemCache(
                            productQaItemCacheList[index]
                        )
                    }.let {
                        add(it)
                    }
                }

                add(
                    LineColorItemFactory.create("bottomSpace").apply {
                        heightDp(100)
                        color("#FFFFFF")
                    }
                )
            }
        }else{
            addNoItemModel(noItemHolderData)
        }



    }
    /**
     * Replaces the inherited placeholder with a fixed-id row that uses grey, size-16 text. The
     * model adds itself inside apply.
     */
    override fun addNoItemModel(noItemHolderData: NoItemHolderData) {
        NoItemEpoxyItem().apply {
            id("qaBrandiNoItem")
            banner(noItemHolderData)
            textSize(16f)
            textColor(Color.parseColor("#B7BBBF"))
            drawablePadding(8f)
            add(this)
        }
    }


}
