package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Scopes that outlive a screen. */
object AppCoroutineScopes {
    /** For database work, off the main thread. */
    @JvmField
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
}
