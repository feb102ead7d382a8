/*
 * Final Drawable that also implements ScalableBitmap and adds no state or behaviour of its own.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.graphics.ScalableBitmap;

public final class SimpleDrawable extends Drawable implements ScalableBitmap {
  
  SimpleDrawable(GlTexture s, int originX, int originY, int width, int height) {
    super(s, originX, originY, width, height);
  }

}
