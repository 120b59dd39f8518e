package types

/**
 * Service whose primary colour BdsTabsMain takes (brandi, hiver, selpi _primary100). value is the
 * integer the attribute holds.
 */
enum class EmptyImageType(val value: Int) {
    BRANDI_LOGO(0),
    HIVER_LOGO(1),
    SELPI_LOGO(2),
}
