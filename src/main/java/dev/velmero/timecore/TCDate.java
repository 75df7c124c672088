package dev.velmero.timecore;

import java.util.function.LongSupplier;

/**
 * Calendar view over a day-time source. Every getter reads the source again, so an instance backed
 * by a supplier follows the live time.
 */
public class TCDate {
    private final LongSupplier dayTime;

    public TCDate(long dayTime) {
        // Captures one fixed day time, so all results stay the same.
        this.dayTime = () -> dayTime;
    }

    public TCDate(LongSupplier dayTime) {
        this.dayTime = dayTime;
    }

    /**
     * @return Day of the month.
     */
    public int dayOfMonth() {
        return TCCalendar.dayOfMonth(dayTime.getAsLong());
    }

    /**
     * @return Month of the year
     */
    public TCMonth month() {
        return TCCalendar.getMonth(dayTime.getAsLong());
    }

    /**
     * @return Year in the world.
     */
    public long year() {
        return TCCalendar.getYear(dayTime.getAsLong());
    }

    /**
     * @return Day of the week.
     */
    public TCWeekday dayOfWeek() {
        return TCCalendar.dayOfWeek(dayTime.getAsLong());
    }

    /**
     * @param weekday Week day.
     * @return Whether the passed in week day is the current day of the week.
     */
    public boolean isDayOfWeek(TCWeekday weekday) {
        return dayOfWeek() == weekday;
    }

    /**
     * @param month {@link TCMonth}
     * @return Whether the passed in month is the current month.
     */
    public boolean isMonth(TCMonth month) {
        return month() == month;
    }

    /**
     * @param year yearNumber
     * @return Whether the passed in year is the year number.
     */
    public boolean isYear(long year) {
        return year() == year;
    }

    /** Checks if the current date is between two months and a part of the times specifies dates of each month, this will return true if in the date range.
     * @param fromMonth From date month.
     * @param fromDayOfMonth From date day of month.
     * @param toMonth To date month.
     * @param toDayOfMonth To date day of month.
     * @return Whether the current month is any part of the two months.
     */
    public boolean isBetweenMonthAndDay(TCMonth fromMonth, int fromDayOfMonth, TCMonth toMonth, int toDayOfMonth) {
        TCMonth currentMonth = TCCalendar.getMonth(dayTime.getAsLong());
        int currentDayOfMonth = TCCalendar.dayOfMonth(dayTime.getAsLong());

        // This range wraps over the year end. It is true from fromMonth/fromDayOfMonth through
        // December, and from January through toMonth/toDayOfMonth. NOVEMBER 15 to FEBRUARY 10
        // includes December 1 and February 10 but not February 11.
        if (fromMonth.ordinal() > toMonth.ordinal()) { // Eg: NOVEMBER to FEBRUARY, we have gone backwards
            boolean inFromPart = (currentMonth.ordinal() > fromMonth.ordinal()) ||
                    (currentMonth.ordinal() == fromMonth.ordinal() && currentDayOfMonth >= fromDayOfMonth);
            boolean inToPart = (currentMonth.ordinal() < toMonth.ordinal()) ||
                    (currentMonth.ordinal() == toMonth.ordinal() && currentDayOfMonth <= toDayOfMonth);
            return inFromPart || inToPart;
        } else {
            // Both ends are inclusive. When the two months are the same and fromDayOfMonth is
            // greater than toDayOfMonth, this branch returns false for every day.
            if (currentMonth.ordinal() >= fromMonth.ordinal() && currentMonth.ordinal() <= toMonth.ordinal()) {
                if (currentMonth.ordinal() == fromMonth.ordinal() && currentDayOfMonth < fromDayOfMonth) {
                    return false;
                }
                if (currentMonth.ordinal() == toMonth.ordinal() && currentDayOfMonth > toDayOfMonth) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * @return The current in-game date as a string.
     */
    public String getDate() {
        return TCCalendar.getDate(dayTime.getAsLong());
    }

    @Override
    public String toString() {
        return getDate();
    }
}
