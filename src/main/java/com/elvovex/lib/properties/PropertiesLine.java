package com.elvovex.lib.properties;

/**
 * Represents a single line in a properties file:
 * a blank line, a comment or a key.
 * 
 * This is exclusively used for PropertiesFile and not
 * available as part of the OrderedProperties file.
 */
public abstract class PropertiesLine {
  
  /**
   * Constructor.
   */
  PropertiesLine() {}
  
  //**********************************************************************************
  
  public static PropertiesComment blankLine() {
    // A blank line is represented as a comment line whose text is null.
    return commentLine(null);
  }
  
  public static PropertiesComment commentLine(String text) {
    return PropertiesComment.create(text);
  }
  
  /**
   * Creation throws for an empty key, a key with a newline or a key starting with a space.
   */
  public static PropertiesKey keyLine(String key) {
    return PropertiesKey.create(key);
  }
  
}
