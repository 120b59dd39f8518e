package analytics.event;

import android.content.Context;

import app.inapp.SdkLogger;
import app.inapp.SdkPreferences;
import app.inapp.SdkState;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * All fields are set at construction, so capturedAt is the creation time, not the send time.
 */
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

        Context context = SdkState.applicationContext;

        // Without a context all three ids stay null, and toJsonList then omits their keys.
        if (context == null)
        {
            SdkLogger.logError("Application context is not initialized");
            return;
        }

        try
        {
            sdkUserId = SdkPreferences.getSdkUserId(context, true);
            deviceId = SdkPreferences.getDeviceId(context, true);
            userId = SdkPreferences.getPreferences(context).getString("com.braridor.USER_ID_KEY", null);
        }
        catch (Exception exception)
        {
            SdkLogger.logError(exception.getMessage());

            // Cleared together so a failure part-way never leaves a partial set of ids.
            sdkUserId = null;
            deviceId = null;
            userId = null;
        }
    }

    public void setItems(ArrayList items)
    {
        // items must be non-null; an empty list leaves items null, which serializes like no items.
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
