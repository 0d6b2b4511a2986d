/*
 * Holds the holder and settings that ViewProvider returns, plus the Application it uses to obtain
 * a LayoutInflater.
 */
package app.module;

import android.app.Application;

import config.Settings;

import model.Holder;

public class ViewModule {

    public final Holder holder;
    public final Settings settings;
    public final Application application;

    public ViewModule(Holder holder, Settings settings, Application application) {
        this.holder = holder;
        this.settings = settings;
        this.application = application;
    }

}
