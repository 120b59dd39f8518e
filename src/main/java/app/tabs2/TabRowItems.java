/*
 * Composable content that emits one tab per entry in tabs through MaterialJavaBridges.tab, in list
 * order. Each tab fills the row height and gets an onGloballyPositioned callback built from shared
 * state. That state is the width array, offset state, context, both paddings, the selected index,
 * and the drag and scroll states. The tab's width depends on the scroll and drag states. Its
 * selection depends on the pager's current page, and its body comes from pageContent or a
 * TabItemContent fallback. A click launches a ScrollToTabEffect in scope.
 */
package app.tabs2;

import android.content.Context;

import androidx.compose.ui.Modifier;

import app.base.ui.PagerHost;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import app.ui.compose.MaterialJavaBridges;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;

public final class TabRowItems implements Function2 {

    public final List<PagerHost> tabs;
    public final PagerState pagerState;
    public final Function1<Integer, Function3<ColumnScope, Composer, Integer, Unit>> pageContent;
    /**
     * One array is shared by every tab and indexed by tab position. When the fixed-width branch
     * runs, it must have at least as many entries as tabs.
     */
    public final Float[] tabWidths;
    public final MutableState<Float> tabOffsets;
    public final Context context;
    /**
     * startPadding is handed only to TabWidthMeasurer. endPadding also pads each tab whenever the
     * tab is not pinned to a fixed width.
     */
    public final PaddingValues startPadding;
    public final PaddingValues endPadding;
    public final int selectedIndex;
    public final MutableState<Boolean> isDragging;
    public final MutableState<Boolean> isScrolling;
    public final PaddingValues indicatorState;
    public final TextStyle textStyle;
    public final Function1<Integer, String> titleFormatter;
    public final TabTextColor colors;
    public final TabFontWeight layoutState;
    public final CoroutineScope scope;
    public final Function1<Integer, Unit> onTabClick;

    public TabRowItems(
        List tabs,
        PagerState pagerState,
        Function1 pageContent,
        Float[] tabWidths,
        MutableState tabOffsets,
        Context context,
        PaddingValues startPadding,
        PaddingValues endPadding,
        int selectedIndex,
        MutableState isDragging,
        MutableState isScrolling,
        PaddingValues indicatorState,
        TabFontWeight layoutState,
        TabTextColor colors,
        TextStyle textStyle,
        Function1 titleFormatter,
        CoroutineScope scope,
        Function1 onTabClick
    ) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.pageContent = pageContent;
        this.tabWidths = tabWidths;
        this.tabOffsets = tabOffsets;
        this.context = context;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.selectedIndex = selectedIndex;
        this.isDragging = isDragging;
        this.isScrolling = isScrolling;
        this.indicatorState = indicatorState;
        this.textStyle = textStyle;
        this.titleFormatter = titleFormatter;
        this.colors = colors;
        this.layoutState = layoutState;
        this.scope = scope;
        this.onTabClick = onTabClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The whole row is skipped when the flags masked with 0xb read 2 and the composer allows
        // it. Otherwise every tab is emitted again.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List tabList = this.tabs;
            int index = 0;
            for (Object o : tabList) {
                int nextIndex = index + 1;
                // A negative index means the counter wrapped past Integer.MAX_VALUE, which only a
                // list longer than that can cause.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PagerHost tab = (PagerHost) o;
                Float[] widths = this.tabWidths;
                MutableState<Float> offsets = this.tabOffsets;
                Context ctx = this.context;
                PaddingValues padStart = this.startPadding;
                PaddingValues padEnd = this.endPadding;
                int selected = this.selectedIndex;
                MutableState<Boolean> dragging = this.isDragging;
                MutableState<Boolean> scrolling = this.isScrolling;
                // A new measurer is built for every tab on every pass. Each positioning callback
                // is therefore bound to its own index and to the states read in this pass.
                Modifier layoutModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(
                    SizeKt.fillMaxHeight(Modifier.Companion, 1.0f),
                    new TabWidthMeasurer(
                        widths,
                        index,
                        offsets,
                        ctx,
                        tabList,
                        padStart,
                        padEnd,
                        selected,
                        dragging,
                        scrolling
                    )
                );
                // For example, scrolling true with dragging false gives a fixed width of
                // widths[index]. Dragging true, or scrolling false, instead pads the tab with
                // endPadding and leaves its width to the content. Both states are read during
                // composition, so a change to either recomposes this row.
                Modifier modifier;
                // While scrolling without a drag the tab keeps its measured width
                if (scrolling.getValue().booleanValue() && !dragging.getValue().booleanValue()) {
                    modifier = ComposeJavaBridges.width(layoutModifier, widths[index]);
                } else {
                    modifier = PaddingKt.padding(layoutModifier, endPadding);
                }
                PagerState state = this.pagerState;
                // Selection goes by position: the tab whose index equals getCurrentPage is marked
                // selected, so at most one tab is selected in each pass.
                boolean isSelected = state.getCurrentPage() == index;
                Function1<Integer, Function3<ColumnScope, Composer, Integer, Unit>> content = this.pageContent;
                Function3 body;
                // A null pageContent, or one returning null for this index, falls back to a
                // TabItemContent label built for that index.
                if (content == null || (body = content.invoke(index)) == null) {
                    body = ComposableLambdaKt.composableLambda(
                        composer,
                        -826056869,
                        true,
                        new TabItemContent(index, indicatorState, state, textStyle, titleFormatter, layoutState, colors)
                    );
                }
                // The click callback is built per tab with this index. A click therefore launches
                // a TabSelectCoroutine targeting that tab's page.
                MaterialJavaBridges.tab(
                    isSelected,
                    new ScrollToTabEffect(scope, state, index, onTabClick),
                    modifier,
                    body,
                    composer,
                    0
                );
                tabList = tabList;
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
