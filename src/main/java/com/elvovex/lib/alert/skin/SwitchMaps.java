/*
 * Two lookup tables turn the ordinal of each VerticalPlacement and HorizontalPlacement constant
 * into a fixed case number from 1 to 4, so switches get numbers that stay put even if the
 * constants are reordered.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;

class SwitchMaps 
{
  /**
   * Sized to the enum's constant count; any constant not assigned below keeps 0, which matches no
   * case.
   */
  static final int[] $SwitchMap$com$elvovex$lib$ui$graphics$media$align$VerticalAlign = new int[VerticalPlacement.values().length];
  static final int[] $SwitchMap$com$elvovex$lib$ui$graphics$media$align$HorizontalAlign;
  
  static
  {
    try
    {
    	// Each assignment sits in its own try block, so a missing constant, which raises
    	// NoSuchFieldError, skips only its own entry: without FILL_Y, TOP to BOTTOM still map to 1
    	// to 3.
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$VerticalAlign[VerticalPlacement.TOP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$VerticalAlign[VerticalPlacement.MIDDLE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$VerticalAlign[VerticalPlacement.BOTTOM.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$VerticalAlign[VerticalPlacement.FILL_Y.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    
    $SwitchMap$com$elvovex$lib$ui$graphics$media$align$HorizontalAlign = new int[HorizontalPlacement.values().length];
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$HorizontalAlign[HorizontalPlacement.LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$HorizontalAlign[HorizontalPlacement.CENTER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$HorizontalAlign[HorizontalPlacement.RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try
    {
    	$SwitchMap$com$elvovex$lib$ui$graphics$media$align$HorizontalAlign[HorizontalPlacement.FILL_X.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
