package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A simple name/value pair.
 */
public class NameValue {
  
  // serializer
  public final static ObjectSerializer serializer = new PairSerializer();
  
  // the name and value of the (name, value) tuple pair
  String name;
  String value;
  
  public NameValue(String name, String value) {
    this.name = name;
    this.value = value;
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
  
}
