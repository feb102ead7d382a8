/*
 * Three fixed gender values, each carrying a short code, a translatable label key and a display
 * text returned by toString.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.a.task.ObjectSerializer;

public enum Gender {

  /**
   * Declaration order fixes each constant's ordinal, which GenderSerializer stores, so reordering
   * or inserting constants changes how stored bytes decode.
   */
  M("M", "male[i18n]: male", "male"), 
  F("F", "female[i18n]: female", "female"), 
  O("O", "other[i18n]: other", "other");
  
  // serializer
  public final static ObjectSerializer serializer = new GenderSerializer();

  // the value list
  private final static Gender[] allValues = Gender.values();
    
  // code
  private String code;
  
  // translatable label
  private String label;
  // display text
  private String text;
  
  private Gender(String code, String label, String text) {
    this.code = code;
    
    this.label = label;
    this.text = text; 
  }
  
  /**
   * Returns the shared cached array itself, so a caller that modifies it changes what
   * GenderSerializer decodes.
   */
  public static Gender[] getValues() {
    return allValues;
  }
  
  /**
   * Return a translatable label. 
   * @return The label.
   */
  public String getLabel() {
    return label;
  }
  
  public String toString() {
    return text;
  }
  
}
