/*
 * Builds the dialog's content the way BaseFragment builds a page but keeps only the VM and the
 * initViews hook. Here the VM is neither a lifecycle observer nor a source of loading or toast
 * events. The dialog's owner hands in a listener; nothing in this class calls it, so subclasses
 * invoke mDialogListener when their buttons are tapped.
 */
package lenovo.sport.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * DialogFragment base: inflates the VB binding (static {@code inflate(LayoutInflater, ViewGroup,
 * boolean)}), takes the VM from a ViewModelProvider, then calls {@link #initViews(Bundle)}.
 * Clicks are reported to the {@link OnDialogListener} set with {@link #setListener}.
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel, VB extends ViewBinding> extends DialogFragment {

    /** Receives the dialog's clicks; {@code data} is what the dialog chose (or null). */
    public interface OnDialogListener {
        /**
         * Every click has an empty default, so a caller overrides only the buttons its dialog has.
         */
        default void onConfirmClickListener(@Nullable Object data) {
        }

        default void onLeftClickListener(@Nullable Object data) {
        }

        default void onRightClickListener(@Nullable Object data) {
        }
    }

    public String TAG = getClass().getSimpleName();
    public VB mBinding;
    public VM mViewModel;
    public Context mContext;
    @Nullable
    public OnDialogListener mDialogListener;

    public void setListener(@Nullable OnDialogListener listener) {
        mDialogListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?>[] types = BindingReflect.find(getClass(), BaseDialogFragment.class);
        // The VM comes from this fragment's own store, before and regardless of whether a binding
        // is found.
        mViewModel = (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) types[0]);
        if (types[1] == null) return super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Inflating with attachToParent false leaves it to the dialog to attach the root.
            mBinding = (VB) types[1].getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A binding class without the three-argument static inflate stops view creation with
            // this exception.
            throw new IllegalStateException("cannot inflate " + types[1].getName(), e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    public VB getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }
}
