package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.ArgumentKey;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutor.core.TutorHolder;
import com.elvovex.lib.gui.component.Element;

/**
 * Registration (wrapping if needed) a tutorial to a UI element.
 * 
 */
public final class Tutorials {

	/**
	 * Wraps with no listener and zero offset; returns the view itself when the tutor is a noop.
	 */
	public static Element wrap(ComponentKey key, Element view) {
		return wrapWithListener(key, view, null);
	}

	public static Element wrapWithListener(ComponentKey key, Element view, TutorialListener listener) {
		return wrapAtWithListener(key, view, 0, 0, listener);
	}

	public static Element wrapAt(ComponentKey key, Element view, int x, int y) {
		return wrapAtWithListener(key, view, x, y, null);
	}

	/**
	 * Only wraps when a real tutor is active, so noop builds keep the plain view. The adapter
	 * tolerates a null listener.
	 */
	public static Element wrapAtWithListener(ComponentKey key, Element view, int x, int y, TutorialListener listener) {
		if (!TutorHolder.getTutor().isNoop()) {
			return new TutorialPanel(TutorHolder.getTutor(), key, view, x, y, new ListenerAdapter(listener));
		} else {
			// no wrapping needed
			return view;
		}
	}
	
	/**
	 * Answers the prompt with a null value.
	 */
	public static void register(ArgumentKey key) {
		registerWith(key, null);
	}

	/**
	 * Answers with the key the component's click gives; a component without one answers nothing.
	 */
	public static void register(ComponentKey key) {
		registerWith(key, null);
	}

	/**
	 * Answers the key the component's click gives with the value.
	 */
	public static void registerWith(ComponentKey key, Object value) {
		if (key.getAnswer() != null) {
			registerWith(key.getAnswer(), value);
		}
	}

	/**
	 * Passes the value straight to the current tutor's answer.
	 */
	public static void registerWith(ArgumentKey key, Object value) {
		TutorHolder.getTutor().answer(key, value);
	}

}
