/*
 * Makes the device vibrate through libGDX input for a fixed 2000 milliseconds on each call.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.app.device.vibrate.AbstractVibrator;

public class VibrationProvider extends AbstractVibrator {

  @Override
  public void vibrate() {
    Gdx.input.vibrate(2000);  // 2 seconds vibration
  }
}
