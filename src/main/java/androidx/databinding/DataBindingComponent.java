package androidx.databinding;

/**
 * The component that Android's data binding compiler generates for an app. This app's bindings call
 * their static binding helpers (GlobalBRBinding) directly, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
