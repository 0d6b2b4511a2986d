/*
 * Holds the Application that ModuleProvider type 0 returns.
 */
package app.module;

import android.app.Application;

public class ApplicationModule {

    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
