/*
 * Reads a MusicInfo from its JSON argument and fills a vertical container: for each description
 * section, one title view is added, then one view per content string, in list order.
 */
package lenovo.sport.feature.health.fatigue.fragment

import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import lenovo.sport.common.base.BaseBottomSheetDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.feature.health.databinding.DialogBotBreathMusicInfoBinding
import lenovo.sport.feature.health.databinding.ItemBreathDescInfoBinding
import lenovo.sport.feature.health.databinding.ItemBreathDescTitleBinding

/**
 * Bottom sheet listing the music's name and its description sections. The bean is kept in
 * arguments, so the sheet can be rebuilt after a rotation or a process restore.
 */
class DialogBotBreathMusicInfo() :
    BaseBottomSheetDialogFragment<NoViewModel, DialogBotBreathMusicInfoBinding>() {
    /**
     * Serialized with Gson into the "bean" argument; only this constructor sets arguments, so the
     * no-argument one leaves the sheet without data.
     */
    constructor(bean: BasicResponse.MusicInfo) : this() {
        arguments = Bundle().apply { putString("bean", GsonUtils.toJson(bean)) }
    }

    /**
     * Parsed on first access in initViews; requireArguments throws IllegalStateException when no
     * arguments were set.
     */
    private val bean by lazy { GsonUtils.fromJson(requireArguments().getString("bean"), BasicResponse.MusicInfo::class.java) }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.run {
            btnKnow.setOnClickListener {
                dismiss()
            }
            tvName.text = bean.name
            // A null descInfo leaves only the name shown; each section's content list is iterated
            // without a null check.
            bean.descInfo?.forEach { info ->
                val titleBinding = ItemBreathDescTitleBinding.inflate(layoutInflater)
                titleBinding.root.text = info.title
                llContent.addView(titleBinding.root)
                info.content.forEach { content ->
                    val descBinding = ItemBreathDescInfoBinding.inflate(layoutInflater)
                    descBinding.tvDesc.text = content
                    llContent.addView(descBinding.root)
                }
            }
        }
    }

}
