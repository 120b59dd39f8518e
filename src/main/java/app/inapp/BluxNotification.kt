/*
 * Holds a notification payload as read-only fields and lets it travel in an Intent as a
 * Parcelable, with value equality over all six fields. writeToParcel and
 * NotificationCreator.createFromParcel must keep the same field order, because Parcel strings are
 * read back by position. The data string is parsed into a JSONObject lazily, at most once. It also
 * has helpers that post opened and received events to the backend.
 */
package app.inapp

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class BluxNotification(
    val id: String,
    val body: String,
    val data: String?,
    val title: String?,
    val url: String?,
    val imageUrl: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BluxNotification> = NotificationCreator()
    }

    class NotificationCreator : Parcelable.Creator<BluxNotification> {
        /**
         * Reads fields in writeToParcel's order: id, body, data, title, url, imageUrl. A null id
         * or body makes the !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BluxNotification {
            return BluxNotification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BluxNotification?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(body)
        parcel.writeString(data)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
    }


    /**
     * Callers read .value. Both null data and unparseable text, such as a lone "{", yield null
     * instead of an exception.
     */
    val dataJson: Lazy<JSONObject?> = lazy {
        try {
            return@lazy data?.let { JSONObject(it) }
        } catch (e: Exception) {
            return@lazy null
        }
    }

    /**
     * Posts a push_opened CRM event stamped with the current time, passing no response callback.
     */
    fun sendOpenedEvent(clientId: String, apiKey: String) {
        val event = JSONObject()
        event.put("notification_id", id)
        event.put("crm_event_type", "push_opened")
        event.put("captured_at", TimeProvider.now())
        HttpClient.post(apiKey, "/applications/$clientId/crm-events", event, null)
    }

    /**
     * Marks this notification as received on its own path under the client; no callback is passed.
     */
    fun sendReceivedEvent(clientId: String, apiKey: String) {
        val event = JSONObject()
        event.put("status", "received")
        event.put("captured_at", TimeProvider.now())
        HttpClient.post(
            apiKey,
            "/applications/$clientId/notifications/$id",
            event,
            null
        )
    }

    /**
     * Compares all six fields, so two instances built from the same parcel are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BluxNotification) return false

        if (id != other.id) return false
        if (body != other.body) return false
        if (data != other.data) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields as equals, with null fields counting
     * as 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BluxNotification(" +
                "id=" + id +
                ", body=" + body +
                ", data=" + data +
                ", title=" + title +
                ", url=" + url +
                ", imageUrl=" + imageUrl +
                ")"
    }
}
