package gameserver.game;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Part of the game server stand-in: makes and fills the project's records whose constructors and fields the client
 * only reads back through their serializers (Topic, Message, the alters, ...), as a server with those classes does.
 */
public final class Fields {

	private Fields() {
	}

	/** A new object of the type through its no-argument constructor, with the named fields set. */
	public static <T> T make(Class<T> type, Object... namesAndValues) {
		try {
			Constructor<T> make = type.getDeclaredConstructor();
			make.setAccessible(true);
			return set(make.newInstance(), namesAndValues);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new object of the type through its constructor of as many parameters as arguments given. */
	public static <T> T create(Class<T> type, Object... arguments) {
		try {
			for (Constructor<?> make : type.getDeclaredConstructors()) {
				if (make.getParameterCount() == arguments.length) {
					make.setAccessible(true);
					return type.cast(make.newInstance(arguments));
				}
			}
			throw new NoSuchMethodException(type.getName());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets the named fields (pairs of name and value) of the object. */
	public static <T> T set(T object, Object... namesAndValues) {
		try {
			for (int i = 0; i < namesAndValues.length; i += 2) {
				field(object.getClass(), (String) namesAndValues[i]).set(object, namesAndValues[i + 1]);
			}
			return object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The value of the named field of the object. */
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
