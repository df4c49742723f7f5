// Stand-in for the B4J runtime's Common (jCore): the keywords that main.java calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static double Density = 1;

	public static void setDensity(double dpi) {
		Density = dpi / 96;
	}

	public static void Log(String message) {
		System.out.println(message);
	}

	public static void LogDebug(String message) {
		System.out.println(message);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<>(Arrays.asList(array)));
		return list;
	}

	public static String GetSystemProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat format = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.ROOT));
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingSize(3);
		format.setGroupingUsed(groupingUsed);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(number);
	}

	public static double Round2(double number, int decimalPlaces) {
		return BigDecimal.valueOf(number).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
	}

	public static char Chr(int codePoint) {
		return (char) codePoint;
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		ba.waitFor(event, rsub, senderFilter);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}
}
