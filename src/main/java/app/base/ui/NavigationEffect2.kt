package app.base.ui

import android.content.ClipData
import android.content.Intent
import app.base2.NavigationAction

/**
 * Sealed interface для эффектов навигации.
 */
sealed interface NavigationEffect2 : PagerScreenEvent {

    /**
     * События для управления активностями и фрагментами.
     */
    sealed class ActivityEffect : NavigationEffect2 {

        /**
         * These are data classes, so two effects with equal fields compare equal and cannot be
         * told apart by equality.
         */
        data class StartActivity(val intent: Intent) : ActivityEffect()

        data class StartActivityForResult(val intent: Intent, val requestCode: Int) : ActivityEffect()

        data class ShowFragment(val container: NavigationAction) : ActivityEffect()
    }

    /**
     * События для работы с сообщениями.
     */
    sealed class MessageEffect : NavigationEffect2 {

        /**
         * message is an empty string when none is given.
         */
        data class ToastMessage(val message: String = "") : MessageEffect()
    }

    /**
     * События для работы с буфером обмена.
     */
    sealed class ClipboardEffect : NavigationEffect2 {

        data class CopyContent(val clipData: ClipData) : ClipboardEffect()
    }
}
