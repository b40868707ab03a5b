package lenovo.sport.watch.android.view.home.card

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.opts.HomeOptCardModel
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.view.StepBarView
import lenovo.sport.commponent.module.health.MenstrualUtils
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemHolderActiveRainbowBinding
import lenovo.sport.watch.android.databinding.ItemHolderBoBinding
import lenovo.sport.watch.android.databinding.ItemHolderBsBinding
import lenovo.sport.watch.android.databinding.ItemHolderHeartBinding
import lenovo.sport.watch.android.databinding.ItemHolderHomeAdCardBinding
import lenovo.sport.watch.android.databinding.ItemHolderHomePressureBinding
import lenovo.sport.watch.android.databinding.ItemHolderMenstrualBinding
import lenovo.sport.watch.android.databinding.ItemHolderNormalBinding
import lenovo.sport.watch.android.databinding.ItemHolderSleepBinding
import lenovo.sport.watch.android.databinding.ItemHolderSportBinding
import lenovo.sport.watch.android.databinding.ItemHolderTemperatureBinding
import lenovo.sport.watch.android.databinding.ItemHolderValidBinding

/**
 * Fills the home-screen health cards: each show method takes a card's view binding and its
 * HealthMultiItemEntity, then writes title, value, unit, date tip and chart data into that
 * binding; most methods read item.entity[0] or the newest entry, so they expect a non-empty list.
 */
class ShowCardHelper {

    private val TAG = "ShowCardHelper"
    /**
     * Application-wide context taken once at construction, used only to look up strings, colors
     * and drawables, so cards render without an Activity.
     */
    private val context: Context = BaseApplication.getContext()
    fun showPressure(binding: ItemHolderHomePressureBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.home_pilaodu)
        // last() throws on an empty list, so the caller must only pass pressure cards that have at
        // least one reading.
        val entity =
            item.entity.sortedBy { it.time }.last()//压力值拿最新的
        val pilaodu = entity.value
        binding.tvTip.text = DateUtil.toString(entity.time * 1000, "MM/dd")
        binding.tvValue1.text = "$pilaodu"
        // Picks one of four level icons by range; a value below 0 or above 100 matches no branch
        // and leaves the previous background in place, which matters when a binding is reused.
        when (pilaodu) {
            in 0..29 -> binding.ivPressure1.setBackgroundResource(R.drawable.ic_home_pressure_l1)
            in 30..59 -> binding.ivPressure1.setBackgroundResource(R.drawable.ic_home_pressure_l2)
            in 60..79 -> binding.ivPressure1.setBackgroundResource(R.drawable.ic_home_pressure_l3)
            in 80..100 -> binding.ivPressure1.setBackgroundResource(R.drawable.ic_home_pressure_l4)
        }
    }

    fun showBloodOxygen(binding: ItemHolderBoBinding, item: HealthMultiItemEntity) {
        binding.chartView.visibility = View.VISIBLE
        binding.chartView.setValueRange(60f, 100f)
        binding.chartView.setVerticalInversion(false)
        binding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        val entityO1 = ArrayList<BarEntry>()
        val entityO2 = ArrayList<BarEntry>()
        val entityO3 = ArrayList<BarEntry>()
        // The chart always spans 8 bar slots; fewer readings are right-aligned and the empty slots
        // on the left get grey filler bars.
        val maxCount = 8
        val bsList = item.entity
        //补齐8个点
        val pointCount = bsList.size
        // Example: 5 readings give offset 3, so the readings land on x positions 3 to 7 and filler
        // bars go on 0 to 2; with more than 8 readings the offset is negative and x starts below
        // zero.
        val offset = (maxCount - pointCount)
        val dayDataList = ArrayList<BarEntry>()
        for (i in offset until maxCount) {
            val itemEntity = bsList.get(i - offset)
            val oxygen = itemEntity.value
            // Each reading goes into exactly one of three color groups: below 70, 70 to 89, or 90
            // and above; every bar is a range from 60 up to the reading.
            if (oxygen < 70) {//低
                entityO1.add(
                    BarEntry(i.toFloat(), floatArrayOf(60f, oxygen.toFloat()))
                )
            } else if (oxygen in 70..89) {//中
                entityO2.add(BarEntry(i.toFloat(), floatArrayOf(60f, oxygen.toFloat())))
            } else {//高
                entityO3.add(BarEntry(i.toFloat(), floatArrayOf(60f, oxygen.toFloat())))
            }
            // dayDataList collects every reading in slot order but is not passed to the chart
            // here.
            dayDataList.add(BarEntry(i.toFloat(), floatArrayOf(60f, itemEntity.value.toFloat())))
        }
        // Clearing first keeps bars from a previous bind of a recycled view from stacking under
        // the new ones.
        binding.chartView.clearData()
        //数据分色
        binding.chartView.addData(
            entityO1,
            ContextCompat.getColor(context, R.color.color_blood_o3)
        )
        binding.chartView.addData(
            entityO2,
            ContextCompat.getColor(context, R.color.color_blood_o2)
        )
        binding.chartView.addData(
            entityO3,
            ContextCompat.getColor(context, R.color.color_blood_o1)
        )
        if (offset > 0) {//绘制条数不足画个灰色的满格,显示均匀些
            val array = ArrayList<BarEntry>()
            for (i in 0 until offset) {
                // Filler bars run from 59 to 100 so they cover the whole 60 to 100 value range set
                // above.
                array.add(BarEntry(i.toFloat(), floatArrayOf(59f, 100f)))
            }
            binding.chartView.addData(
                array,
                Color.parseColor("#C1C1C1")
            )
        }
        binding.tvTitle.text = context.getString(R.string.home_xueyang)
        binding.tvTip1.text = "%"
        //拿最后一个点展示
        val dataO2 = item.entity.sortedBy { it.time }.last()
        binding.tvTip.text = DateUtil.toString(dataO2.time * 1000, "MM/dd")
        binding.tvValue1.text = "${dataO2.value}"
    }

    fun showBloodSugar(binding: ItemHolderBsBinding, item: HealthMultiItemEntity) {
        val bsList = item.entity
        // The first list entry is taken as the latest reading for both the date and the value; the
        // list is not sorted here.
        val bsDataByLatest = bsList[0]
        binding.tvTip.text = DateUtil.toString(bsList[0].time * 1000, "MM/dd")
        val valueByLatest = bsDataByLatest.valueF
        val dataTimeTypeDayLatest =
            bsDataByLatest.getValue("value_bs_time_type")
        // The chart must be initialised before showBGData draws the list into it.
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        LineChartUtils.showBGData(bsList, binding.mLineChart)
        // formatNumber with 1 keeps one decimal place of the glucose value.
        binding.tvValue.text = "${NumberUtils.formatNumber(valueByLatest,1)}"
    }

    fun showSleep(binding: ItemHolderSleepBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.sleep)
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        val sleepList = item.entity
        binding.mSleepBarChart.setList(sleepList)
        // Finds the first segment whose value_sleep_type is 1 or 2; its presence decides whether
        // type 17 segments are left out of the total.
        val sleepEntity = sleepList.firstOrNull {
            (it.getValue("value_sleep_type") == 2) || (it.getValue(
                "value_sleep_type"
            ) == 1)
        }

        var total = 0
        for (sleepData in item.entity) {
            val type = sleepData.getValue("value_sleep_type")
            // Type 4 segments are always skipped; type 17 segments are skipped only when a type 1
            // or 2 segment exists.
            if (type == 4 || (sleepEntity != null && type == 17)) {
                continue
            }
            // Durations are summed in minutes, as the hour and minute split below assumes.
            total += sleepData.getValue("value_duration")
        }
        //单位转成 小时/分
        val hour = total / 60
        // Example: a total of 450 gives 7 hours and 30 minutes; under 60 minutes the hour field
        // shows "--" while the minutes are still shown.
        val min = total % 60
        binding.tvValue1.text =
            if (hour <= 0) "--" else hour.toString()
        binding.tvValue2.text = " $min "
    }

    fun showTemperature(binding: ItemHolderTemperatureBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.tiwen)
        val unit = UserDao.getTemperatureUnit()/*0摄氏度 1华氏度*/
        val unitText = if (unit == 0) "℃" else "℉"
        // The five scale labels stay 35 to 39 in Celsius or are converted for the Fahrenheit
        // setting, so they line up with the view's Celsius temperature.
        binding.tvScaleValue1.text = if (unit == 0) "35" else "${UnitConvertUtils.cToF(35f)}"
        binding.tvScaleValue2.text = if (unit == 0) "36" else "${UnitConvertUtils.cToF(36f)}"
        binding.tvScaleValue3.text = if (unit == 0) "37" else "${UnitConvertUtils.cToF(37f)}"
        binding.tvScaleValue4.text = if (unit == 0) "38" else "${UnitConvertUtils.cToF(38f)}"
        binding.tvScaleValue5.text = if (unit == 0) "39" else "${UnitConvertUtils.cToF(39f)}"
        val temperature = item.entity[0].valueF.toFloat()
        // The view receives the raw Celsius reading; only the text below is converted.
        binding.temperatureView.setTemperature(temperature)
        val temperatureText = if (UserDao.getTemperatureUnit() == 1) {
            /*转华氏度*/
            UnitConvertUtils.cToF(temperature)
        } else temperature
        binding.tvValue1.text = temperatureText.toString() + unitText
        binding.tvTip1.text = ""
        // The date and reading come from the first entry without sorting.
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
    }

    fun showValid(binding: ItemHolderValidBinding, item: HealthMultiItemEntity) {
        binding.tvTitle.text = context.getString(R.string.youxiaohuodong)
        binding.tvTip.text = context.getString(R.string.home_tip4)
        // 获取过去7天的时间戳
        val barEntityList: ArrayList<StepBarView.Entity> = ArrayList()
        var totalVal = 0
        // Index 0 is six days before today and index 6 is today, so bars come out oldest first.
        for (index in 0 until 7) {
            var dayStart = 0L
            var find = false
            // For each day only the first entry falling inside that day's start and end bounds is
            // used; later entries for the same day are neither charted nor added to the total.
            for (itemEntity in item.entity) {
                val dayDate =
                    DateUtil.addDay(System.currentTimeMillis(), index - 6)
                // Day bounds are recomputed for every entity, but they depend only on the day
                // index, so each pass gets the same bounds.
                dayStart = DateUtil.getDayStartTime(dayDate / 1000)
                val dayEnd = DateUtil.getDayEndTime(dayDate / 1000)
                if (dayStart <= itemEntity.time && itemEntity.time <= dayEnd) {
                    barEntityList.add(
                        StepBarView.Entity(
                            itemEntity.value.toFloat(),
                            dayStart
                        )
                    )
                    totalVal += itemEntity.value
                    find = true
                    break
                }
            }
            // A day with no matching entry gets a zero bar; with an empty entity list dayStart
            // stays 0, so no bars are added at all.
            if (!find && dayStart != 0L) {
                barEntityList.add(StepBarView.Entity(0f, dayStart))
            }
        }
        binding.mStepBarView.setData(barEntityList)
        // The total is the sum of the bars shown for the last seven days.
        binding.tvValue1.text = "$totalVal"
        binding.tvTip1.text = "MET-min"
    }

    fun showBloodPressure(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.mLineChart.visibility = View.VISIBLE
        binding.tvTitle.isSelected = true
        // The chart gets a time-sorted copy and is drawn as a single point when there is at most
        // one reading, while the text below reads item.entity[0] from the unsorted list.
        LineChartUtils.showBloodData(
            item.entity.sortedBy { it.time },
            binding.mLineChart,
            ContextCompat.getColor(context, R.color.color_bp_high),
            ContextCompat.getColor(context, R.color.color_bp_low),
            item.entity.size <= 1,
            true
        )
        binding.tvTitle.text = context.getString(R.string.qinyou_xueya)
        // Shows systolic over diastolic, for example 120/80.
        val txt = String.format(
            "%d/%d",
            item.entity[0].getValue("value_systolic"),
            item.entity[0].getValue("value_diastolic")
        )
        binding.tvValue1.text = txt
        binding.tvTip1.text = context.getString(R.string.qinyou_haomigongzhu)
    }

    fun showWeight(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.mLineChart.visibility = View.VISIBLE
        binding.tvTitle.isSelected = true
        // The weight chart is drawn in the stored unit; only the headline value is converted.
        LineChartUtils.showPointChart(
            item.entity, binding.mLineChart, true,
            ContextCompat.getColor(context, R.color.color_099CFF),
            ContextCompat.getDrawable(context, R.drawable.shape_94f5ff_5be7ff),
            true,
            false,
            3
        )
        binding.tvTitle.text = context.getString(R.string.weight_management)
        val unit = UserDao.getUnit()
        val valueF = item.entity[0].valueF.toFloat()
        // Unit 1 shows the stored kilogram value as is; any other unit converts to pounds rounded
        // to one decimal.
        val weight = if (unit != 1) {
            NumberUtils.formatNumber(UnitConvertUtils.kgToLb(valueF),1)
        } else {
            valueF
        }
        binding.tvValue1.text = weight.toString()
        binding.tvTip1.text =
            if (unit == 1) context.getString(R.string.set_gongjin) else context.getString(R.string.lb)
    }

    fun showBreath(binding: ItemHolderNormalBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        LineChartUtils.initLineChart(context, binding.mLineChart, true)
        binding.mLineChart.visibility = View.VISIBLE
        binding.tvTitle.isSelected = true
        // The chart gets the full entry count and switches to single-point display when there is
        // only one reading.
        LineChartUtils.showNormalData(
            item.entity,
            binding.mLineChart,
            false,
            Color.parseColor("#4DBE4D"),
            null,
            item.entity.size <= 1,
            false,
            item.entity.size
        )
        binding.tvTitle.text = context.getString(R.string.tip_21_0628_liu_1)
        // The value and date come from the first entry without sorting.
        binding.tvValue1.text = "${item.entity[0].value}"
        binding.tvTip1.text = context.getString(R.string.heart_num_minute)
    }

    fun showHeart(binding: ItemHolderHeartBinding, item: HealthMultiItemEntity) {
        // The value and date come from the newest reading.
        val heartData = item.entity.sortedBy { it.time }.last()
        binding.tvTip.text = DateUtil.toString(heartData.time * 1000, "MM/dd")
        binding.tvTitle.text = context.getString(R.string.heart_healthy)
        binding.tvValue1.text = "${heartData.value}"
        binding.tvTip1.text = context.getString(R.string.qinyou_cifenzhong)
        val heartList = item.entity
        // sortBy sorts the list in place, so item.entity itself ends up ordered by time.
        if (heartList.size > 1) heartList.sortBy { it.time }
        val entries: ArrayList<Entry> = ArrayList()
        var index = 0
        // X positions are consecutive indices in time order, so readings are evenly spaced
        // whatever the gaps between their timestamps.
        heartList.forEach {
            val entry = Entry(
                index.toFloat(),
                it.value.toFloat()
            )
            entries.add(entry)
            index++
        }
        // The fixed 0 to 220 range keeps the line's scale the same on every bind.
        binding.chartView.setValueRange(
            0f,
            220f
        )
        binding.chartView.setLineColor(ContextCompat.getColor(context, R.color.color_heart))
        binding.chartView.setData(LineChartData(0L, entries))
    }

    fun showSport(binding: ItemHolderSportBinding, item: HealthMultiItemEntity) {
        binding.tvTip.text = DateUtil.toString(item.entity[0].time * 1000, "MM/dd")
        binding.tvTitle.isSelected = true
        // The line chart and map are hidden, leaving only the sport-type icon for this card.
        binding.mLineChart.visibility = View.INVISIBLE
        binding.ivHolderIcon.visibility = View.VISIBLE
        binding.cardMapContainer.visibility = View.INVISIBLE
        val itemEntity = item.entity[0]
        val distance = itemEntity.getValueF("distance")
        val time = itemEntity.getValue("time")
        val type = itemEntity.getValue("type")
        val kcal = itemEntity.getValueF("kcal")
        val name = itemEntity.getValues().opt("name")
        binding.tvTitle.text = context.getString(R.string.home_yundongjilv)
        // This replaces the date tip set at the start with the record's own "time" field plus its
        // name; name may be a plain String or a string resource id, and any other type fails the
        // Int cast.
        binding.tvTip.text =
            DateUtil.toString(time * 1000L, "MM/dd") + " " + if (name is String) name else context.getString(
                name as Int
            )
        // Sport types with a distance show kilometres for unit 1 and miles otherwise, with the
        // stored distance divided by 1000 first; other types show calories instead.
        if (SportTypeHelp.hasSportKm(type)) {
            binding.tvValue1.text = if (UserDao.getUnit() == 1) {
                NumberUtils.formatNumberToStr((distance / 1000.0),2)
            } else {
                NumberUtils.formatNumberToStr((UnitConvertUtils.kmToMile(distance.toFloat() / 1000f)).toDouble(),2)
            }
            binding.tvTip1.text =
                if (UserDao.getUnit() == 1) context.getString(R.string.unit_gongli) else context.getString(
                    R.string.mile
                )
        } else {
            binding.tvValue1.text = "${NumberUtils.formatNumber(kcal,2)}"
            binding.tvTip1.text = context.getString(R.string.home_qianka)
        }
        binding.ivHolderIcon.setImageResource(SportTypeHelp.getSportTypeToBgIcon(type))
    }

    fun showMenstrual(binding: ItemHolderMenstrualBinding) {
        // This card reads stored menstrual data rather than the item list, so it needs no entity
        // passed in.
        val menstrualEntry = MenstrualManager.getData()
        LogUtils.i(TAG, "showMenstrual entity:$menstrualEntry")
        val time = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)//当前时间
        binding.tvTip.text = DateUtil.toString(time * 1000L, "MM/dd")
        // calculationType returns the day count shown and a type that picks the prefix text below;
        // types other than 1, 2 and 3 leave tvPre unchanged.
        val showMenstrualVO = MenstrualUtils.calculationType(time, menstrualEntry)
        binding.tvValue.text = showMenstrualVO.diffDay.toString()
        when (showMenstrualVO.type) {
            1 -> {
                // The recorded period covers startTime plus severalDay minus one days; any time
                // after that last day counts as a forecast. Example: severalDay 5 covers the start
                // day and the four days after it.
                val isPredict =
                    time > DateUtil.addDay(menstrualEntry.startTime * 1000L, menstrualEntry.severalDay - 1) / 1000L /*根据天数来判定是否为预测值*/
                binding.tvPre.text = context.getString(
                    if (isPredict) R.string.menstrual_forecast_pre
                    else R.string.menstrual_title_pre
                )
            }

            2 -> binding.tvPre.text =
                context.getString(R.string.menstrual_pregnancy_pre)

            3 -> binding.tvPre.text =
                context.getString(R.string.menstrual_security_pre)
        }
        binding.menstrualView.setData(menstrualEntry)
    }

    fun showRainBowData(binding: ItemHolderActiveRainbowBinding, item: HealthMultiItemEntity) {
        binding.tvTime.text = DateUtil.toString(System.currentTimeMillis(), "MM/dd")
        //多任务
        LogUtils.i(TAG, ">>> " + item.otherEntity)

        // The returned triple is used as strength in first, active in second and calories in
        // third.
        val activeDurationAndTimeAndKcal =
            StepHelp.getActiveDurationAndTimeAndKcal(item.entity)
        //拿出 kcal进度（近似计算值），力量锻炼进度，中等和高强度进度
        val progressByCalorie = activeDurationAndTimeAndKcal.third.toFloat() * 1f /
                RainbowTargetManager.getTarget().kcal
        //力量
        val progressStrength =
            activeDurationAndTimeAndKcal.first.toFloat() * 1f / RainbowTargetManager.getTarget().strength
        //中强度
        val progressActive =
            activeDurationAndTimeAndKcal.second.toFloat() * 1f / RainbowTargetManager.getTarget().active
        // Counts how many of the three goals reached 100 percent. Example: 240 kcal against a 300
        // target gives 0.8, which becomes 80 and is not counted. With a zero target, a non-zero
        // amount gives an infinite ratio that counts as reached, while zero over zero gives NaN,
        // which becomes 0 and does not count.
        var count = 0
        if ((progressByCalorie * 100).toInt() >= 100) {
            count++
        }
        if ((progressStrength * 100).toInt() >= 100) {
            count++
        }
        if ((progressActive * 100).toInt() >= 100) {
            count++
        }
        binding.tvValue.text = "$count/3"
    }

    fun showCardAd(binding: ItemHolderHomeAdCardBinding, item: HealthMultiItemEntity) {
        // Only a HomeOptCardModel loads its image into the background; any other otherEntity
        // leaves the card unchanged.
        when (val data = item.otherEntity) {
            is HomeOptCardModel -> {
                ImageUtil.load(binding.bg as ImageView, data.img)
            }
        }
    }
}
