package app.weather.search;

public final class SearchPreviews {

    /**
     * Both fields wrap shared singletons that keep no per-instance state.
     */
    public static final c1.a_2 titlePreview = new c1.a_2(
            false,
            608826433,
            TitleContent.INSTANCE);

    public static final c1.a_2 toolbarPreview = new c1.a_2(
            false,
            -573406302,
            ToolbarContent.INSTANCE);
}
