/*
 * The sound screen's view model type; it adds nothing to BaseViewModel.
 */
package sound

import ui.base.BaseViewModel

class SoundViewModel : BaseViewModel()
