/*
 * Holds a group of disposables so they can be disposed together, storing them in an open hash set
 * when mode is 0 and in a linked list otherwise. While disposed is false, add and remove change
 * the container under the instance lock. Once dispose sets the flag it detaches the container and
 * disposes every held item outside the lock, and any later add disposes its argument at once
 * instead of storing it. The volatile flag is read before locking as a fast path and read again
 * inside the lock, since another thread may dispose in between.
 */
package app.rx.core;

import container.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import util.OpenHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Either an OpenHashSet or a List of Disposable, chosen by mode. It is null until the first
     * add and set back to null by dispose, and the shown methods touch it only while holding this
     * instance's lock.
     */
    public Object resources;
    public volatile boolean disposed;
    // 0 keeps the items in an open hash set, any other value in a linked list
    public final int mode;

    public CompositeDisposable(int mode) {
        this.mode = mode;
    }


    @Override
    public boolean remove(Disposable d) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(d, "Disposable item is null");
                // Fast path: a disposed composite holds nothing, so no lock is taken.
                if (disposed) return false;
                synchronized (this) {
                    if (disposed) return false;
                    var set = (OpenHashSet) resources;
                    if (set == null) return false;
                    Object[] keys = set.keys;
                    int mask = set.mask;
                    // The start slot is the mixed hash masked to the table size; e.g. with mask 15
                    // a mixed hash of 37 gives slot 5, and probing goes on to 6, 7 and wraps from
                    // 15 to 0 through the mask.
                    int pos = OpenHashSet.mix(d.hashCode()) & mask;
                    Object current = keys[pos];
                    if (current == null) return false;
                    // linear probing until the item or an empty slot is found
                    if (!current.equals(d)) {
                        do {
                            pos = pos + 1 & mask;
                            current = keys[pos];
                            if (current == null) return false;
                        } while (!current.equals(d));
                    }
                    // Removes without disposing d; removeAndDispose adds the dispose.
                    set.removeEntry(pos, keys, mask);
                    return true;
                }
            default:
                Objects.requireNonNull(d, "Disposable item is null");
                if (disposed) return false;
                synchronized (this) {
                    if (disposed) return false;
                    var list = (List<Disposable>) resources;
                    // LinkedList.remove drops only the first equal element, so an item added twice
                    // is still held once afterwards.
                    return list != null && list.remove(d);

                }
        }
    }

    public boolean add(Disposable d) {
        switch (mode) {
            case 0:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            var set = (OpenHashSet) resources;
                            if (set == null) {
                                set = new OpenHashSet<>();
                                resources = set;
                            }
                            // The result of set.add is ignored, so true is returned whether or not
                            // d was already held.
                            set.add(d);
                            return true;
                        }
                    }
                }
                // Reached when the composite is already disposed, seen before or inside the lock:
                // d is disposed at once, so nothing added late outlives the composite.
                d.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            var list = (List<Disposable>) resources;
                            if (list == null) {
                                list = new LinkedList<>();
                                resources = list;
                            }
                            // The list keeps duplicates and insertion order, which is the order
                            // dispose walks.
                            list.add(d);
                            return true;
                        }
                    }
                }
                d.dispose();
                return false;
        }
    }

    public boolean isDisposed() {
        switch (mode) {
            case 0:
                return disposed;
            default:
                return disposed;
        }
    }

    public boolean removeAndDispose(Disposable d) {
        switch (mode) {
            case 0:
                // d is disposed only if it was found and removed, so an item not held here, or any
                // item after dispose, is left untouched.
                if (remove(d)) {
                    d.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(d)) {
                    d.dispose();
                    return true;
                }
                return false;
        }
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0:
                if (disposed) {
                    return;
                }
                OpenHashSet set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    // Setting the flag and detaching happen together under the lock, so a racing
                    // add either lands in the detached container or sees disposed and disposes its
                    // own item.
                    disposed = true;
                    set = (OpenHashSet) resources;
                    resources = null;
                }

                if (set != null) {
                    List<Throwable> errors = null;
                    // keys is the raw table including empty null slots, which the instanceof test
                    // skips.
                    for (Object o : set.keys) {
                        if (o instanceof Disposable) {
                            try {
                                ((Disposable) o).dispose();
                            } catch (Throwable ex) {
                                // Fatal errors are rethrown at once, leaving the remaining items
                                // undisposed; other errors are collected so every item still gets
                                // disposed.
                                Exceptions.throwIfFatal(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                    }
                    if (errors != null) {
                        if (errors.size() == 1) {
                            // A single error is rethrown as unchecked; two or more are thrown
                            // together in one CompositeException.
                            throw ExceptionHelper.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
                break;
            default:
                if (disposed) {
                    return;
                }
                List<Disposable> list;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    disposed = true;
                    list = (List<Disposable>) resources;
                    resources = null;
                }
                if (list != null) {
                    List<Throwable> errors = null;
                    for (Disposable d : list) {
                        try {
                            d.dispose();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ExceptionHelper.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
                break;

        }
    }
}
