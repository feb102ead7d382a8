/*
 * Describes one key of a virtual keyboard: its role, whether it is active, the character and Key
 * it types, and its cell rectangle on the layout grid. The full constructor throws
 * RuntimeException for a character without a key or for a non-INPUT knob carrying either; the
 * scaled getters map grid cells to pixels through the owning page's layout.
 */
package com.elvovex.lib.boot.input;

/** A "key" or "knob" on a virtual keyboard layout. */
public final class Knob {
  
  private KeyboardPage page;
  private KnobType type;
  private boolean enabled;
  
  private char character;
  private Key key;
  private char[] keyCodes;
  
  private int x, y;
  private int width, height;
  
  Knob(KeyboardPage page, char character, Key key, int x, int y, int width, int height) {
    this(page, KnobType.INPUT, false, character, key, x, y, width, height);
  }

  Knob(KeyboardPage page, KnobType type, boolean enabled, char character, Key key, int x, int y, int width, int height) {
    this(page, type, enabled, character, key, null, x, y, width, height);
  }
  
  private Knob(KeyboardPage page, KnobType type, boolean enabled, char character, Key key, char[] keyCodes, int x, int y, int width, int height) {
    // check the record
    if ((character != (char)0) && (key == null)) {
      throw new RuntimeException("If there is a char, a key needs to be assigned. Use Key.UNKNOWN for special characters.");
    }
    if ((type != KnobType.INPUT) && ((character != (char)0) || (key != null))) {
      throw new RuntimeException("Non-INPUT type knobs cannot have a code or codeKey.");
    }
    
    // assign
    this.page = page;
    this.type = type;
    this.enabled = enabled;
    
    this.character = character;
    this.key = key;
    this.keyCodes = keyCodes;
    
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
  
  private KeyboardPage getPage() {
    return page;
  }
  
  public KnobType getFunction() {
    return type;
  }
  
  public boolean isActive() {
    return enabled;
  }
  
  public char getCharacter() {
    return character;
  }
  
  public Key getKey() {
    return key;
  }
  
  /**
   * Multiplies before dividing, so x = 5 on a 20-wide grid at scale 400 gives 5 * 400 / 20 = 100;
   * results truncate toward zero.
   */
  public int scaledX(int scale) {
    return x * scale / getPage().getLayout().width;
  }
  
  public int scaledY(int scale) {
    // Divides by the grid height, 8 in KeyboardLayouts, not the width.
    return y * scale / getPage().getLayout().height;
  }
  
  public int scaledWidth(int scale) {
    return width * scale / getPage().getLayout().width;
  }
  
  public int scaledHeight(int scale) {
    return height * scale / getPage().getLayout().height;
  }

  
}
