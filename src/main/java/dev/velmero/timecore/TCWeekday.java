/*
 * Lists the seven weekdays, Monday first, and turns a 1-based day number into one of them.
 */
package dev.velmero.timecore;

public enum TCWeekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * Maps 1 to MONDAY through 7 to SUNDAY; any other value, such as 0 or 8, throws
     * IllegalArgumentException.
     */
    public static TCWeekday fromInt(int dayOfWeek) {
        return switch (dayOfWeek) {
            case 1 -> MONDAY;
            case 2 -> TUESDAY;
            case 3 -> WEDNESDAY;
            case 4 -> THURSDAY;
            case 5 -> FRIDAY;
            case 6 -> SATURDAY;
            case 7 -> SUNDAY;
            default -> throw new IllegalArgumentException("Invalid day of week: " + dayOfWeek);
        };
    }
}
