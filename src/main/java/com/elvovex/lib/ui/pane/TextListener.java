/*
 * Passes key changes and typed characters from one composite keyboard to the panel.
 */
package com.elvovex.lib.ui.pane;

import com.elvovex.lib.boot.input.CompositeKeyboard;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.KeyListener;

/**
 * Forwards keyboard events to the panel together with the keyboard's current state.
 */
class TextListener implements KeyListener {

  final Panel panel;
  final CompositeKeyboard keyboard;
  
  TextListener(Panel panel, CompositeKeyboard keyboard) {
    this.panel = panel;
    this.keyboard = keyboard;
  }

  @Override
  public void onKeyChanged(Key key, boolean pressed) {
    // The keyboard state is read fresh for each event and sent with the key or character.
    panel.handleKeyPressed(keyboard.getState(), key, pressed);
  }

  @Override
  public void onCharTyped(char c) {
    panel.handleKeyTyped(keyboard.getState(), c);
  }
  
}
