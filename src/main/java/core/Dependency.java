package core;

/** The dependency that DependencyModule holds. */
public class Dependency {
}
