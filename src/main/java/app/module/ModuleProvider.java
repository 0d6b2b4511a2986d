/*
 * Returns a value held by a module. Type 0 reads the Application from an ApplicationModule, and
 * any other type reads the Dependency from a DependencyModule. The module must match the type or
 * the cast fails. A null held value raises NullPointerException with the given message.
 */
package app.module;

import android.app.Application;

import core.Dependency;

import javax.inject.Provider;

import java.util.Objects;

public final class ModuleProvider implements Provider {
    public final Object module;

    public final int type;

    public ModuleProvider(Object module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0: {
                Application application = ((ApplicationModule) module).application;
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            }
            default: {
                Dependency dependency = ((DependencyModule) module).dependency;
                Objects.requireNonNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
                return dependency;
            }
        }
    }
}
