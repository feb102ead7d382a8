package com.elvovex.lib.boot.config;

import com.elvovex.lib.choice.LocaleSettings;

/**
 * Represents the environment the app is running in.
 */
public interface Environment {

  /// the app id.
  public String getAppId();
  
  /// the app name.
  public String getAppName();
  
  /// the locale settings by default.
  public LocaleSettings getLocale();
  
  /// the specific platform this app is running on.
  public Platform getPlatform();
  
  /// the version of the app.
  public String getVersion();
  
  /// the build of the app environment.
  public String getBuild();
  
  /// the vendor.
  public String getVendor();
  
  /// the url of the application.
  public String getUrl();
  
  /// the app secret.
  public String getSecret();
  
  /// whether debug mode is on.
  public boolean isDebug();

  /// whether privileged editing (pack ids and owners) is offered: only in debug mode.
  public default boolean isPrivileged() {
    return isDebug();
  }
  
  /// the time the app started.
  public long getStartTime();
  
  /// the time the app stopped later.
  public long getEndTime();

  /// the heap ceiling in megabytes: the platforms hand the maximum heap in bytes as getEndTime.
  public default float getHeapMb() {
    return getEndTime() / (1024.0f * 1024.0f);
  }
  
  /// the launch mode indicating how the app was started (null for default).
  public LaunchMode getLaunchMode();
  
  /// the storage type used for resources (null for flexible).
  public StorageType getStorageType();
  
}
