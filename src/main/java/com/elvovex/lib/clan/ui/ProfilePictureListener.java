package com.elvovex.lib.clan.ui;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.color.OctTreeFilter;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.log.Log2;

/**
 * Runs when a new profile picture is loaded: points the board at the new file, then re-encodes the
 * image small enough to store.
 */
class ProfilePictureListener implements DimensionListener {
  
  final UserAdminPage owner;
  
  ProfilePictureListener(UserAdminPage owner) {
    this.owner = owner;
  }
  
  @Override
  public void onImageLoaded(Pict image, Bitmap bitmap, Handle file) {
    owner.components.getBoard().setPicture(file.getRoot());
    owner.pictureView.setFileInfo(owner.components.getBoard().getPicture());
    // reduce the colors until the encoded picture is small enough
    int colors = Integer.MAX_VALUE;
    do {
      Bitmap bitmap2;
      if (colors != Integer.MAX_VALUE) {
        Log2.debug("Trying to reduce profile pict to " + colors + " colors. Previous size = " + image.getBytes().length + " bytes.");
        // Reduction draws onto a fresh opaque black bitmap, so the loaded bitmap is left unchanged
        // between tries.
        bitmap2 = Bitmap.createFilled(bitmap.getWidth(), bitmap.getHeight(), 0xFF000000);
        bitmap2.draw(bitmap);
        new OctTreeFilter(colors).filterImage(bitmap2);
      } else {
        bitmap2 = bitmap;
      }
      // The circle is painted on every try, because each reduced bitmap starts from the original.
      ImageDrawing.drawSmoothCircle(bitmap2, 16, 14, 68, 68);
      image = Pict.fromBitmap(bitmap2, PictFormat.INT_SMOOTH);
      // The color count goes MAX_VALUE, 256, 128, 64 and so on down to 2; reaching 1 with the
      // two-color image still too large ends with a message and keeps the old image.
      if (colors > 256) {
        colors = 256;
      } else {
        colors = colors / 2;
        if (colors == 1 && image.getBytes().length > 32000) {
          Ui.showMessage("PictureIsTooDetailedAndCannotBeCompressed[i18n]: Picture is too detailed and cannot be compressed.");
          return;
        }
      }
    } while (image.getBytes().length > 32000);
    
    // set to picture view
    owner.pictureView.setImage(image);
  }
  
}
