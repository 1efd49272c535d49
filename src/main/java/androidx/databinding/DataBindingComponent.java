package androidx.databinding;

/**
 * The component type that binding classes and DataBindingUtil pass around. The app declares no
 * instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
