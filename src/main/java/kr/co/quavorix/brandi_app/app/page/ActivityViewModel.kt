package kr.co.quavorix.brandi_app.app.page

/**
 * The screens and controllers name the activity's view model ActivityViewModel; it is MainViewModel.
 */
typealias ActivityViewModel = MainViewModel
