package app.brisavio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why the location search was opened: ADD saves the found address as a new weather location, EDIT
 * replaces the target location with it. It travels under "requestType" in the search bundle and
 * comes back in the search result.
 */
@Parcelize
enum class RequestType : Parcelable {
    ADD,
    EDIT,
}
