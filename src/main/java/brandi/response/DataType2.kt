package brandi.response

/**
 * Which category tree a category row belongs to. Stored by ordinal in the category table.
 */
enum class DataType2 {
    ALL,
    TODAY,
    STYLE
}
