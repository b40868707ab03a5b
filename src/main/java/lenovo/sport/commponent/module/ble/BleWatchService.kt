/*
 * Declares the watch command builder as an ARouter IProvider, which BleOrderManager resolves
 * lazily through ServiceManager under BLE_WATCH_SERVICE. Nearly every method turns settings,
 * readings or app state into a BleOrderModel, carrying a target tag, payload bytes and split
 * fields. heartReminder, setDrinkWater and setSedentaryWarn return arrays, so one call can yield
 * several orders. sendMenstrualInfo returns nothing. Related calls share keys such as friendIndex,
 * CRCs and block or package numbers.
 */
package lenovo.sport.commponent.module.ble

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.location.LocationBean
import lenovo.sport.common.network.entity.weather.WeatherAllInfo
import lenovo.sport.commponent.module.health.MenstrualBean
import lenovo.sport.commponent.module.sport.SportCacheData

/**
 * 手表蓝牙指令服务
 */
interface BleWatchService : IProvider {


    /**
     * Both settings are plain Int codes, not Booleans.
     */
    fun setWakeUpScreenSettings(knobTwiddleUp: Int, backToHome: Int): BleOrderModel

    /**
     * 设备获取版本信息
     */
    fun getDeviceInfoData():BleOrderModel

    fun sendHeartSetting(enable: Int, intervalTime: Int): BleOrderModel

    /**
     *
     * 设备请求同步数据
     */
    fun synchronousRequest(syncType: Int, checkCrc: Int, newCrc: Int): BleOrderModel

    /**
     * APP给手环同步当前时间
     */
    fun setTimeSync():BleOrderModel

    /**
     * 发送用户信息
     */
    fun sendUserInfo(unit: Int,temperatureUnit :Int,birthday:Long,height:Int,weight:Float,goalNum:Int,gender:Int,energyUnit:Int): BleOrderModel

    /**
     * APP给手环同步时区
     */
    fun setTimeZoneSync():BleOrderModel

    /**
     * 重置数据
     */
    fun setClearData():BleOrderModel

    /**
     * 重置设备
     */
    fun setResetBand ():BleOrderModel

    /**
     * 同步免打扰设置
     * @param allDay 全天免打扰状态
     * @param sportDisturb 运动时免打扰状态
     */
    fun notDisturbMode(allDay: Int, sportDisturb: Int):BleOrderModel

    /**
     * 12 小时制设置
     */
    fun set12HourSystem(control: Int):BleOrderModel

    /**
     * 设置二维码
     * */
    fun setQr(qr: String, type: Int):BleOrderModel

    /**
     * 抬手亮屏开关
     * **/
    fun setUpHandLightScreen(control: Int):BleOrderModel

    /**
     * 天气推送
     **/
    fun sendWeatherInfo(weatherAllInfo: WeatherAllInfo):BleOrderModel

    /**
     * 短视频点赞数
     * */
    fun getShortVideoLikeNumOrder(likes: Int):BleOrderModel

    /**
     * 查找手环
     * */
    fun findBand():BleOrderModel

    /**
     * Time is an Int here, while setSyncDataHr and syncSleepData take Long milliseconds.
     */
    fun syncGpsData(time: Int):BleOrderModel

    fun syncGpsLog():BleOrderModel

    /**
     * 设置码牌信息
     * */
    fun setSendLicenseNum():BleOrderModel

    /**
     * 手环拍照
     * **/
    fun setSharkTakePhoto(control: Int):BleOrderModel

    /**
     * 设备屏幕显示类型
     * */
    fun getScreen():BleOrderModel

    /**
     * 主应用通知设备音乐键值
     */
    fun sendYouJieKey(type: Int, key: String):BleOrderModel

    /**
     * APP给设备同步用户天气信息
     * **/
    fun sendCityWeather(weatherAllInfo: WeatherAllInfo):BleOrderModel

    /**
     * 发送蓝牙状态
     */
    fun sendBtStatus(state: Int):BleOrderModel

    /**
     * APP给设备同步相机预览状态
     */

    fun sendCameraPreviewState(isResume: Boolean):BleOrderModel

    /**
     * APP给设备同步相机拍照命令
     *
     */
    fun sendCameraPhotoState(state: Int, error: Int,num :Int):BleOrderModel


    /**
     * 同步MET目标
     * */
    fun syncMetGoal(met: Int):BleOrderModel


    /**
     * 获取音频蓝牙MAC
     * */
    fun getAudioBleMac():BleOrderModel

    /**
     * 获取设备日志
     * */
    fun getDeviceLog():BleOrderModel

    /**
     * 判断设备是否是导航状态
     * */
    fun checkDeviceNaviStatus():BleOrderModel

    /**
     * 读取已安装表盘列表
     * */
    fun getDialInstallList():BleOrderModel

    /**
     * 应用市场安装
     * */
    fun marketInstall(typeId: Int, data: Int,weChatPaySwitch: Int):BleOrderModel

    /**
     * 发送手机系统类型
     * */
    fun setSendPhoneSystem():BleOrderModel

    /**
     * APP同步switch状态
     * */
    fun sendSwitchResponse(status: Int):BleOrderModel

    /**
     * 导航状态
     * */
    fun sendNaviState(state: Int, error: Int, frame: Int):BleOrderModel

    /**
     * 查询设备是否处于独立运动模式中
     * */
    fun checkSportDisConnectStatus():BleOrderModel


    /**
     * 蓝牙请求，连接设备类型
     */
    fun sendConnectRequestType(connectType: Int, deviceModel : String):BleOrderModel

    /**
     * Like getAvailableMemory, the Int type argument selects what is queried.
     */
    fun getMtu(type: Int):BleOrderModel


    fun getAvailableMemory(type: Int):BleOrderModel

    fun getDevVideoInfo():BleOrderModel

    fun getDeviceSN():BleOrderModel

    fun getNetworkShareState(state: Int):BleOrderModel

    fun getSicheLog():BleOrderModel

    fun getDeviceThumbInfo():BleOrderModel

    fun getDeviceThumbResolution(type: Int):BleOrderModel

    /**
     * switchSpeed2 is the variant that also takes a type.
     */
    fun switchSpeed(isOpen:Boolean):BleOrderModel

    fun replyDeviceHeartBeat():BleOrderModel

    /**
     * sendUserInfo also carries a temperature unit; this call sends the unit alone.
     */
    fun sendTemperatureUnit(state: Int):BleOrderModel

    /**
     * 发送用户Token
     */
    fun sendUserToken():BleOrderModel


    /**
     * 下发城市名称
     * */
    fun sendCityName(cityName: String):BleOrderModel

    /**
     * Same WeatherAllInfo input as sendWeatherInfo, sendCityWeather, sendAirPressureAndUV and
     * sendAltitudeAndPressure; each returns its own separate order.
     */
    fun sendWeatherInfo2(weatherAllInfo: WeatherAllInfo):BleOrderModel

    fun sendNaviTransferOverState(state: Int):BleOrderModel
    /**
     * 同步锻炼时长
     */
    fun exerciseDuration(data: Int):BleOrderModel

    /**
     * 设置闹钟
     */
    fun setAlertClock(
        id: Int,
        status: Int,
        hour: Int,
        minute: Int,
        repeat: Int,
        remindFlags: Int
    ): BleOrderModel


    /**
     * 不带内容的智能提醒
     */
    fun smartWarnNoContent(messageId: Int, type: Int):BleOrderModel

    /**
     * 设置语言
     * */
    fun setSetLanguageSettings(language: Int):BleOrderModel


    /**
     * 静心呼吸
     */
    fun sendBreathe(data: ByteArray):BleOrderModel

    /**
     * 带内容的智能提醒
     */
    fun setSmartWarnCarryContent(messageId: Int, type: Int, content: String):BleOrderModel

    /**
     * 消息通知推送设置
     */
    fun mesNotifyPush(iconPrompt: Int, notifyDisplay: Int, hideNotifyDetail: Int):BleOrderModel

    /**
     * 设置联系人数量
     */
    fun setContactNum(id: Int, num: Int):BleOrderModel

    /**
     * Keyed by the same contact id as setContactNum and sendContactPhone.
     */
    fun sendContactName(id: Int, name: String, type: Int):BleOrderModel

    fun sendContactPhone(id: Int, phone: String, type: Int):BleOrderModel


    /**
     * friendIndex is the same key taken by verifyFriendInfo, sendFriendNameAndDate,
     * sendFriendAddressAndLocation and sendFriendImage.
     */
    fun sendRTTAvatarImgWithIndex(friendIndex: Int, imageCrc: Int):BleOrderModel


    /**
     * Takes a Long millisecond timestamp, as syncSleepData does.
     */
    fun setSyncDataHr(timeInMillis: Long):BleOrderModel

    /**
     *
     * 睡眠时间段配置
     */
    fun setSleepTimeRange(control: Int,sleepHour: Int, sleepMinute: Int, soberHour: Int, soberMinute: Int):BleOrderModel

    /**
     * 睡眠模式配置
     */
    fun setSleepMode(autoOpen: Int,sleepMode: Int,sleepTracking: Int,chargeMind: Int):BleOrderModel


    /**
     * Returns an array, so one call can produce several orders.
     */
    fun heartReminder( otherStr:String,controlStr:String, type: Int, num: Int):Array<BleOrderModel>


    /**
     * Parameter order is controlStr then other, the reverse of heartReminder and setRemind, which
     * take otherStr first.
     */
    fun reminderSwitch(controlStr:String,other:String):BleOrderModel

    /** One reminder (type: sport 0, eat 1, book 2, walk 3) with its time and repeat days. */
    fun setRemind(otherStr: String, controlStr: String, type: Int, num: Int, control: Int, hour: Int, minute: Int, repeat: Byte): BleOrderModel

    /**
     * Four Int flags, in the order auto pause/resume, start prompt, stop prompt, key pause/resume.
     */
    fun setPhysicalTraining(autoPauseResume:Int,startPrompt:Int,stopPrompt:Int,keyPauseResume:Int):BleOrderModel


    /**
     * 同步喝水提醒设置
     * */
    fun setDrinkWater(otherStr:String, controlStr:String, control:Int,startHour: Int, startMin: Int, endHour: Int, endMin: Int, interval: Int):Array<BleOrderModel>

    /**
     * 久坐提醒设置
     * */
    fun setSedentaryWarn(otherStr:String, controlStr:String, control:Int,startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int):Array<BleOrderModel>



    /**
     * Eight positional Ints, easy to swap: aerobic control and value, a general control, resting
     * min and max, then sleep control, min and max.
     */
    fun setHrEarlyWarning(aerobicFitnessNotificationControl:Int, aerobicFitnessNotificationVal:Int, control:Int ,restingHrNotificationMinVal:Int, restingHrNotificationMaxVal:Int, sleepHrNotificationControl:Int,sleepHrNotificationMinVal:Int, sleepHrNotificationMaxVal:Int):BleOrderModel

    /**
     * Same state-plus-errorCode shape as sendNfcState; sendEphemerisState adds an offline flag.
     */
    fun sendBulletState(state: Int, errorCode: Int):BleOrderModel

    /**
     * The block size, block number, CRC and data size describe a payload whose pieces go through
     * sendNucleicAcidCodeData by package number.
     */
    fun sendNucleicAcidCodeHead(block_size: Int, block_no: Int, crc: Int, status: Int, dataSize: Int):BleOrderModel

    /**
     * package_no numbers each piece of the payload described by sendNucleicAcidCodeHead.
     */
    fun sendNucleicAcidCodeData(package_no:Int, data: ByteArray):BleOrderModel


    /**
     * setOnceOrRealTimeMeasure adds a status alongside the same kind of control value.
     */
    fun setOnTimeMeasure(control:Int):BleOrderModel

    fun setOnceOrRealTimeMeasure(status: Int, control:Int):BleOrderModel

    fun sendFriendHealthData(data: ByteArray):BleOrderModel

    /**
     * Takes prebuilt header bytes; sendFileTransData carries the payload bytes.
     */
    fun sendFileTransHead(data: ByteArray):BleOrderModel

    fun sendFileTransData(data: ByteArray):BleOrderModel

    /**
     * Same state and errorCode pair as sendBulletState.
     */
    fun sendNfcState(state: Int, errorCode: Int):BleOrderModel

    fun sendSleepKey(key: String):BleOrderModel

    /**
     * Of the three map navigation calls, only this one carries naviType and status;
     * sendMapNaviData pairs direction with destination, and sendMapNaviDirection sends direction
     * alone.
     */
    fun sendMapNaviStatus(naviType: Int, status: Int, destination: String):BleOrderModel

    /**
     * A separate builder from setSetLanguageSettings, though both take an Int language.
     */
    fun setBandLanguage(language:Int):BleOrderModel

    fun sendMapNaviData(direction: Int, destination: String):BleOrderModel

    fun sendMapNaviDirection(direction: Int):BleOrderModel

    /**
     * content comes before title in the argument list.
     */
    fun sendProjectMessageNotification(content:String, title:String):BleOrderModel

    /**
     * Adds a type to the boolean switch taken by switchSpeed.
     */
    fun switchSpeed2(isOpen: Boolean, type:Int):BleOrderModel


    /**
     * isOpen is an Int here, not a Boolean; start and end are given as separate hour and minute
     * values.
     */
    fun setDisturbanceModel(isOpen: Int, startHour:Int, startMinute:Int, endHour: Int, endMinute:Int):BleOrderModel

    fun syncSleepData(timeInMillis: Long):BleOrderModel

    fun verifyFriendInfo(friendIndex: Int, checkResult:Int):BleOrderModel

    /**
     * Answers a received file head with a response code only; sendFileReceiveDataResp also names
     * the block.
     */
    fun sendFileReceiveHeadResp(responseCode:Int):BleOrderModel

    /**
     * The date and time arrive as separate Ints from year down to minute, with the name last.
     */
    fun sendFriendNameAndDate(friendIndex: Int, year: Int, month: Int, day: Int, hour: Int, min:Int, name:String):BleOrderModel

    /**
     * The raw data bytes come first, before friendIndex and type.
     */
    fun sendFriendAddressAndLocation(data: ByteArray, friendIndex: Int, type:Int):BleOrderModel

    /**
     * packageSize is a Long, and imageCrc identifies the image whose packages go through
     * sendFriendImageData.
     */
    fun sendFriendImage(imageCrc: Int, packageSize: Long, friendIndex:Int):BleOrderModel

    /**
     * packageNo numbers each image piece that follows sendFriendImage.
     */
    fun sendFriendImageData(imageData: ByteArray, packageNo: Int):BleOrderModel

    /**
     * Takes a typed DeviceSportStatus rather than an Int code.
     */
    fun sendSportStatus(status: DeviceSportStatus, sportType: Int):BleOrderModel

    fun sendFileReceiveDataResp(blockNo: Int, responseCode:Int):BleOrderModel

    fun sendAirPressureAndUV(weatherAllInfo: WeatherAllInfo):BleOrderModel

    fun sendAltitudeAndPressure(altitude: Int, weatherInfo: WeatherAllInfo):BleOrderModel

    fun sendCallStatus(status: Int):BleOrderModel

    /**
     * Takes a Boolean state, like sendAudioBle.
     */
    fun sendWeatherSwitch(state: Boolean):BleOrderModel

    fun sendAudioBle(open: Boolean):BleOrderModel

    fun sendSportData(sportData: SportCacheData):BleOrderModel

    fun startZkOta():BleOrderModel

    fun sendZkOtaFix2():BleOrderModel

    fun sendZkOtaFix1():BleOrderModel

    fun numberOfActivities(times:Int):BleOrderModel

    /**
     * The only member with no return value, so the caller gets no order object back.
     */
    fun sendMenstrualInfo(list:List<MenstrualBean>, crc:Int)

    fun sendMenstrualCheckData(index: Int, status: Int):BleOrderModel

    fun sendDialData(bytes: ByteArray):BleOrderModel

    /**
     * Header for dial data: length, request, CRC, status and file size; sendDialData carries the
     * raw bytes.
     */
    fun sendDialReq(dataLength: Int, req: Int, crc:Int, status: Int, fileSize:Int):BleOrderModel

    fun sendLocation(bean: LocationBean):BleOrderModel

    fun sendMetData(dataList: MutableList<Int>):BleOrderModel

    fun sendGlucose(data: ByteArray):BleOrderModel

    fun sendIsForeground():BleOrderModel

    fun sendMapMode(mode: Int):BleOrderModel

    /**
     * Separate from setSendWeight, though both take raw bytes.
     */
    fun sendWeight(data: ByteArray):BleOrderModel

    /**
     * Same four-Int shape as setSendMuscleMass: rate, flag, state, then the integer part.
     */
    fun setSendBodyFatRate(rate: Int, flag:Int, state: Int, fatRate7Integer:Int):BleOrderModel

    fun setSendBmi(bytes: ByteArray):BleOrderModel

    fun setSendMuscleMass(rate: Int, flag:Int, state: Int, muscleMassInteger:Int):BleOrderModel

    fun setSendWeight(bytes: ByteArray):BleOrderModel

    /**
     * imageCrc is paired with a display name.
     */
    fun setSendUserinfoRequest(imageCrc: Int, name: String):BleOrderModel

    fun bodyTempMeasure(control: Int):BleOrderModel

    /**
     * Like sendBulletState, with an extra isOffline Boolean.
     */
    fun sendEphemerisState(state: Int, errorCode:Int, isOffline: Boolean):BleOrderModel

}
