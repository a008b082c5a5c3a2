package com.brivotra.invoicefinancing.util;

import java.util.Calendar;

public class DateUtils {

    /**
     * Tells if at least one hour has passed since the time in the parameter.
     * @param time The time we want to control
     * @return true if the time is exceeded, false otherwise
     */
    public static boolean isTimeExceeded(long time) {
        // Integer division truncates, so 59 minutes gives 0 hours and false. A time in the future
        // gives a negative difference and also false.
        Calendar calendar = Calendar.getInstance();
        long diff = calendar.getTimeInMillis() - time;
        long hours = diff / (60 * 60 * 1000);
        return (hours > 0) ? true : false;
    }

    /**
     * Tells if at least one hour has passed since the time in the calendar.
     * @param calendar The calendar we want to control
     * @return true if the time is exceeded or the calendar is null, false otherwise
     */
    public static boolean isTimeExceeded(Calendar calendar) {
        // A null calendar counts as exceeded.
        boolean result = true;
        if (calendar != null) {
            result = isTimeExceeded(calendar.getTimeInMillis());
        }
        return result;
    }

}
