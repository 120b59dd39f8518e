package design

/**
 * Height step of BdsTextButton. value is the integer the size attribute holds. BdsTextButton picks
 * its text size by ordinal (RG 14dp, LG 16dp, others 13dp), so the order matters.
 */
enum class ButtonHeight(val value: Int) {
    RG(0),
    LG(1),
    SM(2),
}
