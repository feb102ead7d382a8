/*
 * Implements Google sign-in for an Android activity on top of GoogleApiClient. log builds and
 * connects the client from a client ID and must run before any sign-in. setVisible then queues a
 * Callback and starts either a silent sign-in or the sign-in activity. Every path ends in
 * handleResult, reached directly, through GoogleSignInResultCallback, or through onActivityResult.
 * handleResult stores the user id and a normalised display name, then notifies and clears every
 * queued callback under one lock. Most friend, stats and status methods return fixed answers or
 * only log.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.boot.friends.StatusInfo;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.RandomString;
import com.elvovex.lib.award.Listing;

import java.util.ArrayList;
import java.util.List;

public class GoogleProvider extends ActivityProvider {

  /**
   * Request code that links the sign-in activity started in setVisible to its onActivityResult
   * call; results with other request codes are ignored.
   */
  private final int RC_SIGN_IN = 2318;

  /**
   * Null until log runs; connect2 and disconnect2 do nothing while it is null.
   */
  private GoogleApiClient client;

  private String userId;
  private String userName;

  /**
   * Guards pendingCallbacks, which both setVisible and the sign-in result paths change.
   */
  private final Object lock = new Object();
  /**
   * Callbacks waiting on the sign-in in progress. A non-empty list means a sign-in has started and
   * has not yet been settled.
   */
  private final List pendingCallbacks = new ArrayList(8);


  public GoogleProvider(Activity activity) {
    super(activity, Store.GOOGLE);
  }

  @Override
  public void connect2() {
    if (client != null) {
      client.connect();
    }
  }

  @Override
  public void disconnect2() {
    if (client != null && client.isConnected()) {
      client.disconnect();
    }
  }
  
  @Override
  public void signOut() {
    // Only forgets the stored id and name; the client is left as it is.
    clearUser();
  }

  // activity callback

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // handle sign-in result
    if (requestCode == RC_SIGN_IN) {
      // Any result other than RESULT_OK, such as RESULT_CANCELED, is reported to the queued
      // callbacks as a failed sign-in.
      if (resultCode == Activity.RESULT_OK) {
        try {
          // sign-in was okay
          GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
          if (result != null && result.isSuccess()) {
            handleResult(result);
          }
          else {
            // not all fine... report sign-out to be safe
            handleResult(null);
          }
        }
        catch (Exception e) {
          Log2.error("AndroidProviderGoogle: error obtaining result.", e);
          handleResult(null);
        }
      }
      else {
        Log2.error("AndroidProviderGoogle: activity result was not RESULT_OK but '" + resultCode + "'.");
        handleResult(null);
      }
    }
  }

  // Service methods

  @Override
  public final void log(Object value) {
    // The value must be a String, the client ID passed to requestIdToken; any other type throws
    // ClassCastException here.
    String clientId = (String)value;  // class should be String
    // Asks for the account id and an ID token; handleResult later treats a missing token as a
    // failure.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestId()
        .requestIdToken(clientId)
        .build();

    // build the client
    client = new GoogleApiClient.Builder((Activity)getActivity())
        .addConnectionCallbacks(new GoogleConnectionCallbacks(this))
        .addOnConnectionFailedListener(new GoogleConnectionFailedListener(this))
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();

    // make connection
    client.connect();
  }

  /**
   * Does not look at userId and returns false in every state.
   */
  @Override
  public boolean isLoggedIn() {
    return false;
  }

  public final void clearUser() {
    userId = null;
    userName = null;
  }

  @Override
  public void setVisible(Callback callback, boolean silent) {
    // queue up if we're requested to do this the next time
    boolean alreadyActive;
    synchronized (lock) {
      // The check and the add happen under one lock, so only the first of several concurrent
      // callers starts a sign-in. Later callers wait for the same result.
      alreadyActive = (pendingCallbacks.size() > 0);
      pendingCallbacks.add(callback);
    }

    // unless we're already waiting for an authorization done...
    if (!alreadyActive) {
      try {
        if (silent) {
          // silent sign-in
          Log2.debug("AndroidProviderGoogle: starting silent login...");
          OptionalPendingResult<GoogleSignInResult> pendingResult =  Auth.GoogleSignInApi.silentSignIn(client);
          GoogleSignInResult result = null;
          // get is called only when the result is already done, so it does not block. Otherwise
          // the result arrives later through GoogleSignInResultCallback.
          if (pendingResult.isDone()) {
            result = pendingResult.get();
          }

          // A ready result is used only if it carries an ID token, the same test handleResult
          // applies.
          if (result != null && result.getSignInAccount() != null && result.getSignInAccount().getIdToken() != null) {
            Log2.debug("AndroidProviderGoogle: silent login: using existing/available data.");
            handleResult(result);
          }
          else {
            Log2.debug("AndroidProviderGoogle: silent login: requesting data via callback.");
            pendingResult.setResultCallback(new GoogleSignInResultCallback(this));
          }
        }
        else {
          // full sign-in
          Log2.debug("AndroidProviderGoogle: starting login with popup window...");
          Intent intent = Auth.GoogleSignInApi.getSignInIntent(client);
          getActivity().startActivityForResult(intent, RC_SIGN_IN);  // result arrives in onActivityResult
        }
      }
      catch (Throwable t) {
        // catch any such exceptions as to not break listener notification
        synchronized (lock) {
          // Every queued callback gets the error, including those from other callers. The queue is
          // then emptied so the next setVisible starts a new sign-in.
          for (int i=0; i<pendingCallbacks.size(); i++) {
            ((Callback)pendingCallbacks.get(i)).onError(new TaskException("AndroidProviderGoogle/sign in has produced an exception.", t));  // callback!
          }
          pendingCallbacks.clear();  // reset pending callbacks
        }
      }
    }
  }

  @Override
  public String getHost() {
    return null;  // none
  }

  @Override
  public String getServer() {
    return userId;
  }

  @Override
  public String getDisplayName2() {
    return userName;
  }

  @Override
  public boolean isAway() {
    return false;  // always false
  }

  /**
   * Fails the listener at once instead of loading friend stats.
   */
  @Override
  public void addFriendListener(Listener listener) {
    listener.onError(new TaskException("AndroidProviderGoogle: stats not implemented."));
  }

  @Override
  public void connect() {
    // Only logs, and only when the screen settings are in debug mode.
    if (Services.getScreen().getSettings().isDebug()) {
      Log2.debug("AndroidProviderGoogle: stats not implemented.");
    }
  }

  @Override
  public boolean isConnecting() {
    return false;
  }

  @Override
  public long getSize(Listing id) {
    if (Services.getScreen().getSettings().isDebug()) {
      Log2.debug("AndroidProviderGoogle: stats not implemented.");
    }
    return 0;  // always 0 from here
  }

  @Override
  public void setSize(Listing id, long value) {
    if (Services.getScreen().getSettings().isDebug()) {
      Log2.debug("AndroidProviderGoogle: stats not implemented.");
    }
  }

  @Override
  public boolean isConnected() {
    return false;
  }

  @Override
  public void login(String username, String password) {
    Log2.error("Provider.putUserStatus: not supported.");
  }

  @Override
  public void disconnect() {
    Log2.error("Provider.delUserStatus: not supported.");
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public StatusInfo getStatusInfo() {
    Log2.error("Provider.getUserInvite: not supported.");
    return null;
  }

  @Override
  public void invite(Listener listener, Friend friend, String msg) {
    Log2.error("Provider.putUserInvite: not supported.");
    listener.onDone();
  }

  @Override
  public void setEnabled(Callback callback, boolean visible) {
    Log2.error("Provider.getUserFriend: not supported.");
    // Reports success with an empty Friend array rather than an error.
    callback.onSuccess(new Friend[0]);
  }

  // internal methods called from listeners

  void handleResult(GoogleSignInResult result) {
    // A result counts as valid only with an account and an ID token. Anything else clears the user
    // and fails every queued callback.
    if (result == null || result.getSignInAccount() == null || result.getSignInAccount().getIdToken() == null) {
      // sign out in absence of a proper result
      Log2.error("AndroidProviderGoogle/sign in result was not valid (signing out): " + result);
      userId = null;
      userName = null;

      // notify listeners
      synchronized (lock) {
        for (int i=0; i<pendingCallbacks.size(); i++) {
          ((Callback)pendingCallbacks.get(i)).onError(new TaskException("AndroidProviderGoogle/sign in result was not valid (signing out): " + result));  // callback!
        }
        pendingCallbacks.clear();  // reset pending callbacks
      }
      return;
    }
    else {
      // signed in
      Log2.info("AndroidProviderGoogle/sign in result was successful: " + result);
      // getServer and getDisplayName2 return these two fields.
      userId = result.getSignInAccount().getId();
      userName = result.getSignInAccount().getDisplayName();
    }

    // check user-name (and possibly trim to acceptable size)
    if (userName == null) {
      // Fallback used when the account gives no display name.
      userName = "Droider-" + RandomString.digits6.generate();
    }

    // try to trim user name at the first separator
    int len = userName.length();
    // A separator counts only at index 3 or later, so the kept part has at least three characters.
    // The earliest such space, dot or underscore wins; for "John Smith" the space at index 4 gives
    // pos2 = 4.
    int pos2 = len;  // pos2 is set to the shortest sub-string possible (initially just set to full length)
    int pos = userName.indexOf(" ");
    if (pos >= 3 && pos < pos2) pos2 = pos;
    pos = userName.indexOf(".");
    if (pos >= 3 && pos < pos2) pos2 = pos;
    pos = userName.indexOf("_");
    if (pos >= 3 && pos < pos2) pos2 = pos;

    // apply shorter name if appropriate
    if (pos2 >= 1 && pos2 < userName.length()) {
      // Reached only when a separator was found; for "John Smith" the name becomes "John".
      String orig = userName;
      userName = userName.substring(0, pos2);
      Log2.info("Username shortened from \"" + orig + "\" to \"" + userName + "\".");
    }

    // user name has to be at least 8 characters long
    if (userName.length() < 8) {
      // Pads names shorter than 8 characters with a random string drawn from this character set.
      // The length passed is 8-userName.length(), the number of characters still missing.
      userName = userName + RandomString.generate(" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n.:;!?()[]<>+-*/|\\&@~\"'", 8-userName.length());
    }

    // notify listeners
    synchronized (lock) {
      // Callbacks run while the lock is held, and each one receives the ID token, not the user id.
      for (int i=0; i<pendingCallbacks.size(); i++) {
        ((Callback)pendingCallbacks.get(i)).onSuccess(result.getSignInAccount().getIdToken());  // callback!
      }
      pendingCallbacks.clear();  // reset pending callbacks
    }
  }
  
}
