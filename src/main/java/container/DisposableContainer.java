package container;

import app.rx.core.Disposable;

/** Holds disposables until it is disposed itself. */
public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);
}
