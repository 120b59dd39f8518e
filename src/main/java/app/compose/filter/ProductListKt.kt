/*
 * Renders a filter footer: an optional preview area above a row holding a preview toggle and a
 * view-products button. The preview area shows a product list with a drag magnifier, a loading
 * row, or a message. Preview on/off is local state seeded from initialPreviewOn, and each toggle
 * is pushed out through togglePreview. Drag positions feed a LaunchedEffect that places the
 * magnifier inside the preview bounds measured by onSizeChanged. The label and the button are also
 * measured, and the button switches to a short label when the full one would not fit.
 */
package app.compose.filter

import app.delivery.ui.AnalyticsTrackingAction
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.magnifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import components.AppText
import controls.ToggleSwitch
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.PageViewModel
import modifier.clickableArea
import org.koin.androidx.compose.koinViewModel
import app.dialog.filter.TogglePreviewPreferenceHandler
import theme.Palette
import typography.AppTypography
import util.formatNumber

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListContent(
	products: List<Any?>,
	action: AnalyticsTrackingAction,
	count: Int,
	initialPreviewOn: Boolean,
	togglePreview: TogglePreviewPreferenceHandler,
	isLoading: Boolean,
	error: Result.Error?,
	hasFilter: Boolean,
	isPreviewAvailable: Boolean
) {
    // Remembered without a key, so a later change to initialPreviewOn does not reset the toggle
    // after the first composition.
    var previewOn by remember { mutableStateOf(initialPreviewOn) }
    // Unspecified means no drag has happened yet. The effect below skips it, and the magnifier
    // modifier stays hidden while sourceCenter is unspecified.
    var dragOffset by remember { mutableStateOf(Offset.Unspecified) }
    var magnifierOffset by remember { mutableStateOf(Offset.Unspecified) }
    // Starts at 0x0, so before the first measurement the clamp range is 0..0 and the magnifier
    // center is pinned to the origin.
    var previewSize by remember { mutableStateOf(IntSize(0, 0)) }

    koinViewModel<PageViewModel>(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)

    // Width of one preview column; the magnifier is four columns high
    val itemWidth = (LocalConfiguration.current.screenWidthDp - 112) / 8
    // Integer arithmetic: with screenWidthDp 360, itemWidth is (360 - 112) / 8 = 31,
    // magnifierHeight is 124, and magnifierWidth is 217.0, a Double later turned into dp.
    val magnifierHeight = itemWidth * 4
    val magnifierWidth = magnifierHeight * 1.75

    // Keyed on dragOffset, so it restarts for every new pointer position. The magnifier is raised
    // by its own height above the finger and clamped to previewSize; for example, a drag at y =
    // 100 with height 124 gives -24, which clamps to 0.
    LaunchedEffect(dragOffset) {
        if (dragOffset.isSpecified) {
            magnifierOffset = Offset(
                x = dragOffset.x.coerceIn(0f, previewSize.width.toFloat()),
                y = (dragOffset.y - magnifierHeight).coerceIn(0f, previewSize.height.toFloat())
            )
        }
    }

    var labelSize by remember { mutableStateOf<IntSize?>(null) }
    var buttonSize by remember { mutableStateOf<IntSize?>(null) }
    val density = LocalDensity.current
    // Takes the larger of the measured width and height in pixels, converted to Dp. It stays null
    // until the label has been measured once.
    val labelWidth = remember(labelSize) {
        labelSize?.let { with(density) { maxOf(it.width, it.height).toDp() } }
    }
    val buttonWidth = remember(buttonSize) {
        buttonSize?.let { with(density) { maxOf(it.width, it.height).toDp() } }
    }

    // Used only in the branch where the preview list is empty and not loading. An error takes
    // priority over a missing filter.
    val previewText = when {
        error != null -> "미리보기 상품을 불러오는데 실패했어요!"
        !hasFilter -> "필터를 선택하면 상품을 미리 볼 수 있어요."
        else -> "미리 볼 상품이 없어요."
    }

    // The count appears only when all five conditions hold. The check uses the initialPreviewOn
    // parameter, not the toggled previewOn state. Any count above 9999 is replaced by a fixed
    // capped text.
    val buttonLabel: String = when {
        hasFilter && isPreviewAvailable && error == null && initialPreviewOn && !isLoading -> {
            if (count > 9999) {
                "9,999+개 상품보기"
            } else {
                "${formatNumber(count)}개 상품보기"
            }
        }
        else -> "상품보기"
    }

    // Kept as a composable lambda so both branches below emit the same label. Its onSizeChanged
    // writes labelSize, which recomputes labelWidth.
    val buttonText = @Composable {
        AppText(
            text = buttonLabel,
            modifier = Modifier.onSizeChanged { labelSize = it },
            color = Palette.background,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.background)
            .padding(start = 11.dp, end = 11.dp, bottom = 8.dp),
        horizontalAlignment = if (products.isNotEmpty()) Alignment.CenterHorizontally else Alignment.Start
    ) {
        // Products take precedence over loading, so the loading row shows only while the list is
        // empty.
        if (isPreviewAvailable && previewOn) {
            if (products.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            detectDragGestures { change, _ -> dragOffset = change.position }
                        }
                        .magnifier(
                            sourceCenter = { dragOffset },
                            magnifierCenter = { magnifierOffset },
                            size = DpSize(magnifierWidth.dp, magnifierHeight.dp),
                            cornerRadius = 999.dp,
                            elevation = 16.dp
                        )
                        .onSizeChanged { previewSize = it }
                ) {
                    items(products) { product -> PreviewProductItem(product, itemWidth) }
                }
            } else if (isLoading) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    item { PreviewLoadingItem(itemWidth) }
                }
            } else {
                AppText(
                    text = previewText,
                    modifier = Modifier.padding(start = 5.dp, top = 18.dp, end = 5.dp, bottom = 12.dp),
                    style = AppTypography.body.copy(color = Palette.secondaryText)
                )
            }
        }

        // The whole row toggles the preview on click, and the switch below has its own onClick
        // doing the same. Both flip local state first and then pass the new value to
        // togglePreview.
        Row(
            modifier = Modifier
                .padding(start = 5.dp, top = 8.dp, end = 5.dp)
                .clickableArea(onClick = {
                    previewOn = !previewOn
                    togglePreview(previewOn)
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isPreviewAvailable) {
                Row(
                    modifier = Modifier.padding(end = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = "미리보기",
                        modifier = Modifier.padding(end = 6.dp),
                        style = AppTypography.label.copy(color = Palette.primary, fontSize = 14.sp)
                    )
                    ToggleSwitch(
                        checked = previewOn,
                        width = 36.dp,
                        height = 20.dp,
                        onClick = {
                            previewOn = !previewOn
                            togglePreview(previewOn)
                        }
                    )
                }
            }

            // weight(1f) gives the button the rest of the row width. Its measured size feeds
            // buttonWidth for the fit check.
            Box(
                modifier = Modifier
                    .background(Palette.primary, RoundedCornerShape(12))
                    .padding(vertical = 16.dp)
                    .weight(1f)
                    .clickableArea(onClick = { action() })
                    .onSizeChanged { buttonSize = it },
                contentAlignment = Alignment.Center
            ) {
                // Until both sizes are known, the full label is rendered so that it can be
                // measured.
                if (labelWidth != null && buttonWidth != null) {
                    // Fall back to the short label when the full one does not fit
                    if (buttonWidth.value - 32 > labelWidth.value) {
                        buttonText()
                    } else {
                        // This short label is not measured, so labelSize keeps the last full-label
                        // size and the check keeps comparing against it.
                        AppText(
                            text = "상품보기",
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = Palette.background,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                } else {
                    buttonText()
                }
            }
        }
    }
}
