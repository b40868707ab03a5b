/*
 * Shows a bottom sheet with a title, content text and one button that closes it. create packs the
 * three strings into the fragment arguments, and onCreateView reads them in initData before
 * initView binds them, so that order must hold. onStart narrows the sheet to the window width
 * minus 24dp and opens it fully expanded with no collapsed stop. It also dismisses the fragment
 * once the sheet is swiped to hidden.
 */
package lenovo.sport.commonui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogPermissionsBinding
import lenovo.sport.commonui.utils.UIHelper

class PermissionsDialog : BottomSheetDialogFragment() {


    private val TAG = "PermissionsDialog"

    private lateinit var binding: DialogPermissionsBinding
    private lateinit var title: String
    private lateinit var content: String
    private lateinit var btn: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogBg)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPermissionsBinding.inflate(inflater)
        initData()
        initView()
        return binding.root
    }

    private fun initData() {
        // The arguments are expected to come from create; a key with no value falls back to an
        // empty string.
        arguments?.apply {
            title = requireArguments().getString("title") ?: ""
            content = requireArguments().getString("content") ?: ""
            btn = requireArguments().getString("btn") ?: ""
        }
    }

    private fun initView() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvBtn.text = btn
        binding.tvBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Looks up the Material library's bottom-sheet container so its width and behavior can be
        // adjusted.
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // If dp2px(24f) returns 72, a 1080-pixel-wide window gives a 1008-pixel-wide sheet.
        layout.layoutParams.width = UIHelper.getWindowWidth(requireContext()) - UIHelper.dp2px(24f)
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(layout)
        // MATCH_PARENT is -1, the same value as PEEK_HEIGHT_AUTO; with STATE_EXPANDED and
        // skipCollapsed the sheet opens fully, and a drag down goes straight to hidden instead of
        // stopping at a collapsed height.
        behavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching STATE_HIDDEN after a swipe removes the fragment through dismiss.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * The dialog interface is dismissed before the fragment's own cancel handling runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        super.onCancel(dialog)
    }

    companion object {
        fun create(title: String, content: String, btn: String): PermissionsDialog {
            val fragment = PermissionsDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("btn", btn)
            fragment.arguments = bundle
            return fragment
        }
    }

}
