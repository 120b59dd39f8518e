/*
 * Builds the rows of a delivery request screen from two cached values: the request options
 * (infoBean) and the address choice being edited (userInputShipAddressBean). Assigning either
 * value requests a delayed model build. addModel reads viewModel.modifyMode to choose between a
 * NORMAL layout and a HARU layout: a title, one header per option, detail rows for the chosen
 * option, notification rows in HARU mode only, and a closing row. Clicks in the rows never change
 * the cached address directly. They deep-copy viewModel.selectedShipAddress, change the copy and
 * assign it back to that holder.
 */
package kr.co.quavorix.brandi_app.app.page.order_request_frag

import app.epoxy.DeliveryRequestFinalEpoxyItem
import app.epoxy.DeliveryRequestHeaderEpoxyItem
import app.epoxy.DeliveryRequestMemoEpoxyItem2
import app.epoxy.DeliveryRequestNotificationEpoxyModel
import app.epoxy.DeliveryRequestSubItem
import app.epoxy.LineColorEpoxyItem
import app.epoxy.LinePaddingEpoxyItem
import app.epoxy.TitleEpoxyItem
import app.model.NoItemHolderData
import brandi.response.AccessInfo
import brandi.response.DeliveryBeans
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import util.DeepCopier

/**
 * The view model supplies modifyMode, selectedShipAddress and progressVisible and receives row
 * callbacks. completeSelectListener reaches only the final row.
 */
class RequestModifyController(
    val viewModel: DeliveryRequestViewModel,
    private val completeSelectListener: () -> Unit
) : BasePagedEpoxyController(viewModel) {

    /**
     * 데이터 Parsing을 위한 배송 수단 및 요청사항 Object
     */
    var infoBean: DeliveryBeans.DataEntity.InfoBean? = null
        set(value) {
            field = value
            // A null value keeps the previous title and list. addModel then returns early anyway,
            // because infoBean is null.
            if (value != null) {
                // modifyMode is read only at assignment, so title and list follow the mode in
                // force when infoBean was set. After a mode change, infoBean must be assigned
                // again for them to follow.
                if (viewModel.modifyMode == RequestModifyFragment.DeliveryRequestType.NORMAL) {
                    title = "\uc77c\ubc18\ubc30\uc1a1"
                    deliveryRequestsList = value.deliveryRequests
                } else {
                    title = "\ud558\ub8e8\ubc30\uc1a1(\ud544\uc218\uc785\ub825)"
                    // In HARU mode the options come from the notification section's requests. A
                    // null deliveryNotifications gives a null list, so no option rows are built.
                    deliveryRequestsList = value.deliveryNotifications?.requests
                }
            }
            // Runs for null too, so clearing the cache also triggers a rebuild.
            requestDelayedModelBuild(DELAY_TIME)
        }

    /**
     * 데이터 Parsing을 위한 왼쪽 option List. (i.e. 일반, 일일)
     */
    private var deliveryRequestsList: List<DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean>? =
        null

    /**
     * Option List Title (일반, 일일)
     */
    private var title: String? = null

    /**
     * 사용자 입력 선택 상태 유지 Cache Object
     */
    var userInputShipAddressBean: DeliveryBeans.DataEntity.ShipAddressBean? = null
        set(value) {
            field = value
            requestDelayedModelBuild(DELAY_TIME)
        }

    override fun addModel() {
        // Both caches must be set. Otherwise nothing is added, not even the final row.
        val shipAddressBean = userInputShipAddressBean ?: return
        val infoBean = infoBean ?: return
        // Read once, so every row in one build uses the same mode. The click lambdas below read
        // viewModel.modifyMode again at click time.
        val deliveryRequestType = viewModel.modifyMode

        LineColorEpoxyItem().apply {
            id("topLineColor")
            heightDp(8)
            color("#ffffff")
        }.let { add(it) }
        TitleEpoxyItem().apply {
            id("deliveryRequestTitle")
            title(this@RequestModifyController.title)
            titleSize(14.0f)
            backgroundHeight(48)
            setDefaultSidePadding()
            bold()
        }.let { add(it) }

        deliveryRequestsList?.forEachIndexed { index, deliveryRequest ->
            if (index != 0) {
                LinePaddingEpoxyItem().apply {
                    id("deliveryRequestTopLine$index")
                    heightDp(1)
                }.let { add(it) }
            }
            DeliveryRequestHeaderEpoxyItem().apply {
                id("deliveryRequestHeader$index")
                selectedOption(deliveryRequest)
                mode(deliveryRequestType)
                request(shipAddressBean)
                controller { itemBean ->
                    // Edit a copy of the selected address and publish it back
                    (DeepCopier().copy(viewModel.selectedShipAddress.value) as DeliveryBeans.DataEntity.ShipAddressBean?)
                        ?.apply {
                        // NORMAL stores only the picked type. HARU stores the whole option in
                        // accessInfo and clears selectedOption, so a sub-choice made under the
                        // previous request does not carry over. If the copy is null, null is
                        // assigned back.
                        if (viewModel.modifyMode == RequestModifyFragment.DeliveryRequestType.NORMAL) {
                            requestType = itemBean?.type
                        } else {
                            if (accessInfo == null) accessInfo = AccessInfo()
                            accessInfo?.selectedRequest = itemBean
                            accessInfo?.selectedOption = null
                        }
                        // Any header pick resets progressVisible to false and empties memo,
                        // whatever was entered for the previous option.
                        viewModel.progressVisible.value = false
                        memo = ""
                    }.let { viewModel.selectedShipAddress.value = it }
                }
            }.let { add(it) }

            // In NORMAL mode only the header whose type equals requestType expands, and only type
            // "5" shows a memo row. For example, types ["1","5"] with requestType "5" give: title,
            // header0, divider1, header1, memo.
            if (deliveryRequestType == RequestModifyFragment.DeliveryRequestType.NORMAL && deliveryRequest.type == shipAddressBean.requestType) {
                if (deliveryRequest.type == "5") {
                    DeliveryRequestMemoEpoxyItem2().apply {
                        id("idOfSelfDeliveryRequestMemo")
                        memoOption(deliveryRequest)
                        // progressVisible is passed to the memo and sub rows as their required or
                        // filter flag, and those rows write it back through setProgressVisible.
                        filterEnabled(viewModel.progressVisible.value ?: false)
                        onMemoChanged { viewModel.setProgressVisible(it) }
                        request(shipAddressBean)
                        mode(viewModel.modifyMode)
                    }.let { add(it) }
                }
            } else if (deliveryRequest.type == shipAddressBean.accessInfo?.selectedRequest?.type) {
                // Reached by any row whose type is not handled by the branch above and equals the
                // type of accessInfo.selectedRequest. Types "7" and "8" each expand into a
                // divider, a white strip and two fixed sub-options; any other type gets a memo
                // row.
                when (deliveryRequest.type) {
                    "7" -> {
                        LinePaddingEpoxyItem().apply {
                            id("idOfDoorLinePadding")
                            heightDp(1)
                        }.let { add(it) }
                        LineColorEpoxyItem().apply {
                            id("idOfDoorLineColor")
                            heightDp(8)
                            color("#ffffffff")
                        }.let { add(it) }
                        // Both sub rows share detailItem and inputItem and differ only in the
                        // OptionItem they offer. The option picked in either row goes to
                        // applyAddressCategory.
                        DeliveryRequestSubItem().apply {
                            id("doorWithMemo")
                            detailItem(deliveryRequest)
                            selectedOption(AccessInfo.OptionItem.DOOR_WITH_MEMO)
                            onValueChanged { option ->
                                viewModel.applyAddressCategory(option)
                            }
                            required(viewModel.progressVisible.value ?: false)
                            onRequiredChanged { viewModel.setProgressVisible(it) }
                            inputItem(shipAddressBean)
                        }.let { add(it) }
                        DeliveryRequestSubItem().apply {
                            id("doorWithoutMemo")
                            detailItem(deliveryRequest)
                            selectedOption(AccessInfo.OptionItem.DOOR_WITHOUT_MEMO)
                            onValueChanged { option ->
                                viewModel.applyAddressCategory(option)
                            }
                            required(viewModel.progressVisible.value ?: false)
                            onRequiredChanged { viewModel.setProgressVisible(it) }
                            inputItem(shipAddressBean)
                        }.let { add(it) }
                    }
                    "8" -> {
                        LinePaddingEpoxyItem().apply {
                            id("idOfBoxLinePadding")
                            heightDp(1)
                        }.let { add(it) }
                        LineColorEpoxyItem().apply {
                            id("idOfBoxLineColor")
                            heightDp(8)
                            color("#ffffffff")
                        }.let { add(it) }
                        // Same pattern as the "7" case, with the box options in the opposite
                        // order: without memo first, then with memo.
                        DeliveryRequestSubItem().apply {
                            id("boxWithoutMemo")
                            detailItem(deliveryRequest)
                            selectedOption(AccessInfo.OptionItem.BOX_WITHOUT_MEMO)
                            onValueChanged { option ->
                                viewModel.applyAddressCategory(option)
                            }
                            required(viewModel.progressVisible.value ?: false)
                            onRequiredChanged { viewModel.setProgressVisible(it) }
                            inputItem(shipAddressBean)
                        }.let { add(it) }
                        DeliveryRequestSubItem().apply {
                            id("boxWithMemo")
                            detailItem(deliveryRequest)
                            selectedOption(AccessInfo.OptionItem.BOX_WITH_MEMO)
                            onValueChanged { option ->
                                viewModel.applyAddressCategory(option)
                            }
                            required(viewModel.progressVisible.value ?: false)
                            onRequiredChanged { viewModel.setProgressVisible(it) }
                            inputItem(shipAddressBean)
                        }.let { add(it) }
                    }
                    else -> {
                        DeliveryRequestMemoEpoxyItem2().apply {
                            // Unlike the fixed ids of the "5", "7" and "8" rows, this id carries
                            // the index.
                            id("deliveryRequestMemo$index")
                            memoOption(deliveryRequest)
                            filterEnabled(viewModel.progressVisible.value ?: false)
                            onMemoChanged { viewModel.setProgressVisible(it) }
                            request(shipAddressBean)
                            mode(viewModel.modifyMode)
                        }.let { add(it) }
                    }
                }
            }
        }

        // In HARU mode, a white strip, a grey separator and another white strip sit above the
        // notification section title.
        if (deliveryRequestType == RequestModifyFragment.DeliveryRequestType.HARU) {
            LineColorEpoxyItem().apply {
                id("deliveryRequestBottomLineColor")
                heightDp(8)
                color("#ffffff")
            }.let { add(it) }
            LineColorEpoxyItem().apply {
                id("divideLineColor")
                heightDp(8)
                color("#f2f4f7")
            }.let { add(it) }
            LineColorEpoxyItem().apply {
                id("notificationTitleTopLineColor")
                heightDp(8)
                color("#ffffff")
            }.let { add(it) }
            TitleEpoxyItem().apply {
                id("notificationTitle")
                title("\ud558\ub8e8\ubc30\uc1a1\uc644\ub8cc \uc54c\ub9bc(\ud544\uc218\uc785\ub825)")
                titleSize(14.0f)
                backgroundHeight(48)
                setDefaultSidePadding()
                bold()
            }.let { add(it) }

            // Notification rows come from infoBean directly, not from deliveryRequestsList. They
            // are skipped when deliveryNotifications or its notificationRequests list is null.
            infoBean.deliveryNotifications
                ?.notificationRequests?.forEachIndexed { index, notification ->
                    if (index != 0) {
                        LinePaddingEpoxyItem().apply {
                            id("notificationTopLinePadding$index")
                            heightDp(1)
                        }.let { add(it) }
                    }
                    DeliveryRequestNotificationEpoxyModel().apply {
                        id("deliveryRequestNotification$index")
                        request(notification)
                        shipAddress(shipAddressBean)
                        // Sets only selectedNotification on the copy, so the selected request and
                        // option stay as they were. If the copy is null, null is passed to
                        // selectedShipAddress.
                        clickListener { itemBean ->
                            val address = (DeepCopier().copy(viewModel.selectedShipAddress.value) as DeliveryBeans.DataEntity.ShipAddressBean?)
                                ?.apply {
                                if (accessInfo == null) accessInfo = AccessInfo()
                                accessInfo?.selectedNotification = itemBean
                            }
                            viewModel.selectedShipAddress.value = address
                        }
                    }.let { add(it) }
                }
        }

        // Added last in every build that gets past the early returns. The mode is passed so the
        // row can tell NORMAL from HARU.
        DeliveryRequestFinalEpoxyItem().apply {
            id("deliveryRequestFinal")
            clickListener(completeSelectListener)
            mode(deliveryRequestType)
        }.let { add(it) }
    }

    override var noItemHolderData: NoItemHolderData =
        NoItemHolderData("\ubc30\uc1a1\uc9c0\ub97c \uc120\ud0dd\ud574 \uc8fc\uc138\uc694")
    /**
     * Every row occupies one span.
     */
    override val spanSize: Int
        get() = 1

    /**
     * Click on a request option of the header rows: the option and the value the row showed as
     * chosen at its last bind.
     */
    fun interface OptionListener {
        fun onClickValue(option: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean?, selectedValue: String?)
    }

    /**
     * Click on a notification row: the option tapped (only when it is not the one already chosen).
     */
    fun interface DeliveryRequestListener {
        fun onDeliveryRequestClicked(option: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean)
    }

    companion object {

        /**
         * Passed by both setters to requestDelayedModelBuild. Its unit is whatever that method
         * expects.
         */
        const val DELAY_TIME = 50

    }

}
