/*
 * Builds Handlers whose messages, when async is requested, are not held back by synchronization
 * barriers. The choice depends on the API level: the createAsync factory from Android P on,
 * otherwise the hidden three-argument constructor, otherwise a plain Handler.
 */
package util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object HandlerFactory {

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Looked up by reflection, so the call does not need a compile-time reference to
            // createAsync.
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }
        try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
            // The final true marks every message from this handler as asynchronous.
            return ctor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Without the hidden async constructor, fall back to a plain handler
            return Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler context; any failure is swallowed
        runCatching {
            val mainLooper = Looper.getMainLooper()
            createHandler(mainLooper, true).asCoroutineDispatcher()
        }.getOrNull()
    }
}
