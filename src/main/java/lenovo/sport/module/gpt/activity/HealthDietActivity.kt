/*
 * Builds a diet-question screen from a free-text request, three single-choice tag groups and seven
 * gram-amount food fields, and turns them into one question string under the CLASSIFY_DIET
 * classify. The meal-type group steers the rest: switchLabel shows either the cuisine and taste
 * groups (third meal tag) or the food-amount fields (any other meal tag), and clears the fields
 * and selections of the path being left. Selection state lives in the isSelect flags of the lazily
 * built TagItemBean lists. The adapters read these flags when drawing tags, and createRealQuestion
 * reads them when assembling text. Each click handler changes flags first and then calls
 * notifyDataChanged so the drawn tags match the flags.
 */
package lenovo.sport.module.gpt.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityHealthDietBinding
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.view.TextWatchNum

/**
 * Supplies the diet-specific views and question text on top of CreateBaseActivity, with
 * BaseViewModel as its view model and ActivityHealthDietBinding reached through mBinding.
 */
class HealthDietActivity :
    CreateBaseActivity<BaseViewModel, ActivityHealthDietBinding>() {
    /**
     * Meal-type options, in this order because index 2 is hard-coded as the cuisine path in both
     * switchLabel and createRealQuestion; reordering these entries changes which tag opens the
     * cuisine groups.
     */
    private val tagList: List<TagItemBean> by lazy {
        val tagBean1 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_reducing_meal))
        val tagBean2 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_muscle_enhancing_meal))
        val tagBean3 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_home_cooking))
        return@lazy listOf(tagBean1, tagBean2, tagBean3)
    }
    /**
     * Nine cuisine options, used only on the cuisine path; lazy means getString runs on first
     * access, which happens in initOption once the activity is set up.
     */
    private val dishList: List<TagItemBean> by lazy {
        val tagBean1 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_sichuan))
        val tagBean2 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_guangdong))
        val tagBean3 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_hunan))
        val tagBean4 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_ration))
        val tagBean5 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_korean_materials))
        val tagBean6 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_vegetarian))
        val tagBean7 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_southeast_asian))
        val tagBean8 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_western_style_food))
        val tagBean9 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_jiangzhe))
        return@lazy listOf(
            tagBean1,
            tagBean2,
            tagBean3,
            tagBean4,
            tagBean5,
            tagBean6,
            tagBean7,
            tagBean8,
            tagBean9
        )
    }
    /**
     * Five taste options; a taste is only written into the question when a cuisine is also
     * selected.
     */
    private val tasteList: List<TagItemBean> by lazy {
        val tagBean1 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_sweetness))
        val tagBean2 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_peppery))
        val tagBean3 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_acid))
        val tagBean4 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_spicy))
        val tagBean5 =
            TagItemBean(getString(R.string.chat_gpt_health_diet_delicate))
        return@lazy listOf(tagBean1, tagBean2, tagBean3, tagBean4, tagBean5)
    }
    /**
     * Nullable because the adapter is only created in initOption; switchLabel uses safe calls, so
     * its selection reset does not refresh tags before that point.
     */
    private var dishAdapter: TagAdapter<TagItemBean>? = null
    private var tasteAdapter: TagAdapter<TagItemBean>? = null

    /**
     * Tells the base activity which chat category this screen's questions belong to.
     */
    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_DIET
    }

    /**
     * initEdit and initOption run after super.initViews, so mBinding is used only after the base
     * setup; each of the seven food fields is then handed to the inherited inputChangeWatch.
     */
    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
        inputChangeWatch(mBinding.viewHealthCarbonWater.etContent)
        inputChangeWatch(mBinding.viewHealthNut.etContent)
        inputChangeWatch(mBinding.viewHealthFruit.etContent)
        inputChangeWatch(mBinding.viewHealthVegetable.etContent)
        inputChangeWatch(mBinding.viewHealthWhiteMeat.etContent)
        inputChangeWatch(mBinding.viewHealthRedMeat.etContent)
        inputChangeWatch(mBinding.viewHealthSeafood.etContent)
    }

    private fun initEdit() {
        mBinding.viewEat.tvTitle.text = getString(R.string.chat_gpt_health_diet)
        mBinding.viewEat.etGptContent.hint = getString(R.string.chat_gpt_health_diet_for_example)
        mBinding.viewEat.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewEat.tvGptContentNum,
                mBinding.viewEat.etGptContent,
                object : BaseCallback<Boolean>() {
                    // TextWatchNum calls this as the main request text changes; code and t are
                    // ignored, and refreshBtn(0) is skipped while WeikeChatGpt reports a request
                    // in progress.
                    override fun callback(code: Int, t: Boolean) {
                        if (WeikeChatGpt.isWorking().not()) {
                            refreshBtn(0)
                        }

                    }
                })
        )
        // Each clear button is paired with exactly one input and passes it to the inherited
        // clearInput.
        mBinding.viewEat.tvClear.setOnClickListener {
            clearInput(mBinding.viewEat.etGptContent)
        }
        mBinding.viewHealthCarbonWater.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthCarbonWater.etContent)
        }
        mBinding.viewHealthNut.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthNut.etContent)
        }
        mBinding.viewHealthFruit.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthFruit.etContent)
        }
        mBinding.viewHealthVegetable.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthVegetable.etContent)
        }
        mBinding.viewHealthWhiteMeat.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthWhiteMeat.etContent)
        }
        mBinding.viewHealthRedMeat.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthRedMeat.etContent)
        }
        mBinding.viewHealthSeafood.tvClear.setOnClickListener {
            clearInput(mBinding.viewHealthSeafood.etContent)
        }

        mBinding.viewEat.tvTips.text = getString(R.string.chat_gpt_health_diet_for_example_title)
        // The prefix labels shown next to each amount field use the same strings that
        // createRealQuestion puts before each amount, so the text the user sees and the question
        // text match per field.
        mBinding.viewHealthCarbonWater.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthCarbonWater.tvPre.text =
            getString(R.string.chat_gpt_health_diet_carbon_water)
        mBinding.viewHealthNut.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthNut.tvPre.text = getString(R.string.chat_gpt_health_diet_nut)
        mBinding.viewHealthFruit.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthFruit.tvPre.text = getString(R.string.chat_gpt_health_diet_fruit)
        mBinding.viewHealthVegetable.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthVegetable.tvPre.text = getString(R.string.chat_gpt_health_diet_vegetable)
        mBinding.viewHealthWhiteMeat.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthWhiteMeat.tvPre.text = getString(R.string.chat_gpt_health_diet_fat_meat)
        mBinding.viewHealthRedMeat.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthRedMeat.tvPre.text = getString(R.string.chat_gpt_health_diet_lean_meat)
        mBinding.viewHealthSeafood.tvPre.visibility = View.VISIBLE
        mBinding.viewHealthSeafood.tvPre.text = getString(R.string.chat_gpt_health_diet_seafood)
    }

    private fun initOption() {
        mBinding.viewFlow.tvFlowTitle.text = getString(R.string.chat_gpt_health_diet_dining_select)
        // Renders each meal tag by inflating view_tv against the flow without attaching it, and
        // picks the checked or normal background from the item's isSelect flag.
        val tagAdapter = object : TagAdapter<TagItemBean>(tagList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv =
                    LayoutInflater.from(context). //注意不要忘了this这个Context
                            inflate(R.layout.view_tv, mBinding.viewFlow.tagFlow, false) as TextView
                tv.text = item.text
                tv.setBackgroundResource(if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                return tv
            }
        }
        mBinding.viewFlow.tagFlow.adapter = tagAdapter
        // Single-choice toggle: clicking the selected tag clears it, while clicking another tag
        // clears all flags and then sets that one. For example, with tag 0 selected, clicking tag
        // 1 leaves only tag 1 set, and clicking tag 1 again leaves none set.
        mBinding.viewFlow.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) {
                tagList[position].isSelect = false
            } else {
                for (item in tagList) {
                    item.isSelect = false
                }
                tagList[position].isSelect = true
            }
            // Runs after the flag is updated so switchLabel gets the new state, and before the
            // redraw.
            switchLabel(position, tagList[position].isSelect)
            tagAdapter.notifyDataChanged()
            true
        }

        mBinding.viewDish.tvFlowTitle.text = getString(R.string.chat_gpt_health_diet_cuisine)
        dishAdapter = object : TagAdapter<TagItemBean>(dishList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv =
                    LayoutInflater.from(context). //注意不要忘了this这个Context
                            inflate(R.layout.view_tv, mBinding.viewDish.tagFlow, false) as TextView
                tv.text = item.text
                tv.setBackgroundResource(if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                return tv
            }
        }
        mBinding.viewDish.tagFlow.adapter = dishAdapter
        // Same single-choice toggle as the meal group, but a cuisine change does not affect layout
        // visibility.
        mBinding.viewDish.tagFlow.setOnTagClickListener { view, position, parent ->
            if (dishList[position].isSelect) {
                dishList[position].isSelect = false
            } else {
                for (item in dishList) {
                    item.isSelect = false
                }
                dishList[position].isSelect = true
            }
            dishAdapter?.notifyDataChanged()
            true
        }

        mBinding.viewTaste.tvFlowTitle.text =
            getString(R.string.chat_gpt_health_diet_taste_preference)
        tasteAdapter = object : TagAdapter<TagItemBean>(tasteList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv =
                    LayoutInflater.from(context). //注意不要忘了this这个Context
                            inflate(R.layout.view_tv, mBinding.viewTaste.tagFlow, false) as TextView
                tv.text = item.text
                tv.setBackgroundResource(if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                return tv
            }
        }
        mBinding.viewTaste.tagFlow.adapter = tasteAdapter
        // Same toggle for taste; it is independent of the cuisine choice here, but
        // createRealQuestion only reads it when a cuisine is set.
        mBinding.viewTaste.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tasteList[position].isSelect) {
                tasteList[position].isSelect = false
            } else {
                for (item in tasteList) {
                    item.isSelect = false
                }
                tasteList[position].isSelect = true
            }
            tasteAdapter?.notifyDataChanged()
            true
        }
    }

    /**
     * Deselecting hides all three sections and returns early, so typed amounts and cuisine or
     * taste picks stay in place but are no longer written into the question.
     */
    private fun switchLabel(position: Int, isSelect: Boolean) {
        if (isSelect.not()) {
            mBinding.dishLayout.visibility = View.GONE
            mBinding.foodLayout.visibility = View.GONE
            mBinding.foodTableLayout.visibility = View.GONE
            return
        }
        // Position 2 shows only the cuisine section, and any other position shows the two
        // food-amount sections.
        if (position == 2) {
            mBinding.dishLayout.visibility = View.VISIBLE
            mBinding.foodLayout.visibility = View.GONE
            mBinding.foodTableLayout.visibility = View.GONE
        } else {
            mBinding.dishLayout.visibility = View.GONE
            mBinding.foodLayout.visibility = View.VISIBLE
            mBinding.foodTableLayout.visibility = View.VISIBLE
        }
        // Runs for every selection, so switching between any two meal tags, or reselecting one,
        // empties all seven amount fields.
        resetFoodInput()
        // Leaving the cuisine path drops cuisine and taste picks. For example, with tag 2 and a
        // cuisine selected, choosing tag 0 shows the food fields and clears the cuisine.
        if (position != 2) {
            for (item in dishList) {
                item.isSelect = false
            }
            dishAdapter?.notifyDataChanged()
            for (item in tasteList) {
                item.isSelect = false
            }
            tasteAdapter?.notifyDataChanged()
        }
    }

    /**
     * Empties the seven gram fields; it is called only from switchLabel when a meal tag becomes
     * selected.
     */
    private fun resetFoodInput() {
        mBinding.viewHealthCarbonWater.etContent.setText("")
        mBinding.viewHealthNut.etContent.setText("")
        mBinding.viewHealthFruit.etContent.setText("")
        mBinding.viewHealthVegetable.etContent.setText("")
        mBinding.viewHealthWhiteMeat.etContent.setText("")
        mBinding.viewHealthRedMeat.etContent.setText("")
        mBinding.viewHealthSeafood.etContent.setText("")
    }

    /**
     * Returns an empty string after a toast when the main text is empty. Otherwise it starts with
     * the diet title, a space and the request, then adds the meal tag and the details of its path.
     */
    override fun createRealQuestion(): String {
        val question: String = mBinding.viewEat.etGptContent.text.toString()
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_health_diet_description))
            return ""
        }
        // The click handler keeps at most one meal flag set, so firstOrNull gets the single
        // selection or null; with null, no cuisine, taste or amounts are added even if they are
        // filled.
        val tagSelectBean = tagList.firstOrNull { it.isSelect }
        val sb = StringBuffer()
        sb.append(getString(R.string.chat_gpt_health_diet) + " " + question)
        if (tagSelectBean != null) {
            sb.append(" " + getString(R.string.chat_gpt_health_diet_dining_select) + " " + tagSelectBean.text)
            // Checks whether the chosen meal tag is the third list entry, matching the position-2
            // branch in switchLabel.
            if (tagSelectBean == tagList[2]) {
                val dishSelectBean = dishList.firstOrNull { it.isSelect }
                if (dishSelectBean != null) {
                    sb.append(" " + getString(R.string.chat_gpt_health_diet_cuisine) + " " + dishSelectBean.text)
                    // Nested under the cuisine check, so a taste chosen without a cuisine is left
                    // out of the question.
                    val tasteSelectBean = tasteList.firstOrNull { it.isSelect }
                    if (tasteSelectBean != null) {
                        sb.append(" " + getString(R.string.chat_gpt_health_diet_taste_preference) + " " + tasteSelectBean.text)
                    }
                }
            } else {
                // Amounts are read as typed, with no number check; only empty fields are skipped.
                val carbonWater = mBinding.viewHealthCarbonWater.etContent.text.toString()
                val nut = mBinding.viewHealthNut.etContent.text.toString()
                val fruit = mBinding.viewHealthFruit.etContent.text.toString()
                val vegetable = mBinding.viewHealthVegetable.etContent.text.toString()
                val whiteMeat = mBinding.viewHealthWhiteMeat.etContent.text.toString()
                val redMeat = mBinding.viewHealthRedMeat.etContent.text.toString()
                val seafood = mBinding.viewHealthSeafood.etContent.text.toString()
                // Each non-empty amount is appended as its label, the value wrapped in parentheses
                // with a g suffix, and a trailing space. For example, a fruit value of 200 adds
                // the fruit label followed by (200g) and a space, placed directly after the meal
                // tag text.
                if (!TextUtils.isEmpty(carbonWater)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_carbon_water) + "(" + carbonWater + "g) ")
                }
                if (!TextUtils.isEmpty(nut)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_nut) + "(" + nut + "g) ")
                }
                if (!TextUtils.isEmpty(fruit)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_fruit) + "(" + fruit + "g) ")
                }
                if (!TextUtils.isEmpty(vegetable)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_vegetable) + "(" + vegetable + "g) ")
                }
                if (!TextUtils.isEmpty(whiteMeat)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_fat_meat) + "(" + whiteMeat + "g) ")
                }
                if (!TextUtils.isEmpty(redMeat)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_lean_meat) + "(" + redMeat + "g) ")
                }
                if (!TextUtils.isEmpty(seafood)) {
                    sb.append(getString(R.string.chat_gpt_health_diet_seafood) + "(" + seafood + "g) ")
                }
            }
        }
        return sb.toString()
    }

    /**
     * Unlike createRealQuestion, returns only the typed request, with no title, tags or amounts
     * and no empty-text toast.
     */
    override fun createQuestion(): String {
        return mBinding.viewEat.etGptContent.text.toString()
    }
}
