package androidx.databinding;

/**
 * The component that the data-binding compiler generates for each app. This app declares no
 * binding adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
