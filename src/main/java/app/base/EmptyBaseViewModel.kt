/*
 * Declares a view model that adds nothing to the behavior it inherits from DelegatingTabViewModel.
 */
package app.base

import app.tabs.DelegatingTabViewModel

class EmptyBaseViewModel: DelegatingTabViewModel() {
}
