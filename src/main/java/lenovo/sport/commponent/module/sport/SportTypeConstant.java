/*
 * Defines the integer codes that tell sport types apart. As interface fields they are implicitly
 * public static final, so they are compile-time constants usable as switch case labels. The codes
 * fall into separate bands: 0 for all types, 1001–1006 for broad categories, 16–143 for device
 * types, 256–260 for phone-recorded activities, and 261–302 plus 1262 for courses. No two
 * constants share a value, so each code identifies exactly one constant.
 */
package lenovo.sport.commponent.module.sport;

public interface SportTypeConstant {
    //record type
    int All_sport_type = 0;

    // big_class_type
    int Category_run = 1001;
    /**
     * Category codes run consecutively from Category_run at 1001 to Category_course at 1006. The
     * only other code above 1000 is Course_1001 at 1262.
     */
    int Category_walk = 1002;
    int Category_ride = 1003;
    int Category_swim = 1004;
    int Category_climb = 1005;
    int Category_course = 1006;
    // single_type
    // Running
    int Phone_outdoor_running = 256;
    /**
     * Phone codes run from 256 to 260, and the course codes continue directly at 261, so a new
     * phone code placed after 260 would collide with Course_back_primary.
     */
    int Phone_indoor_running = 257;

    // Cycling
    int Phone_outdoor_riding = 258;
    // Walking
    int Phone_outdoor_walking = 259;
    // Climbing
    int Phone_climb = 260;

    // class
    int Course_back_primary = 261;
    int Course_back_intermediate = 262;
    int Course_chest_primary = 263;
    int Course_chest_intermediate = 264;
    int Course_chest_advanced = 265;
    int Course_abdominal_primary = 266;
    int Course_abdominal_intermediate = 267;
    int Course_abdominal_advanced = 268;
    int Course_leg_primary = 269;
    int Course_leg_intermediate = 270;
    int Course_leg_advanced = 271;
    /**
     * Named course codes end at 272. The value 273 is not assigned, and the numbered Course_
     * constants resume at 274.
     */
    int Course_hip_plasticity = 272;

    /**
     * The device band starts at 16 with Device_outdoor_run, which is declared further down, and
     * runs without gaps up to Device_8f at 143.
     */
    int Device_indoor_run = 17;
    int Device_walking = 18;
    int Device_football = 19;
    int Device_badminton = 20;
    int Device_tennis = 21;
    int Device_riding = 22;
    int Device_climbing = 23;
    int Device_basketball = 24;
    int Device_elliptical_machine = 25;
    int Device_yoga = 26;
    int Device_swimming = 27;
    int Device_on_fit = 28;
    int Device_sit_ups = 29;
    int Device_other_sports = 30;
    int Device_push_ups = 31;

    /**
     * Although it is declared out of numeric order, this is the lowest device code, so a range
     * test over the device band that starts at 17 would miss it.
     */
    int Device_outdoor_run = 16;

    int Device_triathlon = 32;
    int Device_free_mition = 33;
    int Device_treadmills = 34;
    int Device_whirling = 35;
    int Device_skip = 36;
    int Device_stair_workout = 37;
    int Device_stepper = 38;
    int Device_aerobics = 39;
    int Device_shuttlecock_kicking = 40;
    int Device_dumbbell = 41;
    int Device_dancing = 42;
    int Device_pilates = 43;
    int Device_hula_hoop = 44;
    int Device_table_tennis = 45;

    int Device_indoor_riding = 46;
    int Device_outdoor_riding = 47;
    int Device_on_fit_2 = 48;
    int Device_strength_training = 49;
    int Device_trail_running = 50;
    int Device_race_walking = 51;
    int Device_roller_skating = 52;
    int Device_rock_climbing = 53;
    int Device_skateboard = 54;
    int Device_parkour = 55;
    int Device_all_terrain_vehicle = 56;
    int Device_paraglider = 57;
    int Device_rugby = 58;
    int Device_jogging = 59;
    int Device_baseball = 60;
    int Device_tantivy = 61;
    int Device_half_marathon = 62;
    int Device_all_marathon = 63;
    int Device_walk = 64;
    int Device_open_sea = 65;
    int Device_golf = 66;
    int Device_billiards = 67;// 台球
    int Device_bowling = 68;// 保龄球
    int Device_volleyball = 69;// 排球
    int Device_horse_riding = 70;// 骑马
    int Device_glider = 71;// 滑翔机
    int Device_row = 72;// 划船
    int Device_skating = 73;//滑冰
    int Device_squash = 74;//壁球
    int Device_tai_chi = 75;//太极
    int Device_trampoline = 76;//蹦床
    int Device_jumping_jack = 77;//开合跳
    /**
     * From here to Device_8f each constant is named by a suffix alone, and together they fill
     * every value from 78 to 143 in steps of one.
     */
    int Device_4e = 78;
    int Device_4f = 79;
    int Device_50 = 80;
    int Device_51 = 81;
    int Device_52 = 82;
    int Device_53 = 83;
    int Device_54 = 84;
    int Device_55 = 85;
    int Device_56 = 86;
    int Device_57 = 87;
    int Device_58 = 88;
    int Device_59 = 89;
    int Device_5a = 90;
    int Device_5b = 91;
    int Device_5c = 92;
    int Device_5d = 93;
    int Device_5e = 94;
    int Device_5f = 95;
    int Device_60 = 96;
    int Device_61 = 97;
    int Device_62 = 98;
    int Device_63 = 99;
    int Device_64 = 100;
    int Device_65 = 101;
    int Device_66 = 102;
    int Device_67 = 103;
    int Device_68 = 104;
    int Device_69 = 105;
    int Device_6a = 106;
    int Device_6b = 107;
    int Device_6c = 108;
    int Device_6d = 109;
    int Device_6e = 110;
    int Device_6f = 111;
    int Device_70 = 112;
    int Device_71 = 113;
    int Device_72 = 114;
    int Device_73 = 115;
    int Device_74 = 116;
    int Device_75 = 117;
    int Device_76 = 118;
    int Device_77 = 119;
    int Device_78 = 120;
    int Device_79 = 121;
    int Device_7a = 122;
    int Device_7b = 123;
    int Device_7c = 124;
    int Device_7d = 125;
    int Device_7e = 126;
    int Device_7f = 127;
    int Device_80 = 128;
    int Device_81 = 129;
    int Device_82 = 130;
    int Device_83 = 131;
    int Device_84 = 132;
    int Device_85 = 133;
    int Device_86 = 134;
    int Device_87 = 135;
    int Device_88 = 136;
    int Device_89 = 137;
    int Device_8a = 138;
    int Device_8b = 139;
    int Device_8c = 140;
    int Device_8d = 141;
    int Device_8e = 142;
    int Device_8f = 143;

    /**
     * Numbered course codes equal their suffix plus 261: Course_13 is 13 + 261 = 274, Course_41 is
     * 302, and Course_1001 follows the same rule as 1001 + 261 = 1262.
     */
    int Course_1001 = 1262;
    int Course_13 = 274;
    int Course_14 = 275;
    int Course_15 = 276;
    int Course_16 = 277;
    int Course_17 = 278;
    int Course_18 = 279;
    int Course_19 = 280;
    int Course_20 = 281;
    int Course_21 = 282;
    int Course_22 = 283;
    int Course_23 = 284;
    int Course_24 = 285;
    int Course_25 = 286;
    int Course_26 = 287;
    int Course_27 = 288;
    int Course_28 = 289;
    int Course_29 = 290;
    int Course_30 = 291;
    int Course_31 = 292;
    int Course_32 = 293;
    int Course_33 = 294;
    int Course_34 = 295;
    int Course_35 = 296;
    int Course_36 = 297;
    int Course_37 = 298;
    int Course_38 = 299;
    int Course_39 = 300;
    int Course_40 = 301;
    int Course_41 = 302;

}
