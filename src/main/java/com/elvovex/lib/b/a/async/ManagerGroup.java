package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Group of managers that are available on the same server.
 * Requests are passed on to the first manager of the group.
 */
public final class ManagerGroup implements AsyncTarget {

  private AsyncBase[] managers;
  
  public ManagerGroup(AsyncBase... managers) {
    this.managers = managers;
  }
  
  /**
   * Null or empty group: state queries return false or null, and listener calls report an error to
   * the listener passed in rather than throwing.
   */
  @Override
  public boolean hasCredential() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].hasCredential();
    } else {
      return false;
    }
  }

  @Override
  public Credential getCredential() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].getCredential();
    } else {
      return null;
    }
  }

  @Override
  public Member getIdentity() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].getIdentity();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasSession() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].hasSession();
    } else {
      return false;
    }
  }

  @Override
  public Store getSession() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].getSession();
    } else {
      return null;
    }
  }

  @Override
  public String getName() {
    // Lists all member names joined by ", ", e.g. "a, b". An empty group gives "". A null array
    // throws here, unlike the other methods.
    String result = "";
    for (int i = 0; i < managers.length; i++) {
      if (i >= 1) {
        result += ", ";
      }
      result += managers[i].getName();
    }
    return result;
  }

  @Override
  public ServerList getPages() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].getPages();
    } else {
      return null;
    }
  }

  @Override
  public UserManager getTarget() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].getTarget();
    } else {
      return null;
    }
  }

  @Override
  public boolean isRestricted() {
    if (managers != null && managers.length >= 1) {
      // we return the first manager
      return managers[0].isRestricted();
    } else {
      return false;
    }
  }

  @Override
  public void addKeyListener(Listener listener) {
    if (managers != null && managers.length >= 1) {
      // we execute the first manager
      managers[0].addKeyListener(listener);
    } else {
      listener.onError(new TaskException("No managers found."));
    }
  }

  @Override
  public void addListener(Callback callback) {
    if (managers != null && managers.length >= 1) {
      // we execute the first manager
      managers[0].addListener(callback);
    } else {
      callback.onError(new TaskException("No managers found."));
    }
  }

  @Override
  public void removeListener(Callback callback) {
    if (managers != null && managers.length >= 1) {
      // we execute the first manager
      managers[0].removeListener(callback);
    } else {
      callback.onError(new TaskException("No managers found."));
    }
  }

  @Override
  public void addOnceListener(Callback callback) {
    if (managers != null && managers.length >= 1) {
      // we execute the first manager
      managers[0].addOnceListener(callback);
    } else {
      callback.onError(new TaskException("No managers found."));
    }
  }

  @Override
  public void removeKeyListener(Listener listener) {
    if (managers != null && managers.length >= 1) {
      // we execute the first manager
      managers[0].removeKeyListener(listener);
    } else {
      listener.onError(new TaskException("No managers found."));
    }
  }

}
