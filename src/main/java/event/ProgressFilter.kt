package event

/**
 * The event list's filter: events still running, or ended ones. The order follows
 * EventComposeViewModel.progressFilterLabels; [inProgress] goes with the events request.
 */
enum class ProgressFilter(val inProgress: Boolean) {
    PROGRESS(true),
    END(false),
}
