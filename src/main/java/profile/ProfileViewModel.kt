/*
 * The profile screen's view model type; it adds nothing to BaseViewModel.
 */
package profile

import ui.base.BaseViewModel

class ProfileViewModel : BaseViewModel()
