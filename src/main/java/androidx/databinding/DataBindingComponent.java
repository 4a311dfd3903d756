package androidx.databinding;

/**
 * The binding component that the data binding compiler would write. The app has no binding
 * adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
