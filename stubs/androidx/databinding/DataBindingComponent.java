// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served). The app declares no
// instance adapters, so the component only travels through the binding constructors as a parameter.
package androidx.databinding;

public interface DataBindingComponent {
}
