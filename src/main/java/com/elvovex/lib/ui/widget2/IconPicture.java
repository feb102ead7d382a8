/*
 * Picture backed by the KeyIcon and index of its IconHost. Sizes are read from host.icon on every
 * call, so they follow whatever icon the host currently holds.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.AbstractPicture;

/**
 * Renders the icon of its host using the host's index.
 */
class IconPicture extends AbstractPicture {
  
  final IconHost host;
  
  IconPicture(IconHost host) {
    this.host = host;
  }

  @Override
  public int getWidth2() {
    return host.icon.getIcon().getWidth();
  }
  
  /**
   * The width is the same for every row, so y is not used.
   */
  @Override
  public int getWidthAt(int y) {
    return getWidth2();
  }

  @Override
  public int getHeight2() {
    return host.icon.getIcon().getHeight();
  }
  
  @Override
  public int getHeightAt(int x) {
    return getHeight2();
  }

  /**
   * retain and release do nothing because this picture holds no resources of its own.
   */
  @Override
  public void retain() {
    // ignore
  }

  @Override
  public void release() {
    // ignore
  }

  /**
   * Draws the icon's full source rectangle, from 0,0 to its width and height, into x, y, w, h, and
   * passes host.index as the last drawImage argument.
   */
  @Override
  public void drawScaledRotated(Graphics2 graphics, int x, int y, int w, int h, double r) {
    graphics.drawImage(host.icon.getIcon(),
      x, y, w, h, 
      0.0F, 0.0F, host.icon.getIcon().getWidth(), host.icon.getIcon().getHeight(), 
      host.index);
  }
  
}
