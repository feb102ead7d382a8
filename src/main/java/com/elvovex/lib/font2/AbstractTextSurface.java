package com.elvovex.lib.font2;

import com.elvovex.lib.ui.media.AbstractPicture;

/**
 * Base class for TextSurface implementations.
 */
public abstract class AbstractTextSurface extends AbstractPicture implements TextSurface {

}
