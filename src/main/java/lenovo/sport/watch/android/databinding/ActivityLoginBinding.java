/*
 * Binds the fourteen required child views of the activity_login layout, under a RelativeLayout
 * root, to typed final fields. The inflate overloads build the tree from the layout and pass its
 * root to bind. bind fetches each view by id in field order. The first lookup that returns null
 * ends the search, and an exception is thrown with that id's resource name. Only a fully resolved
 * set of views reaches the private constructor, so every field of an instance is non-null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so the layout's top element must have
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and holds the view bind found under the id looked up for it.
     */
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbOk;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivOperator;

    @NonNull
    public final ImageView ivShowHidePw;

    @NonNull
    public final FrameLayout layoutCheck;

    @NonNull
    public final LinearLayout llAgreement;

    /**
     * The title bar here is looked up under the id topBar, not mTopBar as in the other bindings of
     * this package, so the layout must use that exact id.
     */
    @NonNull
    public final MyTitleBar topBar;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvTip;

    /**
     * The parameter order mirrors the lookup order in bind. Four ImageViews and three TextViews
     * sit among the parameters, so exchanging two of the same type would compile but bind fields
     * to the wrong views.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin, @NonNull CheckBox cbOk, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull ImageView ivOperator, @NonNull ImageView ivShowHidePw, @NonNull FrameLayout layoutCheck, @NonNull LinearLayout llAgreement, @NonNull MyTitleBar topBar, @NonNull TextView tvForgetPassword, @NonNull TextView tvRegister, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbOk = cbOk;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.ivOperator = ivOperator;
        this.ivShowHidePw = ivShowHidePw;
        this.layoutCheck = layoutCheck;
        this.llAgreement = llAgreement;
        this.topBar = topBar;
        this.tvForgetPassword = tvForgetPassword;
        this.tvRegister = tvRegister;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the root element are not applied and the
        // root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself and not the
        // parent. The optional parent only provides layout parameters, and attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null parent makes addView throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a view inflated elsewhere, provided it is a RelativeLayout whose descendants
     * carry all fourteen required ids.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // id is declared before the labelled block so its last value survives a break. For
            // example, if etPhone is absent after btnLogin, cbOk and etPassword have been found,
            // id equals R.id.etPhone at the break, and ivBg through tvTip are never looked up.
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbOk;
            CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
            if (cbOk == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivOperator;
            ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
            if (ivOperator == null) {
                break missingId;
            }

            id = R.id.ivShowHidePw;
            ImageView ivShowHidePw = ViewBindings.findChildViewById(rootView, id);
            if (ivShowHidePw == null) {
                break missingId;
            }

            // The id layout_check uses an underscore while its field is layoutCheck; the other ids
            // in this layout match their field names.
            id = R.id.layout_check;
            FrameLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.llAgreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.topBar;
            MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast here is where a root of any type other than RelativeLayout fails, with
            // ClassCastException, after all fourteen lookups have succeeded.
            return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cbOk, etPassword,
                    etPhone, ivBg, ivLogo, ivOperator, ivShowHidePw, layoutCheck, llAgreement, topBar,
                    tvForgetPassword, tvRegister, tvTip);
        }
        // getResourceName gives the package:type/entry form of the failing id, so the message
        // names the view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown because the absent view would otherwise go into a
        // @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
