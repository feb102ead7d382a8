/*
 * Keeps one process-wide Tutor in a static field. It starts as Tutor.NOOP, so getTutor returns a
 * usable empty tutor before setTutor is called.
 */
package com.elvovex.lib.tutor.core;

import com.elvovex.lib.boot.app.config.core.Tagged;

/**
 * Get and set the actual tutor.
 *
 */
public final class TutorHolder implements Tagged {

  private static Tutor tutor = Tutor.NOOP;

  public static Tutor getTutor() {
    return tutor;
  }

  public static void setTutor(Tutor tutor) {
    TutorHolder.tutor = tutor;
  }
}
