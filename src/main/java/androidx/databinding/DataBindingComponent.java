package androidx.databinding;

/** The app declares no binding adapters that need a component, so it has no members. */
public interface DataBindingComponent {
}
