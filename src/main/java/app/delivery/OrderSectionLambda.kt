/*
 * Runs one of two behaviours chosen by caseId. Case 0 fills a lazy list scope for the delivery
 * list. It adds one status filter header, then for each order group a spacer and a date row. After
 * those come the group's today, overseas and normal item sections and an optional cancel-all
 * button. Any other caseId handles the result bundle from LinkSnsAccountFragment and opens the
 * password creation screen for the linked account when the result flag is set.
 */
package app.delivery

import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.compose.CoreLazyScope
import app.order.compose.SpacerItem
import app.order.ui.CancelOrderButton
import app.order.ui.OrderDateRow
import app.order.ui.OrderStatusRow
import brandi.response.DeliveryListData
import brandi.response.SnsAccountData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment

class OrderSectionLambda(
    private val first: Any,
    private val caseId: Int,
    private val second: Any
) : (Any?) -> Any? {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(value: Any?): Any? =
        when (caseId) {
            0 -> (first as List<DeliveryListData.DataEntity>).run {
                val deliveryListScreen = second as DeliveryListScreen
                val that = value as CoreLazyScope
                // The header is added once, ahead of all order groups; its row gets the selected
                // chip, the order states and a selection handler bound to the screen.
                that.stickyHeader("StickyHeader", "StickyHeader_OrderFilterHeader") {
                    val viewModel = deliveryListScreen.viewModel
                    OrderStatusRow(viewModel.deliveryState.selectedChip.get(viewModel), viewModel.deliveryState.orderStates.get(viewModel), IntSelectionHandler(deliveryListScreen))
                }
                forEachIndexed { index, dataEntity ->
                    val todayItems = dataEntity.today.items
                    val normalItems = dataEntity.normal.items
                    val overseasItems = dataEntity.overseas.items
                    that.item(key = null, contentType = null) {
                        SpacerItem(index)
                    }
                    that.item(key = null, contentType = null) {
                        // A null authKey or a null group id becomes an empty string before
                        // reaching the row.
                        OrderDateRow(deliveryListScreen.authKey ?: "", dataEntity.id ?: "", dataEntity.created_time, LogEventReference(deliveryListScreen))
                    }
                    // Sections are always added in the order today, overseas, normal, and each one
                    // is skipped when its item list is empty.
                    if (todayItems.isNotEmpty()) {
                        // The badge item is added only when the today section has items and a
                        // badge is present.
                        dataEntity.today.badge?.let { deliveryDeliveryBadge ->
                            that.item(key = null, contentType = null) {
                                DeliveryBadgeItem(deliveryDeliveryBadge)
                            }
                        }
                        // For the today section, isLast is true when an overseas or normal section
                        // follows. For example, non-empty today and normal lists give true, while
                        // today alone gives false.
                        val hasBottomSpacing = normalItems.isNotEmpty() || overseasItems.isNotEmpty()
                        deliveryListScreen.renderOrderItems(
                            lazyListScope = that,
                            entity = dataEntity,
                            list = todayItems,
                            isFirst = true,
                            isLast = hasBottomSpacing,
                        )
                    }
                    // This divider is added whenever the section has items, even when no today
                    // section comes first, so with today empty it sits right under the date row.
                    if (overseasItems.isNotEmpty()) {
                        that.item(key = null, contentType = null) { SectionDivider() }
                        deliveryListScreen.renderOrderItems(
                            lazyListScope = that,
                            entity = dataEntity,
                            list = overseasItems,
                            isFirst = false,
                            isLast = normalItems.isNotEmpty(),
                        )
                    }
                    // Here isLast is always false, and the normal section is the last item section
                    // added for the group.
                    if (normalItems.isNotEmpty()) {
                        that.item(key = null, contentType = null) { SectionDivider() }
                        deliveryListScreen.renderOrderItems(
                            lazyListScope = that,
                            entity = dataEntity,
                            list = normalItems,
                            isFirst = false,
                            isLast = false,
                        )
                    }
                    // The divider and cancel-all button are added only when isAllCancelAvailable
                    // holds for this group.
                    if (dataEntity.isAllCancelAvailable()) {
                        that.item(key = null, contentType = null) { SectionDivider() }
                        that.item(key = null, contentType = null) {
                            CancelOrderButton(dataEntity, ProductSelectReference(deliveryListScreen))
                        }
                    }
                }
            }
            else -> {
                with(first as LinkSnsAccountFragment) {
                    val dataBean = second as SnsAccountData.DataBean
                    val bundle = value as Bundle
                    // A missing isResult counts as false, so nothing happens unless the bundle
                    // sets it to true; a null account id is sent as an empty string under
                    // offAccountId.
                    if (bundle.getBoolean("isResult", false)) {
                        val id = dataBean.id ?: ""
                        pushFragment(
                            navFragmentContainer = NavigationAction(
                                resId = R.id.action_global_makePasswordFragment,
                                args = BundleWriter().apply {
                                    this.bundle.putString("offAccountId", id)
                                }
                            )
                        )
                    }
                }
            }
        }
}
