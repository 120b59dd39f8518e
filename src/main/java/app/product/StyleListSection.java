/*
 * Renders a fixed heading above a horizontally scrolling row of style items as a restartable
 * composable. It sizes each item from the screen width, remembers the row's scroll state, and
 * scans the list once for a qualifying product. The list, width, scroll state and that flag all go
 * to FilterRowFactory, which builds the row contents. The recompose scope then gets a
 * ProfileEditResultHandler holding the caller's changed flags and the same list.
 */
package app.product;

import android.content.res.Configuration;

import app.theme.AppTheme;

import brandi.response.ProductListData;

import app.ui.compose3.PretendardText;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import app.theme.AppColors;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;

public final class StyleListSection {
    public static final void showStyleList(List currentStyles, Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(536044371);
        TextStyle textStyle = ComposeJavaBridges.copyColor(AppTheme.typography.heading, AppColors.titleText());
        PretendardText.Text("요즘 뜨는 스타일!", ComposeJavaBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 24, 16, 16), 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, false, false, impl, 6, 0, 458748);
        // Screen width minus side padding, split so that 3.25 items are visible
        float itemWidth = ((float) ((Configuration) impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp - 32) / 3.25f;
        // On a 360 dp screen, itemWidth is (360 - 32) / 3.25, about 100.9 dp. The scroll state
        // starts at index 0 with zero offset and is remembered across recompositions.
        LazyListState scrollState = LazyListStateKt.rememberLazyListState(0, 0, impl, 0, 3);
        Iterable iterable = (Iterable) currentStyles;
        boolean isCollection = iterable instanceof Collection;
        boolean isSellable = false;
        // A collection known to be empty skips the scan and leaves the flag false; iterables that
        // are not collections are always iterated.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ProductListData.ProductDataBean item = (ProductListData.ProductDataBean) it.next();
                // An item qualifies when it is both sellable and overseas-delivered, or when it is
                // today-delivered whatever its sellability. The first match ends the loop, so
                // later items are not examined.
                if ((item.isSellable() && item.isOverseasDelivery()) || item.isTodayDelivery()) {
                    isSellable = true;
                    break;
                }
            }
        }
        // The row fills the width, wraps its height with vertical centring, and takes its items
        // from FilterRowFactory. FilterRowFactory receives the width, scroll state and flag
        // computed above.
        LazyDslKt.LazyRow(SizeKt.wrapContentHeight(ComposeJavaBridges.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 24).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)), Alignment.Companion.getCenterVertically(), false), scrollState, null, false, null, null, null, false, new FilterRowFactory(currentStyles, itemWidth, scrollState, isSellable), impl, 6, 252);
        ScopeUpdateScope recomposeScopeV = impl.endRestartGroup();
        // No scope is returned when nothing can restart, so the handler is attached only when one
        // exists.
        if (recomposeScopeV != null) {
            recomposeScopeV.updateScope(new ProfileEditResultHandler(changed, currentStyles));
        }
    }
}
