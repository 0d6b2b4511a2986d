/*
 * Robolectric tests that each provider returns what its module holds, chosen by an index. The
 * first test checks the module and view providers index by index. The second gives DisplayProvider
 * a supplier, first of the application and then of a fixed DisplayMetrics. It checks the metrics
 * and the layout settings derived from them.
 */
package app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import config.Settings;
import core.Dependency;
import model.Holder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies the Android framework on the JVM, here with a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvidersTest {

    @Test
    public void modulesGiveWhatTheyHold() {
        Application app = RuntimeEnvironment.getApplication();
        Dependency dependency = new Dependency();
        // assertSame demands the very instance the module was built with, not an equal copy.
        assertSame(app, new ModuleProvider(new ApplicationModule(app), 0).get());
        assertSame(dependency, new ModuleProvider(new DependencyModule(dependency), 1).get());

        Holder holder = new Holder();
        Settings settings = new Settings();
        ViewModule module = new ViewModule(holder, settings, app);
        assertSame(settings, new ViewProvider(module, 0).get());
        assertSame(holder, new ViewProvider(module, 1).get());
        // Index 2 yields a LayoutInflater rather than an object handed in, so only its type is
        // checked.
        assertTrue(new ViewProvider(module, 2).get() instanceof LayoutInflater);
    }

    @Test
    public void displayProviderGivesMetricsAndLayoutSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Index 4 yields display metrics, whose width must equal that of the application's
        // resources.
        DisplayMetrics metrics = (DisplayMetrics) new DisplayProvider(new DisplayModule(), () -> app, 4).get();
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, metrics.widthPixels);

        DisplayMetrics screen = new DisplayMetrics();
        // A fixed 1080 by 2000 screen makes the derived numbers predictable.
        screen.widthPixels = 1080;
        screen.heightPixels = 2000;
        Settings settings = (Settings) new DisplayProvider(new DisplayModule(), () -> screen, 1).get();
        // Index 1 expects maxHeight as half of the 2000 height, maxWidth as 90 percent of the 1080
        // width, and gravity 48, which is Gravity.TOP.
        assertEquals(1000, settings.maxHeight);
        assertEquals(972, settings.maxWidth);
        assertEquals(48, settings.gravity);
        Settings dialog = (Settings) new DisplayProvider(new DisplayModule(), () -> screen, 2).get();
        // Index 2 expects 1600, 80 percent of the height, and gravity 17, which is Gravity.CENTER.
        assertEquals(1600, dialog.maxHeight);
        assertEquals(17, dialog.gravity);
    }
}
