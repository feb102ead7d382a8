package com.elvovex.lib.properties;

/**
 * Represents a properties key or (unset) key line.
 * 
 * This is exclusively used for PropertiesFile and not
 * available as part of the OrderedProperties file.
 */
public final class PropertiesKey extends PropertiesLine {

  /** The key. */
  String key;
  
  /**
   * Constructor.
   */
  private PropertiesKey() {
    super();
  }
  
  //**********************************************************************************
  
  static PropertiesKey create(String key) {
    // These rules keep each key on a single line that parse can read back, since parse trims
    // leading spaces.
    if (key.indexOf('\n') >= 0 || key.length() == 0 || key.charAt(0) == ' ') {
      throw new RuntimeException("KEY cannot contain newline characters, be 0-length or start with space.");
    }
    PropertiesKey line = new PropertiesKey();
    // The key is stored as given; callers trim it first as parsing does.
    line.key = key;
    return line;
  }
  
}
