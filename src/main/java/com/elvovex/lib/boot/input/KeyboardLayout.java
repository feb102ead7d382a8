package com.elvovex.lib.boot.input;

/** Entire keyboard layout. The x-value will always range from 0..(width-1) 
 *  whereas the y-values will range from 0..(height-1). Since all knobs are 
 *  expected to be a multiple of this, it is good to pick multiples of the 
 *  same number for width and height. */
public final class KeyboardLayout {
  
  /** Keyboard pages SHIFT=off ALTER=off, SHIFT=on ALTER=off, SHIFT=off ALTER=on, SHIFT=on ALTER=on */
  KeyboardPage[] pages;

  /**
   * Grid units across; knob x values run 0 to width-1.
   */
  int width;
  int height;
  
  KeyboardLayout(KeyboardPage[] pages, int width, int height) {
    this.pages = pages;
    this.width = width;
    this.height = height;
  }
  
  /**
   * Shift lock counts as shift, and alter selects the alternate pair of pages.
   */
  public KeyboardPage resolve(InputState state) {
    boolean alter = state.isAlter();
    boolean shift = state.isShift() || state.isShiftLock();
    if (alter) {
      return getAltPage(shift);
    } else {
      return getPage(shift);
    }
  }
  
  /**
   * Requires pages to hold at least two entries.
   */
  public KeyboardPage getPage(boolean shift) {
    return shift ? pages[1] : pages[0];
  }

  /**
   * Requires pages to hold four entries.
   */
  public KeyboardPage getAltPage(boolean shift) {
    return shift ? pages[3] : pages[2];
  }
  
}
