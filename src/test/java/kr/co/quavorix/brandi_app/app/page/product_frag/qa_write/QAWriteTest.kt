package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.signInMember
import androidx.compose.ui.text.input.TextFieldValue
import app.consent.QAWriteProductData
import org.junit.Assert.assertTrue
import org.koin.core.parameter.parametersOf
import standin.await
import app.page.inquiry.QaFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ProductDetailTest
import app.ui.action.ItemListViewModel

/** Ask a seller a question: the question screen's view model (Koin as RootApplication starts it) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QAWriteTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberAsksAQuestionOfTheChosenType() {
        api.signInMember()
        // The product page's Q&A tab is open and has loaded its questions: none yet.
        val tab = QaFragment()
        ProductDetailTest.Page.open("1002", tab)
        assertEquals(0, await { tab.viewModel.remainingCount.value })
        val vm = KoinPlatform.getKoin().get<QAWriteViewModel> { parametersOf(QAWriteProductData("1002", "Striped boat-neck tee", "")) }
        vm.initialize()
        val size = await { vm.uiState.qnaTypeList.get(vm)?.firstOrNull { it.name == "Size" } }
        vm.sendEvent(QAWriteAction.InputChange.QaTypeSelected(size.id))
        vm.sendEvent(QAWriteAction.InputChange.InputText(TextFieldValue("Does the M fit a 55?")))
        vm.sendEvent(QAWriteAction.ClickAction.SubmitClick)
        val asked = await { api.state.inquiries.firstOrNull() }
        assertEquals("1002", asked["product_id"]!!.toString().trim('"'))
        assertEquals("Does the M fit a 55?", asked["text"]!!.toString().trim('"'))
        assertEquals(size.id, asked["inquiry_type_id"]!!.toString().trim('"'))
        assertTrue(asked["is_secret"].toString() == "true")

        // The product page passes the written result on to the activity's screens (ActionHandler): the Q&A tab lists it, and so do My Page's questions.
        tab.activityViewModel.sendEvent(PageEvent.DeliveryEvent.OtherDeliveryEvent.OtherDeliveryObject)
        assertEquals(listOf("Does the M fit a 55?"), await { tab.viewModel.products.value?.takeIf { it.isNotEmpty() } }.map { it.text })
        val mine = KoinPlatform.getKoin().get<ItemListViewModel>()
        assertEquals("Striped boat-neck tee", await { mine.stateFlow.inquiriesListData.read(mine).firstOrNull() }.dataBean.product?.name)
    }
}
