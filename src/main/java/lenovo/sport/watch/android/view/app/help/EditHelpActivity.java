/*
 * Collects a help report from the user: a problem type chosen in FeedBackTypeActivity, a text
 * description, picked images and a log-upload choice, then hands them to
 * EditHelpViewModel.postHttp. selectionData holds the image state, and every change to it is
 * followed by setData, which rebuilds the SelectImgAdapter list with a trailing add placeholder. A
 * submission goes through submit, then optionally the log dialog, then compressImage. The view
 * model's post result decides whether HelpResultActivity opens or the form stays. Page-analytics
 * start and end calls are paired in onResume and onPause.
 */
package lenovo.sport.watch.android.view.app.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.TextWatcherAdapter;
import lenovo.sport.commonui.dialog.CommonBottomTipDialog;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commonui.utils.PermissionsTipHelper;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityEdithelpBinding;
import lenovo.sport.watch.android.view.user.user.FeedBackTypeActivity;

public class EditHelpActivity extends BaseActivity<EditHelpViewModel, ActivityEdithelpBinding> {

    /**
     * Problem type id returned by FeedBackTypeActivity. It stays 0 until a type is chosen,
     * although submit checks the type label rather than this value.
     */
    private int problemTypeNum;
    private ActivityResultLauncher activityResultLauncher;
    private boolean isFromEar;
    /**
     * Images currently picked. Index i here matches adapter position i because setData lists the
     * images before the placeholder.
     */
    private final List<LocalMedia> selectionData = new ArrayList<>();
    /**
     * initData overwrites this with 2 before any submit can read it.
     */
    private int equipmentType = -1;
    private SelectImgAdapter mAdapter = new SelectImgAdapter();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initData() {
        // Registered during setup because the type-row click calls launch on it. On RESULT_OK the
        // returned label and id fill tvType and problemTypeNum, with a missing id falling back to
        // 0. Any other result code leaves both unchanged.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String typeName = result.getData().getStringExtra("typeName");
                mBinding.tvType.setText(typeName);
                problemTypeNum = result.getData().getIntExtra("problemTypeNum",0);
            }
        });

        isFromEar = getIntent().getBooleanExtra("isFromEar", false);
        equipmentType = 2;
        mBinding.rvImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvImg.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap to the right of every cell, including the last one.
                outRect.right = UIHelper.dp2px(8);
            }
        });
        mBinding.rvImg.setAdapter(mAdapter);
        // Runs on the empty list, so the row starts with only the add placeholder.
        setData(selectionData);
    }

    @Override
    public void initViews() {
        initListener();
    }

    private void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {onBackPressed();
            }

            @Override
            public void onClickMenu() {
                Navigator.start(context, MyFeedbackActivity.class);
            }
        });

        // Only recolours the submit button, grey when empty and orange otherwise. It does not
        // disable the button, so submit repeats the emptiness check.
        mBinding.etContent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
                    mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_dddddd_r12));
                } else {
                    mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_ff7300_r6));
                }
            }
        });

        mBinding.tvSubmit.setOnClickListener(v -> submit());

        mBinding.llType.setOnClickListener(v -> {
            activityResultLauncher.launch(new Intent(this, FeedBackTypeActivity.class));
        });

        // Tapping any cell, whether an image or the placeholder, opens the picker.
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectPhoto());

        //删除
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes selectionData directly. Rebuilding the list afterwards brings the
            // placeholder back once fewer than three images remain.
            selectionData.remove(position);
            setData(selectionData);
        });
    }

    private void selectPhoto() {
        // Passes selectionData as the current selection. onResult replaces its contents with the
        // picker's full result instead of appending to it, and cancelling leaves it unchanged.
        PictureSelectorUtil.selectPicMultiple(this, selectionData, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectionData.clear();
                selectionData.addAll(result);
                setData(selectionData);
            }

            @Override
            public void onCancel() {

            }
        }, new OnPermissionsInterceptListener() {
            @Override
            public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                // The check and the request both use PermissionGroup.CAMERA_PERMISSIONS, whatever
                // permissionArray the picker asks for. On grant the picker is told its own array
                // was granted; on denial call is never invoked.
                PermissionsManager.queryPermission(
                                new PermissionsManager.Callback() {
                                    @Override
                                    public void onGranted() {
                                        call.onCall(permissionArray, true);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }

                                    @Override
                                    public Snackbar onShowDesc() {

                                        Activity topActivity = ActivityUtils.getTopActivity();
                                        // With no top activity no description snackbar is shown.
                                        if (null == topActivity) return null;
                                        Snackbar snackbar = PermissionsTipHelper.showDesc(topActivity.getWindow().getDecorView(),
                                                "FILE",
                                                "CAMERA");
                                        return snackbar;
                                    }
                                },
                        PermissionGroup.CAMERA_PERMISSIONS);
            }

            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                return PermissionsManager.checkPermission(PermissionGroup.CAMERA_PERMISSIONS);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same key as onPause, so each page start is matched by an end for this screen.
        PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_MINE_HELP : PageEventConstants.PAGE_MINE_QUESTION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_MINE_HELP : PageEventConstants.PAGE_MINE_QUESTION);
    }

    /**
     * Example: two images give three entries, the last with an empty path that ImgEntity types as
     * 0 (the add cell). Three images give three entries and no add cell.
     */
    private void setData(List<LocalMedia> data) {
        List<ImgEntity> imgList = new ArrayList<>();
        for (LocalMedia d : data) {
            imgList.add(new ImgEntity(d.getPath()));
        }
        if (data.size() < 3) {
            imgList.add(new ImgEntity(""));
        }
        mAdapter.setNewInstance(imgList);
    }

    /**
     * Checks in order that a type label is shown, then that description text exists; each failure
     * shows a toast and stops. With the log checkbox ticked the form submits with log upload,
     * otherwise the dialog asks first.
     */
    private void submit() {
        if (TextUtils.isEmpty(mBinding.tvType.getText().toString())) {
            ToastUtils.showShort(R.string.tip_21_0630_01);
            return;
        }
        if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
            ToastUtils.showShort(R.string.tip9);
            return;
        }
        if (!mBinding.checkBoxLog.isChecked()) {
            showLogTipDialog();
        } else {
            compressImage(true, false);
        }
    }

    private void compressImage(Boolean agreeLog, Boolean submitDirectly) {
        // Example: a ticked checkbox gives (true,false) and uploads the log. Dialog onSuccess
        // gives (false,true), which also uploads it, and onFail gives (false,false), with no log.
        // selectionData is passed on with no processing here.
        boolean isUploadLog = agreeLog || submitDirectly;
        mViewModel.postHttp(problemTypeNum,mBinding.tvType.getText().toString(), mBinding.etContent.getText().toString(), selectionData, equipmentType, isUploadLog);
    }

    @Override
    public void showLoading() {
        Loading2Dialog.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        Loading2Dialog.dismissLoading();
    }

    @Override
    public void addObserve() {
        // An empty result dismisses the loading dialog and keeps the form open for another try. A
        // non-empty string is passed as issueCode to HelpResultActivity, and this screen closes.
        mViewModel.getPostResult().observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                dismissLoading();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("issueCode", s);
            Navigator.start(context, HelpResultActivity.class, bundle);
            finish();
        });
    }

    private void showLogTipDialog() {
        String title = getString(R.string.device_logcat_dialog_title);
        String text = getString(R.string.device_logcat_dialog_desc);
        String[] buttons = new String[]{getString(R.string.device_logcat_submit_directly),
                getString(R.string.device_logcat_agree_and_submit)};

        CommonBottomTipDialog dialog = new CommonBottomTipDialog(context, title, text, buttons);
        dialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                compressImage(false, true);
            }

            @Override
            public void onFail() {
                compressImage(false, false);
            }
        });
        // Back press and outside taps do not dismiss the dialog, so it ends through one of its
        // callbacks.
        dialog.setCancelable(false);
        dialog.show();
    }
}
