/*
 * Runs every page's setup from its view callbacks. onCreateView resolves the type arguments,
 * creates the VM and inflates the binding. onViewCreated then wires the VM to the lifecycle and to
 * the loading and toast events before the hooks run. Because the hooks run once per view, they run
 * again when the page comes back from the back stack with a new view, while lazyLoadData runs once
 * per fragment instance.
 */
package lenovo.sport.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.common.utils.ToastUtils;

/**
 * Fragment base. The binding named by the VB type argument is inflated in onCreateView through
 * its static {@code inflate(LayoutInflater, ViewGroup, boolean)}; in onViewCreated the VM is taken
 * from a ViewModelProvider and the hooks run: initData, initViews, addObserve, loadData.
 * {@link #lazyLoadData()} runs once, on the first onResume.
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    public String TAG = getClass().getSimpleName();
    public VB mBinding;
    public VM mViewModel;
    public Context mContext;
    private boolean mLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?>[] types = BindingReflect.find(getClass(), BaseFragment.class);
        // The VM is taken here, in onCreateView and before the binding, and is scoped to this
        // fragment, so it outlives the view across back-stack round trips.
        mViewModel = (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) types[0]);
        // Without a binding class the Fragment default applies: a layout id given to the
        // constructor, or no view at all.
        if (types[1] == null) return super.onCreateView(inflater, container, savedInstanceState);
        try {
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
        // This runs again for each new view; the lifecycle registry ignores an observer it already
        // holds.
        getLifecycle().addObserver(mViewModel);
        // These use the view's lifecycle, so they are removed when the view is destroyed and added
        // afresh with the next view, never doubled.
        mViewModel.getDefUI().getShowDialog().observe(getViewLifecycleOwner(), s -> showLoading());
        mViewModel.getDefUI().getDismissDialog().observe(getViewLifecycleOwner(), v -> dismissLoading());
        mViewModel.getDefUI().getToastEvent().observe(getViewLifecycleOwner(), ToastUtils::showToast);
        initData();
        initViews(savedInstanceState);
        addObserve();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on the fragment instance, so a page shown again after its view is rebuilt
        // does not load lazily a second time.
        if (!mLazyLoaded) {
            mLazyLoaded = true;
            lazyLoadData();
        }
    }

    protected void initData() {
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    protected void initViews() {
    }

    protected void addObserve() {
    }

    protected void loadData() {
    }

    protected void lazyLoadData() {
    }

    protected void showLoading() {
    }

    protected void dismissLoading() {
    }

    public VB getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public Context getMContext() {
        return mContext;
    }

    public String getTAG() {
        return TAG;
    }
}
