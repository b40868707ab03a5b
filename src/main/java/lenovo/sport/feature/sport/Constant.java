package lenovo.sport.feature.sport;

public interface Constant {

    // 骑行阈值
    float RIDE_SPEED_THRESHOLD = 70F; // 骑行速度阈值
    float RIDE_PACE_THRESHOLD = 51F;  // 骑行配速阈值

    // 其他运动阈值
    float OTHER_SPEED_THRESHOLD = 40F; // 速度阈值
    float OTHER_PACE_THRESHOLD = 90F;  // 配速阈值

    // 运动数据显示类型
    int SPORT_SHOW_TYPE_DISTANCE = 1;// 距离
    int SPORT_SHOW_TYPE_TIME_COST = 2;// 时长
    int SPORT_SHOW_TYPE_REAL_TIME_PACE = 3;// 实时配速
    int SPORT_SHOW_TYPE_REAL_TIME_SPEED = 4;// 实时速度
    int SPORT_SHOW_TYPE_CALORIES = 5;// 卡路里
    int SPORT_SHOW_TYPE_HEART_RATE = 6;// 心率
    int SPORT_SHOW_TYPE_CUMULATIVE_CLIMBING = 7;// 累计爬升
    int SPORT_SHOW_TYPE_CUMULATIVE_DECLINE = 8;// 累计下降
    int SPORT_SHOW_TYPE_ALTITUDE = 9;// 海拔
    int SPORT_SHOW_TYPE_STRIDE = 10;// 步幅
    int SPORT_SHOW_TYPE_CADENCE = 11;// 踏频
    int SPORT_SHOW_TYPE_STEP_COUNT = 12;// 步数

    // MapView的类型
    int MAP_VIEW_TYPE_SPORT = 1;
    int MAP_VIEW_TYPE_TRAIL = 2;
    int MAP_VIEW_TYPE_DYNAMIC = 3;
    int MAP_VIEW_TYPE_SHARE = 4;

    // 卡片
    int MAP_VIEW_CARD = 5;

}
