/*
 * Turns the saved delivery addresses into Epoxy rows. The fragment assigns deliveryAddressesList,
 * the setter asks for a rebuild, and addModel lays out a white spacer, one row per address and a
 * closing spacer. Each row passes its delete, select and modify clicks to the three callbacks
 * given at construction.
 */
package kr.co.quavorix.brandi_app.app.page.order_delivery_frag

import com.brandicorp.brandi3.R
import app.delivery.order.DeliveryChangeListViewModel
import app.epoxy.LineColorEpoxyItem
import app.epoxy.DeliveryChangeEpoxyItem
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData

class DeliveryChangeListController(
    val viewModel: DeliveryChangeListViewModel,
    private val showDeleteDialogListener: (GuestDeliveryAddressesDataTable) -> Unit,
    private val showErrorDeleteDialogListener: () -> Unit,
    private val shippingAddressSelectListener: (GuestDeliveryAddressesDataTable) -> Unit
): BasePagedEpoxyController(viewModel) {

    override var noItemHolderData = NoItemHolderData("저장된 배송지가 없습니다", R.drawable.ic_default_exclamation)
    override val spanSize = 1
    // Badge texts stored as JSON in the preferences, "{}" when absent
    private val deliveryAreaBadgeText = with(viewModel.session.appPreferences) {
        // Read once, when the controller is built, so later preference changes are not seen. The
        // result is cast to a nullable type, which the rows read with ?.
        gson.fromJson(
            prefs.getString("delivery_area_badge_text", "{}"),
            TextsData.DataEntity.TodayDeliveryBean.DeliveryAreaBadgeBean::class.java
        ) as TextsData.DataEntity.TodayDeliveryBean.DeliveryAreaBadgeBean?
    }

    /**
     * Every assignment, even of the same list or null, calls requestModelBuild, so setting this
     * field is all the fragment needs to refresh the rows.
     */
    var deliveryAddressesList: List<GuestDeliveryAddressesDataTable>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun addModel() {
        // A null or empty list adds no models, not even the spacer lines.
        deliveryAddressesList?.takeIf { it.isNotEmpty() }?.apply {
            add(LineColorEpoxyItem().apply {
                id("topLine")
                heightDp(16)
                color("#ffffff")
            })
            // Ids come from the position, e.g. row 0 is deliveryChange0. dimmed is true for the
            // rows only when the list holds exactly one address: size 1 gives true, size 2 gives
            // false.
            forEachIndexed { index, deliveryAddressesDataTable ->
                add(
                    DeliveryChangeEpoxyItem()
                        .id("deliveryChange$index")
                        .address(deliveryAddressesDataTable)
                        .dimmed(this.size == 1)
                        .onDeleteClick(showDeleteDialogListener)
                        .onSelectClick(showErrorDeleteDialogListener)
                        .onModifyClick(shippingAddressSelectListener)
                        .title(deliveryAreaBadgeText?.today_delivery)
                        .description(deliveryAreaBadgeText?.normal_delivery)
                        .isDefault(viewModel.isGuestMode)
                )
            }
            add(LineColorEpoxyItem().apply {
                id("bottomLine")
                heightDp(18)
                color("#ffffff")
            })
        }

    }
}
