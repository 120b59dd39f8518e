/*
 * Curried lambdas that adapt fragments and state holders into callbacks for focus, scroll
 * commands, point display and back/home button visibility.
 */
package app.compose.filter

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.base.ui.BaseFragment
import app.base.ui.ScrollCommand
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import brandi.response.AttendanceData
import app.ui.animation.hide
import app.ui.animation.show

internal val UiUpdateAction = { valueState: MutableState<Boolean?> ->
    { focusState: FocusState ->
        valueState.value = focusState.isFocused
    }
}

internal val UiUpdateAction1 = { self: BaseFragment<*, *> ->
    { command: ScrollCommand ->
        self.onScrollCommand(command)
    }
}

internal val UiUpdateAction2 = { response: AttendanceData? ->
    { _: Int ->
        response?.data?.receivedPoint ?: 0
    }
}

internal val UiUpdateAction3 = { self: ProductFragment2 ->
    { visible: Boolean ->
        val binding = self.binding
        // The back button's current visibility decides whether to animate, so repeated calls with
        // the same value do nothing; the home button follows it.
        if(visible) {
            if (binding.backButton.visibility != View.VISIBLE) {
                show(binding.backButton)
                show(binding.homeButton)
            }
        } else {
            if (binding.backButton.visibility == View.VISIBLE) {
                hide(binding.backButton)
                hide(binding.homeButton)
            }
        }

    }
}
