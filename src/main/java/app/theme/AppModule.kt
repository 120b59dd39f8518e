package app.theme

/**
 * One of the fixed module singletons the module registry holds in its set; the registry only
 * collects them, so a module carries no members of its own.
 */
interface AppModule

object FilterEvent : AppModule

object SortType : AppModule

object SearchViewModel : AppModule

object ThemeState : AppModule

object CartUiState : AppModule

object FilterStore : AppModule
