/*
 * Gives every screen the same start-up path in onCreate. The type arguments are resolved by
 * reflection, the binding becomes the content view, and the VM is attached both as a lifecycle
 * observer and as the source of loading and toast events. Subclasses override only the empty hooks
 * they need.
 */
package lenovo.sport.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;

import lenovo.sport.common.utils.ToastUtils;

/**
 * Activity base. The binding named by the VB type argument is inflated through its static
 * {@code inflate(LayoutInflater)} and set as content view, the VM is taken from a
 * ViewModelProvider, the VM's UI events are shown (loading on/off, toast), then the hooks run in
 * this order: initData, initViews, addObserve, loadData.
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();
    public VB mBinding;
    public VM mViewModel;
    public Context context;
    public FragmentManager mFragmentManager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mFragmentManager = getSupportFragmentManager();
        // types[0] is the VM class (BaseViewModel when none is named); types[1] is the binding
        // class, or null.
        Class<?>[] types = BindingReflect.find(getClass(), BaseActivity.class);
        // Without a binding class no content view is set here, so such a subclass must set its
        // own.
        if (types[1] != null) {
            try {
                mBinding = (VB) types[1].getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                // A binding class without a public static inflate(LayoutInflater) stops onCreate
                // with this exception.
                throw new IllegalStateException("cannot inflate " + types[1].getName(), e);
            }
            setContentView(mBinding.getRoot());
        }
        // ViewModelProvider(this) scopes the VM to this activity, so the same instance survives a
        // configuration change and is not shared with other activities.
        mViewModel = (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel>) types[0]);
        getLifecycle().addObserver(mViewModel);
        // The UI events are observed before the hooks run, so a loading or toast event raised in
        // initData or loadData is already handled.
        registerDefUIChange();
        initData();
        initViews(savedInstanceState);
        addObserve();
        loadData();
    }

    private void registerDefUIChange() {
        mViewModel.getDefUI().getShowDialog().observe(this, s -> showLoading());
        mViewModel.getDefUI().getDismissDialog().observe(this, v -> dismissLoading());
        mViewModel.getDefUI().getToastEvent().observe(this, ToastUtils::showToast);
    }

    protected void initData() {
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Subclasses may override either form; the default passes on to the no-argument one and
        // drops the saved state.
        initViews();
    }

    protected void initViews() {
    }

    protected void addObserve() {
    }

    protected void loadData() {
    }

    protected void showLoading() {
    }

    protected void dismissLoading() {
    }

    /**
     * Draws the content under a transparent status bar; {@code isDarkFont} selects dark status bar
     * icons (for light pages) or light ones (for dark pages).
     */
    protected void setStatusBarColor(boolean isDarkFont) {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, isDarkFont);
    }

    public VB getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public Context getContext() {
        return context;
    }

    public Context getMContext() {
        return context;
    }

    public String getTAG() {
        return TAG;
    }
}
