/*
 * Lists the weather kinds, each holding a message key that is translated for a locale whenever its
 * label is asked for.
 */
package com.elrefen.app.component;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public enum WeatherType {

  WEATHER("Weather[i18n]: Weather");

  public final static ObjectSerializer SERIALIZER = new WeatherTypeSerializer();

  /**
   * values() returns a new array on each call, so the array is built once here; callers of
   * getValues share it and must not change it.
   */
  private final static WeatherType[] VALUES = WeatherType.values();

  // ---

  public static WeatherType[] getValues() {
    return VALUES;
  }

  // ---

  private String label;

  WeatherType(String stringResource) {
    this.label = stringResource;
  }

  public String getLabel(LocaleSettings locale) {
    return Messages.translateIn(locale, label);
  }

  @Override
  public String toString() {
    return getLabel(LocaleSettings.current());
  }

}
