package com.elvovex.lib.display.transform;

import com.elvovex.lib.font2.AbstractTextSurface;

/**
 * A drawable with known size.
 */
public abstract class SizedDrawableBase extends AbstractTextSurface implements Sized {

}
