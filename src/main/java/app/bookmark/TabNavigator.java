package app.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bookmark.main.ThumbnailTypes;
import app.navigation.NavigationEvent2;
import app.bookmark.ui2.SelectionParam;
import app.obbenex.ObbeNexType;

public final class TabNavigator
implements Function0 {
    public final ThumbnailTypes tab;

    public TabNavigator(ThumbnailTypes tab) {
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        // Routing depends on the ThumbnailTypes declaration order: ordinals 0 and 1 post
        // bookmarked-store events, 2 and 3 post store-new-product events, and any other ordinal
        // throws NoWhenBranchMatchedException. Reordering the constants changes where each tab goes.
        switch (this.tab.ordinal()) {
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            case 3: {
                new NavigationEvent2.GoToObbeNexEvent(ObbeNexType.RECOMMEND_STORE).navigate();
                break;
            }
            case 2: {
                new NavigationEvent2.GoToObbeNexEvent(ObbeNexType.BOOKMARKED_STORE).navigate();
                break;
            }
            case 1: {
                new NavigationEvent2.GoToZenvaTraEvent(SelectionParam.RECOMMENDED_STORE).navigate();
                break;
            }
            case 0: {
                new NavigationEvent2.GoToZenvaTraEvent(SelectionParam.BOOKMARKED_STORE).navigate();
            }
        }
        return Unit.INSTANCE;
    }
}
