// Stand-in for androidx.databinding:databinding-runtime (BaseRecyclerViewAdapterHelper's dependency, not served at
// the version it names): only the type, which BRVAH's BaseViewHolder.getBinding() names, so that javac can resolve
// the project's BaseViewHolder.getBinding(). The app itself uses view binding, not data binding.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
