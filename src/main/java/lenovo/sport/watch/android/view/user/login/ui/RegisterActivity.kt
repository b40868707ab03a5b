/*
 * Runs the sign-up step that collects an account and a verification code, then passes both to the
 * password screen. isOver switches the form between a phone number, with the region row hidden,
 * and an email address with a selectable region. In email mode the region comes from the view
 * model's country lookup or from SelectCountryActivity, and it is stored as the tag of rlRegion.
 * Text watchers and the agreement checkbox re-run setLoginView to enable the next button. next()
 * checks agreement and region before asking the view model to verify, and the verificationResult
 * observer starts SetPwdActivity, while sendCodeResult drives the 60-second resend countdown.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.network.entity.BasicResponse.CountryModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.TextWatcherAdapter
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityRegBinding
import lenovo.sport.watch.android.view.user.login.viewmodel.RegisterViewModel
import lenovo.sport.watch.android.view.user.user.SelectCountryActivity

/**
 * 注册 - 获取手机验证码
 */
class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegBinding>() {
    /**
     * Selects email mode when true and phone mode when false; initViews, next() and the
     * verificationResult observer all read it, so the form and the checks stay in the same mode.
     */
    private var isOver = false

    /**
     * Built lazily on first use and released in onDestroy.
     */
    private val mLocationManager:LocationManager by lazy {
        LocationManager.Builder().build()
    }
    /**
     * Country returned by the view model lookup, kept apart from the user's choice and passed to
     * the picker as param_1.
     */
    private var locationCountryModel:CountryModel? = null
    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires; on RESULT_OK the picked country is read from the param_2 extra
     * and shown.
     */
    private val selectCountryActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val serializableExtra = data?.getSerializableExtra("param_2")
            showRegionViewData(serializableExtra as CountryModel)
        }
    }

    override fun initViews() {
        // The region row appears only in email mode; phone mode takes the number alone.
        mBinding.rlRegion.visibility = if (isOver)  View.VISIBLE else View.GONE
        mBinding.etPhone.setHint(if (isOver) R.string.login_dianziyouxiang else R.string.login_shoujihaoma)
        // setLoginView compares inputType with TYPE_CLASS_PHONE, so this value decides which regex
        // the next button is checked against.
        mBinding.etPhone.inputType = if (isOver) InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_CLASS_PHONE

        // The second string goes on a new line and only it turns orange, because
        // setForegroundColor styles the last appended part.
        SpanUtils.with(mBinding.btnLogin)
                .append(getString(R.string.login_have_account))
                .appendLine(getString(R.string.login_go_login))
                .setForegroundColor(resources.getColor(R.color.color_F96623))
                .create()

        // Agreement text with two tappable parts, each opening its protocol page in the H5 view.
        SpanUtils.with(mBinding.tvTip)
                .append(getString(R.string.login_protocol_tip))
                .append(getString(R.string.tip69))
                .setClickSpan(resources.getColor(R.color.color_1C80C5), false) {
                    ServiceManager.getH5Service().open(context, H5Config.Builder().setTitle(getString(R.string.protocol_yonghuxieyi)).setUrl(H5Host.userProtocolUrl).build())
                }
                .append(getString(R.string.tip70))
                .append(getString(R.string.tip71))
                .setClickSpan(resources.getColor(R.color.color_1C80C5), false) {
                    ServiceManager.getH5Service().open(context, H5Config.Builder().setTitle(getString(R.string.protocol_yinsizhengce)).setUrl(H5Host.privacyProtocolUrl).build())
                }
                .create()
        // Hides the background highlight that would otherwise flash when a click span is tapped.
        mBinding.tvTip.highlightColor = resources.getColor(android.R.color.transparent)

        initListener()

        // The country lookup runs only in email mode; its result arrives through countryModelData
        // in addObserve.
        if(isOver) {
            mViewModel.findCountryModel("")
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so the register page is timed only while it is in the
        // foreground.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_REGISTER)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_REGISTER)
    }

    /**
     * Counts 60 s in 1 s steps; onTick shows whole seconds by integer division, e.g. 59999 ms
     * gives "59 S", and keeps the button disabled until onFinish re-enables it.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvCode.visibility = View.VISIBLE
            mBinding.tvCode.text = (millisUntilFinished / 1000).toInt().toString() + " S"
            mBinding.tvCode.isEnabled = false
        }

        override fun onFinish() {
            mBinding.tvCode.setText(R.string.registered_fasongyanzhengma)
            mBinding.tvCode.isEnabled = true
        }
    }

    override fun onDestroy() {
        // Cancelled before destruction so that no later tick writes to the binding of a finished
        // activity.
        countDownTimer.cancel()
        mLocationManager.destroyLocation()
        super.onDestroy()
    }

    /**
     * Back opens the login route instead of the previous stack entry, then closes this screen; the
     * title bar back and btnLogin both call it.
     */
    override fun onBackPressed() {
        Navigator.start(context, "/appPage/login")
        finish()
    }

    private fun initListener() {
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {
                ServiceManager.getH5Service().open(context, H5Config.Builder()
                        .setTitle(getString(R.string.help))
                        .setUrl(H5Host.loginHelpUrl)
                        .build())
            }
        })
        mBinding.btnLogin.setOnClickListener { view -> onBackPressed() }
        mBinding.etPhone.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Spaces are stripped, e.g. "138 0013" becomes "1380013" with the cursor at 7;
                // setText fires this watcher again, and that second pass finds no space and only
                // refreshes the button.
                if (editable.toString().contains(" ")) {
                    val str = editable.toString().replace(" ", "")
                    mBinding.etPhone.setText(str)
                    mBinding.etPhone.setSelection(str.length)
                }
                setLoginView()
            }
        })
        mBinding.etCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                setLoginView()
            }
        })
        mBinding.tvCode.setOnClickListener {
            val phoneNumber: String = mBinding.etPhone.getText().trim().toString()
        }
        // The checkbox is not part of the enable rule, so this only re-evaluates the button;
        // next() is where agreement is enforced.
        mBinding.cbOk.setOnCheckedChangeListener { _, _ -> setLoginView() }

        mBinding.btnNext.setOnClickListener {
            // Ignores a second tap on the same view within 1000 ms, so verification is not
            // requested twice.
            if (!DebouncingUtils.isValid(mBinding.btnNext, 1000L)) {
                return@setOnClickListener
            }
            next()
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_NEXT)
        }

        mBinding.rlRegion.setOnClickListener { view ->
            val intent = Intent(this, SelectCountryActivity::class.java)

            // Both extras are optional: param_1 is the looked-up country, and param_2 is the one
            // currently shown.
            if (locationCountryModel != null) {
                intent.putExtra("param_1", locationCountryModel)
            }
            if (mBinding.rlRegion.getTag() != null) {
                intent.putExtra("param_2", mBinding.rlRegion.getTag() as CountryModel)
            }
            selectCountryActivityResultLauncher.launch(intent)
        }
    }

    override fun addObserve() {
        mViewModel.sendCodeResult.observe(this) { s ->
            mBinding.smallPb.visibility = View.GONE
            // An empty result means the code was sent and starts the countdown; any other text is
            // an error shown as a toast, and the send button is made visible again.
            if (TextUtils.isEmpty(s)) countDownTimer.start() else {
                ToastUtils.showShort(s)
                mBinding.tvCode.visibility = View.VISIBLE
            }
        }

        mViewModel.verificationResult.observe(this) { s ->
            val id = if(isOver)  (mBinding.rlRegion.tag as CountryModel).areaId else 22
            startActivity(Intent(this@RegisterActivity, SetPwdActivity::class.java).putExtra("account", mBinding.etPhone.text.toString())
                    .putExtra("code", mBinding.etCode.text.toString()).putExtra("param_1", id))
            // Finishing removes this screen from the back stack after the account and code are
            // handed on.
            finish()
        }
        mViewModel.countryModelData.observe(this) { countryModel ->
            if (countryModel != null) {
                locationCountryModel = countryModel
                showRegionViewData(countryModel)
            }
        }
    }

    private fun setLoginView() {
        val phone: String = mBinding.etPhone.getText().toString()
        val veriCode: String = mBinding.etCode.getText().toString()

        // Email mode sets TYPE_TEXT_VARIATION_EMAIL_ADDRESS, so any type other than phone falls to
        // the email check; in both branches the button is enabled only when the account matches
        // and the code is non-empty.
        if(mBinding.etPhone.inputType == InputType.TYPE_CLASS_PHONE) {
            if (RegexUtils.isMobileSimple(phone) && !TextUtils.isEmpty(veriCode)) {
                mBinding.btnNext.isEnabled = true
            } else {
                mBinding.btnNext.isEnabled = false
            }
        }else {
            if (RegexUtils.isEmail(phone) && !TextUtils.isEmpty(veriCode)) {
                mBinding.btnNext.isEnabled = true
            } else {
                mBinding.btnNext.isEnabled = false
            }
        }
    }

    /**
     * 下一步
     */
    private fun next() {
        // Agreement is checked first: an unchecked box shakes the agreement row and returns before
        // the region check or any request.
        if (!mBinding.cbOk.isChecked) {
            ToastUtils.showShort(R.string.privacy_check_tip)
            mBinding.llAgreement.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake))
            return
        }
        if (isOver && mBinding.rlRegion.tag == null) {
            ToastUtils.showShort(R.string.register_tip_03)
            return
        }
        mViewModel.verification(mBinding.etPhone.text.toString(), mBinding.etCode.text.toString())
    }

    /**
     * The tag is the only holder of the chosen country; the picker launch, next() and the
     * verification observer all read it.
     */
    private fun showRegionViewData(countryModel: CountryModel) {
        mBinding.tvCountry.text = countryModel.locale
        mBinding.rlRegion.tag = countryModel
    }
}
