package network

/**
 * Query parameters of one request, as put(key, value) pairs; passed wherever a request takes its
 * parameters as a HashMap.
 */
class RequestParams : HashMap<String, String>()
