/*
 * Builds a new Android Bundle of App Events parameters for one product. The bundle holds the given
 * content id, the fixed currency code "KRW" and the content type "product".
 */
package analytics.payback;

import android.os.Bundle;
import com.facebook.appevents.AppEventsLogger;

public final class ContentBundleFactory {
    public AppEventsLogger logger;

    public static Bundle createContentBundle(String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_id", contentId);
        bundle.putString("fb_currency", "KRW");
        bundle.putString("fb_content_type", "product");
        return bundle;
    }
}
