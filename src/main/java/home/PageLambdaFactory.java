/*
 * Maps a page number to the composable content for that page, binding it to the shared state and
 * the home tabs.
 */
package home;

import j0.p0_2;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeTabs;

public final class PageLambdaFactory implements Function1 {
    public final p0_2 state;
    public final HomeTabs tabs;

    public PageLambdaFactory(p0_2 state, HomeTabs tabs) {
        this.state = state;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke(Object o) {
        // Each call builds a new content lambda for the given page; for example, page 2 gets
        // content bound to index 2.
        int page = ((Number) o).intValue();
        PageContentLambda content = new PageContentLambda(state, page, tabs);
        return new c1.a_2(true, -414958667, content);
    }
}
