package gameserver.community;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Part of the game server stand-in: makes and fills the project's data objects whose constructors and fields the
 * project keeps to its own packages (their serializers read them there), so that a service can answer with them.
 */
public final class Fields {

	private Fields() {
	}

	/** A new object of the type, made with its constructor without arguments. */
	public static <T> T make(Class<T> type) {
		try {
			Constructor<T> make = type.getDeclaredConstructor();
			make.setAccessible(true);
			return make.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets the object's field of the name (declared by its class or a superclass); returns the object. */
	public static <T> T set(T object, String name, Object value) {
		try {
			field(object.getClass(), name).set(object, value);
			return object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The object's field of the name. */
	public static Object get(Object object, String name) {
		try {
			return field(object.getClass(), name).get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> at = type; at != null; at = at.getSuperclass()) {
			try {
				Field field = at.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
		throw new NoSuchFieldException(type.getName() + "." + name);
	}
}
