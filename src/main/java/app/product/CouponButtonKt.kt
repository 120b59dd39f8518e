@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.product

import android.content.Context
import androidx.compose.foundation.layout.h_2
import ui.scroll.t0_2
import designsystem.BdsButton
import designsystem.BdsText
import kotlin.jvm.functions.Function0
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.BdsColors
import androidx.compose.ui.text.font.FontWeight
import theme.BdsTheme
import androidx.compose.runtime.Composer
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Coupon button for one seller. Selected switches colour, label, label colour and the download
 * icon together.
 */
fun CouponDownloadButton(sellerId: String, selected: Boolean, composer: Composer, changed: Int) {
    val startedComposer = composer.startRestartGroup(1257410683)
    // sellerId state sits in bits 2/4 and selected in bits 16/32. The caller's changed bits are
    // merged in as they are.
    val dirty = (if (startedComposer.changed(sellerId)) 4 else 2) or changed or (if (startedComposer.changed(selected)) 32 else 16)
    // Under mask 91, the value 18 means neither input changed. Only then, with startedComposer.skipping
    // true, is the whole body skipped.
    if ((dirty and 91) != 18 || !startedComposer.skipping) {
        startedComposer.startReplaceableGroup(-1587165497)
        // The local Context must be a ViewModelStoreOwner. The string is the message used when
        // that cast fails.
        val localViewModelStoreOwner = ho.a_2.a(
            startedComposer.consume(LocalContext) as Context,
            "null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner",
            startedComposer,
            -1072256281
        )
        val scopeA = fh.b_2.a(localViewModelStoreOwner, startedComposer)
        // Koin must already be started, or this throws IllegalStateException before the button is
        // drawn.
        val koinApplication = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koinApplication.scopeRegistry.rootScope
        val viewModelClass = MainViewModel::class
        val viewModelStore = localViewModelStoreOwner.viewModelStore
        val viewModel = resolveViewModel(viewModelClass, viewModelStore, null, scopeA, null, scope, null)
        startedComposer.endReplaceableGroup()
        val mainViewModel = viewModel as MainViewModel
        startedComposer.endReplaceableGroup()
        val f = 16f
        val modifier = h_2.b(
            Modifier.padding(start = f.dp, end = f.dp, bottom = 24f.dp).then(Modifier.fillMaxWidth()),
            0f,
            42f,
            1
        )
        val shape = RoundedCornerShape(8.dp)
        val color = if (selected) BdsColors.primary else BdsColors.secondaryBackground
        startedComposer.startReplaceableGroup(-1107036332)
        // The stored click action is rebuilt only when the sellerId bits read 4 or nothing is
        // stored yet. A change in selected alone keeps the old action.
        val invalid = (dirty and 14) == 4
        var onClick = startedComposer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = CouponButtonAction(0, sellerId)
            startedComposer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val function = onClick as Function0<Unit>
        startedComposer.endReplaceableGroup()
        BdsButton(
            function, modifier, true, null, null, shape, null, color, 0L, 0L, 0L,
            composableLambda(startedComposer, 1375289666, true, object : Function3<f0.s1_2, Composer, Int, Unit> {
                override fun d(rowScope: f0.s1_2, innerComposer: Composer, innerChanged: Int) {
                    val innerDirty = if ((innerChanged and 14) == 0) {
                        innerChanged or if (innerComposer.changed(rowScope)) 4 else 2
                    } else {
                        innerChanged
                    }
                    // The label row follows the same 18-under-91 skip rule, applied to rowScope.
                    if ((innerDirty and 91) == 18 && innerComposer.skipping) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        val label = if (selected) "스토어 할인 쿠폰 받기" else "내가 받은 쿠폰 보기"
                        BdsText(
                            label, null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            TextStyle.a(
                                BdsTheme.typography.buttonLabel,
                                if (selected) BdsColors.onPrimary else BdsColors.primary,
                                0L, FontWeight.Bold, null, null, 0L, null, 0, 0L, null, null, 16777210
                            ),
                            false, false, innerComposer, 0, 0, 458750
                        )
                        // Download icon only while the coupon can still be received
                        if (selected) {
                            t0_2.a(
                                h2.d_2.a(innerComposer, com.brandicorp.brandi3.R.drawable.ic_download_line_r_white),
                                null,
                                rowScope.b(Modifier, Alignment.CenterVertically).padding(start = 2f.dp),
                                null, null, 0f, null, innerComposer, 56, 120
                            )
                        }
                    }
                }
            }),
            startedComposer, 25008, 3784
        )
    } else {
        startedComposer.skipToGroupEnd()
    }
    // The restart captures the caller's original changed value, not dirty.
    val recomposeScope = startedComposer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(CouponDownloadButtonRestart(changed, sellerId, selected))
    }
}
