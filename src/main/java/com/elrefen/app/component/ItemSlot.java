/*
 * Holds one slot pattern, an item type with outpost, wall and road flags, set by create or field
 * by field from within the package, and tests it against a position's movement.
 */
package com.elrefen.app.component;

import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.game.rules.Elevation;

public final class ItemSlot {
  ItemSlot() {}
  
  public static ItemSlot create(Elevation itemType, boolean outpost, boolean wall, boolean road) {
    ItemSlot slot = new ItemSlot();
    slot.itemType = itemType;
    slot.outpost = outpost;
    slot.wall = wall;
    slot.road = road;
    return slot;
  }
  
  Elevation itemType;
  
  boolean outpost;
  
  boolean wall;
  
  boolean road;
  
  public Elevation getItemType() {
    return this.itemType;
  }
  
  public boolean getOutpost() {
    return this.outpost;
  }
  
  public boolean getWall() {
    return this.wall;
  }
  
  public boolean getRoad() {
    return this.road;
  }
  
  /**
   * False for a null position or one without supply; otherwise the item type must be the same
   * instance and all three flags must be equal.
   */
  public boolean matches(ComputerPosition position) {
    return (position != null && position.hasSupply() && this.itemType == position.getMovement().getItemType() && this.outpost == position.getMovement().hasOutpost() && this.wall == position.getMovement().hasWall() && this.road == position.getMovement().hasRoad());
  }
}
