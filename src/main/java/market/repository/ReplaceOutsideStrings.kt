package market.repository

/**
 * Replaces each [token] ("[]" or "{}") in a JSON text with null, except inside string values, which stay as sent.
 * The repositories run it once for "[]" and then for "{}", so [{}] becomes [null].
 */
fun replaceOutsideStrings(text: String, token: String): String =
    Regex("\"(?:[^\"\\\\]++|\\\\.)*+\"|" + Regex.escape(token)).replace(text) {
        if (it.value == token) "null" else it.value
    }
