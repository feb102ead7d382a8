package com.elvovex.lib.ui.media.align;

/**
 * A point is either in the middle of a horizontal line of
 * sight or it is above or below that line.
 * 
 */
public enum VerticalPlacement {

	TOP, 
	MIDDLE, 
	BOTTOM,
	FILL_Y;
	
	
	/**
	 * A list of all enumeration values.
	 */
	private static final VerticalPlacement[] VALUES = VerticalPlacement.values();
	
	
	public VerticalAlign toVerticalAlign() {
		switch(this) {
			case TOP:
				return VerticalAlign.TOP;
				
			case MIDDLE:
				return VerticalAlign.MIDDLE;
				
			case BOTTOM:
				return VerticalAlign.BOTTOM;
				
			case FILL_Y:
				// FILL_Y has no alignment counterpart, so callers must handle it before mapping.
				throw new RuntimeException("Mapping not possible: " + this);
				
			default:
				// Reached only if a constant is added without a case here.
				throw new RuntimeException("Mapping not implemented: " + this);
		}
	}
	
}
