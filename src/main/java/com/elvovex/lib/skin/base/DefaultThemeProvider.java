/*
 * Provider whose final getRoot always returns the shared CanvasBase.DEFAULT_PAINTER instance.
 */
package com.elvovex.lib.skin.base;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class DefaultThemeProvider implements KeypadProvider  {

	
	@Override
	public final TextMetrics getRoot() {
	    return CanvasBase.DEFAULT_PAINTER;
	  }

}
