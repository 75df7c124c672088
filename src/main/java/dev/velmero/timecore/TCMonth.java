/*
 * Twelve calendar months in order, JANUARY at ordinal 0 through DECEMBER at 11.
 */
package dev.velmero.timecore;

public enum TCMonth {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER
}
