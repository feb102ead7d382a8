package com.elvovex.lib.properties;

import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.base.text.lines.LineReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of key/value pairs that keeps comments.
 */
public final class PropertiesFile {
  
  /** The properties. */
  private PropertyMap props;
  
  /** The lines (key, comments parsed in source order). */
  private List lines;
  
  private PropertiesFile() {}
  
  /**
   * Parses the text as a properties file.
   */
  public static PropertiesFile parse(String text) {
    // The capacity guess assumes about 20 characters per line, e.g. 2000 characters reserve 100.
    return parseInto(new OrderedProperties(text.length() / 20), text);
  }

  public static PropertiesFile parseTyped(String text) {
    return parseInto(new TypedProperties(text.length() / 20), text);
  }

  private static PropertiesFile parseInto(PropertyMap props, String text) {
    PropertiesFile file = new PropertiesFile();
    file.props = props;
    
    if (text != null) {
      // parse lines
      file.lines = new ArrayList(text.length() / 20);
      LineReader reader = LineReader.of(text);

      StringBuilder buffer = new StringBuilder(512);
      String line;
      while ((line = PropertiesCodec.readLine(reader, buffer, false)) != null) {
        // Whitespace-only lines are kept as blank entries so spacing is reproduced by toText.
        if (line.trim().length() == 0) {
          // blank line
          file.lines.add(PropertiesLine.blankLine());
        } else if (line.charAt(0) == '#' || line.charAt(0) == '!') {
          // comment 
          if (line.length() >= 2 && line.charAt(1) == ' ') {
            // One space after the comment marker is dropped, so "# note" and "#note" both give
            // "note".
            file.lines.add(PropertiesLine.commentLine(line.substring(2)));
          } else {
            file.lines.add(PropertiesLine.commentLine(line.substring(1)));
          }
        } else {
          // key-value pairs are terminated by property separator
          int p = line.indexOf("=");
          // Parsing of key lines follows the same split and single-space rule as
          // OrderedProperties.parse.
          if (p >= 0) {
            String key = line.substring(0, p).trim();
            String value = line.substring(p + 1);
            if (p >= 1) {
              // look for extra space (follow "key = value" rule)
              if (line.charAt(p - 1) == ' ' && value.length() >= 1 && value.charAt(0) == ' ') {
                // strip off space
                value = value.substring(1);
              }
            }

            // put property
            props.put(key, value);
            // A key line records only the key; the value lives in props so later puts show up in
            // toText.
            file.lines.add(PropertiesLine.keyLine(key));
          } else {
            // key without separator
            String key = line.trim();

            // put (unset) property
            props.put(key, null);
            file.lines.add(PropertiesLine.keyLine(key));
          } 
        }
      }
    } else {
      // handle the null case
      file.lines = new ArrayList(props.size() + 8);
    }
    
    return file;
  }

  //**********************************************************************************
 
  /**
   * Returns the properties for this file.
   */
  public PropertyMap getProps() {
    return props;
  }
  
  /**
   * Returns the key at the specified index in the order 
   * the properties were set.
   */
  public String keyAt(int i) {
    return getProps().keyAt(i);
  }
  
  /**
   * Returns the number of properties set.
   */
  public int size() {
    return props.size();
  }

  /**
   * Returns the comment for the given key or null if
   * there is no comment.
   */
  public String getComment(String key) {
    String value = null;
    
    // locates the property and then the comment lines above
    for (int i = 0; i < lines.size(); i++) {
      PropertiesLine line = (PropertiesLine)lines.get(i);
      if (line instanceof PropertiesKey && key.equals(((PropertiesKey)line).key)) {
        // found property line, now gather comment above
        // (if it exists)
        while (i >= 1) {
          i--;
          PropertiesLine comment = (PropertiesLine)lines.get(i);
          // Walking stops at a blank line or a key line, so only the contiguous comment block
          // directly above the key counts.
          if (!(comment instanceof PropertiesComment) || ((PropertiesComment)comment).text == null) {
            // blank line or non-comment
            break;
          } else {
            // read comment and add to text (top to bottom)
            String newline = value == null ? "" : "\n"+value;
            // Comments are prepended because the scan runs upward, so the result reads top to
            // bottom.
            value = ((PropertiesComment)comment).text+newline; 
          }
        }
        
        break;
      }
    }
    
    return value;
  }
  
  /**
   * Changes the comment for the given key. The key does not
   * have to exist previously. A null comment only removes
   * the current comment.
   */
  public void set(String key, String value) {
    // Existing comment lines are removed first so a new comment replaces rather than stacks.
    remove(key);
    
    if (value != null) {
      // add new key
      if (!contains(key)) {
        // A key unknown to the lines list is appended at the end so the comment has a line to
        // attach to.
        lines.add(PropertiesLine.keyLine(key));
      }
    
      // add comment
      for (int i = 0; i < lines.size(); i++) {
        PropertiesLine line = (PropertiesLine)lines.get(i);
        
        if (line instanceof PropertiesKey && key.equals(((PropertiesKey)line).key)) {
          String[] comments = TextUtil.splitLines(value);
          for (int j = 0; j < comments.length; j++) {
            // add comment line (top to bottom)
            lines.add(i, PropertiesLine.commentLine(comments[j]));
            // The index advances past each inserted line so the next comment goes below it and
            // above the key.
            i++;
          }
          break;
        }
      }
    }
  }

  /**
   * Removes the comment lines above the given key. 
   */
  public void remove(String key) {
    // locates the property and then
    // all lines above with comment
    for (int i = 0; i < lines.size(); i++) {
      PropertiesLine line = (PropertiesLine)lines.get(i);
      
      if (line instanceof PropertiesKey && key.equals(((PropertiesKey)line).key)) {
        // found property line, now remove all
        // comment lines above (if they exist)
        int j = i - 1;
        // Removal stops at a blank line, leaving comments separated from the key by a blank line.
        while (j >= 0 && lines.get(j) instanceof PropertiesComment && ((PropertiesComment)lines.get(j)).text != null) {
          lines.remove(j);
          j--;
        }
        break;
      }
    }
  }
  
  /**
   * Whether the properties contains the given key.
   */
  public boolean contains(String key) {
    // This checks the lines list, not props, so a key that was only put into props counts as
    // absent here.
    return indexOf(key) >= 0;
  }
  
  /**
   * Returns the index of the key or -1 if the key has never been set.
   */
  public int indexOf(String key) {
    int index = -1;
    
    // search key
    for (int i = 0; i < lines.size(); i++) {
      PropertiesLine line = (PropertiesLine)lines.get(i);
      if (line instanceof PropertiesKey && ((PropertiesKey)line).key.equals(key)) {
        // found!
        index = i;
        break;
      }
    }
    
    return index;
  }
  
  //**********************************************************************************
  
  /**
   * Returns the complete properties file with all
   * comments and spacing in their current 
   * configuration.
   * @see #toText(boolean, boolean)
   */
  public String toText() {
    return toText(false, false);
  }
  
  /**
   * Returns the complete properties file with all
   * comments and spacing in their current 
   * configuration.
   */
  public String toText(boolean ascii, boolean compact) {
    // create properties text
    StringBuilder buffer = new StringBuilder(props.size() * 64);
    
    // first, add items sorted after key appearance (includes comments)
    for (int i = 0; i < lines.size(); i++) {
      PropertiesLine line = (PropertiesLine)lines.get(i);
      
      if (line instanceof PropertiesComment) {
        // append comment
        String text = ((PropertiesComment)line).text;
        if (text != null) {
          // A blank line has null text and adds nothing but the newline appended below.
          buffer.append("# ").append(text);
        }        
      } else {
        // append new key/value
        String key = ((PropertiesKey)line).key;
        String value = props.get(key);

        PropertiesCodec.appendEscaped(buffer, key, ascii);

        if (value != null) {
          // Non-compact output uses " = ", which parse strips back to the original value.
          buffer.append(compact ? "=" : " = ");
          PropertiesCodec.appendEscaped(buffer, value, ascii);
        }  
      }

      buffer.append('\n');
    }
    
    // second, add all items not added yet
    for (int i = 0; i < props.size(); i++) {
      String key = props.keyAt(i);
      
      // Keys put after parsing have no line of their own and are appended here in property order.
      if (!contains(key)) {
        // append new key/value
        String value = props.get(key);

        PropertiesCodec.appendEscaped(buffer, key, ascii);

        if (value != null) {
          buffer.append(compact ? "=" : " = ");
          PropertiesCodec.appendEscaped(buffer, value, ascii);
        }  

        buffer.append('\n');
      }
    }
    
    return buffer.toString();    
  }
  
  @Override
  public String toString() {
    return toText();
  }
  
}
