package com.elvovex.lib.base.text.lines;

/**
 * LineReader splits a text into separated lines.
 * 
 * A "\r\n" or "\n\r" pair counts as a single line break.
 */
public final class LineReader {

  // text to break into lines
  private String text;
  
  // position to read text from
  private int position;

  // remember if lf's and cr's still pending...
  private boolean lfPending;
  /**
   * Both flags start true so the first call searches for both characters.
   */
  private boolean crPending;
  
  private LineReader(String text) {
    super();
    this.text = text;
    this.position = 0;
    this.lfPending = true;
    this.crPending = true;
  }

  /**
   * Creates a new LineReader object.
   */
  public static LineReader of(String text) {
    return new LineReader(text);
  }

  /**
   * Same as of(text).
   */
  public static LineReader open(String text) {
    return of(text);
  }
  
  /**
   * Reads the text until a line break is reached and returns the next line as
   * a string, excluding the line break. If a line break is not reached and
   * it is not yet the end of the text, then the remainder of the text is
   * returned without terminating line break.
   * 
   * @return the line is returned with line breaks excluded, or null at the end of the text.
   */
  public String readLine() {
    // first find line breaks
    int lf = -1;
    // position only grows, so once no '\n' is found after it, no later call can find one, and the
    // search is skipped.
    if (lfPending) {
      lf = text.indexOf('\n', position);
      if (lf == -1) {
        // no more line breaks
        lfPending = false;
      }
    }
    int cr = -1;
    if (crPending) {
      cr = text.indexOf('\r', position);
      if (cr == -1) {
        // no more line breaks
        crPending = false;
      }
    }
    
    String line;
    // Neither break character remains after position.
    if (lf == -1 && cr == -1) {
      // no line found
      if (position == text.length()) {
        // nothing more
        line = null;
        
      } else {
        // return remaining text:
        line = text.substring(position, text.length());
        // Moves to the end so the next call returns null.
        position = text.length();
      }

    } else {
      // select the line break
      int index;
      // The earlier break character ends the line.
      if (lf == -1) {
        // only cr - use that one
        index = cr;
        
      } else if (cr == -1) {
        // only lf - use that one
        index = lf;
        
      } else if (lf < cr) {
        // lf is earlier
        index = lf;
        
      } else { // cr < lf
        // cr is earlier
        index = cr;
      }
      
      line = text.substring(position, index);
      position = index;
      
      // skip following line breaks
      boolean skipLf = true;
      boolean skipCr = true;
      while (position < text.length() && 
             (skipLf && text.charAt(position) == '\n' || 
              skipCr && text.charAt(position) == '\r')) {
        if (text.charAt(position) == '\n') {
          skipLf = false;
        }
        if (text.charAt(position) == '\r') {
          skipCr = false;
        }
        position++;
      }
    }
    
    return line;
  }
  
}
