package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bookmark.main.FilterMenu;
import app.navigation.NavigationEvent2;
import app.bookmark.ui2.SelectionParam;
import app.obbenex.StyleFilterData;

public final class TabNavigator
implements Function0 {
    public final FilterMenu tab;

    public TabNavigator(FilterMenu tab) {
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        // Routing depends on the FilterMenu declaration order: ordinals 0 and 1 post
        // bookmarked-store events, 2 and 3 post store-new-product events, and any other ordinal
        // throws mm.m_2. Reordering the constants changes where each tab goes.
        switch (this.tab.ordinal()) {
            default: {
                throw new mm.m_2(0);
            }
            case 3: {
                new NavigationEvent2.GoToObbeNexEvent(StyleFilterData.RECOMMEND_STORE).post();
                break;
            }
            case 2: {
                new NavigationEvent2.GoToObbeNexEvent(StyleFilterData.BOOKMARKED_STORE).post();
                break;
            }
            case 1: {
                new NavigationEvent2.GoToZenvaTraEvent(SelectionParam.RECOMMENDED_STORE).post();
                break;
            }
            case 0: {
                new NavigationEvent2.GoToZenvaTraEvent(SelectionParam.BOOKMARKED_STORE).post();
            }
        }
        return Unit.INSTANCE;
    }
}
