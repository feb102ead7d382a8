package com.elvovex.lib.properties;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.base.text.lines.LineReader;

/**
 * An ordered set of properties. This implementation keeps the
 * order in which the properties were assigned individual values.<br/><br/>
 * 
 * Note that property keys are unique and put identical keys will 
 * override previously set properties. However, property values
 * can be duplicated.
 */
public class OrderedProperties implements PropertyMap {
  
  /** The ObjectSerializer for this object. */
  public static final ObjectSerializer serializer = new OrderedPropertiesSerializer();
  
  /** The underlying Map. */
  private IndexedMap map;

  /**
   * Default constructor.
   */
  public OrderedProperties() {
    this.map = new IndexedMap();    
  }
  
  public OrderedProperties(int capacity) {
    this.map = new IndexedMap(capacity);    
  }
  
  /**
   * Returns the key at the specified index in the order 
   * the properties were set.
   */
  @Override
  public String keyAt(int i) {
    return (String)map.keyAt(i);
  }
  
  /**
   * Returns the number of properties set.
   */
  @Override
  public int size() {
    return map.size();
  }
  
  public boolean contains(String key) {
    return map.contains(key);
  }

  @Override
  public String get(String key) {
    return (String)map.get(key);
  }
  
  /**
   * Returns the properties value for the given key or
   * the default value if it doesn't exist.  
   */
  public String getOrDefault(String key, String defaultValue) {
    return (String)map.getOrDefault(key, defaultValue);
  }

  @Override
  public void put(String key, String value) {
    map.put(key, value);
  }
  
  /**
   * Clears all properties.
   */
  public void clear() {
    map.clear();
  }
  
  //**********************************************************************************
  
  /**
   * Returns the complete properties in their text representation.
   * @param ascii When true, the text will be escaped to ASCII.
   */
  public String toText(boolean ascii) {
    return OrderedProperties.format(this, ascii);
  }
  
  //**********************************************************************************

  private static String format(OrderedProperties properties, boolean ascii) {
    // create properties text
    StringBuilder buffer = new StringBuilder(properties.size() * 64);
    
    for (int i = 0; i < properties.size(); i++) {
      String key = properties.keyAt(i);
      String value = properties.get(key);
      
      // append new key/value
      PropertiesCodec.appendEscaped(buffer, key, ascii);
      
      // A null value is written as the key alone, which parse reads back as a null value.
      if (value != null) {
        buffer.append('=');
        PropertiesCodec.appendEscaped(buffer, value, ascii);
      }
      buffer.append('\n');
    }
    
    return buffer.toString();    
  }
  
  //**********************************************************************************
  
  /**
   * Returns the ordered properties parsed from the given text representation.
   * This is the reverse operation of properties formatting.
   */
  public static OrderedProperties parse(String text) {
    LineReader reader = LineReader.of(text);
    OrderedProperties props = new OrderedProperties();
    
    StringBuilder buffer = new StringBuilder(512);
    String line;

    // readLine is called with true here; comment and blank handling is left to that call.
    while ((line = PropertiesCodec.readLine(reader, buffer, true)) != null) {
      // Only the first '=' splits the pair, so later '=' characters stay in the value.
      int p = line.indexOf("=");
      if (p >= 0) {
        // pairs are terminated by property separator
        String key = line.substring(0, p).trim();
        String value = line.substring(p + 1);
        // With "key = value" exactly one space after '=' is dropped, and only if a space also
        // precedes '='; "key =  v" keeps " v".
        if (p >= 1) {
          // look for extra space (follow "key = value" rule)
          if (line.charAt(p - 1) == ' ' && value.length() >= 1 && value.charAt(0) == ' ') {
            // strip off space
            value = value.substring(1);
          }
        }

        // put property
        props.put(key, value);
      } else {
        // key without separator
        String key = line.trim();
        
        // put (unset) property
        props.put(key, null);
      }
    }
    
    return props;
  }

}
