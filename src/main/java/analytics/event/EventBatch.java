/*
 * Holds a queue of AnalyticsEvent objects and turns each into one JSONObject, returning them in
 * queue order. Ids and order details are written only when they are non-null. The capture time is
 * formatted as UTC seconds with a fixed +00:00 suffix. Cart items become an array of objects with
 * id, price and quantity. The subclasses shown add no fields or methods to this class.
 */
package analytics.event;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch
{
    /**
     * Raw list that is expected to hold only AnalyticsEvent, since toJsonList casts every element
     * to that type.
     */
    public LinkedList events = new LinkedList();

    public final LinkedList toJsonList() throws JSONException
    {
        LinkedList jsonList = new LinkedList();

        for (AnalyticsEvent event : (LinkedList<AnalyticsEvent>) this.events)
        {
            // UTC timestamp with an explicit offset suffix
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

            // Formatting in UTC is what makes the fixed suffix correct; for example, 09:30:00
            // local time at UTC+09:00 is written as 00:30:00+00:00.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String capturedAt = dateFormat.format(event.capturedAt) + "+00:00";

            JSONObject json = new JSONObject();

            if (event.sdkUserId != null)
            {
                json.put("blux_id", event.sdkUserId);
            }

            if (event.deviceId != null)
            {
                json.put("device_id", event.deviceId);
            }

            if (event.userId != null)
            {
                json.put("user_id", event.userId);
            }

            // Unlike the ids above, these two are put without any null check.
            json.put("captured_at", capturedAt);
            json.put("event_type", event.eventType);
            {
                JSONObject properties = new JSONObject();

                if (event.properties.itemId != null)
                {
                    properties.put("item_id", event.properties.itemId);
                }

                if (event.properties.orderId != null)
                {
                    properties.put("order_id", event.properties.orderId);
                }

                if (event.properties.orderAmount != null)
                {
                    properties.put("order_amount", event.properties.orderAmount);
                }

                if (event.properties.paidAmount != null)
                {
                    properties.put("paid_amount", event.properties.paidAmount);
                }

                // An empty items list is treated the same as null, so no items key is written.
                if ((event.properties.items != null) && !event.properties.items.isEmpty())
                {
                    JSONArray items = new JSONArray();

                    // Each element is cast to CartItem, so the list must hold only CartItem
                    // objects.
                    for (CheckoutBatch.CartItem cartItem : (ArrayList<CheckoutBatch.CartItem>) event.properties.items)
                    {
                        String itemId = cartItem.itemId;
                        Object customProperties = cartItem.properties;

                        JSONObject itemJson = new JSONObject();

                        itemJson.put("id", itemId);
                        itemJson.put("price", cartItem.price);
                        itemJson.put("quantity", cartItem.quantity);

                        // Per-item custom properties are added only when the map has entries;
                        // otherwise the item has just id, price and quantity.
                        if (!((Map) customProperties).isEmpty())
                        {
                            itemJson.put("custom_event_properties", new JSONObject((Map) customProperties));
                        }

                        items.put(itemJson);
                    }

                    properties.put("items", items);
                }

                // Every event gets event_properties, as an empty object when none of its fields
                // are set.
                json.put("event_properties", properties);
            }

            // Event-level custom properties sit at the top level beside event_properties, not
            // inside it.
            if (event.customProperties != null)
            {
                json.put("custom_event_properties", new JSONObject(event.customProperties));
            }

            jsonList.add(json);
        }

        return jsonList;
    }
}
