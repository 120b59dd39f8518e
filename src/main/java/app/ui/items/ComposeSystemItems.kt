/*
 * Compose building blocks for paged list screens: full-width status placeholders (an error message
 * with an optional button, an info block with an optional image), two loading spinners, a paging
 * retry row, a scroll-to-top button and helpers for impression tracking. The functions share no
 * state with each other. Their inputs come from parameters, plus a ServiceConfig that InfoItem and
 * ScrollTopButton resolve from Koin on each composition to pick colors and sizes per service type.
 * For impressions, ImpressionItemEffect reports when an item's key enters or leaves the visible
 * items, calculateVisibleRatio measures how much of one item shows, and ImpressionIndicator marks
 * seen items in debuggable builds.
 */
package app.ui.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.content.pm.ApplicationInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.dto.ErrorHolderData
import app.model.NoItemHolderData
import app.base.ui.ComposeSectionRenderer
import app.base.ui.PagedComposeViewModel
import app.model.Result
import app.model.message
import app.config.ServiceConfig
import app.config.ServiceType
import app.ui.extension.itemClickable
import com.brandicorp.brandi3.R
import org.koin.androidx.compose.get

@Composable
fun ClickableItem(data: ErrorHolderData, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The 110dp top padding places the message at a fixed distance below the top, because the
        // Box only wraps its content.
        Column(
            modifier = Modifier.padding(top = 110.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike InfoItem, this uses a minimum height, so a long title makes the block taller
            // rather than being held to 48dp.
            Text(
                text = data.title,
                modifier = Modifier
                    .padding(top = 0.dp)
                    .heightIn(min = 48.dp),
                color = colorResource(R.color.light_grey_blue),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            // An empty buttonText hides the button, so the block then shows only the message and
            // onClick cannot be reached.
            if (data.buttonText.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(top = 22.dp)
                        .widthIn(min = 200.dp)
                        .height(48.dp)
                        .background(Color.Black, RectangleShape)
                        .clickable(onClick = onClick),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.buttonText,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

@Composable
fun ProgressItem(modifier: Modifier) {
    // The caller's modifier is applied before fillMaxWidth, and the 30dp top gap sits on the
    // spinner itself. LoadingItem instead pads the column above and below.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 30.dp)
                .width(40.dp)
                .height(40.dp),
            color = Color.Black
        )
    }
}

/**
 * The body emits nothing, so inside a lazy list this item takes up no space whatever visible is.
 */
@Composable
fun EmptyItem(visible: Boolean) {
    //do nothing
}


@Composable
fun ImpressionItemEffect(itemKey: String, listState: LazyListState, onVisible: (Boolean) -> Unit) {
    val isVisible = remember {
        // derivedStateOf re-reads the layout info on every scroll but only changes its value when
        // the key's presence flips. The match uses equals, so it works only if the item was given
        // this exact string as its key.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.any { it.key == itemKey } }
    }
    // The effect is keyed on the boolean, so onVisible runs once on first composition and then
    // once per flip. It receives false on leaving as well as true on entering.
    LaunchedEffect(isVisible.value) {
        onVisible(isVisible.value)
    }
}

/** Percentage (0..100) of the item that lies inside the list viewport. */
fun calculateVisibleRatio(listState: LazyListState, info: LazyListItemInfo): Float {
    // This is the part of the item hidden above the viewport start. The part below the end is
    // computed next. Example with viewport 0..1000 and an item at offset -50 with size 200: top =
    // 50, bottom = max(0, 200 - 50 - 1000) = 0.
    val visibleTop = maxOf(0, listState.layoutInfo.viewportStartOffset - info.offset)
    val visibleBottom = maxOf(
        0,
        info.size + info.offset - listState.layoutInfo.viewportEndOffset
    )
    val hiddenHeight = visibleBottom + visibleTop
    // Continuing the example, 100 - 50 * 100 / 200 = 75. The outer maxOf keeps the result at zero
    // or above when the hidden parts add up to more than the item.
    return maxOf(
        0f,
        100f - (hiddenHeight * 100f / info.size)
    )
}


@Composable
fun InfoItem(data: NoItemHolderData, onClick: () -> Unit) {
    val serviceConfig: ServiceConfig = get()
    val configuration = LocalConfiguration.current
    // Falls back to half the screen height when no height is given
    val boxHeight = if (data.height != 0) data.height.toFloat() else configuration.screenHeightDp.toFloat() / 2
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(boxHeight.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // A changeHeight of 0 means the default gap of 110dp. Any other value is used as the top
        // padding in dp.
        val paddingTop = if (data.changeHeight == 0) 110 else data.changeHeight
        Column(
            modifier = Modifier.padding(top = paddingTop.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An image id of 0 means no image. In that case the title's marginTop is also ignored,
            // so the text starts right at the top padding.
            if (data.image != 0) {
                Image(
                    painter = painterResource(data.image),
                    contentDescription = ""
                )
            }
            // The fixed 48dp height does not grow with the text, so about two 20sp lines fit
            // before the box stops growing.
            Text(
                text = data.title,
                modifier = Modifier
                    .padding(top = if (data.image != 0) data.marginTop.toFloat().dp else 0.dp)
                    .height(48.dp),
                color = colorResource(
                    if (serviceConfig.serviceType == ServiceType.SOEUL) R.color.l_grey400 else R.color.light_grey_blue
                ),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            if (data.buttonText.isNotEmpty()) {
                // The SOEUL service type gets a grey button. Every other type gets black, and both
                // use 6dp rounded corners.
                val buttonBackground = if (serviceConfig.serviceType == ServiceType.SOEUL) {
                    Modifier.background(Color(0xFF989CA1), RoundedCornerShape(6.dp))
                } else {
                    Modifier.background(Color.Black, RoundedCornerShape(6.dp))
                }
                Box(
                    modifier = Modifier
                        .padding(top = 22.dp)
                        .widthIn(min = 200.dp)
                        .height(48.dp)
                        .then(buttonBackground)
                        .itemClickable { onClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.buttonText,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

@Composable
fun LazyColumnScreen(modifier: Modifier, lazyColumnScreen: ComposeSectionRenderer, viewModel: PagedComposeViewModel) {
    // SideEffect runs after each composition of this function has been applied, so the view model
    // is told once per recomposition and not only the first time.
    SideEffect { viewModel.onComposed() }
    lazyColumnScreen.render(modifier)
}

@Composable
fun LoadingItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp),
            color = Color.Black
        )
    }
}

@Composable
fun ErrorRetryItem(
    error: Result.Error,
    onClick: () -> Unit
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, which lets the retry
    // box's fillMaxHeight match the message height. The whole row, not only the box, triggers
    // onClick.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 28.dp, end = 12.dp, bottom = 28.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val code = error.code
        // When code is null the message may also be null, and it then renders as empty. With a
        // code, a null message is interpolated as empty text.
        val message = if (code != null) "${error.message ?: ""} [$code]" else error.message
        // The weight gives the message whatever width is left after the 70dp retry box and its
        // 50dp end padding.
        Text(
            text = message ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(lineHeight = 18.sp)
        )
        Box(
            modifier = Modifier
                .padding(end = 50.dp)
                .width(70.dp)
                .fillMaxHeight()
                .background(Color.Black, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.error_paging_retry),
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun ScrollTopButton(modifier: Modifier, scrollTopButtonItemData: ScrollTopButtonItemData, onClick: () -> Unit) {
    val serviceConfig: ServiceConfig = get()
    // The interaction source is remembered so it survives recomposition, and indication = null
    // removes the press ripple from the icon.
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        painter = painterResource(scrollTopButtonItemData.drawable),
        contentDescription = "",
        modifier = modifier
            .size(if (serviceConfig.serviceType == ServiceType.HIVER) 48.dp else 40.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    )
}

/**
 * Drawn over an item that reports impressions, for checking the impression logs: in a debuggable
 * build, a small mark in the top corner once the item was seen; nothing in a release build.
 */
@Composable
fun ImpressionIndicator(isImpressed: Boolean) {
    // Kotlin's named infix `and` binds tighter than `!=`, so this tests whether the debuggable bit
    // is set in the flags.
    val isDebuggable = LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    if (isDebuggable && isImpressed) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(Color.Red)
        )
    }
}
