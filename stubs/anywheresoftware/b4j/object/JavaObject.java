package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Replacement for the JavaObject library: calls a public method of the wrapped object by name. */
public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the showing activity (else the module's context). */
	public void InitializeContext(BA ba) {
		setObject(ba.activityContext());
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		int count = params == null ? 0 : params.length;
		// Takes the first public method with this name and parameter count, without matching types
		// as B4A's JavaObject does.
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(method) && m.getParameterTypes().length == count)
				return m.invoke(getObject(), params);
		throw new NoSuchMethodException(method);
	}
}
