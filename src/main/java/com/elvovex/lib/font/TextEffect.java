package com.elvovex.lib.font;

/**
 * Special effects specific for every text chunk.
 *
 */
enum TextEffect {
	
	/**
	 * Order matters to any code that uses ordinal(). Append new effects at the end.
	 */
	PLAIN, SHADOW, BOLD, OUTLINE, EMBOSS, ENGRAVE, GLOW;

}
