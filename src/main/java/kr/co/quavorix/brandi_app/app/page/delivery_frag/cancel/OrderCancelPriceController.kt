/*
 * Builds the cancel-request screen. The store header and product come from the view model; once
 * cancel data is set, the list adds an optional refund-account form, the refund total, the detail
 * block, and either a privacy agreement item or a bottom spacer. Each public property setter
 * stores its value and calls requestModelBuild, so setData and the update methods only assign a
 * property to trigger one rebuild. Text typed into the bank item goes to view-model setters, while
 * the values shown come from this controller's fields. Bank picking is delegated through
 * bankDialogListener with a Bundle.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import android.os.Bundle
import app.epoxy.BankItem
import app.epoxy.DeliveryProductEpoxyItem
import app.epoxy.LineColorEpoxyItem
import app.epoxy.OrderCancelDetailInfoItem
import app.epoxy.OrderCancelDetailInfoModel
import app.epoxy.PrivacyAgreeEpoxyItem
import app.epoxy.StoreTextEpoxyItem
import app.epoxy.TitleEpoxyItem
import app.model.NoItemHolderData
import app.order.actions.OrderCancelPriceViewModel
import app.ui.PriceFormatter
import brandi.response.OrderRequestCancelData
import kr.co.fenlerex.core.base.BasePagedEpoxyController

class OrderCancelPriceController(
    val viewModel: OrderCancelPriceViewModel,
    val bankDialogListener : (Bundle) -> Unit
) : BasePagedEpoxyController(viewModel) {

    var accountNumber: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var bankUser: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    private var orderCancelDetailCacheItem: OrderCancelDetailInfoModel.ItemCache? = null
    var orderRequestCancelData: OrderRequestCancelData.DataBean? = null
        set(value) {
            field = value
            // A fresh cache comes with every new data set, so the detail item's cached state
            // resets. The detail item is built only after this setter has run, so it never gets
            // the initial null cache.
            orderCancelDetailCacheItem = OrderCancelDetailInfoModel.ItemCache()
            requestModelBuild()
        }

    var selectedBank: OrderRequestCancelData.DataBean.BanksBean? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData(title = "주문취소할 상품이 없습니다.")
    override val spanSize: Int get() = 1

    override fun addModel() {
        // Shared by both grey gap lines so they keep the same thickness.
        val height = 8
        viewModel.orderDetails?.let { orderDetails ->
            StoreTextEpoxyItem()
                .id("storeTextEpoxyItem")
                .storeId(orderDetails.id)
                .storeName(orderDetails.name)
                .wide(true)
                .addTo(this)
        }

        viewModel.paymentMethod?.let { paymentMethod ->
            DeliveryProductEpoxyItem()
                .id("deliveryProductEpoxyItem")
                .item(paymentMethod)
                .wideMargin(true)
                .addTo(this)
        }

        LineColorEpoxyItem()
            .id("lineColorEpoxyItem product gap")
            .heightDp(height)
            .setColor("#FAFAFB")
            .addTo(this)

        // Needs both orderRequestCancelData and its cancel part; otherwise only the store, product
        // and first gap line appear.
        orderRequestCancelData?.cancel?.let { orderResult ->
            if(viewModel.isLoading) {
                TitleEpoxyItem()
                    .id("titleEpoxyItem account")
                    .title("환불 받으실 계좌를 입력해 주세요.")
                    .backgroundHeight(60)
                    .titleSize(18f)
                    .bold()
                    .defaultSidePadding()
                    .addTo(this)
                BankItem()
                    .id("bankEpoxyItem")
                    .banks(orderRequestCancelData?.banks)
                    .selectedBank(selectedBank)
                    .onBundleChanged(bankDialogListener)
                    .bankUser(bankUser)
                    .accountNumber(accountNumber)
                    .onBankUserChanged(viewModel::setBankUser)
                    .onAccountNumberChanged(viewModel::setAccountNumber)
                    .addTo(this)

                LineColorEpoxyItem()
                    .id("lineColorEpoxyItem reasons bottom")
                    .heightDp(30)
                    .setColor("#FFFFFF")
                    .addTo(this)

                LineColorEpoxyItem()
                    .id("lineColorEpoxyItem reasons gap")
                    .heightDp(height)
                    .setColor("#FAFAFB")
                    .addTo(this)
            }

            TitleEpoxyItem()
                .id("titleEpoxyItem cancel price")
                .title("<font color=\"#FF203B\">${PriceFormatter.formatAmount(orderResult.totalPrice)}</font>이 환불될 예정이에요.")
                .backgroundHeight(60)
                .titleSize(18f)
                .bold()
                .defaultSidePadding()
                .addTo(this)

            OrderCancelDetailInfoItem()
                .id("orderCancelDetailInfoEpoxyItem")
                .detail(orderResult)
                .itemCache(orderCancelDetailCacheItem)
                .addTo(this)

            // Both flags must be true for the agreement item; for example, isLoading true with
            // isFirstLoad false shows the account form but ends with the 90dp spacer.
            if (viewModel.isLoading && viewModel.isFirstLoad){
                PrivacyAgreeEpoxyItem()
                    .id("privacyAgreeEpoxyItem")
                    .listener(viewModel::setIsSelectPrivacyCollect)
                    .addTo(this)
            } else {
                LineColorEpoxyItem()
                    .id("lineColorEpoxyItem bottom")
                    .heightDp(90)
                    .setColor("#FFFFFF")
                    .addTo(this)
            }
        }
    }

    /** What the fragment's live data hand over: the cancel data and the refund inputs. */
    fun setData(data: OrderRequestCancelData.DataBean) {
        orderRequestCancelData = data
    }

    fun updateSelectedBank(bank: OrderRequestCancelData.DataBean.BanksBean) {
        // Goes through the selectedBank setter, which triggers the rebuild.
        selectedBank = bank
    }

    fun updateAccountNumber(number: String) {
        accountNumber = number
    }

    fun updateAccountHolder(holder: String) {
        bankUser = holder
    }

    /** The agreement shows in the privacy item itself; the list is rebuilt around it. */
    fun updateAgreement(agreed: Boolean) {
        requestModelBuild()
    }
}
