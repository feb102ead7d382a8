/*
 * Four ordered proficiency levels from SIMPLE to NATIVE. getValues returns one cached array, and
 * LanguageLevelSerializer stores the ordinal.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.a.task.ObjectSerializer;

public enum LanguageLevel {

  SIMPLE, 
  MEDIUM, 
  FLUENT, 
  NATIVE;
  
  // serializer
  public final static ObjectSerializer serializer = new LanguageLevelSerializer();

  // the value list
  private final static LanguageLevel[] allValues = LanguageLevel.values();
    
  public static LanguageLevel[] getValues() {
    return allValues;
  }
  
}
