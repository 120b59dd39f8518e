/*
 * Draws one tab title inside a constraint layout scope. The title is colored and weighted as
 * selected when pagerState.j() equals this tab's index, and it is placed by a remembered
 * ZeroMarginConstraint. HorizontalTabContent supplies the scope and onChanged. The scope's b is
 * read before drawing and compared afterwards, and onChanged runs only if it changed.
 */
package app.ui.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j0.p0_2
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomePagerScreen
import n1.d2_2
import p2.e0_2
import app.theme.AppColors
import typography.AppText
import units.TextUnits

class HomeTabContent(
    private val constraintSet: e3.p_2,
    private val onChanged: () -> Unit,
    private val pagerState: p0_2,
    private val index: Int,
    private val tabsHolder: HomePagerScreen) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // (p2 and 0xb) xor 2 is 0 only when the masked bits equal 2. With p2 = 2 the group may be
        // skipped if the composer is skipping, while p2 = 3 gives 1 and the title is drawn.
        if ((p2 and 0xb xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val layoutScope = constraintSet
            val hashBefore = layoutScope.b
            layoutScope.c()
            p1.startReplaceableGroup(-1253626608)
            val refs = constraintSet.e
                ?: constraintSet.b_2().also { constraintSet.e = it }
            val tabLayoutId = constraintSet.b()
            val tabLayoutTop = constraintSet.b()
            val currentColor =
                if (pagerState.j() == index) d2_2.b else AppColors.tabUnselected
            p1.startReplaceableGroup(-1010240154)
            p1.endReplaceableGroup()
            // 가운데 정렬 제약 람다를 remember 로 보관
            p1.startReplaceableGroup(-1010214862)
            var constrainBlock = p1.rememberedValue()
            // Composer.Empty marks the first pass, so the constraint block is stored once and
            // reused after that.
            if (constrainBlock == Composer.Empty) {
                constrainBlock = ZeroMarginConstraint
                p1.updateRememberedValue(constrainBlock)
            }
            p1.endReplaceableGroup()
            val scope = e3.p_2.a(
                Modifier,
                tabLayoutId,
                constrainBlock as (e3.e_2) -> Unit
            )
            AppText.Text(
                tabsHolder.tabTitles[index],
                scope,
                currentColor,
                0L,
                TextUnits.sp(16),
                null,
                if (pagerState.j() == index) e0_2.o else e0_2.m,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                false,
                false,
                p1,
                24576,
                0,
                524200
            )
            p1.endReplaceableGroup()
            // A pass that leaves b unchanged calls nothing.
            if (constraintSet.b != hashBefore) {
                onChanged.invoke()
            }
        }
    }
}
