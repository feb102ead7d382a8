/*
 * Holds login data: email, password and remember-me flag, with a settings Store passed in through
 * setSettings.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.config.Store;

public interface AccountCredentials {

  public String getEmail();
  public void setSettings(Store settings);
  public void setCredentials(String name, String pass);
  public void setRememberMe(boolean remember);
  public String getPassword();
  public boolean isRemembered();
  
}
