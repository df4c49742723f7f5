// Stand-in for the B4J DateUtils library: dates in this machine's time zone.
package b4j.example;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public class dateutils {
	public static class _period {
		public int Days;
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/** The ticks at the start of that day. */
	public static long _setdate(int _years, int _months, int _days) throws Exception {
		return LocalDate.of(_years, _months, _days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The whole days from start to end. */
	public static _period _periodbetweenindays(long _start, long _endtime) throws Exception {
		_period p = new _period();
		p.Days = (int) ChronoUnit.DAYS.between(toDateTime(_start), toDateTime(_endtime));
		return p;
	}

	private static LocalDateTime toDateTime(long ticks) {
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(ticks), ZoneId.systemDefault());
	}
}
