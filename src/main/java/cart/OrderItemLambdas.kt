/*
 * Holds shared composable lambdas for cart list rows: a top bar, fixed-height spacers, an 8 dp
 * divider, a sponsored banner and two captions. Each one is a single val in an object, so every
 * caller receives the same lambda instance.
 */
package cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.cart.ui2.CartCaption
import app.compose.lambda.TopBar
import app.theme.AppColors
import zenridor.SponsoredBanner

internal object OrderItemLambdas {
    /**
     * The top bar is titled "장바구니" (cart) and, unlike the other lambdas, needs no LazyItemScope,
     * so it can be used outside a lazy list.
     */
    internal val cartTopBar: @Composable () -> Unit =
        {
            TopBar(
                title = "장바구니"
            )
        }

    /**
     * Draws a 16 dp full-width band in the background colour, which is the same as spacer16End,
     * but changing one does not change the other.
     */
    internal val spacer16Divider: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(16.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * The sponsored banner is always shown with isProductSelected set to true.
     */
    internal val sectionBlock: @Composable LazyItemScope.() -> Unit =
        {
                SponsoredBanner(
                    isProductSelected = true
                )
            }

    internal val spacer20: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(20.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * Unlike spacer8Line and spacer8End, this 8 dp band is painted with the divider colour rather
     * than the background colour.
     */
    internal val spacer8Start: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(8.dp).background(
                        color = AppColors.divider,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * The caption "이 상품은 어때요?" (how about this product?) sits in a 64 dp row, and because the 16
     * dp padding applies inside that height, 64 − 2×16 = 32 dp is left for the text.
     */
    internal val noticeText: @Composable LazyItemScope.() -> Unit =
        {
                CartCaption(
                    modifier = Modifier.fillMaxWidth().height(64.dp).padding(16.dp),
                    text = "이 상품은 어때요?"
                )
            }

    /**
     * At 92 dp, this is the tallest band in the object.
     */
    internal val spacer92: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(92.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * This spacer is only 1 dp tall and has no width or colour, so it adds a vertical gap and
     * nothing visible.
     */
    internal val spacer1: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.height(1.dp)
                )
            }

    internal val spacer24: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(24.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * This is a Material Divider 8 dp thick in the divider colour, which draws the same look as
     * spacer8Start by a different component.
     */
    internal val divider8: @Composable LazyItemScope.() -> Unit =
        {
                Divider(
                    color = AppColors.divider,
                    thickness = 8.dp
                )
            }

    /**
     * Draws the same thing as spacer8End.
     */
    internal val spacer8Line: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(8.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * Padding comes before background, so the 1 dp line-coloured stroke is drawn inset 16 dp from
     * each side while the row itself spans the full width.
     */
    internal val paddedDivider: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.height(1.dp).fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(
                            color = AppColors.line,
                            shape = RectangleShape
                        )
                )
            }

    internal val spacer8End: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(8.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    internal val spacer16End: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(16.dp).background(
                        color = AppColors.background,
                        shape = RectangleShape
                    )
                )
            }

    /**
     * The caption "이런 상품도 있어요." (there are these products too) takes its height from h_2.n instead
     * of a fixed value and is padded horizontally only.
     */
    internal val noticeText2: @Composable LazyItemScope.() -> Unit =
        {
                CartCaption(
                    modifier = h_2.n(Modifier.fillMaxWidth()).padding(horizontal = 16.dp),
                    text = "이런 상품도 있어요."
                )
            }
}
