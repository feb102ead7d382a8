package com.elvovex.lib.game.tutor.hint;

import com.elvovex.lib.tutor.core.ComponentKey;

/**
 * A component of the game screen that a tutorial layout puts a hint (caption) on.
 */
public class HintTarget extends ComponentKey {

  public HintTarget(int index) {
    super(index);
  }

}
