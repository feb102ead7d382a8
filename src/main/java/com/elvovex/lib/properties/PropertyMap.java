/*
 * Ordered string map implemented by OrderedProperties and TypedProperties, used by PropertiesFile.
 */
package com.elvovex.lib.properties;

public interface PropertyMap {

  public int size();

  public String keyAt(int i);

  public void put(String key, String value);
  
  String get(String key);

}
