package app.dialog

/** The bookmark filter is the filter bottom sheet in its bookmark mode (see ModeSelector's BookmarkFilter branch). */
typealias BookmarkFilterDialogFragment = app.dialog.filter.BottomFilterDialogFragment
