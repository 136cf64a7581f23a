// Stand-in for androidx.databinding:databinding-runtime (not served here): the component passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
