package com.elvovex.lib.game.tutor.hint;

import com.elvovex.lib.tutor.core.ComponentKey;

/**
 * A component of the game screen that a tutorial layout puts a hint (caption) on.
 */
public class HintTarget extends ComponentKey {

  public HintTarget(int index) {
    super(index);
  }

  public HintTarget(int index, HintTrigger trigger) {
    super(index, trigger);
  }

  /**
   * The same target (equal to this one), whose click completes the layouts waiting for the
   * trigger.
   */
  public HintTarget answeredBy(HintTrigger trigger) {
    return new HintTarget(getValue(), trigger);
  }

}
