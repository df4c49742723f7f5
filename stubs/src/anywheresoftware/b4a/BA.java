// Stand-in for the B4J runtime's BA (jCore): loads a module's subs, raises
// events to them or to the resumable sub that waits for them.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	private final HashMap<String, Method> subs = new HashMap<>();
	private final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<>();
	private Class<?> module;
	private volatile Exception lastException;

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** Maps each static _name method of the module to the event "name". */
	public void loadHtSubs(Class<?> module) {
		this.module = module;
		for (Method m : module.getDeclaredMethods())
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				subs.put(m.getName().substring(1), m);
	}

	public Class<?> getModule() {
		return module;
	}

	/**
	 * Always true in this stub, so an event raised on a background thread runs on that thread. B4J
	 * delivers such events on the main thread.
	 */
	protected boolean isUiThread() {
		return true;
	}

	/** Runs r on the thread that events are raised on. */
	public void post(Runnable r) {
		r.run();
	}

	public void waitFor(String event, ResumableSub rsub, Object senderFilter) {
		waiting.computeIfAbsent(event.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(new Object[] {rsub, senderFilter});
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		if (!isUiThread()) {
			post(() -> raiseEvent(sender, event, params));
			return null;
		}
		String name = event.toLowerCase(Locale.ROOT);
		try {
			ArrayList<Object[]> list = waiting.get(name);
			if (list != null) {
				for (Iterator<Object[]> it = list.iterator(); it.hasNext();) {
					Object[] w = it.next();
					if (w[1] == null || w[1] == sender) {
						it.remove();
						((ResumableSub) w[0]).resume(this, params);
						return null;
					}
				}
			}
			Method sub = subs.get(name);
			return sub == null ? null : sub.invoke(null, params);
		} catch (Throwable t) {
			// a program without Application_Error ends on an error that leaves a sub
			printException(t instanceof InvocationTargetException ? t.getCause() : t, true);
			System.exit(1);
			return null;
		}
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		return raiseEvent(sender, event, params);
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static void printException(Throwable t, boolean notUsed) {
		t.printStackTrace();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static char ObjectToChar(Object o) {
		return String.valueOf(o).charAt(0);
	}

	/** "[field=value, ...]" of the public fields of a type. */
	public static String TypeToString(Object o, boolean notUsed) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getFields()) {
				if (sb.length() > 1)
					sb.append(", ");
				sb.append(f.getName()).append('=').append(f.get(o));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
}
