package com.elrefen.app.component;

import com.elrefen.app.formation.Unit;

/**
 * Base for per-unit state; the owning unit is bound once through setUnit and read back by
 * subclasses through getUnit.
 */
public abstract class UnitAttachment {

  private Unit unit;

  /**
   * Rebinding after a non-null unit is set throws; passing null leaves the slot open for a later
   * call.
   */
  public final void setUnit(Unit unit) {
    // but make sure it only gets set once!
    if (this.unit != null)
      throw new RuntimeException("Already assigned.");
    this.unit = unit;
  }

  protected Unit getUnit() {
    return unit;
  }

}
