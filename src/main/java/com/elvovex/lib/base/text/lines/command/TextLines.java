package com.elvovex.lib.base.text.lines.command;

import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

/**
 * TextLines is a wrapper object containing a list of strings.
 */
public final class TextLines {

  // serializer
  public static final ObjectSerializer SERIALIZER = new TextLinesSerializer();

  // actual list of lines
  List lines;
  
  /**
   * lines stays null until the serializer assigns it.
   */
  TextLines() {
    super();
  }
  
  @Override
  public String toString() {
    // Every line gets a trailing "\n", so ["a","b"] gives "a\nb\n" and an empty list gives "".
    String result = "";
    for (int i = 0; i < lines.size(); i++) {
      result += lines.get(i) + "\n";
    }
    return result;
  }

}
