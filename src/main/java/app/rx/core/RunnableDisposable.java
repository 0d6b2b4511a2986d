/*
 * Runs a Runnable at most once on dispose: getAndSet swaps it for null atomically, so among racing
 * callers only one receives it, and a null reference means disposed.
 */
package app.rx.core;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable r) {
        super(r);
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("RunnableDisposable(disposed=").append(isDisposed()).append(", ").append(get()).append(")").toString();
    }
}
