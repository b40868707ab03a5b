/*
 * Maps integer sport type ids and the category ids 1001 to 1006 to string resources, drawable
 * resources, category groupings and yes/no flags that say which metrics a sport shows. The
 * category helpers and the per-type helpers work as a pair. getSportCategoryID folds a type into
 * its category, and getSportIdFromCategoryID expands a category back into its types.
 * getCategoryIDName falls back on getSportIdName for ids outside 1001 to 1006. Types from 1262 up
 * are treated as courses by isOtherCourse, getSportTypeIcon and getSportCategoryID alike, and
 * since the object holds no state, calls can be made in any order.
 */
package lenovo.sport.commponent.module.sport

import android.text.TextUtils
import lenovo.sport.commponent.R
import lenovo.sport.commponent.module.data.SportData

/**
 * Holds only pure lookups with nothing cached, so each list returned below is built fresh on every
 * call and callers may modify it.
 */
object SportTypeHelp {

    //传入一个大项，可以返回所有的子项
    fun getSportIdFromCategoryID(categoryId: Int): MutableList<Int> {
        // Category 0 expands to an empty list. An id with no case here, including a plain sport
        // type such as 22, comes back as a one-item list holding itself, so callers can pass
        // either a category or a type. Example: 1003 gives [46, 47, 258], and getSportCategoryID
        // maps each of those back to 1003.
        return when (categoryId) {
            0 -> mutableListOf()
            1001 -> arrayListOf(256, 257, 17, 16, 59, 61, 62, 63)
            1002 -> arrayListOf(259)
            1003 -> arrayListOf(46, 47, 258)
            1004 -> arrayListOf(27, 65)//游泳和开放水域
            1005 -> arrayListOf(23, 260)//登山
            // The course category lists 261 to 272 and then 274 to 302, which gives 12 + 29 = 41
            // ids. 273 is left out, and getSportIdName and getSportTypeIcon have no case for it
            // either. Ids from 1262 up, which getSportCategoryID also assigns to 1006, do not
            // appear in this list.
            1006 -> {
                arrayListOf(
                    261,
                    262,
                    263,
                    264,
                    265,
                    266,
                    267,
                    268,
                    269,
                    270,
                    271,
                    272
                ).also { list ->
                    (274..302).forEach {
                        list.add(it)
                    }
                }//课程
            }
            else -> arrayListOf(categoryId)
        }
    }

    //传入一个大项的Id，可以返回大项对应的名称
    fun getCategoryIDName(categoryId: Int): Int {
        // Only the six category ids have their own strings here. Anything else, including 0, goes
        // through getSportIdName, so 0 resolves to string_all_sport and 47 to outdoor_cycling.
        return when (categoryId) {
            1001 -> R.string.sport_paobu
            1002 -> R.string.sport_buxing
            1003 -> R.string.sport_qixing
            1004 -> R.string.swim
            1005 -> R.string.sport_pashan
            1006 -> R.string.course_tip_100
            else -> getSportIdName(categoryId)
        }
    }

    /**
     * 根据sportType返回对应的字符串资源
     */
    fun getSportIdName(type: Int): Int {
        // Some types share a string: 30 and 37 both use other_sport, and 28 and 48 both use foot.
        // Ids with no case, including category ids and 273, get device_other_title.
        return when (type) {
            0 -> R.string.string_all_sport
            16 -> R.string.outdoor_run
            17 -> R.string.indoor_run
            18 -> R.string.walking
            19 -> R.string.football
            20 -> R.string.badminton
            21 -> R.string.tennis
            22 -> R.string.cycling
            23 -> R.string.climb
            24 -> R.string.basketball
            25 -> R.string.elliptical_machine
            26 -> R.string.yoga
            27 -> R.string.swim
            28 -> R.string.foot
            29 -> R.string.sit_ups
            30 -> R.string.other_sport
            31 -> R.string.push_ups
            32 -> R.string.triathlon
            33 -> R.string.free_training
            34 -> R.string.walk_machine
            35 -> R.string.rotation
            36 -> R.string.jump_rope
            37 -> R.string.other_sport
            38 -> R.string.treadmills
            39 -> R.string.aerobics
            40 -> R.string.shuttlecock_kicking
            41 -> R.string.dumbbell
            42 -> R.string.dancing
            43 -> R.string.pilates
            44 -> R.string.the_hoop
            45 -> R.string.table_tennis
            46 -> R.string.indoor_cycling
            47 -> R.string.outdoor_cycling
            48 -> R.string.foot
            49 -> R.string.strength_training
            50 -> R.string.trail_running
            51 -> R.string.race_walking
            52 -> R.string.roller_skating
            53 -> R.string.rock_climbing
            54 -> R.string.skateboard
            55 -> R.string.parkour
            56 -> R.string.terrain_vehicle
            57 -> R.string.paraglider
            58 -> R.string.rugby
            59 -> R.string.jogging
            60 -> R.string.baseball
            61 -> R.string.tantivy
            62 -> R.string.half_marathon
            63 -> R.string.marathon
            64 -> R.string.walk
            65 -> R.string.open_sea
            66 -> R.string.golf
            67 -> R.string.billiards
            68 -> R.string.bowling
            69 -> R.string.volleyball
            70 -> R.string.horse_riding
            71 -> R.string.glider
            72 -> R.string.row
            73 -> R.string.skating
            74 -> R.string.squash
            75 -> R.string.tai_chi
            76 -> R.string.trampoline
            77 -> R.string.jumping_jack
            78 -> R.string.thai_boxing
            79 -> R.string.martial_arts
            80 -> R.string.mountain_bike
            81 -> R.string.suburban_skiing
            82 -> R.string.physical_training
            83 -> R.string.weightlifting
            84 -> R.string.unicycle
            85 -> R.string.extend
            86 -> R.string.disco
            87 -> R.string.square_step_dance
            88 -> R.string.waltz
            89 -> R.string.bow_and_arrow
            90 -> R.string.aqu_aerobics
            91 -> R.string.ballet
            92 -> R.string.boxing
            93 -> R.string.swordsmanship
            94 -> R.string.darts
            95 -> R.string.Frisbee
            96 -> R.string.battle_rope
            97 -> R.string.ice_hockey
            98 -> R.string.jai_alai
            99 -> R.string.Motorcycle_off_road
            100 -> R.string.Directional_off_road
            101 -> R.string.polo
            102 -> R.string.jump
            103 -> R.string.softball
            104 -> R.string.wrestling
            105 -> R.string.dive
            106 -> R.string.surf
            107 -> R.string.water_volleyball
            108 -> R.string.speed_skating
            109 -> R.string.figure_skating
            110 -> R.string.sled
            111 -> R.string.judo
            112 -> R.string.karate
            113 -> R.string.taekwondo
            114 -> R.string.juggling
            115 -> R.string.gymnastics
            116 -> R.string.dodge_ball
            117 -> R.string.Zumba
            118 -> R.string.group_callisthenics
            119 -> R.string.kickboxing
            120 -> R.string.square_dancing
            121 -> R.string.Other_dances
            122 -> R.string.fly_a_kite
            123 -> R.string.handball
            124 -> R.string.cricket
            125 -> R.string.beach_soccer
            126 -> R.string.beach_volleyball
            127 -> R.string.Goalball
            128 -> R.string.hockey
            129 -> R.string.water_polo
            130 -> R.string.sepaktakraw
            131 -> R.string.street_dance
            132 -> R.string.belly_dance
            133 -> R.string.jazz
            134 -> R.string.latin_dance
            135 -> R.string.free_sparring
            136 -> R.string.fencing
            137 -> R.string.kendo
            138 -> R.string.sailboat
            139 -> R.string.dragon_boat
            140 -> R.string.kayak
            141 -> R.string.rowing
            142 -> R.string.motorboat
            143 -> R.string.strolling_machine
            // Ids 256 to 260 mostly reuse the strings of lower ids: 256 shares outdoor_run with
            // 16, 257 shares indoor_run with 17, 258 shares outdoor_cycling with 47, and 260
            // shares climb with 23. Only 259 has a string of its own.
            256 -> R.string.outdoor_run
            257 -> R.string.indoor_run
            258 -> R.string.outdoor_cycling
            259 -> R.string.outdoor_wakling
            260 -> R.string.climb
            261 -> R.string.course_back_primary
            262 -> R.string.course_back_intermediate
            263 -> R.string.course_chest_primary
            264 -> R.string.course_chest_intermediate
            265 -> R.string.Course_chest_advanced
            266 -> R.string.Course_abdominal_primary
            267 -> R.string.Course_abdominal_intermediate
            268 -> R.string.Course_abdominal_advanced
            269 -> R.string.Course_leg_primary
            270 -> R.string.Course_leg_intermediate
            271 -> R.string.Course_leg_advanced
            272 -> R.string.Course_hip_plasticity
            // Ids 274 to 297 map in order to course_desc_41 through course_desc_64, so for those
            // the suffix is the id minus 233 (280 gives 47). 298 breaks the run with
            // course_desc_40, and 299 to 302 resume at 65 to 68, which is the id minus 234.
            274 -> R.string.course_desc_41
            275 -> R.string.course_desc_42
            276 -> R.string.course_desc_43
            277 -> R.string.course_desc_44
            278 -> R.string.course_desc_45
            279 -> R.string.course_desc_46
            280 -> R.string.course_desc_47
            281 -> R.string.course_desc_48
            282 -> R.string.course_desc_49
            283 -> R.string.course_desc_50
            284 -> R.string.course_desc_51
            285 -> R.string.course_desc_52
            286 -> R.string.course_desc_53
            287 -> R.string.course_desc_54
            288 -> R.string.course_desc_55
            289 -> R.string.course_desc_56
            290 -> R.string.course_desc_57
            291 -> R.string.course_desc_58
            292 -> R.string.course_desc_59
            293 -> R.string.course_desc_60
            294 -> R.string.course_desc_61
            295 -> R.string.course_desc_62
            296 -> R.string.course_desc_63
            297 -> R.string.course_desc_64
            298 -> R.string.course_desc_40
            299 -> R.string.course_desc_65
            300 -> R.string.course_desc_66
            301 -> R.string.course_desc_67
            302 -> R.string.course_desc_68
            else -> R.string.device_other_title
        }
    }

    /**
     * 判断是否是课程
     */
    fun isCourse(sportData: SportData): Boolean {
        // Course detection looks only at the course record's name. TextUtils.isEmpty is true for
        // null or "", so a record without a name counts as not a course, whatever the type is.
        return !TextUtils.isEmpty(sportData.courseRecord.name)
    }

    /**
     * 判断是否是其他课程
     */
    fun isOtherCourse(sportData: SportData): Boolean {
        // Either condition alone is enough: any type of 1262 or above, or a course record whose
        // sourceType is 1 even when the type is an ordinary sport id. The 1262 limit is the same
        // one getSportTypeIcon and getSportCategoryID use to treat an id as a course.
        return sportData.type >= 1262
                || sportData.courseRecord.sourceType == 1
    }

    /**
     * These are the same two ids that getSportIdFromCategoryID lists for category 1004.
     */
    fun isSportSwim(type: Int) = type == 65 || type == 27

    /**
     * Checks the category id only, so a type id such as 27 gives false here; isSportSwim is the
     * check for types.
     */
    fun isSportSwimFromCategoryId(categoryId: Int) = categoryId == 1004

    /*
       首页运动背景
        */
    fun getSportTypeToBgIcon(type: Int): Int {
        // Each pair 17 and 257, 23 and 260, and 27 and 65 shares one background. Ids 261 to 272
        // get the indoor background. Ids 274 to 302, ids from 1262 up and all category ids have no
        // case, so they get the outdoor background from the else branch.
        return when (type) {
            17, 257 -> R.drawable.ic_home_treadmill_bg
            23, 260 -> R.drawable.ic_home_mountain_bg
            27, 65 -> R.drawable.ic_home_swimming_bg
            45 -> R.drawable.ic_home_pingpong_bg
            25, 26, 29, 31, 33, 34, 36, 37, 38, 39, 41, 42, 43, 44, 46, 49, 52, 56, 67, 68, 72, 73, 74, 76 ->
                R.drawable.ic_home_indoor_bg
            in 261..272 -> R.drawable.ic_home_indoor_bg
            else -> R.drawable.ic_home_outdoor_bg
        }
    }

    fun getSportTypeIcon(type: Int): Int {
        // The course check runs before the when, so every id from 1262 up gets ic_sport_course
        // regardless of any case below.
        if (type >= 1262) {
            return R.drawable.ic_sport_course
        }
        // The lookup is split across two when blocks. This one covers 0 to 77 plus the category
        // ids 1001, 1003, 1004 and 1005, and its else hands every other id to the inner when.
        // Category ids 1002 and 1006 have no case in either block, so they end at ic_sport_other;
        // getSportCategoryIdIcon is the method that covers all six categories.
        when (type) {
            0 -> return R.drawable.ic_sport_all
            16, 1001 -> /*跑步*/return R.drawable.ic_sport_run
            17 -> /*跑步机*/return R.drawable.ic_sport_indoor_run
            18 -> /*走路*/ return R.drawable.ic_sport_walk_briskly
            19 -> return R.drawable.ic_sport_football
            20 -> /*羽毛球*/return R.drawable.ic_sport_badminton
            21 -> /*网球*/ return R.drawable.ic_sport_tennis
            22 -> /*骑行*/ return R.drawable.ic_sport_riding
            23, 1005 -> {
                return R.drawable.ic_sport_climb
            }
            24 -> return R.drawable.ic_sport_basketball
            25 -> /*椭圆机*/return R.drawable.ic_sport_elliptical_machine
            26 -> /*瑜伽*/ return R.drawable.ic_sport_yoga
            // Ids 27 and 65 and category 1004 all get the swim icon. In the same way, 22, 46, 47,
            // 258 and 1003 all share ic_sport_riding.
            27, 1004 -> /*游泳*/ return R.drawable.ic_sport_swim
            28 -> return R.drawable.ic_sport_on_fit
            29 -> /*仰卧起坐*/ return R.drawable.ic_sport_sit_ups
            // There is no case for 30 here, and 37 is skipped as well, so both fall through to
            // ic_sport_other in the inner when.
            31 -> return R.drawable.ic_sport_push_ups
            32 -> /*铁人三项*/ return R.drawable.ic_sport_triathlon
            33 -> /*自由训练*/ return R.drawable.ic_sport_free_mition
            34 -> return R.drawable.ic_sport_treadmills
            35 -> /*旋转*/ return R.drawable.ic_sport_whirling
            36 -> /*跳绳*/ return R.drawable.ic_sport_skip
            38 -> return R.drawable.ic_sport_stepper
            39 -> /*有氧运动*/ return R.drawable.ic_sport_aerobics
            40 -> /*踢毽子*/ return R.drawable.ic_sport_shuttlecock_kicking
            41 -> return R.drawable.ic_sport_dumbbell
            42 -> /*跳舞*/ return R.drawable.ic_sport_dancing
            43 -> return R.drawable.ic_sport_pilates
            44 -> /*呼啦圈*/ return R.drawable.ic_sport_hula_hoop
            45 -> /*乒乓球*/ return R.drawable.ic_sport_table_tennis
            46 -> return R.drawable.ic_sport_riding
            47, 1003 -> /*户外骑行*/ return R.drawable.ic_sport_riding
            48 -> return R.drawable.ic_sport_on_fit
            49 -> return R.drawable.ic_sport_strength_training
            50 -> /*越野跑*/ return R.drawable.ic_sport_trail_running
            51 -> /*竞走*/ return R.drawable.ic_sport_race_walking
            52 -> /*轮滑*/return R.drawable.ic_sport_roller_skating
            53 -> /*攀岩*/ return R.drawable.ic_sport_rock_climb
            54 -> /*滑板*/ return R.drawable.ic_sport_skateboard
            55 -> /*跑酷*/ return R.drawable.ic_sport_parkour
            56 -> /*地形车*/ return R.drawable.ic_sport_terrain_vehicle
            57 -> return R.drawable.ic_sport_paraglider
            58 -> /*橄榄球*/ return R.drawable.ic_sport_rugby
            59 -> /*慢跑*/ return R.drawable.ic_sport_jogging
            60 -> return R.drawable.ic_sport_baseball
            61 -> return R.drawable.ic_sport_tantivy
            62 -> return R.drawable.ic_sport_half_marathon
            63 -> return R.drawable.ic_sport_all_marathon
            64 -> return R.drawable.ic_sport_walking
            65 -> /*开放水域*/ return R.drawable.ic_sport_swim
            66 -> /*高尔夫球*/ return R.drawable.ic_sport_golf
            67 -> /*台球*/ return R.drawable.ic_sport_billiards
            68 -> /*保龄球*/ return R.drawable.ic_sport_bowling
            69 -> /*排球*/ return R.drawable.ic_sport_volleyball
            70 -> /*骑马*/ return R.drawable.ic_sport_horse_riding
            71 -> /*滑翔机*/ return R.drawable.ic_sport_glider
            72 -> /*划船机*/ return R.drawable.ic_sport_row
            73 -> return R.drawable.ic_sport_skating
            74 -> /*壁球*/ return R.drawable.ic_sport_squash
            75 -> return R.drawable.ic_sport_tai_chi
            76 -> return R.drawable.ic_sport_trampoline
            77 -> /*开合跳*/ return R.drawable.ic_sport_jumping_jack
            else -> return when (type) {
                // Every branch of this inner when returns directly, and the cases are disjoint.
                // Their order therefore does not matter: 135 to 137, listed after 142, still
                // match.
                78 -> /*泰拳*/ return R.drawable.ic_thai_boxing
                79 -> /*武术*/ return R.drawable.ic_kungfu
                80 -> /*山地自行车*/ return R.drawable.ic_mountain_bike
                81 -> /*越野滑雪*/ return R.drawable.ic_skiing
                82 -> /*体能训练*/ return R.drawable.ic_physical_training
                83 -> /*举重*/ return R.drawable.ic_weightlifting
                84 -> /*独轮车*/ return R.drawable.ic_unicycle
                85 -> return R.drawable.ic_extend
                86 -> /*迪斯科*/ return R.drawable.ic_disco
                87 -> return R.drawable.ic_square_step_dance
                88 -> /*华尔兹*/ return R.drawable.ic_waltz
                89 -> return R.drawable.ic_bow_arrow
                90 -> /*水中有氧*/ return R.drawable.ic_sport_aqu_aerobics
                91 -> /*芭蕾舞*/ return R.drawable.ic_sport_ballet
                92 -> return R.drawable.ic_sport_boxing
                93 -> /*剑术*/ return R.drawable.ic_sport_swordsmanship
                94 -> /*飞镖*/ return R.drawable.ic_sport_throwing_darts
                95 -> return R.drawable.ic_frisbee
                96 -> return R.drawable.ic_battle_rope
                97 -> /*冰球*/ return R.drawable.ic_ice_hockey
                98 -> /*回力球*/ return R.drawable.ic_jai_alai
                99 -> /*摩托车越野*/ return R.drawable.ic_motorcycle_off_road
                100 -> /*定向越野*/ return R.drawable.ic_directional_off_road
                101 -> return R.drawable.ic_polo
                102 -> return R.drawable.ic_parachuting
                103 -> /*垒球*/return R.drawable.ic_sport_softball
                104 -> /*摔跤*/ return R.drawable.ic_sport_wrestling
                105 -> return R.drawable.ic_dive
                106 -> return R.drawable.ic_surf
                107 -> return R.drawable.ic_water_volleyball
                108 -> /*速滑*/ return R.drawable.ic_speed_skating
                109 -> /*花样滑冰*/ return R.drawable.ic_figure_skating
                110 -> /*雪橇*/ return R.drawable.ic_sled
                111 -> return R.drawable.ic_sport_judo
                112 -> return R.drawable.ic_sport_karate
                113 -> /*跆拳道*/ return R.drawable.ic_sport_taekwondo
                114 -> /*杂技*/ return R.drawable.ic_juggling
                115 -> /*体操*/ return R.drawable.ic_gymnastics
                116 -> /*躲闪球*/ return R.drawable.ic_sport_dodge_ball
                117 -> return R.drawable.ic_zumba
                118 -> /*团体操*/ return R.drawable.ic_group_callisthenics
                119 -> return R.drawable.ic_kickboxing
                120 -> /*广场舞*/ return R.drawable.ic_square_dancing
                121 -> /*其他舞蹈*/ return R.drawable.ic_other_dances
                122 -> /*放风筝*/ return R.drawable.ic_sport_fly_kite
                123 -> /*手球*/ return R.drawable.ic_sport_handball
                124 -> /*板球*/ return R.drawable.ic_sport_cricket
                125 -> return R.drawable.ic_sport_beach_soccer
                126 -> /*沙滩排球*/ return R.drawable.ic_sport_beach_vollryball
                127 -> return R.drawable.ic_sport_gallery
                128 -> return R.drawable.ic_sport_hockey
                129 -> /*水球*/ return R.drawable.ic_sport_water_polo
                130 -> return R.drawable.ic_sport_sepaktakraw
                131 -> /*街舞*/ return R.drawable.ic_sport_street_dance
                132 -> return R.drawable.ic_sport_belly_dance
                133 -> /*爵士*/ return R.drawable.ic_sport_jazz
                134 -> return R.drawable.ic_sport_latin_dance
                138 -> /*帆船*/ return R.drawable.ic_sport_sailboat
                139 -> /*赛龙舟*/ return R.drawable.ic_sport_dragon_boat_racing
                140 -> return R.drawable.ic_sport_kayak
                141 -> return R.drawable.ic_sport_rowing
                142 -> /*机动艇*/ return R.drawable.ic_sport_motorboat
                135 -> /*自由搏击*/ return R.drawable.ic_sport_kickboxing
                136-> /*击剑*/ return R.drawable.ic_sport_fencing
                137-> /*剑道*/ return R.drawable.ic_kendo
                143 -> /*漫步机*/ return R.drawable.ic_sport_strolling_machine
                // Course ids 261 to 272 get body-part icons in groups that follow their strings in
                // getSportIdName: back 261 and 262, chest 263 to 265, abdominal 266 to 268, leg
                // 269 to 271, hip 272. Ids 274 to 302 share the generic course icon, and 273 gets
                // ic_sport_other.
                261, 262 -> /*背部*/ return R.drawable.ic_sport_course_back
                263, 264, 265 -> /*胸部*/ return R.drawable.ic_sport_course_chest
                266, 267, 268 -> /*腹部*/ return R.drawable.ic_sport_course_abdominal
                269, 270, 271 -> /*腿部*/ return R.drawable.ic_sport_course_leg
                272 -> /*髋部*/ return R.drawable.ic_sport_course_hip
                in 274..302 -> {
                    return R.drawable.ic_sport_course
                }

                // Ids 256 to 260 reuse the icons of 16, 17, 47 and 23. The exception is 259, which
                // gets ic_sport_walk, while 18 gets ic_sport_walk_briskly and 64 gets
                // ic_sport_walking.
                256 -> return R.drawable.ic_sport_run
                257 -> return R.drawable.ic_sport_indoor_run
                258 -> return R.drawable.ic_sport_riding
                259 -> return R.drawable.ic_sport_walk
                260 -> return R.drawable.ic_sport_climb
                else -> return R.drawable.ic_sport_other
            }
        }
    }

    //获取大运动项的icon
    fun getSportCategoryIdIcon(categoryId: Int): Int {
        // Covers category ids only, so a plain type id such as 27 gets ic_sport_other here and
        // getSportTypeIcon should be used for types. Category 1002 gets ic_sport_walking, which
        // getSportTypeIcon gives to 64, not to 259.
        return when (categoryId) {
            0 -> R.drawable.ic_sport_all
            1001 -> R.drawable.ic_sport_run
            1002 -> R.drawable.ic_sport_walking
            1003 -> R.drawable.ic_sport_riding
            1004 -> R.drawable.ic_sport_swim
            1005 -> R.drawable.ic_sport_climb
            1006 -> R.drawable.ic_sport_course
            else -> R.drawable.ic_sport_other
        }
    }

    //获取课程的sportCourse
    fun getCourseTypeToSportCourseId(type: Int): Int {
        // Turns a course index into a sport type id by adding 261. For example, 0 gives 261, 11
        // gives 272, 13 gives 274 and 41 gives 302, the ends of the course ranges named in
        // getSportIdName. Index 12 would give 273, which has no name or icon case, and is sent to
        // 16 instead.
        return if (type == 12) {
            16
        } else {
            type + 261
        }
    }

    //获取对应的大项
    fun getSportCategoryID(type: Int): Int {
        // Ids from 1262 up go to the course category before the table is consulted.
        if (type >= 1262) {
            return 1006
        } else when (type) {
            17 -> return 1001
            27 -> return 1004
            65 -> return 1004
            23 -> return 1005
            256 -> return 1001
            257 -> return 1001
            16 -> return 1001
            258 -> return 1003
            46 -> return 1003
            47 -> return 1003
            259 -> return 1002
            260 -> return 1005
            in 261..272 -> return 1006
            in 274..302 -> return 1006
            59 -> return 1001
            61 -> return 1001
            62 -> return 1001
            63 -> return 1001
            else -> return type
        }
    }

    //判断运动中是否有平均步频和步幅
    fun hasAvgCadenceAndStride(sportType: Int): Boolean {
        // Fifteen ids report cadence and stride. hasAvgPace accepts these plus 27, and hasAvgSpeed
        // accepts the pace set plus 65, 46, 47 and 258. So the cadence set lies inside the pace
        // set, and the pace set lies inside the speed set.
        return when (sportType) {
            16,
            18,
            51,
            59,
            61,
            63,
            62,
            17,
            23,
            28,
            48,
            256,
            257,
            259,
            260 -> true

            else -> false
        }
    }

    //判断运动中是否有平均配速
    fun hasAvgPace(sportType: Int): Boolean {
        // Uses the hasAvgCadenceAndStride set plus 27, so type 27 shows pace without cadence,
        // while 65 shows neither.
        return when (sportType) {
            16,
            18,
            51,
            59,
            61,
            63,
            62,
            17,
            23,
            28,
            48,
            27,
            256,
            257,
            259,
            260 -> true

            else -> false
        }
    }

    //是否有平均速度
    fun hasAvgSpeed(sportType: Int): Boolean {
        // Twenty ids: the pace set plus 65, 46, 47 and 258. Those four show speed but not pace,
        // and none of them shows cadence.
        return when (sportType) {
            16,
            18,
            51,
            59,
            61,
            63,
            62,
            17,
            23,
            28,
            48,
            65,
            27,
            47,
            46,
            258,
            256,
            257,
            259,
            260 -> true

            else -> false
        }
    }

    //爬升
    fun hasClimb(sportType: Int): Boolean {
       // True only for 37, 256, 258 and 259. Id 260, whose name string is climb, returns false
       // here, and so does 23.
       return sportType==37||sportType==256||sportType==258||sportType==259
    }

    //下降
    fun hasDecline(sportType: Int): Boolean {
        // Uses the hasClimb ids without 37, so 37 reports climb but not decline.
        return sportType==256||sportType==258||sportType==259
    }

    //和运动距离相关的运动
    fun hasSportKm(type: Int): Boolean {
        // Seventeen ids count as distance sports. The list matches hasAvgPace except that 260 is
        // absent while 258 and 65 are present. 46 and 47 are absent even though 258 is present.
        return type == 259 || type == 257
                || type == 258 || type == 256
                || type == 17 || type == 59
                || type == 61 || type == 16
                || type == 62 || type == 63
                || type == 23 || type == 18
                || type == 51 || type == 28
                || type == 48 || type == 65
                || type == 27
    }

    /**
     * This is the category form of the check. Ids 0, 1001, 1002, 1003 and 1005 give true, while
     * 1004, 1006 and any plain type id give false, even 27, which hasSportKm accepts.
     */
    fun hasSportKmFromCategoryId(categoryId: Int): Boolean {
        return when (categoryId) {
            1001, 1002, 1003, 1005, 0 -> true
            else -> false
        }
    }


}
