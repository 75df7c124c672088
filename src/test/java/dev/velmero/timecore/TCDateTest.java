/*
 * Tests that a TCDate built from a supplier reads the day time again on each query, and tests the
 * inclusive month-and-day range check, including ranges that cross the year's end.
 */
package dev.velmero.timecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TCDateTest {

    @Test
    void dateFollowsDayTime() {
        AtomicLong dayTime = new AtomicLong();
        // A method reference, not a value, is passed, so setting the AtomicLong below changes what
        // this same date object returns.
        TCDate date = new TCDate(dayTime::get);
        assertEquals("Monday January 1, 0001", date.getDate());
        dayTime.set(27696000L);
        assertEquals("Sunday February 29, 0004", date.getDate());
        assertTrue(date.isDayOfWeek(TCWeekday.SUNDAY) && date.isMonth(TCMonth.FEBRUARY) && date.isYear(4));
    }

    /**
     * In year 1, February 10 is day 41 (31 + 10), April 20 is day 110 (31 + 28 + 31 + 20) and
     * November 15 is day 319 (304 + 15); each end counts as inside, and the day just outside it
     * does not.
     */
    @ParameterizedTest
    @CsvSource({
            "FEBRUARY, 10, APRIL, 20, 41, true",
            "FEBRUARY, 10, APRIL, 20, 40, false",
            "FEBRUARY, 10, APRIL, 20, 110, true",
            "FEBRUARY, 10, APRIL, 20, 111, false",
            "NOVEMBER, 15, FEBRUARY, 10, 319, true",
            "NOVEMBER, 15, FEBRUARY, 10, 318, false",
            "NOVEMBER, 15, FEBRUARY, 10, 41, true",
            "NOVEMBER, 15, FEBRUARY, 10, 42, false"
    })
    void betweenMonthAndDay(TCMonth fromMonth, int fromDay, TCMonth toMonth, int toDay, int dayOfYear, boolean between) {
        // Day 1 of the year starts at day time 0, hence the minus one.
        TCDate date = new TCDate((dayOfYear - 1) * 24000L);
        assertEquals(between, date.isBetweenMonthAndDay(fromMonth, fromDay, toMonth, toDay));
    }
}
