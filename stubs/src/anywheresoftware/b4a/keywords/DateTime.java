// Stand-in for the B4J runtime's DateTime (jCore): ticks are milliseconds since 1970.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private String dateFormat = "MM/dd/yyyy";

	public void setDateFormat(String pattern) {
		dateFormat = pattern;
	}

	public String Date(long ticks) {
		return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
	}

	public long getNow() {
		return System.currentTimeMillis();
	}
}
