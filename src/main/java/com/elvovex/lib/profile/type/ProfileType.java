package com.elvovex.lib.profile.type;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The profile type of a mail box, written by ordinal through ProfileTypeSerializer. No code names
 * a type, so no constants are declared and a mail box carries none (null).
 */
public enum ProfileType {
  ;

  // serializer
  public final static ObjectSerializer SERIALIZER = new ProfileTypeSerializer();

  // the value list
  private final static ProfileType[] allValues = ProfileType.values();

  public static ProfileType[] getValues() {
    return allValues;
  }

}
