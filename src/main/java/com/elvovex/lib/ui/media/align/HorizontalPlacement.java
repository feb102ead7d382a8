package com.elvovex.lib.ui.media.align;

/**
 * A point is either in the center or the to the left or right 
 * of a horizontal line of sight.
 * 
 */
public enum HorizontalPlacement {
	 
	LEFT, 
	CENTER, 
	RIGHT,
	FILL_X;
	
	
	/**
	 * A list of all enumeration values.
	 */
	private static final HorizontalPlacement[] VALUES = HorizontalPlacement.values();
	
	public HorizontalAlign toHorizontalAlign() {
		switch(this) {
			case LEFT:
				return HorizontalAlign.LEFT;
				
			case CENTER:
				return HorizontalAlign.CENTER;
				
			case RIGHT:
				return HorizontalAlign.RIGHT;
				
			case FILL_X:
				// FILL_X has no alignment counterpart, so callers must handle it before mapping.
				throw new RuntimeException("Mapping not possible: " + this);
				
			default:
				// Reached only if a constant is added without a case here.
				throw new RuntimeException("Mapping not implemented: " + this);
		}
	}
	
}
