package com.elrefen.app.component;

import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;

/**
 * A component's detection properties.
 */
public final class DetectionInfo extends HostBinding {

  /**
   * Detection properties for a component, serialized through ProfileSerializer.
   */
  public final static KeyValueCodec SERIALIZER = new ProfileSerializer();

  // ---

  public static DetectionInfo create(int detectionRange,
                                     boolean detectHidden,
                                     boolean spy,
                                     boolean detectSubmarine) {
    DetectionInfo info = new DetectionInfo();
    info.range = detectionRange;
    info.detectsHidden = detectHidden;
    // The spy flag is stored as detectsAir, which isThreatenedAt checks on neighbouring units.
    info.detectsAir = spy;
    info.detectsSea = detectSubmarine;
    return info;
  }

  // ---

  int range;
  boolean detectsHidden;
  boolean detectsAir;
  boolean detectsSea;

  DetectionInfo() {
    // no-op
  }

  /**
   * Only the range is checked: zero is allowed, negative values throw.
   */
  public void validate() throws TaskException {
    if (range < 0)
      throw new TaskException("CompOwn: detection range cannot be negative.");
  }

  public int getRange() {
    return range;
  }

  public boolean isDetectsHidden() {
    return detectsHidden;
  }

  public boolean isDetectsAir() {
    return detectsAir;
  }

  public boolean isDetectsSea() {
    return detectsSea;
  }

  /** A unit that can be made a commando: the parser's commandoable flag, stored as detectsSea. */
  public boolean isCommandable() {
    return isDetectsSea();
  }

  /** Same as isCommandable. */
  public boolean isCommando() {
    return isCommandable();
  }

  /**
   * Whether a defeated unit is captured rather than destroyed: the schema's "capturable" flag,
   * which the config parser hands in as detectHidden; same as isDetectsHidden.
   */
  public boolean isCapturable() {
    return isDetectsHidden();
  }

  /** Same as getRange. */
  public int getRadius() {
    return getRange();
  }
}
