package attrs

import com.brandicorp.brandi3.R

/**
 * Styleable arrays of the design-system views (declared in res/values/attrs.xml); each view reads
 * its attributes by position in its array.
 */
object BdsAttrs {
    val button: IntArray get() = R.styleable.BdsButton
    val BdsIconButton: IntArray get() = R.styleable.BdsIconButton
    val BdsTextButton: IntArray get() = R.styleable.BdsTextButton
    val BADGE: IntArray get() = R.styleable.BdsBadge
    val CHECK_BOX: IntArray get() = R.styleable.BdsCheckBox
    val thumbnail: IntArray get() = R.styleable.BdsThumbnail
    val AVATAR: IntArray get() = R.styleable.BdsAvatar
    val navbarBasic: IntArray get() = R.styleable.BdsNavbarBasic
    val tabsMain: IntArray get() = R.styleable.BdsTabsMain
}
