// Stand-in for the B4J runtime's Regex (jCore), on java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.regex.Pattern;

public class Regex {
	public String[] Split(String pattern, String text) {
		return text.split(pattern);
	}

	public MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
		public boolean Find() {
			return getObject().find();
		}

		public String Group(int index) {
			return getObject().group(index);
		}
	}
}
