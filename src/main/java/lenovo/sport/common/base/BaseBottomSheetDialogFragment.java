/*
 * Mirrors BaseDialogFragment on a Material bottom sheet, with the same reflection lookup, listener
 * type and hook. Unlike BaseFragment, it neither adds the VM as a lifecycle observer nor watches
 * its loading or toast events, so a subclass handles those itself if it needs them.
 */
package lenovo.sport.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material bottom sheet base: inflates the VB binding, takes the VM from a ViewModelProvider,
 * then calls {@link #initViews(Bundle)}.
 */
public abstract class BaseBottomSheetDialogFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BottomSheetDialogFragment {

    public String TAG = getClass().getSimpleName();
    public VB mBinding;
    public VM mViewModel;
    public Context mContext;
    @Nullable
    public BaseDialogFragment.OnDialogListener mDialogListener;

    public void setListener(@Nullable BaseDialogFragment.OnDialogListener listener) {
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
        // The lookup stops at this class, so only type arguments given below it count.
        Class<?>[] types = BindingReflect.find(getClass(), BaseBottomSheetDialogFragment.class);
        // The VM is scoped to this fragment and is created even when no binding class is found.
        mViewModel = (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) types[0]);
        // With no binding, the Fragment default is used: it inflates a layout id passed to the
        // constructor, or else returns null.
        if (types[1] == null) return super.onCreateView(inflater, container, savedInstanceState);
        try {
            // attachToParent is false because the fragment manager adds the returned root itself.
            mBinding = (VB) types[1].getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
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
}
