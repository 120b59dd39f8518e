package app.event

/**
 * Dependency of EventPageViewModel, made per request by the Koin factory (FilterStoreFactory).
 * EventPageViewModel keeps it as productApi; no member of it is read yet.
 */
class FilterStore
