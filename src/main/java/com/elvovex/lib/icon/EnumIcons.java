/*
 * Slices one scalable image into equal vertical strips, one per ButtonColor, in the order that
 * getAll returns. Looking up a color by its ordinal then selects its strip.
 */
package com.elvovex.lib.icon;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget2.ButtonColor;

/**
 * Splits a scalable image horizontally into one equally wide icon per button color.
 */
public class EnumIcons {
  
  /**
   * Holds one picture per color, indexed by ordinal.
   */
  private Picture[] icons;
  
  public EnumIcons() {
    throw new RuntimeException("Default icon not available.");
  }
  
  public EnumIcons(Scalable icon) {
    // Integer division: if an image 103 wide were split among 4 colors, each strip would be 25
    // wide, and the last 3 pixels would go unused.
    int w = icon.getWidth() / ButtonColor.getAll().length; // width
    int h = icon.getHeight(); // height
    
    this.icons = new Picture[ButtonColor.getAll().length];
    
    for (int i = 0; i < ButtonColor.getAll().length; i++) {
      icons[i] = new ImageDrawable(icon, i * w, 0, w, h);
    }
  }
  
  public Picture getIcon(ButtonColor buttonColor) {
    // Requires the array order to match ordinal order, meaning getAll must list colors by ordinal.
    return icons[buttonColor.ordinal()];
  }

}
