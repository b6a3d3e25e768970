package android.databinding;

/**
 * The component a binding is built with. The app declares no binding adapters that need an
 * instance, so it has no getters.
 */
public interface DataBindingComponent {
}
