package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;

/**
 * The victory type.
 */
public abstract class VictoryType {
  
  /**
   * The type's serializer.
   */
  public static final ObjectSerializer serializer = new VictoryTypeSerializer();

  /**
   * Returns the index in type.
   */
  final int index() {
    // The position of this instance in VictoryCondition.getAll() is what gets serialized, so
    // reordering that array changes what stored indices mean.
    for (int i = 0; i < VictoryCondition.getAll().length; i++) {
      if (VictoryCondition.getAll()[i] == this) return i;
    }
    // Reached only when this instance is not in getAll(), for example a separately built instance
    // that is not in the array.
    throw new RuntimeException("Element not found: " + this);
  }

  /**
   * Get the abbreviation.
   */
  public abstract String getAbbreviation();
  
  /**
   * Get the name.
   */
  public abstract String getName();
  
  /**
   * Validate the map. Throws TaskException if the goal is not valid for the map.
   */
  public abstract void validate(GameState game) throws TaskException;

  /**
   * Whether the goal uses the whole map or just parts of it as criteria.
   */
  public abstract boolean isMapWide();
  
  /**
   * Returns true if #validate(GameState) passes.
   */
  public final boolean isSatisfied(GameState game) {
    // Turns the exception from validate into a boolean; the exception message is thrown away.
    boolean valid = false;
    try {
      validate(game);
      valid = true;
    }
    catch (TaskException e) {
      // swallow
    }
    return valid;
  }

  /**
   * Describe the type.
   */
  public abstract String getDescription();
  
  /**
   * Returns the translated name.
   */
  public String describe(LocaleSettings locale) {
    return Messages.translateIn(locale, getName());
  }
  
  /*
   * (overridden)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return this.describe(LocaleSettings.getDefault());
  }
  
}
