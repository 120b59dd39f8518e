/*
 * A no-argument function whose work and result type are chosen by kind, with target cast to the
 * type that kind expects. Kind 0 toggles a selection on the find-user screen. Kind 1 forwards a
 * filter-chip click. Kind 2 asks the folder sheet to close. Kind 3 builds a badge count label. Any
 * other kind reads the "type" argument of a fragment. A wrong target type for a kind fails at the
 * cast.
 */
package app.lambdas

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.args.ArgumentWrapper
import app.bookmark.folder.FolderSheetEvent
import app.epoxy.DefaultFilterChipsModel
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.tab.ZenvaTraFragment
import kr.co.fenlerex.core.widget.BdsBadge

class FragmentDispatchFunction(
    private val kind: Int,
    private val target: Any?
) : () -> Any? {

    /**
     * Kinds 0 to 2 return Unit, kind 3 returns a new TextView, and other kinds return whatever
     * ArgumentWrapper.from gives, so callers must know which kind they built.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as FindUserByNameFragment

                // Each call flips the state, so two calls leave it as it was.
                fragment.binding.e.isSelected =
                    !fragment.binding.e.isSelected
                Unit
            }
            1 -> {
                val filterHolder =
                    target as DefaultFilterChipsModel.DefaultFilterHolder.FilterChipAdapter.FilterChipViewHolder
                val chipClick = filterHolder.onChipClick
                val chipItem = filterHolder.chipItem
                if (!arrayOf(chipClick, chipItem).contains(null)) {
                    // The click callback gets the inverse of the holder's current selection, and
                    // only when both it and the chip item are non-null.
                    chipClick!!(chipItem!!, !filterHolder.isSelect)
                }
                Unit
            }
            2 -> {
                val screen = target as FolderDetailScreen

                screen
                    .folderBottomSheetViewModel
                    .sendEvent(FolderSheetEvent.Close)
                Unit
            }
            3 -> {
                val badge = target as BdsBadge

                val bds = BdsBadge.ZERO_VALUE

                // The label is built but not attached to any parent; the caller receives it as the
                // result.
                TextView(badge.context)
                    .apply {
                        includeFontPadding =
                            false

                        setTextColor(badge.badgeTextColor)

                        setTypeface(
                            typeface,
                            Typeface.BOLD
                        )

                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f
                        )

                        // Counts above 99 are capped in the text: 150 shows "99+", while 99 shows
                        // "99".
                        text =
                            if (badge.badgeCount > 99)
                                "99+"
                            else badge.badgeCount.toString()

                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                                .apply {
                                    gravity =
                                        Gravity.CENTER
                                }
                    }
            }
            else -> {
                val fragment = target as ZenvaTraFragment
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                ArgumentWrapper.from(fragment.requireArguments().getSerializable("type"))
            }
        }
    }
}
