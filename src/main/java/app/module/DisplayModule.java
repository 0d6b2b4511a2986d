package app.module;

/** The module that DisplayProvider builds its values for. */
public class DisplayModule {
}
