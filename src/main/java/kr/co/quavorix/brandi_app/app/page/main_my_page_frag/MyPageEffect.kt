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
    data class AppUpdateRequest(
        val isUpdate: Boolean = true
    ) : MyPageEffect()

    /** Taps on the page's own buttons that the host turns into app-wide prompts and pages. */
    sealed class Click : MyPageEffect() {
        /** The guest's login button. */
        object Login : Click()

        /** The guest's sign-up button. */
        object Join : Click()

        /** The member's name row. */
        object ProfileEdit : Click()
    }

    /** Moves to one of the main tabs. */
    sealed class Activity : MyPageEffect() {
        object MoveToHome : Activity()

        /** The bookmark (liked products and stores) tab. */
        object MoveToBookMark : Activity()
    }




}
