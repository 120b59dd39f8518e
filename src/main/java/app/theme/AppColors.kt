package app.theme

import a3.b_2
import app.bootstrap.ModuleRegistry
import app.settings.ThemeMode
import n1.d2_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AppColors : ColorPalette, KoinComponent {

    /**
     * themeMode reads this during object initialization, so ModuleRegistry must already be
     * registered in Koin before AppColors is first touched.
     */
    val registry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ModuleRegistry>() }
    /**
     * Read once when the object initializes, so a later change to the theme setting reaches no
     * color here. It must stay above the init blocks that call byThemeMode, because property
     * initializers and init blocks run in source order.
     */
    val themeMode: ThemeMode = registry.themeSettings.mode
    val baseColor: Long = d2_2.c
    val onBaseColor: Long = d2_2.b
    val dimColor: Long = b_2.b(1711276032)

    init {
        b_2.c(3003121664L)
    }

    val gray50: Long = b_2.c(4294638331L)
    val gray100: Long = b_2.c(4294441209L)
    val gray150: Long = b_2.c(4294112245L)
    val gray200: Long = b_2.c(4293191401L)
    val gray300: Long = b_2.c(4291810007L)
    val gray400: Long = b_2.c(4290231231L)
    val gray500: Long = b_2.c(4288191649L)
    val gray600: Long = b_2.c(4286218118L)

    init {
        b_2.b(1299873670)
    }

    val gray900Translucent: Long = b_2.c(3424658473L)
    val gray700: Long = b_2.c(4284178790L)
    val gray800: Long = b_2.c(4282270021L)
    val gray900: Long = b_2.c(4280296489L)
    val lightBlue: Long = b_2.c(4293391871L)

    init {
        b_2.c(4288796671L)
    }

    val blue: Long = b_2.c(4278223072L)
    val lightestRed: Long = b_2.c(4294962671L)
    val lighterRed: Long = b_2.c(4294956250L)

    init {
        b_2.c(4294932359L)
    }

    val lightRed: Long = b_2.c(4294922598L)
    val red: Long = b_2.c(4294910011L)
    val darkRed: Long = b_2.c(4293656576L)
    /**
     * Set only in the next init block, from the byThemeMode call that picks between the gray900
     * and beige400 choices.
     */
    val themedTextColor: Long

    init {
        val defaultGray200 = b_2.c(4293191401L)
        val defaultGray400 = b_2.c(4290231231L)
        val defaultGray500 = b_2.c(4288191649L)
        val defaultGray700 = b_2.c(4284178790L)
        val defaultGray900 = b_2.c(4280296489L)
        val defaultBlack = b_2.c(4278190080L)
        val beige50 = b_2.c(4294637037L)
        val beige100 = b_2.c(4293910730L)
        val beige200 = b_2.c(4293184422L)
        val beige300 = b_2.c(4292458114L)
        val beige400 = b_2.c(4291401549L)
        val beige500 = b_2.c(4290282550L)
        val altGray200 = b_2.c(4293191401L)
        val altGray400 = b_2.c(4290231231L)
        val altGray500 = b_2.c(4288191649L)
        val altGray700 = b_2.c(4284178790L)
        val altGray900 = b_2.c(4280296489L)
        val altBlack = b_2.c(4278190080L)
        byThemeMode(defaultGray200, beige50, altGray200)
        byThemeMode(defaultGray400, beige100, altGray400)
        byThemeMode(defaultGray500, beige200, altGray500)
        byThemeMode(defaultGray700, beige300, altGray700)
        themedTextColor = byThemeMode(defaultGray900, beige400, altGray900)
        byThemeMode(defaultBlack, beige500, altBlack)
        b_2.c(4293519850L)
        b_2.c(4294919529L)
        b_2.c(4278223072L)
        b_2.c(4294106846L)
        b_2.c(4290012510L)
        b_2.c(4294232608L)
        b_2.c(4293951554L)
        b_2.c(4279198403L)
        b_2.c(4278190080L)
        b_2.c(3003121664L)
    }

    val subTextColor: Long = b_2.c(4284178790L)

    init {
        b_2.c(4294901760L)
    }

    val faintOverlay: Long = b_2.b(83886080)

    init {
        b_2.b(1711276032)
        b_2.c(4294232608L)
        b_2.c(4280168660L)
        b_2.c(4293395562L)
        b_2.c(4294642550L)
        b_2.c(4294726814L)
        b_2.c(4294879695L)
        b_2.c(4294956263L)
        b_2.c(4294568687L)
        b_2.c(4294112245L)
        b_2.c(4293191401L)
        b_2.c(4291810007L)
        b_2.c(4290231231L)
        b_2.c(4288191649L)
    }

    val hintColor: Long = b_2.c(4286218118L)

    init {
        b_2.c(4284178790L)
        b_2.c(4282270021L)
        b_2.c(4280296489L)
        b_2.c(4280296489L)
        b_2.c(4294568687L)
        b_2.c(4294726814L)
        b_2.c(4293395562L)
        b_2.c(4290689471L)
        b_2.c(4294921620L)
    }

    val nearBlack: Long = b_2.c(4279374354L)

    init {
        b_2.c(4294910011L)
    }

    // Picks the color for the current theme mode; modes 0 and 3 share the first color.
    fun byThemeMode(defaultColor: Long, secondColor: Long, thirdColor: Long): Long {
        // This branches on the ordinal, so reordering the ThemeMode constants changes which color
        // each mode gets.
        return when (themeMode.ordinal) {
            0, 3 -> defaultColor
            1 -> secondColor
            2 -> thirdColor
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onInit() {}
}
