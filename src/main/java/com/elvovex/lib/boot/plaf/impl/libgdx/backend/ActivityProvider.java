/*
 * Base for Android sign-in providers. It keeps the hosting Activity and a Store tag, and answers
 * the Session queries that need no state with fixed values. The activity-result, connect,
 * disconnect and sign-out hooks are left abstract for subclasses.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.app.Activity;
import android.content.Intent;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.choice.LocaleSettings;

public abstract class ActivityProvider implements Session {

  private Activity activity;
  private Store type;

  protected ActivityProvider(Activity activity, Store type) {
    this.activity = activity;
    this.type = type;
  }

  protected final Activity getActivity() {
    return activity;
  }

  @Override
  public final Store getRoster() {
    // This is the Store given at construction, for example Store.GOOGLE from GoogleProvider.
    return type;
  }

  @Override
  public LocaleSettings getConfig() {
    return null;  // no config by default
  }

  @Override
  public final boolean isBusy() {
    // It never reports busy, and subclasses cannot change that because the method is final.
    return false;
  }

  @Override
  public final void setUsername(String username) {
    // nothing (to do)
  }

  // external life-cycle methods

  public abstract void onActivityResult(final int requestCode, final int resultCode, final Intent data);

  public abstract void connect2();

  public abstract void disconnect2();
  
  public abstract void signOut();
}
