/*
 * Single-argument action chosen by type; every branch ignores the argument. Depending on type, it
 * records a click event for the phone find-user fragment, returns the target itself, or returns
 * the negation of a tab view model's read state.
 */
package app.lambdas

import app.base.ui.state

class MultiActionFunction1(val type: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when(type) {

            // ################ kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment##Function1<Bundle,Unit> ################
            0 -> {
                val self = target as kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
                self.trackerService.eventTracker.track(null, "공통I_확인_click")
                Unit
            }

            // ################ app.filter.ProductFilter##Function1<ProductFilter,ProductFilter> ################
            1 -> {
                val self = target as app.filter.ProductFilter
                // Returns the filter unchanged, so this branch is an identity mapping.
                self
            }

            // ################ app.tabs.TabViewModel##Function1<Boolean,Boolean> ################
            2 -> {
                val self = target as app.tabs.TabViewModel
                // For example, if readState gives true for the current map, the result is false.
                self.readState(self.state.currentMap).not()
            }

            // ################ kr.co.quavorix.design_system.domain.brandi.model.request.TextsData.DataEntity.ServiceCenterBean##Function1<ServiceCenterBean,ServiceCenterBean> ################
            else -> {
                val self = target as kr.co.quavorix.design_system.domain.brandi.model.request.TextsData.DataEntity.ServiceCenterBean
                self
            }
        }
}
