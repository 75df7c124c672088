/*
 * Checks TCCalendar.getDate on day times at 24000 per day, counted from Monday January 1, 0001,
 * and checks that TCWeekday.fromInt rejects 8.
 */
package dev.velmero.timecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TCCalendarTest {

    /**
     * 8760000 / 24000 = 365 days, so year 1 has 365 days; 27696000 / 24000 = 1154 = 3 × 365 + 59,
     * which is day 60 of leap year 4, February 29.
     */
    @ParameterizedTest
    @CsvSource({
            "0, 'Monday January 1, 0001'",
            "8736000, 'Monday December 31, 0001'",
            "8760000, 'Tuesday January 1, 0002'",
            "27696000, 'Sunday February 29, 0004'",
            "35040000, 'Friday December 31, 0004'",
            "35064000, 'Saturday January 1, 0005'"
    })
    void dateOfDayTime(long dayTime, String date) {
        assertEquals(date, TCCalendar.getDate(dayTime));
    }

    @Test
    void weekdayOutOfRangeIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> TCWeekday.fromInt(8));
    }
}
