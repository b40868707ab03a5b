/*
 * Shows a two-step consent screen and reports the user's choice back to the activity that started
 * it. initData fills four privacy sections, each a styled title followed by its description, while
 * initViews builds the agreement tip and wires the buttons. The confirm button hides the privacy
 * scroll view and both of its buttons, then reveals the permission scroll view with a single
 * acknowledge button. Only the acknowledge button returns RESULT_OK; the cancel button returns
 * RESULT_CANCELED and closes the screen.
 */
package lenovo.sport.watch.android.view.app

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityPrivacyPermissionBinding

class PrivacyPermissionActivity : BaseActivity<BaseViewModel, ActivityPrivacyPermissionBinding>() {

    override fun initData() {
        super.initData()
        mBinding.personContent.text = setSpannableStyle(getString(R.string.privacy_info_title),getString(R.string.privacy_info_desc))
        mBinding.sportContent.text = setSpannableStyle(getString(R.string.privacy_sport_title),getString(R.string.privacy_sport_desc))
        mBinding.healthContent.text = setSpannableStyle(getString(R.string.privacy_health_title),getString(R.string.privacy_health_desc))
        mBinding.conventionalContent.text = setSpannableStyle(getString(R.string.privacy_common_title),getString(R.string.privacy_common_desc))
    }

    override fun initViews() {
        super.initViews()
        setTipText()
        // The page switch happens inside this activity, so consent is reported only after the user
        // also acknowledges the permission page.
        mBinding.ture.setOnClickListener {
            mBinding.ture.visibility = View.GONE
            mBinding.cancel.visibility = View.GONE
            mBinding.tvKnow.visibility = View.VISIBLE
            mBinding.privacyScrollview.visibility = View.GONE
            mBinding.permissionScrollview.visibility = View.VISIBLE
        }
        // Backing out without pressing any button also gives RESULT_CANCELED, which is Android's
        // default result, so the caller handles a back press the same way as cancel.
        mBinding.cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        mBinding.tvKnow.setOnClickListener {
            setResult(Activity.RESULT_OK) //发送成功的标志给打开页面
            finish()
        }
    }

    /**
     * Joins a title and its description and styles only the title. The span covers indexes 0 until
     * value.length, so with a 5-character title and a 40-character description, characters 0–4 get
     * the 14dp size (converted to pixels) and the resource color. The rest keeps the TextView's
     * own style.
     */
    private fun setSpannableStyle(value:String,endValue:String):SpannableStringBuilder{
        val spannableString = SpannableStringBuilder()
        spannableString.append(value).append(endValue)
        // The null family and null link color leave those attributes to the TextView. With
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the very start of the title would also be
        // styled, but text appended after it would not.
        spannableString.setSpan(
            TextAppearanceSpan(null,
                Typeface.NORMAL, SizeUtils.dp2px(14f)
            ,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_333333)),
                null),
            0,
            value.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }



    /**
     * Builds the agreement tip from a formatted string. It turns the user-agreement and
     * privacy-policy labels inside it into tappable, colored links, and each link opens its
     * matching web page through the H5 service.
     */
    private fun setTipText(){
        val spannableString = SpannableStringBuilder()
        val userAgreement = StringUtils.getString(R.string.user_agreement)
        val privacyProtocol = StringUtils.getString(R.string.privacy_agreement)
        // Span positions come from searching this formatted text for each label, so the template
        // must contain both labels verbatim. indexOf returns the first occurrence, so if a label
        // also appears earlier in the surrounding wording, the link lands there.
        val content = this@PrivacyPermissionActivity.getString(R.string.priavte_tip_content,userAgreement,StringUtils.getString(R.string.tip70),privacyProtocol)
        spannableString.append(content)

        val proAgreementSpan =object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceManager.getH5Service().open(
                    context,
                    H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.protocol_yonghuxieyi))
                        .setUrl(H5Host.userProtocolUrl)
                        .build()
                )
            }

            // Replacing updateDrawState without calling the superclass drops both the underline
            // and the default link color. That is why the explicit ForegroundColorSpan further
            // down supplies the color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val startProIndex = content.indexOf(userAgreement)
        spannableString.setSpan(proAgreementSpan, startProIndex, startProIndex+userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceManager.getH5Service().open(
                    context,
                    H5Config.Builder()
                        .setTitle(StringUtils.getString(R.string.protocol_yinsizhengce))
                        .setUrl(H5Host.privacyProtocolUrl)
                        .build()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val startAgreementIndex = content.indexOf(privacyProtocol)
        spannableString.setSpan(agreementSpan, startAgreementIndex, startAgreementIndex+privacyProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Colors the same ranges that the clickable spans cover, recomputing each start index with
        // indexOf.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7300")),
            content.indexOf(userAgreement),
            content.indexOf(userAgreement) + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7300")),
            content.indexOf(privacyProtocol),
            content.indexOf(privacyProtocol) + privacyProtocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.agreeContent.text = spannableString
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the links would not respond.
        mBinding.agreeContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
