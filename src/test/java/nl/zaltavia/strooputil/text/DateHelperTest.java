/*
 * Tests DateHelper: formatting a date with an ordinal day, an optional time and a year shown only
 * outside the current year, and adding a period such as 1d 2h30m to an instant.
 */
package nl.zaltavia.strooputil.text;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.time.LocalDateTime;
import nl.zaltavia.strooputil.HostTest;
import org.junit.jupiter.api.Test;

class DateHelperTest extends HostTest {
    @Test
    void formatAddsYearOutsideThisYear() {
        int year = LocalDateTime.now().getYear();
        assertEquals("March 3rd, 02:07 PM", DateHelper.format(LocalDateTime.of(year, 3, 3, 14, 7), true));
        assertEquals("March 3rd", DateHelper.format(LocalDateTime.of(year, 3, 3, 14, 7), false));
        assertEquals("January 1st " + (year - 1), DateHelper.format(LocalDateTime.of(year - 1, 1, 1, 9, 0), false));
        assertEquals("December 31st " + (year + 1) + ", 12:05 AM", DateHelper.format(LocalDateTime.of(year + 1, 12, 31, 0, 5), true));
        StringBuilder days = new StringBuilder();
        for (int d : new int[]{2, 11, 12, 13, 21, 22, 23, 24})
            days.append(DateHelper.format(LocalDateTime.of(year, 5, d, 0, 0), false).substring(4)).append(' ');
        assertEquals("2nd 11th 12th 13th 21st 22nd 23rd 24th ", days.toString());
    }

    @Test
    void parsePeriodAddsUnits() {
        Instant base = Instant.ofEpochSecond(1000);
        // 1d 2h30m adds 24 + 2 hours and 30 minutes; units ignore case and repeated ones add up,
        // so 1H 2h 5s5s is 3 hours and 10 seconds.
        assertEquals(base.plusSeconds(26 * 3600 + 30 * 60), DateHelper.parsePeriod(base, "1d 2h30m"));
        assertEquals(base.plusSeconds(3 * 3600 + 10), DateHelper.parsePeriod(base, "1H 2h 5s5s"));
        assertEquals(base.plusSeconds(60).toEpochMilli(), DateHelper.parsePeriodToLong(base, "1m"));
        Instant before = Instant.now();
        // Text with no units is expected to give a time no earlier than now, not the base.
        assertFalse(DateHelper.parsePeriod(base, "soon").isBefore(before));
        // A count too large to parse throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> DateHelper.parsePeriod(base, "99999999999d"));
    }
}
