/*
 * Builds a Dismiss effect for a location search. It reads the zip code and bCode from the captured
 * event and pairs them with the captured query as the address.
 */
package app.weather.search;

import app.base.ui.PagerScreenEvent;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEffect;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEvent;

public final class SearchResultFactory implements Function0<LocationEffect> {
    public final PagerScreenEvent source;
    public final String query;

    public SearchResultFactory(PagerScreenEvent pagerScreenEvent, String str) {
        source = pagerScreenEvent;
        query = str;
    }

    @Override
    public final LocationEffect invoke() {
        String zipCode;
        String bCode;
        String address;
        // The source must be a LocationEvent.Search, or this cast throws ClassCastException.
        zipCode = ((LocationEvent.Search) source).getZipCode();
        bCode = ((LocationEvent.Search) source).getBCode();
        address = query;
        // The shortened address takes the place of the one the event carried.
        return new LocationEffect.Dismiss(zipCode, address, bCode);
    }
}
