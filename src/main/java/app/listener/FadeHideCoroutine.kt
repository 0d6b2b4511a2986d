package app.listener

import com.sytator.tablelamp.ui.lamp.LampFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import qa.b0_2

suspend fun LampFragment.fadeHide(scope: CoroutineScope) {
    // The delay runs in the caller's coroutine. The view changes are launched on Main because
    // views may only be touched there.
    delay(500)
    scope.launch(Dispatchers.Main) {
        b0_2.q(binding.colorPricker)
        b0_2.q(binding.containerSickBar)
        b0_2.q(binding.containerButtons)
        hideSystemUi()
    }
}
