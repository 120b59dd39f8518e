/*
 * A no-argument callback whose behavior is picked by kind. Kind 0 leaves the current find-user
 * screen and opens the find-by-email destination. Any other kind toggles a color chip through its
 * holder's callback.
 */
package app.lambdas

import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.epoxy.FilterChipAdapter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment

internal class FindUserDeferredAction(
    kind: Int,
    target: Any?
) : () -> Unit {
    private val kind: Int
    private val target: Any?
    override fun invoke() {
        when(kind) {
            0 -> {
                val fragment = target as FindUserByNameFragment

                with(fragment) {
                    // Back navigation is issued before the push, so the find-by-email screen is
                    // opened after leaving this one, not on top of it.
                    activity?.onBackPressed()

                    val userType = type

                    val args = BundleWriter()
                    args.putEnum("type", userType)
                    args.putSerializable("enterTrackerType", enterTrackerType)
                    pushFragment(
                        NavigationAction(R.id.action_global_findUserByEmailFragment, args, NavigationAction.PRESET_OPTIONS)
                    )
                }
            }
            else -> {
                val chipHolder = target as FilterChipAdapter.ChipHolder.ChipColorAdapter.ChipColorViewHolder
                val chipColorAdapter = chipHolder.chipColorAdapter
                val chipItem = chipHolder.chipItem
                // The callback runs only when both the adapter callback and the chip item are
                // non-null. It receives the inverse of the holder's selection, so isSelect true
                // passes false.
                if (!arrayOf(chipColorAdapter, chipItem).contains(null)) {
                    chipColorAdapter!!(chipItem!!, !chipHolder.isSelect)
                }
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
