package androidx.databinding;

/**
 * The component a data-binding build generates. The app has no instance binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
