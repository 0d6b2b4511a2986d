/*
 * The lamp screen's view model type; it adds nothing to BaseViewModel.
 */
package lamp

import ui.base.BaseViewModel

class LampViewModel : BaseViewModel()
