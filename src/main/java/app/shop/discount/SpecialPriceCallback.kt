/*
 * Does different work depending on the component code. With code 0, it casts the Koin component to
 * SpecialPriceViewModel and returns the time-sale list snapshot with hostDetail's items added.
 * With any other code, it treats hostDetail as LocationData and init as a Bundle, returning Unit.
 * In that case, when isResult is true, it sends a LocationDelete event through the
 * WeatherLocationEditScreen's view model. A value of the wrong type in instance, hostDetail or
 * init makes its cast throw ClassCastException.
 */
package app.shop.discount

import android.os.Bundle
import brandi.response.LocationData
import brandi.response.MainLuckListData2
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditScreen
import org.koin.core.component.KoinComponent

class SpecialPriceCallback (
    private val component: Int,
    private val hostDetail: Any?,
    private val instance: KoinComponent
): (Any?) -> Any {
    override fun invoke(init: Any?): Any {
        return when (component) {
            0 -> {
                val timeSaleProductList = (instance as SpecialPriceViewModel).screenState.timeSaleProductList
                val force = hostDetail as List<MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean>
                val initiator = timeSaleProductList.snapshotFor(instance)
                initiator.plus(force)
            }
            else -> {
                val detail = hostDetail as LocationData
                // A missing isResult key reads as false, so nothing is deleted.
                val editEvent = (init as Bundle).getBoolean("isResult", false)
                if (editEvent) {
                    (instance as WeatherLocationEditScreen).viewModel.sendEvent(
                        LocationEditEvent.LocationAction.LocationDelete(detail)
                    )
                }
                Unit
            }
        }
    }
}
