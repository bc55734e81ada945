package androidx.databinding;

/**
 * The data binding compiler generates this interface into every app (the databinding-runtime AAR
 * is compiled against a stub it leaves out). With no binding adapters that need instances, it is
 * empty.
 */
public interface DataBindingComponent {
}
