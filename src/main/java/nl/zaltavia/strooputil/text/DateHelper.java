/*
 * Formats LocalDateTime values as readable US-English text, and parses short period strings such
 * as "1d 2h" into an Instant offset from a given one. format picks one of four formatters using
 * two flags: whether the year is the current one and whether time is included. Each formatter is
 * built on first use and then kept in a static field for later calls.
 */
package nl.zaltavia.strooputil.text;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateHelper {

	private static DateTimeFormatter formatter;
	private static DateTimeFormatter formatterAndTime;
	private static DateTimeFormatter formatterWithYear;
	private static DateTimeFormatter formatterWithYearAndTime;

	/**
	 * Format LocalDateTime to something readable
	 */
	public static String format(LocalDateTime localDateTime, boolean includeTime) {
		// Compares against the system clock's current year; for a date in the current year the
		// year is left out of the output.
		boolean isCurrentYear = localDateTime.getYear() == LocalDateTime.now().getYear();

		return localDateTime.format(formatter(isCurrentYear, includeTime));
	}

	private static DateTimeFormatter formatter(boolean isCurrentYear, boolean includeTime) {
		if (isCurrentYear) {
			if (includeTime) {
				if (formatterAndTime == null) formatterAndTime = setupFormatter(true, true);
				return formatterAndTime;
			}

			if (formatter == null) formatter = setupFormatter(true, false);
			return formatter;
		} else {
			if (includeTime) {
				if (formatterWithYearAndTime == null) formatterWithYearAndTime = setupFormatter(false, true);
				return formatterWithYearAndTime;
			}

			if (formatterWithYear == null) formatterWithYear = setupFormatter(false, false);
			return formatterWithYear;
		}
	}

	/**
	 * Builds the full month name, a space and the day as an ordinal. For other years a space and
	 * the year follow, and with includeTime a comma and a 12-hour time with an AM/PM marker are
	 * added.
	 */
	private static DateTimeFormatter setupFormatter(boolean isCurrentYear, boolean includeTime) {
		// Maps day numbers 1 to 31 to ordinal text. The special endings go in first and
		// putIfAbsent fills the rest with th, so 11, 12 and 13 become 11th, 12th and 13th, while
		// 22 becomes 22nd.
		Map<Long, String> ordinalNumbers = new HashMap<>(42);
		ordinalNumbers.put(1L, "1st");
		ordinalNumbers.put(2L, "2nd");
		ordinalNumbers.put(3L, "3rd");
		ordinalNumbers.put(21L, "21st");
		ordinalNumbers.put(22L, "22nd");
		ordinalNumbers.put(23L, "23rd");
		ordinalNumbers.put(31L, "31st");
		for (long d = 1; d <= 31; d++) {
			ordinalNumbers.putIfAbsent(d, "" + d + "th");
		}

		final DateTimeFormatterBuilder formatter = new DateTimeFormatterBuilder()
				.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
				.appendLiteral(" ")
				.appendText(ChronoField.DAY_OF_MONTH, ordinalNumbers);

		if (!isCurrentYear) formatter.appendLiteral(" ").appendText(ChronoField.YEAR, TextStyle.FULL);

		if (includeTime) {
			formatter.appendPattern(", hh:mm a");
		}

		// Locale.US fixes the English month names and the AM/PM text.
		return formatter.toFormatter(Locale.US);
	}


	private final static Pattern periodPattern = Pattern.compile("([0-9]+)([dhms])");


	/**
	 * Same offset as parsePeriod, returned as epoch milliseconds.
	 */
	public static Long parsePeriodToLong(Instant instant, String period) {
		return parsePeriod(instant, period).toEpochMilli();
	}

	/**
	 * Adds each number-unit pair in order, so "1d 2h" gives instant plus 26 hours. Repeated units
	 * add up, and m means minutes. Other text between pairs is ignored, and a number too large for
	 * int makes Integer.parseInt throw NumberFormatException.
	 */
	public static Instant parsePeriod(Instant instant, String period) {
		period = period.toLowerCase(Locale.ENGLISH).replace(" ", "");
		Matcher matcher = periodPattern.matcher(period);


		int matches = 0;
		while (matcher.find()) {
			matches++;
			int num = Integer.parseInt(matcher.group(1));
			String unit = matcher.group(2);

			switch (unit) {
				case "d":
					instant = instant.plus(num, ChronoUnit.DAYS);
					break;
				case "h":
					instant = instant.plus(num, ChronoUnit.HOURS);
					break;
				case "m":
					instant = instant.plus(num, ChronoUnit.MINUTES);
					break;
				case "s":
					instant = instant.plus(num, ChronoUnit.SECONDS);
					break;
			}
		}

		// With no pair found at all, the result is the current time, not the instant passed in.
		if (matches == 0) {
			return Instant.now();
		}
		return instant;
	}
}
