/*
 * Builds the on-screen keyboard as a KeyboardLayout of four pages on a 20 by 8 grid and caches the
 * last one in static fields shared by every caller. getLayout compares its three flags with the
 * cached ones and rebuilds only on a change or on the first call, so callers asking for the same
 * configuration get the same object. Each build first places the control knobs that look alike on
 * every page, then fills indices 0 to 19 and 21 to 27 of each page with its own characters, in the
 * page order that KeyboardLayout.getPage and getAltPage index.
 */
package com.elvovex.lib.boot.input;

public final class KeyboardLayouts {
  
  // cached layout and the configuration it was built for
  private static KeyboardLayout layout;
  /**
   * Flags of the cached layout; they only count once layout is non-null, which is why getLayout
   * tests layout for null before comparing them.
   */
  private static boolean elect, enter, close;
  
  /**
   * All three options on gives 36 knobs per page; repeated calls return the cached object unless
   * another configuration was asked for in between.
   */
  public static KeyboardLayout defaultSource() {
    return getLayout(true, true, true); // elect, enter, close
  }

  /**
   * Only one configuration is kept: asking for (true, true, true), then (true, false, true), then
   * (true, true, true) again builds three times, and a layout handed out earlier stays a separate
   * object.
   */
  public static KeyboardLayout getLayout(boolean elect, boolean enter, boolean close) {
    // any change in configuration?
    if ((KeyboardLayouts.layout == null) || (elect != KeyboardLayouts.elect) || (enter != KeyboardLayouts.enter) || (close != KeyboardLayouts.close)) {
      // create layout
      KeyboardLayout layout = new KeyboardLayout(new KeyboardPage[4], 20, 8);
      // The new layout becomes the cache and the flags are recorded before the pages are filled;
      // its pages array holds nulls until the loop below runs.
      KeyboardLayouts.layout = layout;
      KeyboardLayouts.elect = elect;
      KeyboardLayouts.enter = enter;
      KeyboardLayouts.close = close;
      
      // work on pages
      for (int p = 0; p < 4; p++) {
        // With all three options there are 36 knobs, with none 33. Indices 0 to 32 are fixed; the
        // optional knobs are appended from 33 in the order ELECT, CLOSE, ENTER, skipping any left
        // out.
        layout.pages[p] = new KeyboardPage(layout, new Knob[(close ? 1 : 0) + (elect ? 1 : 0) + 33 + (enter ? 1 : 0)]); // 33 fixed knobs plus the optional ELECT, CLOSE and ENTER
       
        // now each page will have all extra keys in same spot (just different symbols)
        // the space bar grows by the width of every special key left out
        int spaceWidth = 5;
        // Next free index after ELECT, so CLOSE and ENTER land right after whatever came before
        // them.
        int i;
        if (elect) {
          // ELECT sits left of CLOSE and ENTER, each 3 columns wide at the right edge: all on
          // gives x = 18 - 3 - 3 = 12, so ELECT covers 12 and 13, CLOSE 14 to 16, ENTER 17 to 19.
          int x = 18 - (enter ? 3 : 0) - (close ? 3 : 0);
          layout.pages[p].knobs[33] = new Knob(layout.pages[p], KnobType.ELECT, true, '\0', null, x, 6, 2, 2);
          i = 34;
        } else {
          // Without ELECT the space bar takes its 2 columns.
          spaceWidth = 7;
          i = 33;
        }
        if (close) {
          // CLOSE ends at column 16 when ENTER follows it, or at 19 when ENTER is absent.
          int x = 17 - (enter ? 3 : 0);
          layout.pages[p].knobs[i++] = new Knob(layout.pages[p], KnobType.CLOSE, true, '\0', null, x, 6, 3, 2);
        } else {
          spaceWidth += 3;
        }
        if (enter) {
          // ENTER is always at columns 17 to 19 and takes the last array slot.
          layout.pages[p].knobs[i] = new Knob(layout.pages[p], KnobType.INPUT, true, Key.ENTER.getChar(), Key.ENTER, 17, 6, 3, 2);
        } else {
          // With no option at all the space bar is 5 + 2 + 3 + 3 = 13 wide, columns 5 to 17, and
          // the right arrow fills 18 and 19.
          spaceWidth += 3;
        }
      
        // SHIFT and ALTER are the special control keys and always present
        layout.pages[p].knobs[20] = new Knob(layout.pages[p], KnobType.SHIFT, true, '\0', null, 0, 4, 3, 2);
        // Bottom letter row: SHIFT at columns 0 to 2, seven 2-wide knobs at 3 to 16, BACKSPACE at
        // 17 to 19, filling all 20 columns.
        layout.pages[p].knobs[28] = new Knob(layout.pages[p], KnobType.INPUT, true, Key.BACKSPACE.getChar(), Key.BACKSPACE, 17, 4, 3, 2); // same shifted and unshifted
        // ALTER at 0 to 2 and the left arrow at 3 and 4 mean the space bar always starts at column
        // 5.
        layout.pages[p].knobs[29] = new Knob(layout.pages[p], KnobType.ALTER, true, '\0', null, 0, 6, 3, 2);
        layout.pages[p].knobs[30] = new Knob(layout.pages[p], KnobType.INPUT, true, Key.ARROW_LEFT.getChar(), Key.ARROW_LEFT, 3, 6, 2, 2);
        // The space bar is the only control knob built with enabled false, like the character
        // knobs made through the shorter Knob constructor.
        layout.pages[p].knobs[31] = new Knob(layout.pages[p], KnobType.INPUT, false, Key.SPACE.getChar(), Key.SPACE, 5, 6, spaceWidth, 2);
        // The right arrow follows the space bar, so its x is 5 plus the width above; with all
        // options on that is 10, leaving 12 to 19 for ELECT, CLOSE and ENTER.
        layout.pages[p].knobs[32] = new Knob(layout.pages[p], KnobType.INPUT, true, Key.ARROW_RIGHT.getChar(), Key.ARROW_RIGHT, spaceWidth + 5, 6, 2, 2);
      }
    
      // PAGE 1 normal lowercase chars
      // 10 symbols in top row
      KeyboardPage page = layout.pages[0];
      // Character knobs use the short Knob constructor: INPUT type, enabled false, 2 by 2 cells, x
      // stepping by 2 so ten knobs fill a row. Page 0 passes true to getChar.
      page.knobs[0] = new Knob(page, Key.Q.getChar(true), Key.Q, 0, 0, 2, 2);
      page.knobs[1] = new Knob(page, Key.W.getChar(true), Key.W, 2, 0, 2, 2);
      page.knobs[2] = new Knob(page, Key.E.getChar(true), Key.E, 4, 0, 2, 2);
      page.knobs[3] = new Knob(page, Key.R.getChar(true), Key.R, 6, 0, 2, 2);
      page.knobs[4] = new Knob(page, Key.T.getChar(true), Key.T, 8, 0, 2, 2);
      page.knobs[5] = new Knob(page, Key.Y.getChar(true), Key.Y, 10, 0, 2, 2);
      page.knobs[6] = new Knob(page, Key.U.getChar(true), Key.U, 12, 0, 2, 2);
      page.knobs[7] = new Knob(page, Key.I.getChar(true), Key.I, 14, 0, 2, 2);
      page.knobs[8] = new Knob(page, Key.O.getChar(true), Key.O, 16, 0, 2, 2);
      page.knobs[9] = new Knob(page, Key.P.getChar(true), Key.P, 18, 0, 2, 2);
      // 10 symbols in mid row
      page.knobs[10] = new Knob(page, Key.A.getChar(true), Key.A, 0, 2, 2, 2);
      page.knobs[11] = new Knob(page, Key.S.getChar(true), Key.S, 2, 2, 2, 2);
      page.knobs[12] = new Knob(page, Key.D.getChar(true), Key.D, 4, 2, 2, 2);
      page.knobs[13] = new Knob(page, Key.F.getChar(true), Key.F, 6, 2, 2, 2);
      page.knobs[14] = new Knob(page, Key.G.getChar(true), Key.G, 8, 2, 2, 2);
      page.knobs[15] = new Knob(page, Key.H.getChar(true), Key.H, 10, 2, 2, 2);
      page.knobs[16] = new Knob(page, Key.J.getChar(true), Key.J, 12, 2, 2, 2);
      page.knobs[17] = new Knob(page, Key.K.getChar(true), Key.K, 14, 2, 2, 2);
      page.knobs[18] = new Knob(page, Key.L.getChar(true), Key.L, 16, 2, 2, 2);
      // Index 19 differs by page: PERIOD here, COMMA on page 1.
      page.knobs[19] = new Knob(page, Key.PERIOD.getChar(), Key.PERIOD, 18, 2, 2, 2);
      // 7 symbols in bottom row
      // skip index 20 = shift
      // skip index 28 = input backspace
      page.knobs[21] = new Knob(page, Key.Z.getChar(true), Key.Z, 3, 4, 2, 2);
      page.knobs[22] = new Knob(page, Key.X.getChar(true), Key.X, 5, 4, 2, 2);
      page.knobs[23] = new Knob(page, Key.C.getChar(true), Key.C, 7, 4, 2, 2);
      page.knobs[24] = new Knob(page, Key.V.getChar(true), Key.V, 9, 4, 2, 2);
      page.knobs[25] = new Knob(page, Key.B.getChar(true), Key.B, 11, 4, 2, 2);
      page.knobs[26] = new Knob(page, Key.N.getChar(true), Key.N, 13, 4, 2, 2);
      page.knobs[27] = new Knob(page, Key.M.getChar(true), Key.M, 15, 4, 2, 2);
      // skip index 29 = alter
      // skip indices 30 - 32 = arrows
    
      // PAGE 2 normal uppercase chars
      // 10 symbols in top row
      page = layout.pages[1];
      // Same positions as page 0 with getChar(false), so index n marks the same spot on every
      // page.
      page.knobs[0] = new Knob(page, Key.Q.getChar(false), Key.Q, 0, 0, 2, 2);
      page.knobs[1] = new Knob(page, Key.W.getChar(false), Key.W, 2, 0, 2, 2);
      page.knobs[2] = new Knob(page, Key.E.getChar(false), Key.E, 4, 0, 2, 2);
      page.knobs[3] = new Knob(page, Key.R.getChar(false), Key.R, 6, 0, 2, 2);
      page.knobs[4] = new Knob(page, Key.T.getChar(false), Key.T, 8, 0, 2, 2);
      page.knobs[5] = new Knob(page, Key.Y.getChar(false), Key.Y, 10, 0, 2, 2);
      page.knobs[6] = new Knob(page, Key.U.getChar(false), Key.U, 12, 0, 2, 2);
      page.knobs[7] = new Knob(page, Key.I.getChar(false), Key.I, 14, 0, 2, 2);
      page.knobs[8] = new Knob(page, Key.O.getChar(false), Key.O, 16, 0, 2, 2);
      page.knobs[9] = new Knob(page, Key.P.getChar(false), Key.P, 18, 0, 2, 2);
      // 10 symbols in mid row
      page.knobs[10] = new Knob(page, Key.A.getChar(false), Key.A, 0, 2, 2, 2);
      page.knobs[11] = new Knob(page, Key.S.getChar(false), Key.S, 2, 2, 2, 2);
      page.knobs[12] = new Knob(page, Key.D.getChar(false), Key.D, 4, 2, 2, 2);
      page.knobs[13] = new Knob(page, Key.F.getChar(false), Key.F, 6, 2, 2, 2);
      page.knobs[14] = new Knob(page, Key.G.getChar(false), Key.G, 8, 2, 2, 2);
      page.knobs[15] = new Knob(page, Key.H.getChar(false), Key.H, 10, 2, 2, 2);
      page.knobs[16] = new Knob(page, Key.J.getChar(false), Key.J, 12, 2, 2, 2);
      page.knobs[17] = new Knob(page, Key.K.getChar(false), Key.K, 14, 2, 2, 2);
      page.knobs[18] = new Knob(page, Key.L.getChar(false), Key.L, 16, 2, 2, 2);
      page.knobs[19] = new Knob(page, Key.COMMA.getChar(), Key.COMMA, 18, 2, 2, 2);
      // 7 symbols in bottom row
      // skip index 20 = shift
      // skip index 28 = input backspace
      page.knobs[21] = new Knob(page, Key.Z.getChar(false), Key.Z, 3, 4, 2, 2);
      page.knobs[22] = new Knob(page, Key.X.getChar(false), Key.X, 5, 4, 2, 2);
      page.knobs[23] = new Knob(page, Key.C.getChar(false), Key.C, 7, 4, 2, 2);
      page.knobs[24] = new Knob(page, Key.V.getChar(false), Key.V, 9, 4, 2, 2);
      page.knobs[25] = new Knob(page, Key.B.getChar(false), Key.B, 11, 4, 2, 2);
      page.knobs[26] = new Knob(page, Key.N.getChar(false), Key.N, 13, 4, 2, 2);
      page.knobs[27] = new Knob(page, Key.M.getChar(false), Key.M, 15, 4, 2, 2);
      // skip index 29 = alter
      // skip indices 30 - 32 = arrows
      
      // PAGE 3 numbers and some regular characters
      page = layout.pages[2];
      // resolve picks this page when ALTER is on and neither SHIFT nor SHIFT_LOCK is.
      page.knobs[0] = new Knob(page, Key.N1.getChar(), Key.N1, 0, 0, 2, 2);
      page.knobs[1] = new Knob(page, Key.N2.getChar(), Key.N2, 2, 0, 2, 2);
      page.knobs[2] = new Knob(page, Key.N3.getChar(), Key.N3, 4, 0, 2, 2);
      page.knobs[3] = new Knob(page, Key.N4.getChar(), Key.N4, 6, 0, 2, 2);
      page.knobs[4] = new Knob(page, Key.N5.getChar(), Key.N5, 8, 0, 2, 2);
      page.knobs[5] = new Knob(page, Key.N6.getChar(), Key.N6, 10, 0, 2, 2);
      page.knobs[6] = new Knob(page, Key.N7.getChar(), Key.N7, 12, 0, 2, 2);
      page.knobs[7] = new Knob(page, Key.N8.getChar(), Key.N8, 14, 0, 2, 2);
      page.knobs[8] = new Knob(page, Key.N9.getChar(), Key.N9, 16, 0, 2, 2);
      page.knobs[9] = new Knob(page, Key.N0.getChar(), Key.N0, 18, 0, 2, 2);
      // 10 symbols in second row
      page.knobs[10] = new Knob(page, Key.AT_MARK.getChar(), Key.AT_MARK, 0, 2, 2, 2);
      page.knobs[11] = new Knob(page, Key.POUND.getChar(), Key.POUND, 2, 2, 2, 2);
      page.knobs[12] = new Knob(page, Key.DOLLAR.getChar(), Key.DOLLAR, 4, 2, 2, 2);
      page.knobs[13] = new Knob(page, Key.PERCENT.getChar(), Key.PERCENT, 6, 2, 2, 2);
      page.knobs[14] = new Knob(page, Key.AMPERSAND.getChar(), Key.AMPERSAND, 8, 2, 2, 2);
      page.knobs[15] = new Knob(page, Key.STAR.getChar(), Key.STAR, 10, 2, 2, 2);
      page.knobs[16] = new Knob(page, Key.LEFT_PAREN.getChar(), Key.LEFT_PAREN, 12, 2, 2, 2);
      page.knobs[17] = new Knob(page, Key.RIGHT_PAREN.getChar(), Key.RIGHT_PAREN, 14, 2, 2, 2);
      page.knobs[18] = new Knob(page, Key.PLUS.getChar(), Key.PLUS, 16, 2, 2, 2);
      page.knobs[19] = new Knob(page, Key.MINUS.getChar(), Key.MINUS, 18, 2, 2, 2);
      // skip index 20 = shift
      // skip index 28 = input backspace
      page.knobs[21] = new Knob(page, Key.EXCLAMATION.getChar(), Key.EXCLAMATION, 3, 4, 2, 2);
      page.knobs[22] = new Knob(page, Key.DOUBLE_QUOTE.getChar(), Key.DOUBLE_QUOTE, 5, 4, 2, 2);
      page.knobs[23] = new Knob(page, Key.QUOTE.getChar(), Key.QUOTE, 7, 4, 2, 2);
      page.knobs[24] = new Knob(page, Key.COLON.getChar(), Key.COLON, 9, 4, 2, 2);
      page.knobs[25] = new Knob(page, Key.SEMICOLON.getChar(), Key.SEMICOLON, 11, 4, 2, 2);
      page.knobs[26] = new Knob(page, Key.SLASH.getChar(), Key.SLASH, 13, 4, 2, 2);
      page.knobs[27] = new Knob(page, Key.QUESTION_MARK.getChar(), Key.QUESTION_MARK, 15, 4, 2, 2);
      // skip index 29 = alter
      // skip indices 30 - 32 = arrows
     
      // PAGE 4 special characters
      page = layout.pages[3];
      page.knobs[0] = new Knob(page, Key.TILDE.getChar(), Key.TILDE, 0, 0, 2, 2);
      // A character with no Key of its own is paired with Key.UNKNOWN, since the Knob constructor
      // throws for a character without a key.
      page.knobs[1] = new Knob(page, '\u00B0', Key.UNKNOWN, 2, 0, 2, 2);
      page.knobs[2] = new Knob(page, Key.GRAVE.getChar(), Key.GRAVE, 4, 0, 2, 2);
      page.knobs[3] = new Knob(page, Key.APOSTROPHE.getChar(), Key.APOSTROPHE, 6, 0, 2, 2);
      page.knobs[4] = new Knob(page, '\u00D7', Key.UNKNOWN, 8, 0, 2, 2);
      page.knobs[5] = new Knob(page, Key.LESS.getChar(), Key.LESS, 10, 0, 2, 2);
      page.knobs[6] = new Knob(page, Key.GREATER.getChar(), Key.GREATER, 12, 0, 2, 2);
      page.knobs[7] = new Knob(page, Key.LEFT_BRACKET.getChar(), Key.LEFT_BRACKET, 14, 0, 2, 2);
      page.knobs[8] = new Knob(page, Key.UNDERSCORE.getChar(), Key.UNDERSCORE, 16, 0, 2, 2);
      page.knobs[9] = new Knob(page, Key.RIGHT_BRACKET.getChar(), Key.RIGHT_BRACKET, 18, 0, 2, 2);
      // 10 symbols in second row
      page.knobs[10] = new Knob(page, '\u221E', Key.UNKNOWN, 0, 2, 2, 2);
      page.knobs[11] = new Knob(page, '\u2264', Key.UNKNOWN, 2, 2, 2, 2);
      page.knobs[12] = new Knob(page, '\u2260', Key.UNKNOWN, 4, 2, 2, 2);
      page.knobs[13] = new Knob(page, '\u2265', Key.UNKNOWN, 6, 2, 2, 2);
      page.knobs[14] = new Knob(page, '\u00F7', Key.UNKNOWN, 8, 2, 2, 2);
      page.knobs[15] = new Knob(page, Key.VERTICAL_BAR.getChar(), Key.VERTICAL_BAR, 10, 2, 2, 2);
      page.knobs[16] = new Knob(page, Key.BACKSLASH.getChar(), Key.BACKSLASH, 12, 2, 2, 2);
      page.knobs[17] = new Knob(page, Key.LEFT_CURLY.getChar(), Key.LEFT_CURLY, 14, 2, 2, 2);
      page.knobs[18] = new Knob(page, Key.EQUALS.getChar(), Key.EQUALS, 16, 2, 2, 2);
      page.knobs[19] = new Knob(page, Key.RIGHT_CURLY.getChar(), Key.RIGHT_CURLY, 18, 2, 2, 2);
      // skip index 20 = shift
      // skip index 28 = input backspace
      page.knobs[21] = new Knob(page, '\u20AC', Key.UNKNOWN, 3, 4, 2, 2);
      page.knobs[22] = new Knob(page, '\u00A3', Key.UNKNOWN, 5, 4, 2, 2);
      page.knobs[23] = new Knob(page, '\u00A5', Key.UNKNOWN, 7, 4, 2, 2);
      page.knobs[24] = new Knob(page, '\u20A9', Key.UNKNOWN, 9, 4, 2, 2);
      page.knobs[25] = new Knob(page, '\u00A2', Key.UNKNOWN, 11, 4, 2, 2);
      page.knobs[26] = new Knob(page, '\u2642', Key.UNKNOWN, 13, 4, 2, 2);
      page.knobs[27] = new Knob(page, '\u2640', Key.UNKNOWN, 15, 4, 2, 2);
      // skip index 29 = alter
      // skip indices 30 - 32 = arrows
    }
    // Returns the static field, so the cached layout comes back whether or not this call built it.
    return KeyboardLayouts.layout;
  }
  
  
}
