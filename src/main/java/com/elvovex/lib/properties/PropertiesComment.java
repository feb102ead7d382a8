package com.elvovex.lib.properties;

/**
 * Represents a blank or comment property line. 
 * 
 * This is exclusively used for PropertiesFile and not
 * available as part of the OrderedProperties file.
 */
public final class PropertiesComment extends PropertiesLine {

  /** The comment text (null for a blank line). */
  String text;
  
  /**
   * Constructor.
   */
  private PropertiesComment() {
    super();
  }
  
  //**********************************************************************************
  
  static PropertiesComment create(String text) {
    // A newline would split the comment into two lines on output; use PropertiesFile.set to add
    // multi-line comments.
    if (text != null && text.indexOf('\n') >= 0) {
      throw new RuntimeException("TXT cannot contain newline characters.");
    }
    PropertiesComment line = new PropertiesComment();
    // Null text marks a blank line, which toText writes as an empty line.
    line.text = text;
    return line;    
  }
  
}
