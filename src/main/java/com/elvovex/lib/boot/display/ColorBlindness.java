/*
 * Lists three kinds of color blindness. Each has a label that fromLabel() matches ignoring case,
 * and a description that toString() returns.
 */
package com.elvovex.lib.boot.display;

public enum ColorBlindness {

	PROTANOPIA("Protanopia", "Protanopia"),
	DEUTERANOPIA("Deuteranopia", "Deuteranopia"),
	TRITANOPIA("Tritanopia", "Tritanopia");

	/**
	 * Built once, so getAll() and fromLabel() read the same array instead of calling values()
	 * again.
	 */
	private static final ColorBlindness[] allValues = ColorBlindness.values();

	public static ColorBlindness[] getAll() {
		return allValues;
	}

	private String label;
	private String description;

	private ColorBlindness(String label, String description) {
		this.label = label;
		this.description = description;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the first entry in declaration order whose label matches ignoring case. Returns null
	 * if nothing matches, including for a null label.
	 */
	public static final ColorBlindness fromLabel(String label) {
		for (int i = 0; i < ColorBlindness.getAll().length; i++) {
			if (ColorBlindness.getAll()[i].getLabel().equalsIgnoreCase(label)) {
				return ColorBlindness.getAll()[i];
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return description;
	}

}
