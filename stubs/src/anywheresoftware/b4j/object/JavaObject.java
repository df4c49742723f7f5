// Stand-in for the B4J runtime's JavaObject: calls methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the object's public method of that name whose parameters take the arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == a.length && accepts(m.getParameterTypes(), a)) {
				m.setAccessible(true);
				return m.invoke(getObject(), a);
			}
		}
		throw new NoSuchMethodException(getObject().getClass().getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.setObject(RunMethod(name, args));
		return result;
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
