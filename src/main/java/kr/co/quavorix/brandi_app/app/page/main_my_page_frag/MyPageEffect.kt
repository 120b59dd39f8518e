package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import brandi.response.BannerData
import app.home3.ReviewType
import app.base.ui.Tagged

/**
 * Effects are grouped by how the page handles them: navigation, dialogs, direct actions and app
 * update.
 */
sealed class MyPageEffect : Tagged {
    sealed class NavigateEffect : MyPageEffect() {
        object NavigateDefaultA : NavigateEffect()
        object NavigateDefaultB : NavigateEffect()
        object NavigateDefaultC : NavigateEffect()

        /**
         * banners may be null when the menu has none to pass along.
         */
        data class GoToMenuDetailPage(
            val menuItemType: ReviewType,
            val isGuest: Boolean,
            val banners: List<BannerData>?
        ) : NavigateEffect()

        data class GoToDeliveryListPage(
            val orderStateId: Int
        ) : NavigateEffect()

    }

    //DIALOG
    sealed class ShowDialogEffect : MyPageEffect() {
        object ShowDialogDefault : ShowDialogEffect()
    }

    sealed class DirectEffect : MyPageEffect() {
        object DirectEffectDefault : DirectEffect()

    }

    /**
     * isUpdate defaults to true when the effect is sent without arguments.
     */
    data class RequestAppUpdate(
        val isUpdate: Boolean = true
    ) : MyPageEffect()




}
