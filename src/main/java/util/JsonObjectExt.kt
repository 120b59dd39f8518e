package util

import org.json.JSONObject

/**
 * The object's top-level entries as a map, keyed by name. Nested objects and arrays stay as
 * JSONObject / JSONArray values, and JSON null stays JSONObject.NULL.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (key in keys()) {
        map[key] = get(key)
    }
    return map
}
