package app.home.products

import c1.a_2

/**
 * Each divider is built once, on first access to this object, and every column build reuses it.
 */
internal object HomeDividers {

    val initialDivider = a_2(false, -1308171513, HomeDividerItemOne)

    val topBannerDivider = a_2(false, -501147663, HomeDividerItemTwo)

    val topBannerEndDivider = a_2(false, -1325589719, HomeDividerItemThree)

    val todayBannerDivider = a_2(false, -221211963, HomeDividerItemFour)

    val todayBannerEndDivider = a_2(false, -1185061747, HomeDividerItemFive)
}
