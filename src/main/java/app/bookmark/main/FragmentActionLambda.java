/*
 * A no-argument action whose target type and result depend on the type code. Type 0 takes a
 * MainBookmarkFragment, gets its view model through viewModelLazy, sends ClearFolderSelection and
 * returns Unit. Any other type takes an OpenFilter event and returns a new GoToFilter navigation
 * event with the same filter type and value, so callers of that type receive an event rather than
 * Unit.
 */
package app.bookmark.main;

import app.base.ui.PagerScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkFragment;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.MainTodayAction;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.MainTodayEvent;

import mm.j_2;

public final class FragmentActionLambda implements Function0 {
    public final int type;
    public final Object target;

    public FragmentActionLambda(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.type) {
            case 0: {
                ((MainBookmarkViewModel)((j_2)((MainBookmarkFragment)this.target).viewModelLazy).getValue()).sendAction(MainBookmarkAction.ClearFolderSelection.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // A PagerScreenEvent that is not an OpenFilter throws ClassCastException on the
                // second cast.
                PagerScreenEvent event = (PagerScreenEvent)this.target;
                MainTodayAction.Navigation.OpenFilter openFilter = (MainTodayAction.Navigation.OpenFilter)event;
                return new MainTodayEvent.Navigation.GoToFilter(openFilter.filterType, openFilter.filterValue);
            }
        }
    }
}
