/*
 * Supplies Android platform details by passing each query to DeviceConfig or to the Java Runtime.
 * It registers as Platform.MOBILE_ANDROID and passes null for the two other base-class arguments.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.plaf.impl.base.AbstractResource;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.DeviceConfig;
import com.elvovex.lib.choice.LocaleSettings;

public final class AndroidPlatformInfo extends AbstractResource {

  public AndroidPlatformInfo() {
    super(Platform.MOBILE_ANDROID, null, null);
  }

  @Override
  public String getAppId() {
    return DeviceConfig.getDeviceId();
  }

  @Override
  public LocaleSettings getLocale() {
    return DeviceConfig.getLocale();
  }

  @Override
  public String getVersion() {
    return DeviceConfig.getOsName();
  }

  @Override
  public String getBuild() {
    return DeviceConfig.getOsVersion();
  }

  @Override
  public String getVendor() {
    return DeviceConfig.getManufacturer();
  }

  @Override
  public String getUrl() {
    // Returns the device model reported by DeviceConfig.
    return DeviceConfig.getModel();
  }

  @Override
  public String getSecret() {
    // Returns the architecture value from DeviceConfig.
    return DeviceConfig.getArch();
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public long getStartTime() {
    // Returns the JVM's current total heap size in bytes.
    return Runtime.getRuntime().totalMemory();
  }

  @Override
  public long getEndTime() {
    // Returns the largest heap size in bytes that the JVM will try to use.
    return Runtime.getRuntime().maxMemory();
  }
}
