/*
 * Builds one analytics event, with its capture time set at construction. Its three ids come from
 * the SDK's stored preferences, read through the application context the SDK holds. Order and item
 * details go into the nested property holder, and free-form data goes into customProperties.
 * EventBatch later reads these public fields to build the JSON payload.
 */
package analytics.event;

import android.content.Context;

import app.inapp.BluxPreferences;
import app.inapp.BluxSdk;
import app.inapp.UtilsKtKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public final class AnalyticsEvent
{
    public final String eventType;
    public final Date capturedAt = new Date();

    public String sdkUserId;
    public String deviceId;
    public String userId;

    public final EventProperties properties = new EventProperties();
    public Map<String, Object> customProperties = null;

    public AnalyticsEvent(String eventType)
    {
        this.eventType = eventType;

        Context context = BluxSdk.appContext;

        // Without a context all three ids stay null, and EventBatch then leaves them out of the
        // JSON.
        if (context == null)
        {
            UtilsKtKt.logError("Application context is not initialized");
            return;
        }

        try
        {
            sdkUserId = BluxPreferences.getBluxUserId(context, true);
            deviceId = BluxPreferences.getDeviceId(context, true);
            userId = BluxPreferences.getPreferences(context).getString("com.braridor.USER_ID_KEY", null);
        }
        catch (Exception exception)
        {
            UtilsKtKt.logError(exception.getMessage());

            sdkUserId = null;
            deviceId = null;
            userId = null;
        }
    }

    public void setItems(ArrayList items)
    {
        // An empty list is not stored, so items keeps its earlier value, which is null unless it
        // was set before.
        if (items.isEmpty())
        {
            return;
        }

        properties.items = items;
    }

    public static final class EventProperties
    {
        public String itemId;
        public String orderId;
        public Double orderAmount;
        public Double paidAmount;
        public ArrayList items;
    }
}
