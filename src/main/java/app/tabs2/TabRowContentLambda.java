/*
 * Composable wrapper that calls HorizontalTabKt.HorizontalTabPager again with values fixed at
 * construction. These are the pager controller, tab list, pager state, scope, click and selection
 * callbacks, and the indicator and layout settings. Three of its four flag words pass through
 * ChangedFlags.update first, while flagsD is forwarded as is.
 */
package app.tabs2;

import app.base.ui.PagerController;

import layout.ButtonStyle;
import layout.TabLayoutState;

import pager.ComposeState;

import java.util.List;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.UiComposer;

import coroutines.core.CoroutineScope;

public final class TabRowContentLambda implements Function2 {

    /**
     * state is a PagerController, separate from pagerState, the ComposeState. They go to
     * HorizontalTabPager as its first and third arguments.
     */
    public final PagerController state;
    public final List tabs;
    public final ComposeState pagerState;
    public final CoroutineScope scope;
    public final ButtonStyle indicatorOffset;
    public final ButtonStyle tabWidth;
    public final Function1 onTabClick;
    public final Function1 onTabSelected;
    public final int tabCount;
    public final int selectedIndex;
    public final boolean isEnabled;
    public final long indicatorColor;
    public final int indicatorHeight;
    public final long indicatorWidth;
    public final ButtonStyle indicatorState;
    public final boolean isScrollable;
    public final Function1 titleFormatter;
    public final boolean isEdgeAligned;
    /**
     * flagsA to flagsD never change after construction, so every invoke derives and passes the
     * same flag values.
     */
    public final int flagsA, flagsB, flagsC, flagsD;

    public TabRowContentLambda(
        PagerController state,
        List tabs,
        ComposeState pagerState,
        CoroutineScope scope,
        ButtonStyle indicatorOffset,
        ButtonStyle tabWidth,
        Function1 onTabClick,
        Function1 onTabSelected,
        TabLayoutState tabLayout,
        int tabCount,
        int selectedIndex,
        long indicatorColor,
        boolean isEnabled,
        long indicatorWidth,
        int indicatorHeight,
        long l2,
        long l3,
        long n,
        ButtonStyle indicatorState,
        boolean isScrollable,
        TabTextColor tabTextColor,
        TabFontWeight fontWeight,
        TextStyle textStyle,
        Function1 titleFormatter,
        boolean isEdgeAligned,
        int flagsA,
        int flagsB,
        int flagsC,
        int flagsD
    ) {
        this.state = state;
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.scope = scope;
        this.indicatorOffset = indicatorOffset;
        this.tabWidth = tabWidth;
        this.onTabClick = onTabClick;
        this.onTabSelected = onTabSelected;
        this.tabCount = tabCount;
        this.selectedIndex = selectedIndex;
        this.isEnabled = isEnabled;
        this.indicatorColor = indicatorColor;
        this.indicatorHeight = indicatorHeight;
        this.indicatorWidth = n;
        this.indicatorState = indicatorState;
        this.isScrollable = isScrollable;
        this.titleFormatter = titleFormatter;
        this.isEdgeAligned = isEdgeAligned;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.flagsD = flagsD;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // flagsA has its lowest bit set before update. For example, flagsA 6 becomes 7, and 7
        // stays 7. flagsB and flagsC go to update unchanged.
        int changed0 = ChangedFlags.update(flagsA | 1);
        int changed1 = ChangedFlags.update(flagsB);
        int changed2 = ChangedFlags.update(flagsC);
        // The order must match HorizontalTabPager's parameters. The three updated words follow the
        // composer, with flagsD last and not updated.
        HorizontalTabKt.HorizontalTabPager(
            state,
            tabs,
            pagerState,
            scope,
            indicatorOffset,
            tabWidth,
            onTabClick,
            onTabSelected,
            tabCount,
            selectedIndex,
            isEnabled,
            indicatorColor,
            indicatorHeight,
            indicatorWidth,
            indicatorState,
            isScrollable,
            titleFormatter,
            isEdgeAligned,
            composer,
            changed0,
            changed1,
            changed2,
            flagsD
        );
        return Unit.INSTANCE;
    }
}
