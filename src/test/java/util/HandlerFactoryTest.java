/*
 * Checks that HandlerFactory gives a handler on the given looper, and that only an asynchronous
 * handler marks the messages it sends as asynchronous.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.handler.HandlerFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerFactoryTest {

    @Test
    public void givesAnAsyncHandlerOnTheLooperAskedFor() {
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        Handler async = HandlerFactory.createHandler(thread.getLooper(), true);
        Handler plain = HandlerFactory.createHandler(thread.getLooper(), false);
        assertSame(thread.getLooper(), async.getLooper());
        Message a = Message.obtain();
        Message p = Message.obtain();
        // The 60 000 ms delay keeps both messages queued, so their flags are read before they
        // could be handled and recycled.
        async.sendMessageDelayed(a, 60000);
        plain.sendMessageDelayed(p, 60000);
        assertTrue(a.isAsynchronous());
        assertFalse(p.isAsynchronous());
        // Stops the looper thread; the pending messages are never delivered.
        thread.quit();
    }
}
