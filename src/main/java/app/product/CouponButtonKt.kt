/*
 * Draws a coupon button for a seller whose look and label depend on selected. When selected, it
 * has a primary fill, a label offering the store discount coupon, and a download icon. Otherwise
 * it has a secondary background and a label for viewing received coupons in primary text. Before
 * drawing, it resolves MainViewModel through the composer and Koin. It caches the click action
 * keyed on sellerId and registers a restart object holding the original arguments.
 */
package app.product

import android.content.Context
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import ui.scroll.t0_2
import d2.j1_2
import designsystem.BdsButton
import designsystem.BdsText
import kotlin.jvm.functions.Function0
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.BdsColors
import p2.e0_2
import theme.BdsTheme
import u0.k_2

fun CouponDownloadButton(sellerId: String, selected: Boolean, composer: k_2, changed: Int) {
    val startedComposer = composer.o(1257410683)
    // Bit 4 marks a sellerId change (else 2) and bit 32 a selected change (else 16), merged with
    // the caller's flags. For example, nothing changed with changed 0 gives 2 or 16 = 18.
    val dirty = (if (startedComposer.G(sellerId)) 4 else 2) or changed or (if (startedComposer.c(selected)) 32 else 16)
    // With 18, masking by 91 leaves 18, so the body is skipped through v() only when r() also
    // returns true. Any change bit sends control through the full body.
    if ((dirty and 91) != 18 || !startedComposer.r()) {
        startedComposer.e(-1587165497)
        val localViewModelStoreOwner = ho.a_2.a(
            startedComposer.H(j1_2.b_5) as Context,
            "null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner",
            startedComposer,
            -1072256281
        )
        val scopeA = fh.b_2.a(localViewModelStoreOwner, startedComposer)
        // Throws IllegalStateException when Koin has not been started, before the view model is
        // resolved.
        val koinApplication = o10.a_2.b
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koinApplication.a.b
        val viewModelClass = MainViewModel::class
        val viewModelStore = localViewModelStoreOwner.viewModelStore
        val viewModel = i10.a_2.a(viewModelClass, viewModelStore, scopeA, null, scope, null)
        startedComposer.T(false)
        // The result is cast without a check, so a different type throws ClassCastException.
        val mainViewModel = viewModel as MainViewModel
        startedComposer.T(false)
        val f = 16f
        val modifier = h_2.b(
            g_2.j(androidx.compose.ui.e_2.a_2.a, f, 0f, f, 24f, 2).b(h_2.a),
            0f,
            42f,
            1
        )
        val shape = m0.f_2.a(8)
        val color = if (selected) BdsColors.primary else BdsColors.secondaryBackground
        startedComposer.e(-1107036332)
        // True only when the sellerId bit is 4. For example, dirty 18 gives 18 and 14 = 2, so the
        // stored action is kept.
        val invalid = (dirty and 14) == 4
        var onClick = startedComposer.f()
        // A new CouponButtonAction is built and passed to A when sellerId changed or f() returned
        // the k_2.a_2.a marker, so a changed sellerId never reuses the old action.
        if (invalid || onClick == k_2.a_2.a) {
            onClick = CouponButtonAction(0, sellerId)
            startedComposer.A(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val function = onClick as Function0<Unit>
        startedComposer.T(false)
        BdsButton(
            function, modifier, true, null, null, shape, null, color, 0L, 0L, 0L,
            c1.b_2.b(startedComposer, 1375289666, object : zm.n_2<f0.s1_2, k_2, Int, Unit> {
                override fun d(rowScope: f0.s1_2, innerComposer: k_2, innerChanged: Int) {
                    // If the caller left the low bits unset, the row scope is checked here and 4
                    // or 2 is added, mirroring the outer flags.
                    val innerDirty = if ((innerChanged and 14) == 0) {
                        innerChanged or if (innerComposer.G(rowScope)) 4 else 2
                    } else {
                        innerChanged
                    }
                    if ((innerDirty and 91) == 18 && innerComposer.r()) {
                        innerComposer.v()
                    } else {
                        // Label and text color swap with selected: the primary fill gets onPrimary
                        // text, and the secondary fill gets primary text.
                        val label = if (selected) "스토어 할인 쿠폰 받기" else "내가 받은 쿠폰 보기"
                        BdsText(
                            label, null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            k2.z_2.a(
                                BdsTheme.typography.buttonLabel,
                                if (selected) BdsColors.onPrimary else BdsColors.primary,
                                0L, e0_2.o, null, null, 0L, null, 0, 0L, null, null, 16777210
                            ),
                            false, false, innerComposer, 0, 0, 458750
                        )
                        // Download icon only while the coupon can still be received
                        if (selected) {
                            t0_2.a(
                                h2.d_2.a(innerComposer, com.brandicorp.brandi3.R.drawable.ic_download_line_r_white),
                                null,
                                g_2.j(rowScope.b(androidx.compose.ui.e_2.a_2.a, h1.b_2.a_2.k), 2f, 0f, 0f, 0f, 14),
                                null, null, 0f, null, innerComposer, 56, 120
                            )
                        }
                    }
                }
            }),
            startedComposer, 25008, 3784
        )
    } else {
        startedComposer.v()
    }
    val recomposeScope = startedComposer.V()
    if (recomposeScope != null) {
        // The restart object keeps the incoming changed flags together with sellerId and selected.
        recomposeScope.d = CouponDownloadButtonRestart(changed, sellerId, selected)
    }
}
