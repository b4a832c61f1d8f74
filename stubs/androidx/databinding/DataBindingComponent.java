package androidx.databinding;

/** Stand-in for the data-binding compiler's component of binding adapters (not served); the app sets none. */
public interface DataBindingComponent {
}
