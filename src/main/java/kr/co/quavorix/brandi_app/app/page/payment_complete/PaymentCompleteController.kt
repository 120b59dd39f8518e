/*
 * Builds the payment-complete list as an Epoxy controller. It has an order summary section driven
 * by checkOutCompleteData and an optional grid of advertised products driven by adProductDataList.
 * Setting either property schedules a delayed model build, and addModel reads both properties on
 * every build. The settlement code picks valueType, which styles the top, price title and price
 * detail items. The NA code also opens the price section and copies the bank account number.
 * Clicks on the expand titles only request a build, and each build reads the isOpen flags of the
 * two ItemCache objects that are passed to those titles.
 */
package kr.co.quavorix.brandi_app.app.page.payment_complete

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.epoxy.PaymentAmountItem
import app.epoxy.PaymentCompleteExpandValueEpoxyItemBase
import app.epoxy.lineColorEpoxyItem
import app.epoxy.paymentCompleteBottomButton
import app.epoxy.paymentCompleteExpandTitle
import app.epoxy.paymentCompleteExpandValue
import app.epoxy.paymentCompleteTop
import app.epoxy.sponsoredTitleEpoxyItem
import app.epoxy.titleEpoxyItem
import epoxy.zoningProductEpoxyModel
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import app.navigation.UiEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.paymentcomplete.PaymentCompleteViewModel
import app.data.DatabaseRepository
import brandi.response.CheckOutCompleteData
import brandi.response.ProductListData

class PaymentCompleteController constructor(
    val viewModel: PaymentCompleteViewModel
): BasePagedEpoxyController(viewModel), KoinComponent {

    /**
     * Any assignment, including null, schedules a build.
     */
    var adProductDataList : List<ProductListData.ProductDataBean>? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    var checkOutCompleteData: CheckOutCompleteData.DataEntity? = null
        set(value) {
            field = value
            // Codes match only in all upper or all lower case. A mixed-case value such as "Na", or
            // a null settlement, falls to else. Every listed code except NA sets NORMAL.
            when (field?.settlement?.code) {
                "BC", "bc" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "CR", "cr" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "HS", "hs" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "KC", "kc" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "KM", "km" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "NB", "nb" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "NC", "nc" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "NP", "np" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }

                "BA", "ba" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "TC", "tc" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "TM", "tm" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "CO", "co" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "PO", "po" -> {
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.NORMAL
                    requestDelayedModelBuild(DELAY_TIME)
                }
                "NA", "na" -> {//무통장입금
                    // The backing field is already assigned above, so copyAccount reads the new
                    // settlement. Opening the price cache before the build makes the account
                    // details show without a tap.
                    valueType = PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.BANK
                    priceItemCache.isOpen = true
                    copyAccount()
                    requestDelayedModelBuild(DELAY_TIME)
                }
                else -> {
                    // Unknown or absent codes clear valueType, so the top and title items receive
                    // null.
                    valueType = null
                    requestDelayedModelBuild(DELAY_TIME)
                }
            }
        }

    /**
     * This is set only by the checkOutCompleteData setter, and addModel reads it on each build.
     */
    private var valueType : PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder? = null
    override var noItemHolderData = NoItemHolderData()
    /**
     * Full-row items use a span of 6. Ad products use 6 / 3 = 2, so three of them fit the width of
     * one full-row item.
     */
    override val spanSize: Int = 6

    /**
     * This is the delay passed to every requestDelayedModelBuild call in this controller.
     */
    private val DELAY_TIME = 50

    /**
     * Used only to read the virtual_bank_text preference for the price detail.
     */
    private val dataManager: DatabaseRepository by inject()

    /**
     * Both caches start closed. They are controller fields handed to their title items on every
     * build, so their open state carries across builds.
     */
    private var priceItemCache = PaymentAmountItem.ItemCache(false)
    private var pointItemCache = PaymentAmountItem.ItemCache(false)

    /**
     * Both expand titles share this listener. It only schedules a build, and the build takes the
     * open state from the caches.
     */
    private var expandListener: () -> Unit = { requestDelayedModelBuild(DELAY_TIME) }

    private fun copyAccount() {
        // Without data, a settlement or an account number, nothing is copied and no toast is
        // shown.
        val text = checkOutCompleteData?.settlement?.bankAccountNumber ?: return

        val clipData = android.content.ClipData.newPlainText("계좌번호", text)

        (RootApplication.instance?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager)?.let {
            it.setPrimaryClip(clipData)
            UiEvent.MainActivityEvent(PageEvent.Toast("계좌번호가 복사되었습니다")).postEvent()
        }
    }

    override fun addModel(){
        // Without checkout data the whole summary section is skipped, and only the ad block can
        // appear.
        checkOutCompleteData?.let { data ->
            paymentCompleteTop {
                spanSizeOverride { _, _, _ -> spanSize }
                id("paymentCompleteTop")
                deliveryStatus(valueType)
                deliveryNotice(data.deliveryExpect)
            }

                paymentCompleteExpandTitle {
                    spanSizeOverride { _, _, _ -> spanSize }
                    id("priceTitle")
                    paymentType(valueType)

                    val priceInt = data.settlementPrice.toInt()
                    amount(priceInt)
                    cache(priceItemCache)
                    onClick(expandListener)
                }

                // The price detail appears only while its cache is open. The NA branch opens it in
                // advance.
                if (priceItemCache.isOpen) {
                    paymentCompleteExpandValue {
                        spanSizeOverride { _, _, _ -> spanSize }
                        id("priceValue")
                        checkOutCompleteData(this@PaymentCompleteController.checkOutCompleteData)
                        // isPointHidden also serves as the guest flag for the detail items. Below,
                        // it decides whether the point section is built at all.
                        isGuest(viewModel.isPointHidden())
                        // The preference is read again on every build, so a changed value shows on
                        // the next build.
                        description(dataManager.getTable().prefs.getString("virtual_bank_text", ""))
                        valueType(this@PaymentCompleteController.valueType)
                    }
                }
                if(!viewModel.isPointHidden()){
                    // A white 12 dp spacer separates the price and point sections.
                    lineColorEpoxyItem {
                        spanSizeOverride { _, _, _ -> spanSize }
                        id("continueShoppingBottomLine")
                        setColor("#ffffff")
                        setHeightDp(12)
                    }
                    paymentCompleteExpandTitle {
                        spanSizeOverride { _, _, _ -> spanSize }
                        id("pointTitle")
                        paymentType(PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.POINT)
                        // This is null when pointBenefits is absent.
                        maxPrice(data.pointBenefits?.maxBenefitsPoint)
                        cache(pointItemCache)
                        onClick(expandListener)
                    }

                    if (pointItemCache.isOpen) {
                        paymentCompleteExpandValue {
                            spanSizeOverride { _, _, _ -> spanSize }
                            id("pointValue")
                            valueType(PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder.POINT)
                            isGuest(viewModel.isPointHidden())
                            checkOutCompleteData(data)
                        }
                    }
                }

            paymentCompleteBottomButton {
                spanSizeOverride { _, _, _ -> spanSize }
                id("continueShoppingButton")
            }
        }

        // A local copy gives the rest of the build one snapshot of the mutable property that can
        // be smart-cast.
        val adProductDataList = adProductDataList
        // Together the two checks test for a non-empty list. A null or empty list skips the whole
        // ad block.
        if(adProductDataList != null && !adProductDataList.isNullOrEmpty()) {
            lineColorEpoxyItem {
                spanSizeOverride { _, _, _ -> spanSize }
                id("adProductTopLine")
                setColor("#f2f4f7")
                setHeightDp(8)
            }

            titleEpoxyItem {
                spanSizeOverride { _, _, _ -> spanSize }
                id("paymentCompleteProductTitle")
                setTitle("이런 상품도 있어요.")
                setTitleSize(18f)
                setBold()
                setBackgroundHeight(58)
            }

            // count is the list index and is used for both the id suffix and the logged position.
            // For example, the third product gets the id paymentCompleteProduct2 and position 2,
            // so ids stay unique per slot.
            adProductDataList.forEachIndexed { count, product ->
                zoningProductEpoxyModel {
                    spanSizeOverride { _, _, _ -> spanSize / 3 }
                    id("paymentCompleteProduct${count}")
                    productData(product)
                    // Bookmark state is read from each product at build time, so a change shows
                    // only after the next build.
                    selected(product.checkBookmarked())
                    position(count)
                    // The log id, page 1 and tracking label are the same for every product in this
                    // grid.
                    logId("광고_주문완료_이런상품도있어요.")
                    logPage(1)
                    trackingRef("광고 조닝 1")
                }
            }

             // The sponsored label and a 90 dp white spacer follow the products and close the ad
             // block.
             sponsoredTitleEpoxyItem {
                spanSizeOverride { _, _, _ -> spanSize }
                id("sponsoredTitle")
                 visible(true)
            }

            lineColorEpoxyItem {
                spanSizeOverride { _, _, _ -> spanSize }
                id("sponsoredTitleBottomLine")
                setColor("#ffffff")
                setHeightDp(90)
            }
        }
    }
}
