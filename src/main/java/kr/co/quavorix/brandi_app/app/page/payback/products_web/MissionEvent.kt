/*
 * Sealed effect types, all Tagged; ProductWebViewModel sends CpvMissionComplete with the seller
 * number and returned mileage data when the visit mission succeeds.
 */
package kr.co.quavorix.brandi_app.app.page.payback.products_web

import brandi.response.UsersMileageData
import app.base.ui.Tagged

sealed class MissionEvent: Tagged {
    data class CpvMissionComplete(val sellerNo: String, val usersMileageData: UsersMileageData.DataBean?): MissionEvent()
    object Empty: MissionEvent()

    /** Shows the payback banner for ten seconds. */
    object NudgeShown: MissionEvent()
}
