/*
 * Final BufferedDrawable that also implements GraphicsTarget and adds nothing beyond the inherited
 * constructor.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.graphics.GraphicsTarget;

public final class SimpleBufferedDrawable extends BufferedDrawable implements GraphicsTarget {
  
  SimpleBufferedDrawable(GlTexture s, int originX, int originY, int width, int height) {
    super(s, originX, originY, width, height);
  }

}
