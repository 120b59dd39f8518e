/*
 * Composable content for a horizontal tab row. Unless the changed flags let it skip, it places the
 * tab strip inside a Surface and then draws a full-width divider when both showDivider and
 * isScrollable are true. isEdgeAligned picks the strip content. The edge-aligned branch uses
 * HorizontalTabContent, which also gets the width array, offset state, drag and scroll states,
 * selected index, context and indicatorHeight. The other branch uses
 * TabRowContentFactory.tabRowContent, which gets none of those.
 */
package app.tabs2;

import android.content.Context;



import app.base.ui.PagerHost;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.compose.MaterialJavaBridges;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class TabRow implements Function2 {

    public final boolean showDivider;
    public final boolean isScrollable;
    public final boolean isEdgeAligned;
    public final int dividerHeight;
    public final long containerColor;
    public final PaddingValues indicatorState;
    public final int tabCount;
    public final long offset;
    public final PagerState pagerState;
    public final long indicatorWidth;
    public final long pageCount;
    public final int indicatorHeight;
    public final PaddingValues tabState;
    public final long animationDuration;
    public final List<PagerHost> tabs;
    public final Function1<Integer, Function3<ColumnScope, Composer, Integer, Unit>> pageContent;
    /**
     * tabWidths and tabOffsets, like context, selectedIndex, isDragging and isScrolling, reach
     * only the edge-aligned branch.
     */
    public final Float[] tabWidths;
    public final MutableState<Float> tabOffsets;
    public final Context context;
    public final PaddingValues contentState;
    public final int selectedIndex;
    public final MutableState<Boolean> isDragging;
    public final MutableState<Boolean> isScrolling;
    public final PaddingValues layoutState;
    /**
     * Despite its name, titleFormatter holds a TextStyle and is passed on as the strip's style.
     * The Integer-to-String title function is the field scope, and the coroutine scope is scope2.
     */
    public final TextStyle titleFormatter;
    public final Function1<Integer, String> scope;
    public final TabFontWeight textStyle;
    public final TabTextColor colors;
    public final CoroutineScope scope2;
    public final Function1<Integer, Unit> onTabClick;

    /**
     * The constructor takes textStyle (a TabFontWeight), colors (a TabTextColor), titleFormatter
     * and then scope. This differs from the field order, so callers must follow the parameter
     * list, not the declarations.
     */
    public TabRow(
        boolean showDivider,
        boolean isScrollable,
        boolean isEdgeAligned,
        int dividerHeight,
        long containerColor,
        PaddingValues indicatorState,
        int tabCount,
        long offset,
        PagerState pagerState,
        long indicatorWidth,
        long pageCount,
        int indicatorHeight,
        PaddingValues tabState,
        long animationDuration,
        List tabs,
        Function1 pageContent,
        Float[] tabWidths,
        MutableState tabOffsets,
        Context context,
        PaddingValues contentState,
        int selectedIndex,
        MutableState isDragging,
        MutableState isScrolling,
        PaddingValues layoutState,
        TabFontWeight textStyle,
        TabTextColor colors,
        TextStyle titleFormatter,
        Function1 scope,
        CoroutineScope scope2,
        Function1 onTabClick
    ) {
        this.showDivider = showDivider;
        this.isScrollable = isScrollable;
        this.isEdgeAligned = isEdgeAligned;
        this.dividerHeight = dividerHeight;
        this.containerColor = containerColor;
        this.indicatorState = indicatorState;
        this.tabCount = tabCount;
        this.offset = offset;
        this.pagerState = pagerState;
        this.indicatorWidth = indicatorWidth;
        this.pageCount = pageCount;
        this.indicatorHeight = indicatorHeight;
        this.tabState = tabState;
        this.animationDuration = animationDuration;
        this.tabs = tabs;
        this.pageContent = pageContent;
        this.tabWidths = tabWidths;
        this.tabOffsets = tabOffsets;
        this.context = context;
        this.contentState = contentState;
        this.selectedIndex = selectedIndex;
        this.isDragging = isDragging;
        this.isScrolling = isScrolling;
        this.layoutState = layoutState;
        this.textStyle = textStyle;
        this.colors = colors;
        this.titleFormatter = titleFormatter;
        this.scope = scope;
        this.scope2 = scope2;
        this.onTabClick = onTabClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipping needs the flags masked with 0xb to equal 2 and the composer to allow it. Flags
        // 2 give 2 and skip. Flags 3 give 3 and rebuild both the strip and the divider.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isEdge = isEdgeAligned;
            TabTextColor tabColors = colors;
            TabFontWeight fontWeight = textStyle;
            PaddingValues layout = layoutState;
            // Each branch sits in its own replace group under a distinct key. Flipping
            // isEdgeAligned therefore swaps one subtree for the other instead of matching slots
            // across branches. Every startReplaceGroup must reach its endReplaceGroup before the
            // branch ends.
            if (isEdge) {
                composer.startReplaceGroup(-1217030366);
                // The fields are copied into locals once per pass and handed to
                // HorizontalTabContent's constructor, so the content sees this pass's values.
                float zero = 0;
                CoroutineScope coroutineScope = scope2;
                Function1<Integer, Unit> clickHandler = onTabClick;
                PaddingValues indicator = indicatorState;
                int count = tabCount;
                long offsetValue = offset;
                long width = indicatorWidth;
                int height = indicatorHeight;
                long pages = pageCount;
                PaddingValues tabStyle = tabState;
                long duration = animationDuration;
                List<PagerHost> tabList = tabs;
                Function1<Integer, Function3<ColumnScope, Composer, Integer, Unit>> pageBody = pageContent;
                Float[] widths = tabWidths;
                MutableState<Float> offsets = tabOffsets;
                Context ctx = context;
                PaddingValues contentSt = contentState;
                int selected = selectedIndex;
                MutableState<Boolean> dragging = isDragging;
                MutableState<Boolean> scrolling = isScrolling;
                TextStyle style = titleFormatter;
                Function1<Integer, String> titleFn = scope;
                MaterialJavaBridges.Surface(
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    zero,
                    (Function2) ComposableLambdaKt.composableLambda(
                        composer,
                        -655611606,
                        true,
                        new HorizontalTabContent(
                            indicator,
                            count,
                            offsetValue,
                            pagerState,
                            width,
                            pages,
                            height,
                            tabStyle,
                            duration,
                            tabList,
                            pageBody,
                            widths,
                            offsets,
                            ctx,
                            contentSt,
                            selected,
                            dragging,
                            scrolling,
                            layout,
                            fontWeight,
                            tabColors,
                            style,
                            titleFn,
                            coroutineScope,
                            clickHandler
                        )
                    ),
                    composer,
                    1769472,
                    31
                );
                composer.endReplaceGroup();
            } else {
                // This branch passes no widths, offsets, context, selected index, drag or scroll
                // state, nor indicatorHeight. The argument order for tabRowContent also differs:
                // contentSt comes before pageBody, followed by layout and titleFn.
                composer.startReplaceGroup(-1206488940);
                float zero = 0;
                CoroutineScope coroutineScope = scope2;
                Function1<Integer, Unit> clickHandler = onTabClick;
                PaddingValues indicator = indicatorState;
                int count = tabCount;
                long offsetValue = offset;
                long width = indicatorWidth;
                long pages = pageCount;
                PaddingValues tabStyle = tabState;
                long duration = animationDuration;
                List<PagerHost> tabList = tabs;
                PaddingValues contentSt = contentState;
                Function1<Integer, Function3<ColumnScope, Composer, Integer, Unit>> pageBody = pageContent;
                Function1<Integer, String> titleFn = scope;
                TextStyle style = titleFormatter;
                MaterialJavaBridges.Surface(
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    zero,
                    (Function2) ComposableLambdaKt.composableLambda(
                        composer,
                        1345370163,
                        true,
                        TabRowContentFactory.tabRowContent(
                            indicator,
                            count,
                            offsetValue,
                            pagerState,
                            width,
                            pages,
                            tabStyle,
                            duration,
                            tabList,
                            contentSt,
                            pageBody,
                            layout,
                            titleFn,
                            fontWeight,
                            tabColors,
                            style,
                            coroutineScope,
                            clickHandler
                        )
                    ),
                    composer,
                    1769472,
                    31
                );
                composer.endReplaceGroup();
            }
            // Both flags are required. showDivider true with isScrollable false draws no divider.
            // The divider is emitted after the Surface, in composition order.
            if (showDivider && isScrollable) {
                Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                // dividerHeight is widened from int to float and passed with containerColor to the
                // bridge's Divider. The fill modifier makes the divider span the full width.
                float dividerSize = dividerHeight;
                MaterialJavaBridges.Divider(fill, containerColor, dividerSize, 0.0F, composer, 6, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
