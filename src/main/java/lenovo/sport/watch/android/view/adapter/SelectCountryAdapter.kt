/*
 * Binds a list of country entries to rows that each show a group header, a selection icon, a flag
 * and a name. Whether a header shows depends on comparing each row's groupName with the row just
 * above it. So the list must already be ordered so that entries of one group sit next to each
 * other, or a group's header appears more than once. The selection is one position index kept in
 * the adapter: setSelect writes it and redraws every row, getSelectedIndex reads it back, and
 * convert compares it against each row's position. The flag is chosen by mapping the item's
 * integer areaId to a drawable resource in getNationalFlag.
 */
package lenovo.sport.watch.android.view.adapter

import android.view.View
import android.widget.ImageView

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemSelectcountryBinding

/**
 * Passes the generated binding's inflate function and the optional list up to BaseAdapter. The
 * list defaults to null, so the adapter can be built before any data exists.
 */
class SelectCountryAdapter constructor(mList: MutableList<BasicResponse.CountryModel>? = null) :
    BaseAdapter<BasicResponse.CountryModel, ItemSelectcountryBinding>(
        ItemSelectcountryBinding::inflate,
        mList
    ) {
    /**
     * Holds a row position, not an areaId or an item. The starting value of -1 matches no bound
     * row position, so at first every row shows the hide icon. The value is not adjusted when the
     * list changes, so after items are inserted or removed it still points at the same position
     * number, which may now hold a different country.
     */
    private var selectIndex = -1
    /**
     * Fills one row from its item. viewHolder.layoutPosition is used twice: to fetch the previous
     * item for the header check, and to compare against selectIndex for the icon. Both results
     * therefore depend on the row's position in the current layout, not on any field of the item
     * itself.
     */
    override fun convert(
        viewHolder: BaseViewHolder<ItemSelectcountryBinding>,
        item: BasicResponse.CountryModel
    ) {
        // The group title is shown only on the first item of each group
        if (viewHolder.layoutPosition>=1) {
            // Looks only at the immediately preceding item. For example, with groups A, A, B, A at
            // positions 0 to 3, position 1 is hidden (same as 0), position 2 is shown (differs
            // from 1) and position 3 is shown again (differs from 2), so group A gets two headers.
            viewHolder.binding.tvTitle.visibility=if (getItem(viewHolder.layoutPosition-1).groupName.equals(item.groupName)) View.GONE else View.VISIBLE
        }else{
            // Position 0 has no predecessor, so it always shows the header. Taking this branch
            // also keeps getItem from being called with -1.
            viewHolder.binding.tvTitle.visibility = View.VISIBLE
        }
        // The title text is set on every row, whether or not the header was just made visible.
        viewHolder.binding.tvTitle.text = item.groupName
        // Both branches load an image, so a reused row view never keeps the icon from the row it
        // showed before. For example, with selectIndex 3, only the row at position 3 gets
        // ic_select_show and every other row gets ic_select_hide.
        ImageUtil.load(viewHolder.binding.ivSelect, if (selectIndex==viewHolder.layoutPosition) R.drawable.ic_select_show else R.drawable.ic_select_hide)
        val areaId = item.areaId
        // The flag view is filled through getNationalFlag using only areaId. No other field of the
        // item affects which flag appears.
        getNationalFlag(areaId,viewHolder.binding.ivImage)
        // The visible name comes from the item's locale field, not from groupName.
        viewHolder.binding.tvName.text= item.locale
    }

    /**
     * Stores any integer without checking it against the item count. A value outside the list
     * simply matches no row, so every row shows the hide icon. The full notifyDataSetChanged
     * rebinds all visible rows, which redraws both the previously selected row and the new one.
     * For example, going from 2 to 5 turns row 2's icon to hide and row 5's to show in one pass.
     */
    fun setSelect(index:Int){
        selectIndex=index
        notifyDataSetChanged()
    }

    /**
     * Returns the last value passed to setSelect, or -1 if it was never called. A caller must
     * check for -1, or for an index past the end, before using the result to look up an item.
     */
    fun getSelectedIndex()=selectIndex

    /**
     * Public, so it can also be called outside convert with any ImageView. Each listed id n loads
     * the drawable named ic_country_n, apart from the locale-dependent case at the end. Covered
     * ids are 1 to 3 and 16 to 212. Any other id, including 4 to 15, zero and negative values,
     * reaches the else branch, and no image is loaded. The view then keeps whatever drawable it
     * already had.
     */
    fun getNationalFlag(id: Int,imageView: ImageView) {
        // The when is used as a statement, so the null produced by the else branch is discarded
        // and nothing is returned to the caller.
        when (id) {
            // Ids 1 to 3 form a separate run before the jump to 16. Adding a new id means adding
            // both a branch here and a drawable with the matching number.
            1 -> ImageUtil.load(imageView, R.drawable.ic_country_1)
            2 -> ImageUtil.load(imageView, R.drawable.ic_country_2)
            3 -> ImageUtil.load(imageView, R.drawable.ic_country_3)
            // From 16 onward every id up to 211 has its own branch, with no gaps. Each one loads
            // the drawable whose suffix equals the id.
            16 -> ImageUtil.load(imageView, R.drawable.ic_country_16)
            17 -> ImageUtil.load(imageView, R.drawable.ic_country_17)
            18 -> ImageUtil.load(imageView, R.drawable.ic_country_18)
            19 -> ImageUtil.load(imageView, R.drawable.ic_country_19)
            20 -> ImageUtil.load(imageView, R.drawable.ic_country_20)
            21 -> ImageUtil.load(imageView, R.drawable.ic_country_21)
            22 -> ImageUtil.load(imageView, R.drawable.ic_country_22)
            23 -> ImageUtil.load(imageView, R.drawable.ic_country_23)
            24 -> ImageUtil.load(imageView, R.drawable.ic_country_24)
            25 -> ImageUtil.load(imageView, R.drawable.ic_country_25)
            26 -> ImageUtil.load(imageView, R.drawable.ic_country_26)
            27 -> ImageUtil.load(imageView, R.drawable.ic_country_27)
            28 -> ImageUtil.load(imageView, R.drawable.ic_country_28)
            29 -> ImageUtil.load(imageView, R.drawable.ic_country_29)
            30 -> ImageUtil.load(imageView, R.drawable.ic_country_30)
            31 -> ImageUtil.load(imageView, R.drawable.ic_country_31)
            32 -> ImageUtil.load(imageView, R.drawable.ic_country_32)
            33 -> ImageUtil.load(imageView, R.drawable.ic_country_33)
            34 -> ImageUtil.load(imageView, R.drawable.ic_country_34)
            35 -> ImageUtil.load(imageView, R.drawable.ic_country_35)
            36 -> ImageUtil.load(imageView, R.drawable.ic_country_36)
            37 -> ImageUtil.load(imageView, R.drawable.ic_country_37)
            38 -> ImageUtil.load(imageView, R.drawable.ic_country_38)
            39 -> ImageUtil.load(imageView, R.drawable.ic_country_39)
            40 -> ImageUtil.load(imageView, R.drawable.ic_country_40)
            41 -> ImageUtil.load(imageView, R.drawable.ic_country_41)
            42 -> ImageUtil.load(imageView, R.drawable.ic_country_42)
            43 -> ImageUtil.load(imageView, R.drawable.ic_country_43)
            44 -> ImageUtil.load(imageView, R.drawable.ic_country_44)
            45 -> ImageUtil.load(imageView, R.drawable.ic_country_45)
            46 -> ImageUtil.load(imageView, R.drawable.ic_country_46)
            47 -> ImageUtil.load(imageView, R.drawable.ic_country_47)
            48 -> ImageUtil.load(imageView, R.drawable.ic_country_48)
            49 -> ImageUtil.load(imageView, R.drawable.ic_country_49)
            50 -> ImageUtil.load(imageView, R.drawable.ic_country_50)
            51 -> ImageUtil.load(imageView, R.drawable.ic_country_51)
            52 -> ImageUtil.load(imageView, R.drawable.ic_country_52)
            53 -> ImageUtil.load(imageView, R.drawable.ic_country_53)
            54 -> ImageUtil.load(imageView, R.drawable.ic_country_54)
            55 -> ImageUtil.load(imageView, R.drawable.ic_country_55)
            56 -> ImageUtil.load(imageView, R.drawable.ic_country_56)
            57 -> ImageUtil.load(imageView, R.drawable.ic_country_57)
            58 -> ImageUtil.load(imageView, R.drawable.ic_country_58)
            59 -> ImageUtil.load(imageView, R.drawable.ic_country_59)
            60 -> ImageUtil.load(imageView, R.drawable.ic_country_60)
            61 -> ImageUtil.load(imageView, R.drawable.ic_country_61)
            62 -> ImageUtil.load(imageView, R.drawable.ic_country_62)
            63 -> ImageUtil.load(imageView, R.drawable.ic_country_63)
            64 -> ImageUtil.load(imageView, R.drawable.ic_country_64)
            65 -> ImageUtil.load(imageView, R.drawable.ic_country_65)
            66 -> ImageUtil.load(imageView, R.drawable.ic_country_66)
            67 -> ImageUtil.load(imageView, R.drawable.ic_country_67)
            68 -> ImageUtil.load(imageView, R.drawable.ic_country_68)
            69 -> ImageUtil.load(imageView, R.drawable.ic_country_69)
            70 -> ImageUtil.load(imageView, R.drawable.ic_country_70)
            71 -> ImageUtil.load(imageView, R.drawable.ic_country_71)
            72 -> ImageUtil.load(imageView, R.drawable.ic_country_72)
            73 -> ImageUtil.load(imageView, R.drawable.ic_country_73)
            74 -> ImageUtil.load(imageView, R.drawable.ic_country_74)
            75 -> ImageUtil.load(imageView, R.drawable.ic_country_75)
            76 -> ImageUtil.load(imageView, R.drawable.ic_country_76)
            77 -> ImageUtil.load(imageView, R.drawable.ic_country_77)
            78 -> ImageUtil.load(imageView, R.drawable.ic_country_78)
            79 -> ImageUtil.load(imageView, R.drawable.ic_country_79)
            80 -> ImageUtil.load(imageView, R.drawable.ic_country_80)
            81 -> ImageUtil.load(imageView, R.drawable.ic_country_81)
            82 -> ImageUtil.load(imageView, R.drawable.ic_country_82)
            83 -> ImageUtil.load(imageView, R.drawable.ic_country_83)
            84 -> ImageUtil.load(imageView, R.drawable.ic_country_84)
            85 -> ImageUtil.load(imageView, R.drawable.ic_country_85)
            86 -> ImageUtil.load(imageView, R.drawable.ic_country_86)
            87 -> ImageUtil.load(imageView, R.drawable.ic_country_87)
            88 -> ImageUtil.load(imageView, R.drawable.ic_country_88)
            89 -> ImageUtil.load(imageView, R.drawable.ic_country_89)
            90 -> ImageUtil.load(imageView, R.drawable.ic_country_90)
            91 -> ImageUtil.load(imageView, R.drawable.ic_country_91)
            92 -> ImageUtil.load(imageView, R.drawable.ic_country_92)
            93 -> ImageUtil.load(imageView, R.drawable.ic_country_93)
            94 -> ImageUtil.load(imageView, R.drawable.ic_country_94)
            95 -> ImageUtil.load(imageView, R.drawable.ic_country_95)
            96 -> ImageUtil.load(imageView, R.drawable.ic_country_96)
            97 -> ImageUtil.load(imageView, R.drawable.ic_country_97)
            98 -> ImageUtil.load(imageView, R.drawable.ic_country_98)
            99 -> ImageUtil.load(imageView, R.drawable.ic_country_99)
            100 -> ImageUtil.load(imageView, R.drawable.ic_country_100)
            101 -> ImageUtil.load(imageView, R.drawable.ic_country_101)
            102 -> ImageUtil.load(imageView, R.drawable.ic_country_102)
            103 -> ImageUtil.load(imageView, R.drawable.ic_country_103)
            104 -> ImageUtil.load(imageView, R.drawable.ic_country_104)
            105 -> ImageUtil.load(imageView, R.drawable.ic_country_105)
            106 -> ImageUtil.load(imageView, R.drawable.ic_country_106)
            107 -> ImageUtil.load(imageView, R.drawable.ic_country_107)
            108 -> ImageUtil.load(imageView, R.drawable.ic_country_108)
            109 -> ImageUtil.load(imageView, R.drawable.ic_country_109)
            110 -> ImageUtil.load(imageView, R.drawable.ic_country_110)
            111 -> ImageUtil.load(imageView, R.drawable.ic_country_111)
            112 -> ImageUtil.load(imageView, R.drawable.ic_country_112)
            113 -> ImageUtil.load(imageView, R.drawable.ic_country_113)
            114 -> ImageUtil.load(imageView, R.drawable.ic_country_114)
            115 -> ImageUtil.load(imageView, R.drawable.ic_country_115)
            116 -> ImageUtil.load(imageView, R.drawable.ic_country_116)
            117 -> ImageUtil.load(imageView, R.drawable.ic_country_117)
            118 -> ImageUtil.load(imageView, R.drawable.ic_country_118)
            119 -> ImageUtil.load(imageView, R.drawable.ic_country_119)
            120 -> ImageUtil.load(imageView, R.drawable.ic_country_120)
            121 -> ImageUtil.load(imageView, R.drawable.ic_country_121)
            122 -> ImageUtil.load(imageView, R.drawable.ic_country_122)
            123 -> ImageUtil.load(imageView, R.drawable.ic_country_123)
            124 -> ImageUtil.load(imageView, R.drawable.ic_country_124)
            125 -> ImageUtil.load(imageView, R.drawable.ic_country_125)
            126 -> ImageUtil.load(imageView, R.drawable.ic_country_126)
            127 -> ImageUtil.load(imageView, R.drawable.ic_country_127)
            128 -> ImageUtil.load(imageView, R.drawable.ic_country_128)
            129 -> ImageUtil.load(imageView, R.drawable.ic_country_129)
            130 -> ImageUtil.load(imageView, R.drawable.ic_country_130)
            131 -> ImageUtil.load(imageView, R.drawable.ic_country_131)
            132 -> ImageUtil.load(imageView, R.drawable.ic_country_132)
            133 -> ImageUtil.load(imageView, R.drawable.ic_country_133)
            134 -> ImageUtil.load(imageView, R.drawable.ic_country_134)
            135 -> ImageUtil.load(imageView, R.drawable.ic_country_135)
            136 -> ImageUtil.load(imageView, R.drawable.ic_country_136)
            137 -> ImageUtil.load(imageView, R.drawable.ic_country_137)
            138 -> ImageUtil.load(imageView, R.drawable.ic_country_138)
            139 -> ImageUtil.load(imageView, R.drawable.ic_country_139)
            140 -> ImageUtil.load(imageView, R.drawable.ic_country_140)
            141 -> ImageUtil.load(imageView, R.drawable.ic_country_141)
            142 -> ImageUtil.load(imageView, R.drawable.ic_country_142)
            143 -> ImageUtil.load(imageView, R.drawable.ic_country_143)
            144 -> ImageUtil.load(imageView, R.drawable.ic_country_144)
            145 -> ImageUtil.load(imageView, R.drawable.ic_country_145)
            146 -> ImageUtil.load(imageView, R.drawable.ic_country_146)
            147 -> ImageUtil.load(imageView, R.drawable.ic_country_147)
            148 -> ImageUtil.load(imageView, R.drawable.ic_country_148)
            149 -> ImageUtil.load(imageView, R.drawable.ic_country_149)
            150 -> ImageUtil.load(imageView, R.drawable.ic_country_150)
            151 -> ImageUtil.load(imageView, R.drawable.ic_country_151)
            152 -> ImageUtil.load(imageView, R.drawable.ic_country_152)
            153 -> ImageUtil.load(imageView, R.drawable.ic_country_153)
            154 -> ImageUtil.load(imageView, R.drawable.ic_country_154)
            155 -> ImageUtil.load(imageView, R.drawable.ic_country_155)
            156 -> ImageUtil.load(imageView, R.drawable.ic_country_156)
            157 -> ImageUtil.load(imageView, R.drawable.ic_country_157)
            158 -> ImageUtil.load(imageView, R.drawable.ic_country_158)
            159 -> ImageUtil.load(imageView, R.drawable.ic_country_159)
            160 -> ImageUtil.load(imageView, R.drawable.ic_country_160)
            161 -> ImageUtil.load(imageView, R.drawable.ic_country_161)
            162 -> ImageUtil.load(imageView, R.drawable.ic_country_162)
            163 -> ImageUtil.load(imageView, R.drawable.ic_country_163)
            164 -> ImageUtil.load(imageView, R.drawable.ic_country_164)
            165 -> ImageUtil.load(imageView, R.drawable.ic_country_165)
            166 -> ImageUtil.load(imageView, R.drawable.ic_country_166)
            167 -> ImageUtil.load(imageView, R.drawable.ic_country_167)
            168 -> ImageUtil.load(imageView, R.drawable.ic_country_168)
            169 -> ImageUtil.load(imageView, R.drawable.ic_country_169)
            170 -> ImageUtil.load(imageView, R.drawable.ic_country_170)
            171 -> ImageUtil.load(imageView, R.drawable.ic_country_171)
            172 -> ImageUtil.load(imageView, R.drawable.ic_country_172)
            173 -> ImageUtil.load(imageView, R.drawable.ic_country_173)
            174 -> ImageUtil.load(imageView, R.drawable.ic_country_174)
            175 -> ImageUtil.load(imageView, R.drawable.ic_country_175)
            176 -> ImageUtil.load(imageView, R.drawable.ic_country_176)
            177 -> ImageUtil.load(imageView, R.drawable.ic_country_177)
            178 -> ImageUtil.load(imageView, R.drawable.ic_country_178)
            179 -> ImageUtil.load(imageView, R.drawable.ic_country_179)
            180 -> ImageUtil.load(imageView, R.drawable.ic_country_180)
            181 -> ImageUtil.load(imageView, R.drawable.ic_country_181)
            182 -> ImageUtil.load(imageView, R.drawable.ic_country_182)
            183 -> ImageUtil.load(imageView, R.drawable.ic_country_183)
            184 -> ImageUtil.load(imageView, R.drawable.ic_country_184)
            185 -> ImageUtil.load(imageView, R.drawable.ic_country_185)
            186 -> ImageUtil.load(imageView, R.drawable.ic_country_186)
            187 -> ImageUtil.load(imageView, R.drawable.ic_country_187)
            188 -> ImageUtil.load(imageView, R.drawable.ic_country_188)
            189 -> ImageUtil.load(imageView, R.drawable.ic_country_189)
            190 -> ImageUtil.load(imageView, R.drawable.ic_country_190)
            191 -> ImageUtil.load(imageView, R.drawable.ic_country_191)
            192 -> ImageUtil.load(imageView, R.drawable.ic_country_192)
            193 -> ImageUtil.load(imageView, R.drawable.ic_country_193)
            194 -> ImageUtil.load(imageView, R.drawable.ic_country_194)
            195 -> ImageUtil.load(imageView, R.drawable.ic_country_195)
            196 -> ImageUtil.load(imageView, R.drawable.ic_country_196)
            197 -> ImageUtil.load(imageView, R.drawable.ic_country_197)
            198 -> ImageUtil.load(imageView, R.drawable.ic_country_198)
            199 -> ImageUtil.load(imageView, R.drawable.ic_country_199)
            200 -> ImageUtil.load(imageView, R.drawable.ic_country_200)
            201 -> ImageUtil.load(imageView, R.drawable.ic_country_201)
            202 -> ImageUtil.load(imageView, R.drawable.ic_country_202)
            203 -> ImageUtil.load(imageView, R.drawable.ic_country_203)
            204 -> ImageUtil.load(imageView, R.drawable.ic_country_204)
            205 -> ImageUtil.load(imageView, R.drawable.ic_country_205)
            206 -> ImageUtil.load(imageView, R.drawable.ic_country_206)
            207 -> ImageUtil.load(imageView, R.drawable.ic_country_207)
            208 -> ImageUtil.load(imageView, R.drawable.ic_country_208)
            209 -> ImageUtil.load(imageView, R.drawable.ic_country_209)
            210 -> ImageUtil.load(imageView, R.drawable.ic_country_210)
            // 211 is the last id mapped directly. The branch after it calls CommonUtil.isZh() each
            // time a row is bound, so the flag shown for area 212 can change when rows rebind
            // after the locale changes.
            211 -> ImageUtil.load(imageView, R.drawable.ic_country_211)
            // In the Chinese locale area 212 uses the flag of area 22
            212 -> if (CommonUtil.isZh())  ImageUtil.load(imageView, R.drawable.ic_country_22)else  ImageUtil.load(imageView, R.drawable.ic_country_212)
            else -> null
        }
    }

}
