package app.product.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import app.graphics.BaseColors
import app.theme.AppColors
import app.ui.drawable.Divider

internal object ProductTabComposables {

    /**
     * Each item draws one divider. Redrawing happens unless the masked bits of i equal 16 and the
     * composer is skipping, in which case the whole group is skipped.
     */
    val TabItemContentFirst =
        composableLambdaInstance(-1387277331, false) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            if ((i and 0x51) != 16 || !composer.skipping) {
                // This divider is the only one at 6dp and the only one using BaseColors instead of
                // AppColors.divider.
                Divider(null, 6.dp, BaseColors.c002aff, composer, 432, 1)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same skip rule as the first item, with a 14dp divider.
     */
    val TabItemContentSecond =
        composableLambdaInstance(1409702339, false) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            if ((i and 0x51) != 16 || !composer.skipping) {
                Divider(null, 14.dp, AppColors.divider, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same skip rule, with a 36dp divider.
     */
    val TabItemContentThird =
        composableLambdaInstance(-1803481205, false) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            if ((i and 0x51) != 16 || !composer.skipping) {
                Divider(null, 36.dp, AppColors.divider, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same skip rule, with a 20dp divider.
     */
    val TabItemContentFourth =
        composableLambdaInstance(1557279855, false) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            if ((i and 0x51) != 16 || !composer.skipping) {
                Divider(null, 20.dp, AppColors.divider, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same skip rule, with a 40dp divider.
     */
    val TabItemContentFifth =
        composableLambdaInstance(2080377255, false) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            if ((i and 0x51) != 16 || !composer.skipping) {
                Divider(null, 40.dp, AppColors.divider, composer, 48, 1)
            } else {
                composer.skipToGroupEnd()
            }
        }

}
