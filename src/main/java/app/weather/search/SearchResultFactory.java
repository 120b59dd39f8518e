package app.weather.search;

import app.base.ui.PagerScreenEvent;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEffect;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEvent;

public final class SearchResultFactory implements Function0 {
    public final PagerScreenEvent source;
    public final String query;

    public SearchResultFactory(PagerScreenEvent pagerScreenEvent, String str) {
        source = pagerScreenEvent;
        query = str;
    }

    @Override
    public final Object invoke() {
        String value0;
        String value1;
        String value2;
        // source must be a LocationEvent.Search, or ClassCastException is thrown.
        value0 = ((LocationEvent.Search) source).locationId;
        value1 = ((LocationEvent.Search) source).locationName;
        value2 = query;
        // Result receives id, query, then name, which is not the field order above.
        return new LocationEffect.Result(value0, value2, value1);
    }
}
