package viewmodel

import app.tabs.TabViewModel

/**
 * The found-info page's own view model (FoundUserInfoFragment): the page reads nothing from it and
 * sends its events through the activity's view model.
 */
class MainViewModel : TabViewModel()
