package com.elvovex.lib.boot.input;

/**
 * The label of an input or device type, i.e. "Keyboard[i18n]: Keyboard". Each type has one shared
 * label constant, so the platform can group and find its sensors and devices by label.
 */
public final class InputLabel {

	private final String text;

	public InputLabel(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

}
