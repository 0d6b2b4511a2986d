/*
 * Holds the Dependency that ModuleProvider's other types return.
 */
package app.module;

import core.Dependency;

public class DependencyModule {
    public final Dependency dependency;

    public DependencyModule(Dependency dependency) {
        this.dependency = dependency;
    }

}
