package com.elvovex.lib.math;

/**
 * Release stage of a version, written as a single character code after the patch number (i.e.
 * "1.2.3b").
 */
public enum ReleaseStage {

	ALPHA("a", "alpha"),
	BETA("b", "beta");

	final String code;
	final String label;

	private ReleaseStage(String code, String label) {
		this.code = code;
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the stage for the code or null if there is none.
	 */
	public static ReleaseStage fromCode(String code) {
		for (ReleaseStage stage : values()) {
			if (stage.code.equals(code)) {
				return stage;
			}
		}
		return null;
	}

}
