package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.plaf.impl.base.AbstractResource;
import com.elvovex.lib.boot.plaf.impl.libgdx.support.DeviceInfo;
import com.elvovex.lib.choice.LocaleSettings;

/**
 * Android platform resource. App and locale details come from DeviceInfo, and debug mode is always
 * off.
 */
public final class AndroidPlatformInfo extends AbstractResource {

  public AndroidPlatformInfo() {
    super(Platform.MOBILE_ANDROID, null, null);
  }

  @Override
  public String getAppId() {
    return DeviceInfo.getAppId();
  }

  @Override
  public LocaleSettings getLocale() {
    return DeviceInfo.getLocale();
  }

  @Override
  public String getVersion() {
    return DeviceInfo.getVersion();
  }

  @Override
  public String getBuild() {
    return DeviceInfo.getBuild();
  }

  @Override
  public String getVendor() {
    return DeviceInfo.getVendor();
  }

  @Override
  public String getUrl() {
    return DeviceInfo.getUrl();
  }

  @Override
  public String getSecret() {
    return DeviceInfo.getSecret();
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  /**
   * These return runtime memory figures, not times. totalMemory is currently allocated heap and
   * maxMemory is the heap ceiling.
   */
  @Override
  public long getStartTime() {
    return Runtime.getRuntime().totalMemory();
  }

  @Override
  public long getEndTime() {
    return Runtime.getRuntime().maxMemory();
  }
}
