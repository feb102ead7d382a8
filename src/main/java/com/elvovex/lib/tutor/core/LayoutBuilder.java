/*
 * Builds one tutor layout from two maps. The first maps each ComponentKey to the Caption shown on
 * that component. The second maps each ArgumentKey to the answers that complete the layout. The
 * label and highlight methods turn a compass direction into an alignment pair, and all of them end
 * in placeLabel; setArguments and completeOn record the accepted answers. Tutor reads the result
 * through hasComponent, getComponent and hasArgument. Every public method returns this, so calls
 * can be chained.
 */
package com.elvovex.lib.tutor.core;

import com.elvovex.lib.math.ArrayUtil;
import com.elvovex.lib.properties.ObjectMap;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;

/**
 * Layout defines the labels to display and the arguments that complete it.
 *
 */
public final class LayoutBuilder {

  /**
   * Values are Caption objects keyed by ComponentKey.
   */
  private ObjectMap components;  
  /**
   * Values are Object arrays of accepted answers; an empty array means any answer for that key is
   * accepted.
   */
  private ObjectMap arguments;  
  
  private LayoutBuilder() {
  }
  
  public static LayoutBuilder create() {
    LayoutBuilder layout = new LayoutBuilder();
    layout.components = new ObjectMap(4);
    layout.arguments = new ObjectMap(2);
    return layout;
  }

  public LayoutBuilder addLabel(ComponentKey id, String text) {
    // The default NORTH direction gives CENTER/TOP alignment with zero offset.
    return LayoutBuilder.this.addLabelDirection(id, text, Compass.NORTH);
  }
  
  public LayoutBuilder addLabelDirection(ComponentKey id, String text, Compass direction) {
    return LayoutBuilder.this.addLabelWithOffset(id, text, direction, 0, 0);
  }
  
  public LayoutBuilder addLabelWithOffset(ComponentKey id, String text, Compass direction, int offsetX, int offsetY) {
    // Each direction maps to the alignment on that side, for example EAST to RIGHT/MIDDLE. A
    // direction not listed throws RuntimeException, and a null direction makes the switch throw
    // NullPointerException.
    switch (direction) {
      case EAST:
        return LayoutBuilder.this.placeLabel(id, text, HorizontalAlign.RIGHT, VerticalAlign.MIDDLE, offsetX, offsetY);
      case NORTH:
        return LayoutBuilder.this.placeLabel(id, text, HorizontalAlign.CENTER, VerticalAlign.TOP, offsetX, offsetY);
      case SOUTH:
        return LayoutBuilder.this.placeLabel(id, text, HorizontalAlign.CENTER, VerticalAlign.BOTTOM, offsetX, offsetY);
      case WEST: 
        return LayoutBuilder.this.placeLabel(id, text, HorizontalAlign.LEFT, VerticalAlign.MIDDLE, offsetX, offsetY);
      default:
        throw new RuntimeException("Direction not implemented: " + direction);
    }
  }
  
  /**
   * Add label aligned to the top left with the given offset.
   */
  public LayoutBuilder addLabelOffset(ComponentKey id, String text, int offsetX, int offsetY) {
    // LEFT/TOP is an alignment that no compass direction produces.
    return placeLabel(id, text, HorizontalAlign.LEFT, VerticalAlign.TOP, offsetX, offsetY);
  }
  
  private LayoutBuilder placeLabel(ComponentKey id, String text, HorizontalAlign horizontal, VerticalAlign vertical, int offsetX, int offsetY) {
    components.put(id, com.elvovex.lib.tutor.core.Caption.create(text, horizontal, vertical,  offsetX, offsetY));
    return LayoutBuilder.this;
  }

  public LayoutBuilder setNoArguments(ArgumentKey key) {
    // The empty array is the marker that hasArgument treats as matching any answer.
    return LayoutBuilder.this.setArguments(key, ArrayUtil.EMPTY_OBJECTS);
  }
  
  public LayoutBuilder setArguments(ArgumentKey key, Object... arguments) {
    // The varargs array is stored as it is. Calling with no extra arguments stores an empty array,
    // which has the same effect as setNoArguments.
    LayoutBuilder.this.arguments.put(key, arguments);
    return LayoutBuilder.this;
  }
  
  /** Same as addLabel. */
  public LayoutBuilder highlight(ComponentKey id, String text) {
    return addLabel(id, text);
  }

  /** Same as addLabelDirection. */
  public LayoutBuilder highlight(ComponentKey id, String text, Compass direction) {
    return addLabelDirection(id, text, direction);
  }

  /** Same as addLabelOffset. */
  public LayoutBuilder highlight(ComponentKey id, String text, int offsetX, int offsetY) {
    return addLabelOffset(id, text, offsetX, offsetY);
  }

  /** Same as addLabelWithOffset. */
  public LayoutBuilder highlight(ComponentKey id, String text, Compass direction, int offsetX, int offsetY) {
    return addLabelWithOffset(id, text, direction, offsetX, offsetY);
  }

  /** Same as setNoArguments: any answer for the key completes the layout. */
  public LayoutBuilder completeOn(ArgumentKey key) {
    return setNoArguments(key);
  }

  /** Same as setArguments. */
  public LayoutBuilder completeOn(ArgumentKey key, Object... arguments) {
    return setArguments(key, arguments);
  }

  boolean hasComponent(ComponentKey key) {
    return components.containsKey(key);
  }
  /**
   * Returns false when the key has no entry and true for an empty array; otherwise an argument
   * equal to any listed value matches. Example: after setArguments(k, "a", "b"), hasArgument(k,
   * "b") is true and hasArgument(k, "c") is false. The argument is the receiver of equals, so a
   * null argument checked against a non-empty list throws NullPointerException.
   */
  boolean hasArgument(ArgumentKey key, Object argument) {
    Object[] args = (Object[]) arguments.get(key);
    if (args != null) {
      if (args.length == 0) {
        return true;
      } else {
        for (int i = 0; i < args.length; i++) {
          if (argument.equals(args[i])) {
            return true;
          } 
        }
      }
    }
    return false;
  }

  
  Caption getComponent(ComponentKey key) {
    return (Caption) components.get(key);
  }
}
