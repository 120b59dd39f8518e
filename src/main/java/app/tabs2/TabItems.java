/*
 * Composable content that emits one Material Tab per entry in tabs, in list order, each tied to
 * its position. For each index it marks the tab selected when the pager's current page equals that
 * index. It takes the tab body from pageContent, or falls back to a TabItemContent2 label. It
 * attaches a SelectTabEffect so a click launches the tab change in scope. When the changed flags
 * report no change and the composer may skip, the whole row is skipped instead.
 */
package app.tabs2;

import androidx.compose.ui.Modifier;

import app.base.ui.PagerHost;

import composable.ComposableLambdaFactory;

import rx.functions.fn.Func3;

import layout.ButtonStyle;
import layout.ContentScope;
import layout.TabLayoutState;

import pager.ComposeState;

import java.util.List;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import collections.CollectionUtils2;

import material.TabKt;

import runtime.UiComposer;

import coroutines.core.CoroutineScope;

public final class TabItems implements Function2 {

    public final List<PagerHost> tabs;
    public final ButtonStyle modifier;
    public final ComposeState pagerState;
    public final Function1<Integer, Func3<ContentScope, UiComposer, Integer, Unit>> pageContent;
    public final TabLayoutState layoutState;
    public final Function1<Integer, String> titleFormatter;
    public final TabFontWeight colors;
    public final TabTextColor textStyle;
    public final TextStyle state;
    public final CoroutineScope scope;
    public final Function1<Integer, Unit> onTabClick;

    public TabItems(
        List tabs,
        ButtonStyle modifier,
        ComposeState pagerState,
        Function1 pageContent,
        TabLayoutState layoutState,
        Function1 titleFormatter,
        TabFontWeight colors,
        TabTextColor textStyle,
        TextStyle state,
        CoroutineScope scope,
        Function1 onTabClick
    ) {
        this.tabs = tabs;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.pageContent = pageContent;
        this.layoutState = layoutState;
        this.titleFormatter = titleFormatter;
        this.colors = colors;
        this.textStyle = textStyle;
        this.state = state;
        this.scope = scope;
        this.onTabClick = onTabClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        // The flags masked with 0xb must equal exactly 2 to skip. Flags 2 give 2, and the row is
        // skipped if the composer allows it. Flags 3 give 3, and every tab is emitted again.
        if ((((Number) p2).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int index = 0;
            for (Object o : tabs) {
                int nextIndex = index + 1;
                // index turns negative only after the counter has wrapped past Integer.MAX_VALUE,
                // so this branch is reached only for lists that long.
                if (index < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                PagerHost tab = (PagerHost) o;
                Modifier tabModifier = androidx.compose.foundation.layout.g_2.e(
                    androidx.compose.foundation.layout.h_2.b,
                    modifier
                );
                // Here state is the pager state. The field this.state, a TextStyle, is what
                // TabItemContent2 receives as its last argument.
                ComposeState state = this.pagerState;
                boolean isSelected = state.currentPage() == index;
                Function1<Integer, Func3<ContentScope, UiComposer, Integer, Unit>> content = this.pageContent;
                Func3 body;
                // A null pageContent, or one that returns null for this index, falls back to the
                // default label built from the layout, title, colour and text fields.
                if (content == null || (body = content.invoke(index)) == null) {
                    body = ComposableLambdaFactory.create(
                        composer,
                        1943936556,
                        new TabItemContent2(layoutState, titleFormatter, index, state, colors, textStyle, this.state)
                    );
                }
                TabKt.Tab(
                    isSelected,
                    new SelectTabEffect(scope, state, index, onTabClick),
                    tabModifier,
                    false,
                    null,
                    0L,
                    0L,
                    body,
                    composer,
                    0
                );
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
