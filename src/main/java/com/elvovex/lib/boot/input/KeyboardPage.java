/*
 * Holds one page's knob array, indexed as KeyboardLayouts fills it, plus the layout whose grid
 * size Knob scales by.
 */
package com.elvovex.lib.boot.input;

/** A virtual keyboard page or layer. */
public final class KeyboardPage {
  
  private KeyboardLayout layout;
  Knob[] knobs;
  
  KeyboardPage(KeyboardLayout layout, Knob[] knobs) {
    this.layout = layout;
    this.knobs = knobs;
  }
  
  final KeyboardLayout getLayout() {
    return layout;
  }
  
  public Knob get(int index) {
    return knobs[index];
  }
  
  public int size() {
    return knobs.length;
  }

}
