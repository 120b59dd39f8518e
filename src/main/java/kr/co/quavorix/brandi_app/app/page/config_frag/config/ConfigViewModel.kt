package kr.co.quavorix.brandi_app.app.page.config_frag.config

/**
 * MainActivity and the account settings rows name the settings list's view model ConfigViewModel;
 * it is ConfigListViewModel (the one whose configScope HomeScreen also collects).
 */
typealias ConfigViewModel = ConfigListViewModel
