/*
 * Holds the app's Compose color constants in a Kotlin object whose properties Java can read as
 * static getters. Almost all values are fixed ARGB literals. Only themedTextColor is chosen at
 * first initialization, from the ThemeMode that registry.settings supplies through Koin. Property
 * initializers and init blocks run top to bottom, once, when the object is first touched, so
 * themeMode must be set before byThemeMode runs, and the mode is not read again afterwards. Many
 * names repeat the same literal instead of referring to one another, so a palette change must be
 * made in each copy.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.bootstrap.ModuleRegistry
import app.settings.ThemeMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AppColors : ColorPalette, KoinComponent {

    /**
     * Resolved from Koin on first read. The synchronized lazy takes a lock, so concurrent first
     * reads compute it once. themeMode reads it during object initialization, so AppColors cannot
     * finish initializing until Koin can supply a ModuleRegistry.
     */
    val registry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ModuleRegistry>() }
    /**
     * Captured once. A later change to registry.settings.mode leaves this value, and
     * themedTextColor, as they were. It must stay above the init block that assigns
     * themedTextColor, because byThemeMode reads it and would find it still null if it were
     * declared later.
     */
    val themeMode: ThemeMode = registry.settings.mode
    @JvmStatic @get:JvmName("baseColor") val baseColor: Color = Color.White
    @JvmStatic @get:JvmName("onBaseColor") val onBaseColor: Color = Color.Black
    /**
     * Alpha 0x66 is 102 of 255, about 40% opaque black. The same literal is copied into dim,
     * dimOverlay, imageDim, imageOverlay and overlay.
     */
    @JvmStatic @get:JvmName("dimColor") val dimColor: Color = Color(0x66000000)

    init {
        Color(0xB3000000)
    }

    /**
     * A gray scale from lightest to darkest, ending with gray900 at 0xFF202429 below. Many role
     * colors further down copy these literals rather than refer to them: text uses 0xFF202429 and
     * border uses 0xFFE4E6E9, the gray200 value.
     */
    @JvmStatic @get:JvmName("gray50") val gray50: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("gray100") val gray100: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("gray150") val gray150: Color = Color(0xFFF2F3F5)
    @JvmStatic @get:JvmName("gray200") val gray200: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("gray300") val gray300: Color = Color(0xFFCFD2D7)
    @JvmStatic @get:JvmName("gray400") val gray400: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("gray500") val gray500: Color = Color(0xFF989CA1)
    @JvmStatic @get:JvmName("gray600") val gray600: Color = Color(0xFF7A7F86)

    init {
        Color(0x4D7A7F86)
    }

    /**
     * The same RGB as gray900 with alpha 0xCC, which is 204 of 255, about 80% opaque.
     */
    @JvmStatic @get:JvmName("gray900Translucent") val gray900Translucent: Color = Color(0xCC202429)
    @JvmStatic @get:JvmName("gray700") val gray700: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("gray800") val gray800: Color = Color(0xFF3E4145)
    @JvmStatic @get:JvmName("gray900") val gray900: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("lightBlue") val lightBlue: Color = Color(0xFFE7F5FF)

    init {
        Color(0xFFA1D7FF)
    }

    /**
     * This literal, 0xFF0080E0, is repeated word for word as generalDeliveryText further down.
     */
    @JvmStatic @get:JvmName("blue") val blue: Color = Color(0xFF0080E0)
    /**
     * Reds run from lightestRed, 0xFFFFEDEF, to darkRed, 0xFFEC0000. red is 0xFFFF203B, which
     * differs only in the blue byte (0x3B against 0x4B) from the 0xFFFF204B used by Primary,
     * accent and the other accent names below, so the two are not the same color by value.
     */
    @JvmStatic @get:JvmName("lightestRed") val lightestRed: Color = Color(0xFFFFEDEF)
    @JvmStatic @get:JvmName("lighterRed") val lighterRed: Color = Color(0xFFFFD4DA)

    init {
        Color(0xFFFF7787)
    }

    @JvmStatic @get:JvmName("lightRed") val lightRed: Color = Color(0xFFFF5166)
    @JvmStatic @get:JvmName("red") val red: Color = Color(0xFFFF203B)
    @JvmStatic @get:JvmName("darkRed") val darkRed: Color = Color(0xFFEC0000)
    /**
     * Declared without an initializer. Kotlin requires the init block below to assign it exactly
     * once before initialization ends.
     */
    @JvmStatic @get:JvmName("themedTextColor") val themedTextColor: Color

    /**
     * Sets up three parallel six-step ramps: default grays, beiges and alternative grays. The
     * default and alternative ramps hold identical literals, so the modes that pick them give the
     * same result and only the beige mode looks different.
     */
    init {
        val defaultGray200 = Color(0xFFE4E6E9)
        val defaultGray400 = Color(0xFFB7BBBF)
        val defaultGray500 = Color(0xFF989CA1)
        val defaultGray700 = Color(0xFF5B6166)
        val defaultGray900 = Color(0xFF202429)
        val defaultBlack = Color(0xFF000000)
        val beige50 = Color(0xFFFAF5ED)
        val beige100 = Color(0xFFEFE0CA)
        val beige200 = Color(0xFFE4CBA6)
        val beige300 = Color(0xFFD9B682)
        val beige400 = Color(0xFFC9974D)
        val beige500 = Color(0xFFB88436)
        val altGray200 = Color(0xFFE4E6E9)
        val altGray400 = Color(0xFFB7BBBF)
        val altGray500 = Color(0xFF989CA1)
        val altGray700 = Color(0xFF5B6166)
        val altGray900 = Color(0xFF202429)
        val altBlack = Color(0xFF000000)
        byThemeMode(defaultGray200, beige50, altGray200)
        byThemeMode(defaultGray400, beige100, altGray400)
        byThemeMode(defaultGray500, beige200, altGray500)
        byThemeMode(defaultGray700, beige300, altGray700)
        // Example: themeMode.ordinal 1 gives beige400, 0xFFC9974D. Ordinal 0 or 3 gives
        // defaultGray900 and ordinal 2 gives altGray900, and both of those are 0xFF202429.
        themedTextColor = byThemeMode(defaultGray900, beige400, altGray900)
        byThemeMode(defaultBlack, beige500, altBlack)
        Color(0xFFE9E9EA)
        Color(0xFFFF4569)
        Color(0xFF0080E0)
        Color(0xFFF2DEDE)
        Color(0xFFB4655E)
        Color(0xFFF4CA20)
        Color(0xFFF08042)
        Color(0xFF0F62C3)
        Color(0xFF000000)
        Color(0xB3000000)
    }

    /**
     * This is the same value as gray700 and SubText. Unlike themedTextColor, it does not depend on
     * the theme mode.
     */
    @JvmStatic @get:JvmName("subTextColor") val subTextColor: Color = Color(0xFF5B6166)

    init {
        Color(0xFFFF0000)
    }

    /**
     * Alpha 0x05 is 5 of 255, about 2% opaque black. thumbnailOverlay repeats the same literal.
     */
    @JvmStatic @get:JvmName("faintOverlay") val faintOverlay: Color = Color(0x05000000)

    init {
        Color(0x66000000)
        Color(0xFFF4CA20)
        Color(0xFF1E30D4)
        Color(0xFFE8046A)
        Color(0xFFFB0B76)
        Color(0xFFFC549E)
        Color(0xFFFEA9CF)
        Color(0xFFFFD4E7)
        Color(0xFFF9EAEF)
        Color(0xFFF2F3F5)
        Color(0xFFE4E6E9)
        Color(0xFFCFD2D7)
        Color(0xFFB7BBBF)
        Color(0xFF989CA1)
    }

    /**
     * hintColor is gray600, 0xFF7A7F86, while hintText, textHint and searchHint further down use
     * gray400, 0xFFB7BBBF. The hint names do not share one value.
     */
    @JvmStatic @get:JvmName("hintColor") val hintColor: Color = Color(0xFF7A7F86)

    init {
        Color(0xFF5B6166)
        Color(0xFF3E4145)
        Color(0xFF202429)
        Color(0xFF202429)
        Color(0xFFF9EAEF)
        Color(0xFFFC549E)
        Color(0xFFE8046A)
        Color(0xFFBEB9BF)
        Color(0xFFFF4D94)
    }

    /**
     * 0xFF121212 lies outside the gray scale above: it is darker than gray900 and lighter than
     * pure black.
     */
    @JvmStatic @get:JvmName("nearBlack") val nearBlack: Color = Color(0xFF121212)

    init {
        Color(0xFFFF203B)
    }

    /**
     * From here on the properties are role names, sorted with the uppercase names first, and each
     * carries its own copy of a literal. The most common are 0xFFFF204B; 0xFF202429, 0xFF5B6166
     * and 0xFFB7BBBF for the text tiers; 0xFFE4E6E9 for lines; 0xFFFAFAFB and 0xFFF7F8F9 for muted
     * fills; and white. Some names differ only by case, such as BLACK and black or Primary and
     * primary, and the JvmName getters keep them as separate Java methods.
     */
    @JvmStatic @get:JvmName("BD2") val BD2: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("BLACK") val BLACK: Color = Color(0xFF000000)
    @JvmStatic @get:JvmName("BORDER_COLOR") val BORDER_COLOR: Color = Color(0xFFE4E6E9)
    /**
     * Background, and the lowercase background and backgroundColor, are separate copies of white.
     * BackgroundGray, BackgroundSecondary and SectionBackground copy gray50.
     */
    @JvmStatic @get:JvmName("Background") val Background: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("BackgroundGray") val BackgroundGray: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("BackgroundSecondary") val BackgroundSecondary: Color = Color(0xFFFAFAFB)
    /**
     * ButtonBackground, Primary, RedDcDark and the lowercase accent, primary, selected and similar
     * names all share 0xFFFF204B. Changing this accent means editing each of these literals.
     */
    @JvmStatic @get:JvmName("ButtonBackground") val ButtonBackground: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("DAY_TEXT_COLOR") val DAY_TEXT_COLOR: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("DisabledGray") val DisabledGray: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("GRAY_400") val GRAY_400: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("GRAY_500") val GRAY_500: Color = Color(0xFF989CA1)
    @JvmStatic @get:JvmName("Gray") val Gray: Color = Color(0xFF989CA1)
    @JvmStatic @get:JvmName("LightGray") val LightGray: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("OnPrimary") val OnPrimary: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("Placeholder") val Placeholder: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("Primary") val Primary: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("RedDcDark") val RedDcDark: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("SectionBackground") val SectionBackground: Color = Color(0xFFFAFAFB)
    /**
     * SectionDivider uses gray100, 0xFFF7F8F9, the lighter fill. BORDER_COLOR and BD2 use gray200,
     * 0xFFE4E6E9.
     */
    @JvmStatic @get:JvmName("SectionDivider") val SectionDivider: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("SubText") val SubText: Color = Color(0xFF5B6166)
    /**
     * Text tiers: Text, TextPrimary and TextStrong use gray900; SubText and TextSecondary use
     * gray700; TextDisabled and TextTertiary use gray400. The lowercase names below follow the
     * same split.
     */
    @JvmStatic @get:JvmName("Text") val Text: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("TextDisabled") val TextDisabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("TextPrimary") val TextPrimary: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("TextSecondary") val TextSecondary: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("TextStrong") val TextStrong: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("TextTertiary") val TextTertiary: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("WHITE_COLOR") val WHITE_COLOR: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("White") val White: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("accent") val accent: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("accentColor") val accentColor: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("accentDisabled") val accentDisabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("actionColor") val actionColor: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("actionTextColor") val actionTextColor: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("background") val background: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("backgroundColor") val backgroundColor: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("backgroundNeutral") val backgroundNeutral: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("badge") val badge: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("badgeBackground") val badgeBackground: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("bgColorless") val bgColorless: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("black") val black: Color = Color(0xFF000000)
    @JvmStatic @get:JvmName("bodyText") val bodyText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("bookMarkActive") val bookMarkActive: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("border") val border: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("borderColor") val borderColor: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("borderDefault") val borderDefault: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("borderFocused") val borderFocused: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("borderLine") val borderLine: Color = Color(0xFFE4E6E9)
    /**
     * boxBackground, like sizeBoxBackground, is gray200, the same literal as border, not one of
     * the gray50 or gray100 fills.
     */
    @JvmStatic @get:JvmName("boxBackground") val boxBackground: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("buttonBackground") val buttonBackground: Color = Color(0xFFFF204B)
    /**
     * Each enabled/disabled pair switches the enabled color (the accent for the background, white
     * for the text) against gray400, 0xFFB7BBBF, for the disabled state.
     */
    @JvmStatic @get:JvmName("buttonBackgroundDisabled") val buttonBackgroundDisabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("buttonBackgroundEnabled") val buttonBackgroundEnabled: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("buttonBorder") val buttonBorder: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("buttonDefault") val buttonDefault: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("buttonDisabled") val buttonDisabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("buttonEnabled") val buttonEnabled: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("buttonPrimary") val buttonPrimary: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("buttonSecondary") val buttonSecondary: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("buttonText") val buttonText: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("buttonTextDisabled") val buttonTextDisabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("buttonTextEnabled") val buttonTextEnabled: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("c") val c: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("cancelText") val cancelText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("captionText") val captionText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("cardBackground") val cardBackground: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("categoryRowDivider") val categoryRowDivider: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("categoryText") val categoryText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("chipBackground") val chipBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("chipBorder") val chipBorder: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("chipText") val chipText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("content") val content: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("contentStrong") val contentStrong: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("countHighlight") val countHighlight: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("countText") val countText: Color = Color(0xFF5B6166)
    /**
     * Counter states: below the minimum is gray400, normal is gray500 (0xFF989CA1), and over the
     * maximum is the accent 0xFFFF204B.
     */
    @JvmStatic @get:JvmName("counterBelowMin") val counterBelowMin: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("counterNormal") val counterNormal: Color = Color(0xFF989CA1)
    @JvmStatic @get:JvmName("counterOverMax") val counterOverMax: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("couponText") val couponText: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("descriptionText") val descriptionText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("dim") val dim: Color = Color(0x66000000)
    @JvmStatic @get:JvmName("dimOverlay") val dimOverlay: Color = Color(0x66000000)
    @JvmStatic @get:JvmName("disabled") val disabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("disabledText") val disabledText: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("discountText") val discountText: Color = Color(0xFFFF204B)
    /**
     * divider, dividerColor, dividerColorLight and dividerDark hold the same 0xFFE4E6E9, so the
     * Light and Dark suffixes do not change the color. dividerBackground uses gray100 instead.
     */
    @JvmStatic @get:JvmName("divider") val divider: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("dividerBackground") val dividerBackground: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("dividerColor") val dividerColor: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("dividerColorLight") val dividerColorLight: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("dividerDark") val dividerDark: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("emptyText") val emptyText: Color = Color(0xFF989CA1)
    @JvmStatic @get:JvmName("error") val error: Color = Color(0xFFFF204B)
    /**
     * 0xFFFFEFEF is not in the red ramp above. It differs from lightestRed, 0xFFFFEDEF, in the
     * green byte.
     */
    @JvmStatic @get:JvmName("errorBackground") val errorBackground: Color = Color(0xFFFFEFEF)
    @JvmStatic @get:JvmName("fill") val fill: Color = Color(0xFFFFFFFF)
    /**
     * The same 0xFF0080E0 as blue. Among the role names, only this one uses it.
     */
    @JvmStatic @get:JvmName("generalDeliveryText") val generalDeliveryText: Color = Color(0xFF0080E0)
    /**
     * gray is gray500, but grey is gray400, so the two spellings give different colors.
     */
    @JvmStatic @get:JvmName("gray") val gray: Color = Color(0xFF989CA1)
    @JvmStatic @get:JvmName("grey") val grey: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("guideHighlight") val guideHighlight: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("guideText") val guideText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("h") val h: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("headerBackground") val headerBackground: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("headerText") val headerText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("headingText") val headingText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("highlight") val highlight: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("hintText") val hintText: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("icon") val icon: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("iconInactive") val iconInactive: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("imageDim") val imageDim: Color = Color(0x66000000)
    @JvmStatic @get:JvmName("imageOverlay") val imageOverlay: Color = Color(0x66000000)
    @JvmStatic @get:JvmName("inactive") val inactive: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("indicator") val indicator: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("indicatorActive") val indicatorActive: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("indicatorInactive") val indicatorInactive: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("infoText") val infoText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("inputBackground") val inputBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("labelBackground") val labelBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("labelColor") val labelColor: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("labelContent") val labelContent: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("labelText") val labelText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("lightText") val lightText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("line") val line: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("lineColor") val lineColor: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("lineSelected") val lineSelected: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("link") val link: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("linkText") val linkText: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("listBackground") val listBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("loadingIndicator") val loadingIndicator: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("mainColor") val mainColor: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("messageText") val messageText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("more") val more: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("nameText") val nameText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("negativeAmount") val negativeAmount: Color = Color(0xFFFF204B)
    /**
     * notice and noticeBackground are the gray50 fill, while noticeText, noticeTextColor and
     * noticeTitle use gray700 and noticeIcon uses the accent.
     */
    @JvmStatic @get:JvmName("notice") val notice: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("noticeBackground") val noticeBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("noticeIcon") val noticeIcon: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("noticeText") val noticeText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("noticeTextColor") val noticeTextColor: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("noticeTitle") val noticeTitle: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("onAccent") val onAccent: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("onPrimary") val onPrimary: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("onStart") val onStart: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("outline") val outline: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("overlay") val overlay: Color = Color(0x66000000)
    @JvmStatic @get:JvmName("pagerBackground") val pagerBackground: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("panelBackground") val panelBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("placeholder") val placeholder: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("pointHighlight") val pointHighlight: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("pointText") val pointText: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("priceBubbleBackground") val priceBubbleBackground: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("priceHighlight") val priceHighlight: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("priceText") val priceText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("primary") val primary: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("primaryText") val primaryText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("rankBackground") val rankBackground: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("rankText") val rankText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("required") val required: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("resetActive") val resetActive: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("resetInactive") val resetInactive: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("rootCategoryBackground") val rootCategoryBackground: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("searchFieldBackground") val searchFieldBackground: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("searchHint") val searchHint: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("searchText") val searchText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("secondaryBackground") val secondaryBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("secondaryText") val secondaryText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("sectionBackground") val sectionBackground: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("sectionDivider") val sectionDivider: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("sectionSpacer") val sectionSpacer: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("sectionTitleText") val sectionTitleText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("selected") val selected: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("selectedColor") val selectedColor: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("selectedLine") val selectedLine: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("selectedPrimary") val selectedPrimary: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("separator") val separator: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("sidePanel") val sidePanel: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("sizeBoxBackground") val sizeBoxBackground: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("sizeText") val sizeText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("spacerBackground") val spacerBackground: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("statusButtonBorder") val statusButtonBorder: Color = Color(0xFFE4E6E9)
    @JvmStatic @get:JvmName("subText") val subText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("summaryDivider") val summaryDivider: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("surface") val surface: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("surfaceLight") val surfaceLight: Color = Color(0xFFFFFFFF)
    /**
     * surfaceMuted is gray400 and surfaceStrong is gray50, so here the Strong variant is the
     * lighter of the two.
     */
    @JvmStatic @get:JvmName("surfaceMuted") val surfaceMuted: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("surfaceStrong") val surfaceStrong: Color = Color(0xFFFAFAFB)
    @JvmStatic @get:JvmName("tabBackground") val tabBackground: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("tabContent") val tabContent: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("tabIndicator") val tabIndicator: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("tabSelected") val tabSelected: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("tabUnselected") val tabUnselected: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("tertiaryText") val tertiaryText: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("text") val text: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textActive") val textActive: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("textAlert") val textAlert: Color = Color(0xFFFF204B)
    /**
     * textBlack is pure 0xFF000000, not the 0xFF202429 used by text and textPrimary.
     */
    @JvmStatic @get:JvmName("textBlack") val textBlack: Color = Color(0xFF000000)
    @JvmStatic @get:JvmName("textColor") val textColor: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textDefault") val textDefault: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textDisabled") val textDisabled: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("textDiscount") val textDiscount: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("textEmphasis") val textEmphasis: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textHint") val textHint: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("textInactive") val textInactive: Color = Color(0xFFB7BBBF)
    /**
     * textInverse, textOnBadge and textOnDark are all white.
     */
    @JvmStatic @get:JvmName("textInverse") val textInverse: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("textLabel") val textLabel: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("textMuted") val textMuted: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("textOnBadge") val textOnBadge: Color = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("textOnDark") val textOnDark: Color = Color(0xFFFFFFFF)
    /**
     * textOriginalPrice takes gray400, the same value as the disabled and tertiary text colors.
     */
    @JvmStatic @get:JvmName("textOriginalPrice") val textOriginalPrice: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("textPrimary") val textPrimary: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textSecondary") val textSecondary: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("textSelected") val textSelected: Color = Color(0xFFFF204B)
    @JvmStatic @get:JvmName("textStrong") val textStrong: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textSubtle") val textSubtle: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("textTertiary") val textTertiary: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("textTitle") val textTitle: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("textUnselected") val textUnselected: Color = Color(0xFFB7BBBF)
    /**
     * thickDivider uses gray100, 0xFFF7F8F9, as do sectionSpacer and summaryDivider, not the
     * gray200 of divider.
     */
    @JvmStatic @get:JvmName("thickDivider") val thickDivider: Color = Color(0xFFF7F8F9)
    @JvmStatic @get:JvmName("thumbnailOverlay") val thumbnailOverlay: Color = Color(0x05000000)
    @JvmStatic @get:JvmName("title") val title: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("titleColor") val titleColor: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("titleDefault") val titleDefault: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("titleStyleColor") val titleStyleColor: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("titleText") val titleText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("titleTextColor") val titleTextColor: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("undoText") val undoText: Color = Color(0xFF5B6166)
    @JvmStatic @get:JvmName("unselected") val unselected: Color = Color(0xFFB7BBBF)
    @JvmStatic @get:JvmName("valueText") val valueText: Color = Color(0xFF202429)
    @JvmStatic @get:JvmName("white") val white: Color = Color(0xFFFFFFFF)

    // Picks the color for the current theme mode; modes 0 and 3 share the first color.
    fun byThemeMode(defaultColor: Color, secondColor: Color, thirdColor: Color): Color {
        // Colors are chosen by ThemeMode ordinal, so reordering or inserting enum constants
        // changes which color each mode gets. An ordinal above 3 reaches the else branch and
        // throws NoWhenBranchMatchedException; there is no fallback color.
        return when (themeMode.ordinal) {
            0, 3 -> defaultColor
            1 -> secondColor
            2 -> thirdColor
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Does nothing here; every color is already set by the initializers above when the object is
     * first loaded.
     */
    override fun onInit() {}
}
