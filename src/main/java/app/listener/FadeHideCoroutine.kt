/*
 * After suspending for half a second, hides the fragment's color picker, seek bar and button
 * containers, and the system UI.
 */
package app.listener

import android.view.View
import com.sytator.tablelamp.ui.lamp.LampFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun LampFragment.fadeHide(scope: CoroutineScope) {
    delay(500)
    // Views are changed only on the main dispatcher, whichever thread resumes after the delay.
    scope.launch(Dispatchers.Main) {
        binding.colorPricker.visibility = View.GONE
        binding.containerSickBar.visibility = View.GONE
        binding.containerButtons.visibility = View.GONE
        hideSystemUi()
    }
}
