package app.brisavio

import brandi.response.LocationData

class LocationItemKeyFunction(private val items: List<LocationData>) : (Int) -> Any? {

    // Every location item shares the same (null) value.
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
