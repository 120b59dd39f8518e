package signin

/**
 * One term of the sign-up terms list: its type key, reported when the user toggles it, and the
 * url of its full text, null for a term that has none.
 */
data class TermsAndConditionsDataModel(
    val type: String?,
    val url: String?,
)
