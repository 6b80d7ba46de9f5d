/*
 * Reflection helpers for modifier and signature checks, typed array creation, public-field
 * equality and calling a public method by name. invokeMethod rebuilds the parameter-type and value
 * arrays from interleaved arguments and looks the method up with getMethod. It rethrows each
 * reflective checked exception, plus security and argument errors, wrapped in RuntimeException.
 */
package com.jalnetor.commons.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionUtils {

	public static boolean returnsVoid(Method method) {
		// Compares the return type's name with the primitive name "void"; the boxed java.lang.Void
		// type would not match.
		return method.getReturnType().getName().equals("void");
	}

	public static boolean hasParameters(Method method) {
		return method.getParameterTypes().length != 0;
	}

	public static boolean isFinal(Field field) {
		int modifiers = field.getModifiers();
		return Modifier.isFinal(modifiers);
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(Class<T> type, int length) {
		// Array.newInstance creates an array whose runtime component type is the given class, so
		// the unchecked cast matches it for reference types.
		return (T[]) Array.newInstance(type, length);
	}

	public static boolean equalPublicFields(Object o1, Object o2) throws IllegalArgumentException, IllegalAccessException {
		if (o1 == null && o2 == null)
			return true;
		if (o1 == null || o2 == null)
			return false;
		// getFields lists the public fields, inherited ones included, of o1's runtime class only;
		// field.get(o2) throws IllegalArgumentException when o2 lacks that field's declaring
		// class.
		for (Field field : o1.getClass().getFields())
			if (isPublic(field))
				if (!objectsEqual(field.get(o1), field.get(o2)))
					return false;
		return true;
	}

	public static boolean isPublic(Field field) {
		int modifiers = field.getModifiers();
		return Modifier.isPublic(modifiers);
	}

	private static boolean objectsEqual(Object o1, Object o2) {
		if (o1 == null && o2 == null)
			return true;
		if (o1 == null || o2 == null)
			return false;
		return o1.equals(o2);
	}

	public static boolean isInstanceOf(Object value, Class<?> type) {
		return type.isInstance(value);
	}

	// Arguments come in pairs: parameter type, then value.
	public static <T> T invokeMethod(Object object, String methodName, Object... typeAndValues) {
		// An odd count would leave a type without a value, e.g. (String.class, "x", int.class).
		if (typeAndValues.length % 2 != 0)
			throw new RuntimeException("The 'types' and 'values' should match.");
		try {
			int count = typeAndValues.length / 2;
			Class<?>[] types = new Class<?>[count];
			Object[] values = new Object[count];
			for (int i = 0; i < count; i++) {
				// Pair i sits at 2i and 2i+1: (String.class, "a", int.class, 3) gives types
				// [String, int] and values ["a", 3].
				types[i] = (Class<?>) typeAndValues[2 * i];
				values[i] = typeAndValues[2 * i + 1];
			}
			Class<?> cls = object.getClass();
			// getMethod finds only public methods, inherited ones included, whose parameter types
			// match exactly.
			Method method = cls.getMethod(methodName, types);
			Object o = method.invoke(object, values);
			// The cast is unchecked, so a wrong T fails only where the caller uses the result;
			// void methods yield null.
			@SuppressWarnings("unchecked")
			T t = (T) o;
			return t;
		} catch (SecurityException ex) {
			throw new RuntimeException(ex);
		} catch (NoSuchMethodException ex) {
			throw new RuntimeException(ex);
		} catch (IllegalArgumentException ex) {
			throw new RuntimeException(ex);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		} catch (InvocationTargetException ex) {
			// An exception thrown by the target arrives wrapped twice: in
			// InvocationTargetException, then in RuntimeException.
			throw new RuntimeException(ex);
		}
	}
}
