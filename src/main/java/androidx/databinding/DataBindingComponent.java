package androidx.databinding;

/**
 * The runtime and the binding classes name this type, but it is not in databinding-runtime. The
 * only binding adapter of the app (IndexViewModel.setImageViewResource) is static, so no adapter
 * instance is needed and the interface has no members.
 */
public interface DataBindingComponent {
}
