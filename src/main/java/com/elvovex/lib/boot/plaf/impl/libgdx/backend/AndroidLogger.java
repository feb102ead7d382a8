/*
 * Sends log calls to android.util.Log under one fixed tag, through a single shared instance. Each
 * Level goes to the matching Log method, and the Throwable overload is used only when a throwable
 * is given.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.util.Log;

import com.elvovex.lib.boot.log.BaseLogger;
import com.elvovex.lib.boot.log.Level;

/***
 * Android-specific solution.
 */
public class AndroidLogger extends BaseLogger {

  /**
   * Every message goes out under this tag, so all output from the app can be filtered together in
   * logcat.
   */
  private final static String TAG = "NobleApp";

  /* public instance of this logger. */
  public final static AndroidLogger instance = new AndroidLogger();

  /**
   * Private, so the public instance field is the only logger of this type.
   */
  private AndroidLogger() {
    super();
  }

  @Override
  public void log(Level level, String text, Throwable t) {
    switch(level) {
      case I:
        if (t != null) {
          Log.i(TAG, text, t);
        }
        else {
          Log.i(TAG, text);
        }
        break;
      case D:
        if (t != null) {
          Log.d(TAG, text, t);
        }
        else {
          Log.d(TAG, text);
        }
        break;
      case W:
        if (t != null) {
          Log.w(TAG, text, t);
        }
        else {
          Log.w(TAG, text);
        }
        break;
      case E:
        if (t != null) {
          Log.e(TAG, text, t);
        }
        else {
          Log.e(TAG, text);
        }
        break;


      // Any other level is logged at error priority after a line naming the unhandled level, so no
      // message is dropped.
      default:
        Log.e(TAG, "Logging not implemented for level " + level + ".");
        if (t != null) {
          Log.e(TAG, text, t);
        }
        else {
          Log.e(TAG, text);
        }
    }
  }
}
