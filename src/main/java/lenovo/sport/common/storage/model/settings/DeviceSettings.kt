/*
 * Holds one device's settings, with every settings group and flag set to its default at
 * construction. Callers change the groups and flags in place. getSwitch1 and getSwitch2 then pack
 * selected booleans into single bytes.
 */
package lenovo.sport.common.storage.model.settings

import lenovo.sport.common.storage.model.settings.model.AlarmSettings
import lenovo.sport.common.storage.model.settings.model.ContactSettings
import lenovo.sport.common.storage.model.settings.model.HeartSettings
import lenovo.sport.common.storage.model.settings.model.NoDisturbSettings
import lenovo.sport.common.storage.model.settings.model.NotifySettings
import lenovo.sport.common.storage.model.settings.model.RemindSettings
import lenovo.sport.common.storage.model.settings.model.SleepSettings
import lenovo.sport.common.storage.model.settings.model.SportSettings

/**
 * Only mac is a constructor parameter. So equals, hashCode, toString and copy use mac alone, and
 * copy() gives every body property its default again, dropping any changes.
 */
data class DeviceSettings(val mac: String){

    val notifySettings = NotifySettings().apply {
        switch = true
        redPointSwitch = true
        tipSwitch = true
        hideContentSwitch = false
    }
    val sedentaryRemind = RemindSettings().apply {
        switch = false
        // Times are written as an hour multiplied by 60, so 9 * 60 gives 540 and 22 * 60 gives
        // 1320.
        startTime = 9 * 60
        endTime = 22 * 60
        intervalTime = 45
    }
    val waterRemind = RemindSettings().apply {
        switch = true
        startTime = 9 * 60
        endTime = 22 * 60
        intervalTime = 45
    }
    val heartRemind = RemindSettings().apply {
        switch = false
        count = 100
    }
    val overlookRemind = RemindSettings().apply {
        switch = false
        intervalTime = 45
    }
    val sportRemind = RemindSettings().apply {
        switch = false
        remindTime = 8 * 60
        // 0x80 sets only bit 7 of repeatDay, and the three reminders below use the same default.
        repeatDay = 0x80
    }
    val medicineRemind = RemindSettings().apply {
        switch = false
        remindTime = 8 * 60
        repeatDay = 0x80
    }
    val bookRemind = RemindSettings().apply {
        switch = false
        remindTime = 8 * 60
        repeatDay = 0x80
    }
    val travelRemind = RemindSettings().apply {
        switch = false
        remindTime = 8 * 60
        repeatDay = 0x80
    }

    var langeuage: Int = 0
    var hour12Switch = false
    var lightScreenSwitch = true
    var hourMeasureSwitch = true
    /**
     * The list references never change, but their contents are edited in place, and both lists
     * start empty.
     */
    val alarms: MutableList<AlarmSettings> = ArrayList()
    val contacts: MutableList<ContactSettings> = ArrayList()
    var motionRecognition = false
    var dailyReminder = false
    var likeNumber = 1
    val noDisturbSettings = NoDisturbSettings().apply {
        switch = 0
        startTime = 8 * 60
        endTime = 22 * 60
    }
    val heartSettings = HeartSettings().apply {
        aerobicHeartSwitch = true
        aerobicMax = 150
        staticHeartSwitch = false
        staticHeartMax = 150
        staticHeartMin = 40
        sleepHeartSwitch = false
        sleepHeartMax = 150
        sleepHeartMin = 40
    }
    val sportSettings = SportSettings().apply {
        autoPauseSwitch = true
        startRemindSwitch = true
        endRemindSwitch = true
        keyPauseSwitch = false
    }
    val sleepSettings = SleepSettings().apply {
        autoSwitch = false
        showTimeSwitch = false
        trackingSwitch = false
        chargeRemindSwitch = false
        startTime = 22 * 60
        // In this default the start value 22 * 60 = 1320 is larger than the end value 8 * 60 =
        // 480.
        endTime = 8 * 60
    }

    // Packs the reminder switches into one byte, one bit per reminder
    fun getSwitch1(): Byte {
        // Example: with water and sport on, bits 1 and 4 are set, giving 0x12 = 18. With travel
        // alone on, the result is 0x80 = 128, which toByte turns into -128.
        var switch1 = 0
        if (sedentaryRemind.switch)
            switch1 = switch1 or (1 shl 0)
        if (waterRemind.switch)
            switch1 = switch1 or (1 shl 1)
        if (heartRemind.switch)
            switch1 = switch1 or (1 shl 2)
        if (overlookRemind.switch)
            switch1 = switch1 or (1 shl 3)
        if (sportRemind.switch)
            switch1 = switch1 or (1 shl 4)
        if (medicineRemind.switch)
            switch1 = switch1 or (1 shl 5)
        if (bookRemind.switch)
            switch1 = switch1 or (1 shl 6)
        if (travelRemind.switch)
            switch1 = switch1 or (1 shl 7)
        return switch1.toByte()
    }
    fun getSwitch2():Byte {
        // Only bits 0 and 4 can be set, so the result is 0, 1, 16 or 17 and every other bit stays
        // zero.
        var switch2 = 0
        if (dailyReminder)
            switch2 = switch2 or (1 shl 0)
        if (motionRecognition)
            switch2 = switch2 or (1 shl 4)
        return switch2.toByte()
    }
    /**
     * Declared after the packing methods, and neither of them reads it.
     */
    var weatherSwitch = true

    var recordLanguage = ""
}
