/*
 * Fixed 38 by 38 text surface that animates the countdown icon by drawing one of two regions of a
 * shared icon image, picked from the elapsed time.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;

class CountdownIcon extends AbstractTextSurface {

  final CountdownPanel owner;
  final Scalable icon;
  
  CountdownIcon(CountdownPanel outerThis, Scalable icon) {
    this.owner = outerThis;
    this.icon = icon;
  }

  @Override
  public int getWidth2() {
    return 38;
  }

  /**
   * Size does not change with time, so both time-based getters return the fixed values.
   */
  @Override
  public int getWidthAt(int time) {
    return getWidth2();
  }
  
  @Override
  public int getHeight2() {
    return 38;
  }

  @Override
  public int getHeightAt(int time) {
    return getHeight2();
  }

  @Override
  public void drawScaledRotated(Graphics2 g, int x, int y, int width, int height, double time) {
    // alternate between the two icon frames every half second
    int cx = ((long)(time * 2) % 2 == 0) ? 173 : 211;
    // The source region starts at x 173 or 211; for example, time 1.2 gives (long)2.4 = 2, which
    // is even, so 173, and time 1.6 gives 3, which is odd, so 211.
    g.drawImage(icon, x, y, width, height, cx, 0.0F, getWidth2(), getHeight2());
  }

  /**
   * retain and release are empty, so reference counting has no effect on this surface.
   */
  @Override
  public void retain() {
  }

  @Override
  public void release() {
  }
}
