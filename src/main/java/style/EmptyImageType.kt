package style

/**
 * Placeholder logo BdsThumbnail shows when it has no image (empty_brandi, empty_hiver,
 * empty_plare). value is the integer the attribute holds.
 */
enum class EmptyImageType(val value: Int) {
    BRANDI_LOGO(0),
    HIVER_LOGO(1),
    PLARE_LOGO(2),
}
