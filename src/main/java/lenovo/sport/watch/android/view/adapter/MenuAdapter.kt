package lenovo.sport.watch.android.view.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lenovo.sport.common.network.entity.other.HomeMenuEntity
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.watch.android.R
import q.rorbin.badgeview.QBadgeView

class MenuAdapter(var list: MutableList<HomeMenuEntity>): BaseQuickAdapter<HomeMenuEntity, BaseViewHolder>(R.layout.item_menu,list) {

    private val space = UIHelper.dp2px(3f)
    private val spaceBottom = UIHelper.dp2px(1f)



    override fun convert(helper: BaseViewHolder, item: HomeMenuEntity) {
        (helper.getView<TextView>(R.id.tv_menu_label)).text = item.menuName
        // A non-empty img is loaded with the default menu icon as placeholder and error image;
        // otherwise defaultImg is loaded directly.
        if (!TextUtils.isEmpty(item.img)) {
            ImageUtil.load(
                helper.getView<ImageView>(R.id.iv_menu_icon), item.img, R.drawable.ic_home_menu_def,
                R.drawable.ic_home_menu_def
            )
        } else {
            Glide.with(context).load(item.defaultImg).into(helper.getView<ImageView>(R.id.iv_menu_icon))
        }
        // A badge is created and bound only when cornerMark has text; rows without a mark get no
        // badge from this method, and a badge kept from an earlier bind is cleared.
        val rootView = helper.getView<View>(R.id.rl_root)
        val oldBadge = rootView.tag as? QBadgeView
        if(!TextUtils.isEmpty(item.cornerMark)){

            // The QBadgeView kept on rl_root is reused when a recycled row is bound again;
            // otherwise a new one is built and bound to rl_root.
            val qBadgeView = oldBadge ?: QBadgeView(context)
            rootView.tag = qBadgeView
            qBadgeView.setShowShadow(false)
            qBadgeView.setBadgeText(item.cornerMark)
            qBadgeView.setBadgeTextSize(8f, true)
            // Offsets of 12 and 10 are given in dp because the last argument is true.
            qBadgeView.setGravityOffset(12f, 10f, true)
            qBadgeView.bindTarget(helper.getView(R.id.rl_root))
            qBadgeView.setBadgeGravity(Gravity.END or Gravity.TOP)


        } else {
            oldBadge?.setBadgeText(null)
        }
    }


}
