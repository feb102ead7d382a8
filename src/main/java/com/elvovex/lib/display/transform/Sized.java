package com.elvovex.lib.display.transform;

import com.elvovex.lib.font2.TextSurface;

/**
 * A drawable with known size.
 */
public interface Sized extends TextSurface {

}
