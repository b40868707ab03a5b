/*
 * Holds one alarm slot as a mutable bean: a no-argument constructor, a full constructor, and a
 * getter and setter for each field. It implements Serializable, so a whole alarm can be put into a
 * Bundle or Intent extra.
 */
package lenovo.sport.common.temp.model;

import java.io.Serializable;

/**
 * One alarm of the watch (8 slots): on/off, time, label, the repeat days as 8 bits (the
 * first is "once", then the weekdays), whether it also reminds (1), and whether the slot is an
 * empty placeholder (sent as state 2).
 */
public class ClockModel implements Serializable {

    private boolean isOpen;
    /**
     * Neither hour nor min is range-checked; the constructor and setters store any int.
     */
    private int hour;
    private int min;
    private String tip;
    /**
     * The repeat bits as text; nothing here checks their length or characters.
     */
    private String repeat;
    private int remindFlags;
    private boolean invalidAlarm;

    /**
     * Leaves every field at its default: closed, 00:00, null tip and repeat, remind flags 0, and
     * not an empty slot.
     */
    public ClockModel() {
    }

    public ClockModel(boolean isOpen, int hour, int min, String tip, String repeat, int remindFlags, boolean invalidAlarm) {
        this.isOpen = isOpen;
        this.hour = hour;
        this.min = min;
        this.tip = tip;
        this.repeat = repeat;
        this.remindFlags = remindFlags;
        this.invalidAlarm = invalidAlarm;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getRemindFlags() {
        return remindFlags;
    }

    public void setRemindFlags(int remindFlags) {
        this.remindFlags = remindFlags;
    }

    public boolean isInvalidAlarm() {
        return invalidAlarm;
    }

    public void setInvalidAlarm(boolean invalidAlarm) {
        this.invalidAlarm = invalidAlarm;
    }
}
