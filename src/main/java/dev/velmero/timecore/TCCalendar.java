package dev.velmero.timecore;

import org.apache.commons.lang3.StringUtils;

/**
 * Fixed calendar built on 24000-tick days and 4-year cycles of 1461 days, where only the fourth
 * year has 366 days. For example, dayTime 9600000 is day 401, which is Tuesday February 5, 0002.
 */
public class TCCalendar {

    private static final long TICKS_PER_DAY = 24000L;
    /**
     * Three 365-day years plus one 366-day year.
     */
    private static final long FOUR_YEARS_DAYS = 365 * 4 + 1; // 1461 days
    private static final long FOUR_YEARS_TICKS = FOUR_YEARS_DAYS * TICKS_PER_DAY; // 35064000 ticks

    /**
     * This is a cycle of 4 years.
     *
     * @param dayTime The current level day time.
     * @return Current 4 year cycle.
     */
    public static long getCycle(long dayTime) {
        // Cycles start at 1, so dayTime 0 through 35063999 is cycle 1.
        return dayTime / FOUR_YEARS_TICKS + 1;
    }

    /**
     * This is a four year time period.
     *
     * @param dayTime The current level day time.
     * @return Year in an overall cycle of 4 years.
     */
    public static long getYearInCycle(long dayTime) {
        long daysIntoCurrentCycle = getDaysIntoCurrentCycle(dayTime);

        // Day 1..365 of the cycle is year 1, 366..730 is year 2, 731..1095 is year 3, and
        // 1096..1461 is year 4. Only year 4 gets 366 days.
        if (daysIntoCurrentCycle <= 365) {
            return 1;
        }

        if (daysIntoCurrentCycle <= 730) {
            return 2;
        }

        if (daysIntoCurrentCycle <= 1095) {
            return 3;
        }

        return 4;
    }

    private static long getDaysIntoCurrentCycle(long dayTime) {
        long ticksIntoCurrentCycle = dayTime % FOUR_YEARS_TICKS;
        // For 9600000 ticks this gives 400 full days plus 1, which is day 401 of the cycle.
        return ticksIntoCurrentCycle / TICKS_PER_DAY + 1; // Adding 1 since days are 1-based
    }

    /**
     * @param dayTime The current level day time.
     * @return Whether the year is a leap year.
     */
    public static boolean isLeapYear(long dayTime) {
        // Year 4 of each cycle is the only one where getYear is divisible by 4, so this matches
        // the 366-day year that getDayOfYear produces.
        return getYear(dayTime) % 4 == 0;
    }

    /**
     * @param dayTime The current level day time.
     * @return Year in the world.
     */
    public static long getYear(long dayTime) {
        return (getCycle(dayTime) - 1) * 4 + getYearInCycle(dayTime);
    }

    /**
     * @param dayTime The current level day time.
     * @return Day in the world. Starts at 1.
     */
    public static long getDay(long dayTime) {
        return dayTime / TICKS_PER_DAY + 1; // Adding 1 to make the days start from 1
    }

    /**
     * @param dayTime The current level day time.
     * @return Day of the year. Starts at 1.
     */
    public static int getDayOfYear(long dayTime) {
        // Subtracts the days of the earlier years in the cycle. Cycle day 401 becomes day 36 of
        // year 2, and cycle day 1461 becomes day 366 of year 4.
        long daysIntoCurrentCycle = getDaysIntoCurrentCycle(dayTime);

        if (daysIntoCurrentCycle <= 365) {
            return Math.toIntExact(daysIntoCurrentCycle);
        }

        if (daysIntoCurrentCycle <= 730) {
            return Math.toIntExact(daysIntoCurrentCycle - 365);
        }

        if (daysIntoCurrentCycle <= 1095) {
            return Math.toIntExact(daysIntoCurrentCycle - 730);
        }

        return Math.toIntExact(daysIntoCurrentCycle - 1095);

    }

    /**
     * @param dayTime The current level day time.
     * @return Day of the week.
     */
    public static TCWeekday dayOfWeek(long dayTime) {
        // Reference point: the first day of the world is a Monday
        long totalDays = getDay(dayTime) - 1; // Subtract 1 since we start counting from 1
        // Day 1 is MONDAY. For day 401, 400 % 7 = 1, giving 2, which is TUESDAY. This expects a
        // non-negative dayTime, since a negative remainder would give fromInt a value below 1 and
        // it would throw.
        return TCWeekday.fromInt((int) (totalDays % 7) + 1); // Add 1 since fromInt starts from 1
    }

    /**
     * @param dayTime The current level day time.
     * @return Month of the year.
     */
    public static TCMonth getMonth(long dayTime) {
        int dayOfYear = getDayOfYear(dayTime);

        int leapYearOffset = isLeapYear(dayTime) ? 1 : 0;

        if (dayOfYear <= 31) return TCMonth.JANUARY;
        // Bounds are the running day totals at the end of each month in a 365-day year. From
        // February on, a leap year pushes every bound up by one.
        if (dayOfYear <= 59 + leapYearOffset) return TCMonth.FEBRUARY;
        if (dayOfYear <= 90 + leapYearOffset) return TCMonth.MARCH;
        if (dayOfYear <= 120 + leapYearOffset) return TCMonth.APRIL;
        if (dayOfYear <= 151 + leapYearOffset) return TCMonth.MAY;
        if (dayOfYear <= 181 + leapYearOffset) return TCMonth.JUNE;
        if (dayOfYear <= 212 + leapYearOffset) return TCMonth.JULY;
        if (dayOfYear <= 243 + leapYearOffset) return TCMonth.AUGUST;
        if (dayOfYear <= 273 + leapYearOffset) return TCMonth.SEPTEMBER;
        if (dayOfYear <= 304 + leapYearOffset) return TCMonth.OCTOBER;
        if (dayOfYear <= 334 + leapYearOffset) return TCMonth.NOVEMBER;

        return TCMonth.DECEMBER;
    }

    /**
     * @param dayTime The current level day time.
     * @return Day of the month.
     */
    public static int dayOfMonth(long dayTime) {
        int dayOfYear = getDayOfYear(dayTime);

        int leapYearOffset = isLeapYear(dayTime) ? 1 : 0;

        // Subtracting the cumulative days of all months prior to the current month
        if (dayOfYear <= 31) return dayOfYear; // January
        // February needs no leap offset here because January always ends at day 31. Every later
        // month subtracts it, so that each month starts again at 1.
        if (dayOfYear <= 59 + leapYearOffset) return dayOfYear - 31; // February
        if (dayOfYear <= 90 + leapYearOffset) return dayOfYear - 59 - leapYearOffset; // March
        if (dayOfYear <= 120 + leapYearOffset) return dayOfYear - 90 - leapYearOffset; // April
        if (dayOfYear <= 151 + leapYearOffset) return dayOfYear - 120 - leapYearOffset; // May
        if (dayOfYear <= 181 + leapYearOffset) return dayOfYear - 151 - leapYearOffset; // June
        if (dayOfYear <= 212 + leapYearOffset) return dayOfYear - 181 - leapYearOffset; // July
        if (dayOfYear <= 243 + leapYearOffset) return dayOfYear - 212 - leapYearOffset; // August
        if (dayOfYear <= 273 + leapYearOffset) return dayOfYear - 243 - leapYearOffset; // September
        if (dayOfYear <= 304 + leapYearOffset) return dayOfYear - 273 - leapYearOffset; // October
        if (dayOfYear <= 334 + leapYearOffset) return dayOfYear - 304 - leapYearOffset; // November

        return dayOfYear - 334 - leapYearOffset; // December
    }

    /**
     * @param dayTime The current level day time.
     * @return Month name.
     */
    public static String monthName(long dayTime) {
        return getMonth(dayTime).name();
    }

    /**
     * @param dayTime The current level day time.
     * @return Weekday name.
     */
    public static String dayOfWeekName(long dayTime) {
        return dayOfWeek(dayTime).name();
    }

    /**
     * @param dayTime The current level day time.
     * @return The current in-game date as a string.
     */
    public static String getDate(long dayTime) {
        // The year is zero-padded to four digits and the day is not padded, as in "Tuesday
        // February 5, 0002".
        return String.format("%s %s %d, %04d", StringUtils.capitalize(dayOfWeekName(dayTime).toLowerCase()),
                StringUtils.capitalize(monthName(dayTime).toLowerCase()), dayOfMonth(dayTime),
                getYear(dayTime));
    }
}
