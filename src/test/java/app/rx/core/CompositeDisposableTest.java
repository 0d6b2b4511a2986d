/*
 * Exercises CompositeDisposable in both constructor modes, 0 and 1, and RunnableDisposable on its
 * own. Each wrapped Runnable bumps a shared AtomicInteger, so the count shows exactly how many
 * items were disposed. The tests add forty items, remove some with and without disposing, and then
 * dispose the container. They also check that failures from several items are gathered into one
 * CompositeException while the other items still run, and that a second dispose does not run the
 * action again.
 */
package app.rx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.rxjava3.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class CompositeDisposableTest {

    /**
     * Each disposal that actually runs the action adds one to runs, so runs.get() equals the
     * number of items disposed so far.
     */
    private static RunnableDisposable counting(AtomicInteger runs) {
        return new RunnableDisposable(runs::incrementAndGet);
    }

    @Test
    public void bothModesHoldRemoveAndDispose() {
        for (int mode : new int[] {0, 1}) {
            CompositeDisposable composite = new CompositeDisposable(mode);
            AtomicInteger runs = new AtomicInteger();
            RunnableDisposable[] items = new RunnableDisposable[40];
            for (int i = 0; i < items.length; i++) {
                items[i] = counting(runs);
                assertTrue(composite.add(items[i]));
            }
            assertTrue(composite.remove(items[0]));
            assertFalse(composite.remove(items[0]));
            assertTrue(composite.removeAndDispose(items[1]));
            assertEquals(1, runs.get());
            // An item that was never added is refused, and it is not disposed either, as the total
            // checked below shows.
            assertFalse(composite.removeAndDispose(counting(runs)));

            composite.dispose();
            assertTrue(composite.isDisposed());
            // Of the 40 items added, items[0] was removed without disposal and items[1] was
            // already disposed, so dispose runs the 38 left: 1 + 38 = 39.
            assertEquals("mode " + mode, 39, runs.get());
            assertFalse(items[0].isDisposed());

            // Once the container is disposed, add refuses a new item and disposes it immediately
            // instead of keeping it.
            RunnableDisposable late = counting(runs);
            assertFalse(composite.add(late));
            assertTrue(late.isDisposed());
            assertFalse(composite.remove(items[2]));
        }
    }

    @Test
    public void errorsOfSeveralItemsComeBackAsOne() {
        for (int mode : new int[] {0, 1}) {
            CompositeDisposable composite = new CompositeDisposable(mode);
            AtomicInteger runs = new AtomicInteger();
            composite.add(new RunnableDisposable(() -> { throw new IllegalStateException("a"); }));
            composite.add(counting(runs));
            composite.add(new RunnableDisposable(() -> { throw new IllegalStateException("b"); }));
            try {
                // The counting item sits between the two throwing ones and must still run; both
                // exceptions come back together, so size is 2.
                composite.dispose();
                fail();
            } catch (CompositeException e) {
                assertEquals(2, e.size());
            }
            assertEquals(1, runs.get());
        }
    }

    @Test
    public void runnableRunsOnce() {
        AtomicInteger runs = new AtomicInteger();
        RunnableDisposable d = counting(runs);
        d.dispose();
        d.dispose();
        assertEquals(1, runs.get());
        assertTrue(d.isDisposed());
    }
}
