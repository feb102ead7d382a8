/*
 * Decides whether a background daemon can run, and starts or stops it through AlarmHelper. isReady
 * finds a MainActivityDaemon class in the same package as the context's class, asks it for a
 * Ticker and caches the interval. It must run before addListener and removeListener, because both
 * use the cached class and interval. Starting and stopping report back to the Listener passed in,
 * through onDone or onError.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.content.Context;

import com.elvovex.lib.boot.app.Ticker;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.plaf.impl.base.Observer;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemon;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.AlarmHelper;
import com.elvovex.lib.a.task.TaskException;

public final class DaemonController implements Observer {

  private Context context;
  /**
   * Long.MIN_VALUE means the lookup has not run yet. After the lookup, a negative value means the
   * daemon cannot run.
   */
  private long interval = Long.MIN_VALUE;
  private Class daemonClass;

  private DaemonController() {
    // empty on purpose
  }

  public static DaemonController create(Context context) {
    DaemonController result = new DaemonController();
    result.context = context;
    return result;
  }


  @Override
  public boolean isReady() {
    if (interval == Long.MIN_VALUE) {
      try {
        // try to get the daemon instantiated...
        // if the defined MainActivityDaemon class is there, it should be found
        String className = context.getClass().getName();
        // For a context class com.example.MainActivity, pos points just past the last dot, so the
        // name becomes com.example.MainActivityDaemon. With no dot, pos is 0 and the bare name is
        // used.
        int pos = className.lastIndexOf(".")+1;
        daemonClass = Class.forName(className.substring(0, pos) + "MainActivityDaemon");
        ExecAndroidLibGDXDaemon daemon = (ExecAndroidLibGDXDaemon)daemonClass.newInstance();
        Ticker ticker = daemon.createCore();
        if (ticker != null) {
          this.interval = ticker.getElapsed();
          if (interval < 0) {
            // interval has to be >= 0
            AndroidLogger.instance.error("Error: daemon Interval has to be >= 0 (was " + interval + ") to be started.");
          }
        }
        else {
          // no ticker
          this.interval = -1;
        }
      }
      catch (Throwable e) {
        // Any failure, such as a missing class or the wrong type, sets interval to -1, so later
        // calls do not retry the lookup.
        AndroidLogger.instance.error("Error instantiating daemon.", e);
        this.interval = -1;
      }
    }
    return (interval >= 0);  // interval is valid if it's not negative
  }

  @Override
  public boolean isFinished() {
    if (isReady()) {
      // When the daemon is not ready this branch is skipped and the method returns false.
      // Otherwise the answer is whatever AlarmHelper reports for the cached daemon class.
      return AlarmHelper.isComponentEnabled(context, daemonClass);
    }
    else {
      return false;
    }
  }

  @Override
  public void addListener(Listener listener) {
    try {
      AlarmHelper.startAlarm(context, daemonClass, interval);
      listener.onDone();
    }
    catch (Exception e) {
      listener.onError(new TaskException("Error starting daemon.", e));
    }
  }

  @Override
  public void removeListener(Listener listener) {
    try {
      AlarmHelper.cancelAlarm(context, daemonClass);
      listener.onDone();
    }
    catch (Exception e) {
      listener.onError(new TaskException("Error stopping daemon.", e));
    }
  }
}
