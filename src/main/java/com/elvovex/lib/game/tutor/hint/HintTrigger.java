package com.elvovex.lib.game.tutor.hint;

import com.elvovex.lib.tutor.core.ArgumentKey;

/**
 * An action in the game that completes a tutorial layout.
 */
public class HintTrigger extends ArgumentKey {

  public HintTrigger(int index) {
    super(index);
  }

}
