/*
 * Converts an ISO 8601 style duration string such as "P1DT2H30M" into a whole number of seconds.
 * parseDuration walks the string left to right and reads each component as the integer before its
 * letter: days before T, then weeks, hours, minutes and seconds. When a component's letter is the
 * last character, the total is returned at once. Otherwise the text after the letter becomes the
 * remainder searched for the next component. A component that fails to parse ends the walk and
 * returns the total of the parts already read.
 */
package lenovo.sport.common.utils

public object ScheduleUtil {
    public fun parseDuration(duration: String): Int {
        var tempDuration = duration;
        // Strings shorter than three characters, such as "PT" or "P5", are treated as no duration
        // and give 0.
        if (tempDuration.length < 3) {
            return 0;
        }
        // The leading P is optional; without it the string is read the same way.
        if (tempDuration.startsWith("P")) {
            tempDuration = tempDuration.substring(1);
        }

        var days: Int = 0
        var hours: Int = 0
        var mins: Int = 0
        var sec: Int = 0;
        var week: Int = 0;
        var tIndex = -1;
        var dayCut = -1;
        try {
            // A T at the very start (as in "PT45M" once the P is gone) means there is no date
            // part, so it is stripped and the day search below runs on the rest.
            tIndex = tempDuration.indexOf("T");
            if (tIndex == 0) {
                tempDuration = tempDuration.substring(1);
            }
            if (tIndex > 0) {
                // the time part starts after "T"
                dayCut = tIndex;
                // Days are read only when the character just before T is D; e.g. "1DT2H30M" has T
                // at 2 and D at 1, so days = 1.
                if (tempDuration.get(tIndex - 1) == 'D') {
                    days = tempDuration.substring(0, tIndex - 1).toInt();
                } else {
                    days = 0;
                }
            } else {
                dayCut = tempDuration.indexOf("D");
                if (dayCut <= 0) {
                    days = 0;
                } else {
                    // toInt throws NumberFormatException on text like "1X" before the D, and the
                    // catch then returns 0.
                    days = tempDuration.substring(0, dayCut).toInt()
                }
            }
        } catch (e: Exception) {
            days = 0;
            hours = 0;
            mins = 0;
            sec = 0;
            week = 0;
            e.printStackTrace();
            return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
        }

        // From here on dayCut is the index of the last consumed letter; -1 or 0 means nothing was
        // cut and the remainder is searched unchanged.
        if (dayCut > 0) {
            if (dayCut == tempDuration.length - 1) {
                hours = 0;
                mins = 0;
                sec = 0;
                week = 0;
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;       //结束了。
            }
            try {
                tempDuration = tempDuration.substring(dayCut + 1);
            } catch (e: Exception) {
                week = 0;
                mins = 0;
                sec = 0;
                e.printStackTrace();
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
            }
        }

        try {
            // Weeks are looked for after the day part; "P2W" leaves "2W", which gives week = 2 and
            // returns 14 days, 1209600 seconds.
            var wIndex = tempDuration.indexOf("W");
            dayCut = wIndex;
            if (wIndex > 0) {
                week = tempDuration.substring(0, wIndex).toInt();
            } else {
                week = 0;
            }
        } catch (e: Exception) {
            week = 0;
            mins = 0;
            sec = 0;
            e.printStackTrace();
            return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
        }

        if (dayCut > 0) {
            if (dayCut == tempDuration.length - 1) {
                hours = 0;
                mins = 0;
                sec = 0;
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;       //结束了。
            }
            try {
                tempDuration = tempDuration.substring(dayCut + 1);
            } catch (e: Exception) {
                mins = 0;
                sec = 0;
                e.printStackTrace();
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
            }
        }


        try {
            // Tracing "P1DT2H30M": the remainder is now "2H30M", so hours = 2 and the cut leaves
            // "30M".
            dayCut = tempDuration.indexOf("H");
            if (dayCut > 0) {
                hours = tempDuration.substring(0, dayCut).toInt();
            } else {
                hours = 0;
            }
        } catch (e: Exception) {
            mins = 0;
            sec = 0;
            e.printStackTrace();
            return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
        }

        if (dayCut > 0) {
            if (dayCut == tempDuration.length - 1) {
                mins = 0;
                sec = 0;
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
            }
            try {
                tempDuration = tempDuration.substring(dayCut + 1);
            } catch (e: Exception) {
                sec = 0;
                e.printStackTrace();
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
            }
        }

        try {
            // Any M is read as minutes, even when no T came before it. Continuing the trace, "30M"
            // gives mins = 30, and because M is the last character the method returns
            // (1*24+2)*3600 + 30*60 = 95400.
            dayCut = tempDuration.indexOf("M");
            if (dayCut > 0) {
                mins = tempDuration.substring(0, dayCut).toInt();
            } else {
                mins = 0;
            }
        } catch (e: Exception) {
            sec = 0;
            e.printStackTrace();
            return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
        }

        if (dayCut > 0) {
            if (dayCut >= tempDuration.length - 1) {
                sec = 0;
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
            }
            try {
                tempDuration = tempDuration.substring(dayCut + 1);
            } catch (e: Exception) {
                sec = 0;
                e.printStackTrace();
                return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
            }
        }

        try {
            // Seconds are the final component; any text after S is ignored.
            dayCut = tempDuration.indexOf("S");
            if (dayCut > 0) {
                sec = tempDuration.substring(0, dayCut).toInt();
            } else {
                sec = 0;
            }
        } catch (e: Exception) {
            sec = 0;
            e.printStackTrace();
            return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
        }

        return ((days + week * 7) * 24 + hours) * 60 * 60 + mins * 60 + sec;
    }
}
