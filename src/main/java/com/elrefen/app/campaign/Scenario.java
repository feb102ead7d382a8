package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.Member;

/** A campaign scenario. */
public final class Scenario implements Ref {

  // a data object serializer.
  public static final ObjectSerializer DEFAULT = new ScenarioSerializer();
  
  /** The target this scenario is saved for. */
  UnsignedInt game;
  /** The map to use. */
  Member map;
  /** The name of the scenario. */
  String name;
  /** The description of the scenario. */
  String description;
  /** The scenario icon. */
  Pict icon;
  /** The scenario game setup. */
  GameState setup;

  /**
   * Package-private so scenarios are built through create() or the serializer.
   */
  Scenario() {
    // scenario is only a data storage.
  }
  
  /** Static factory method to create a new scenario. */
  static Scenario create(UnsignedInt id, Member member, String name, String description, Pict icon, GameState setup) {
    Scenario scenario = new Scenario();
    
    // set params.
    scenario.game = id;
    // Setters run in this order but none checks its value; null or empty fields are only rejected
    // later by validate().
    scenario.setMap(member);
    scenario.setName(name);
    scenario.setDescription(description);
    scenario.setIcon(icon);
    scenario.setSetup(setup);
    // The setup's version is always the target id in hex, so setup and scenario stay tied to the
    // same target; this line needs a non-null id and setup, else it throws a NullPointerException.
    scenario.getSetup().setVersion(id.toHex());
    
    // done.
    return scenario;
  }
  
  /** Validates the saved information makes sense. */
  public void validate() throws TaskException {
    // check the scenario screen name.
    if ((getName() == null) || (getName().length() < 1)) {
      throw new TaskException("Scenario name \""+Messages.translate(getName())+"\" is too short.");
    }
    
    // check the scenario description.
    if ((getDescription() == null) || (getDescription().length() < 1) || (getDescription().length() > 128)) {
      throw new TaskException("Scenario description \""+Messages.translate(getDescription())+"\" is too short/long (max. 128 characters).");
    }
    
    // make sure an icon was created.
    if (getIcon() == null) {
      throw new TaskException("No scenario icon set for scenario \""+Messages.translate(getName())+"\".");
    }
    
    // verify that the story is set.
    if (getSetup().getRemark() == null) {
      throw new TaskException("The story for scenario \""+Messages.translate(getName())+"\" is missing.");
    }
    
    // verify that at least 2 players were defined.
    if (getSetup().getCount() < 2) {
      throw new TaskException("Not enough players created for scenario \""+Messages.translate(getName())+"\".");
    }
    
    // verify that each actor has exactly one commando unit.
    for (int i = 0; i < getSetup().getCount(); i ++) {
      Province province = getSetup().getNationAt(i);
      // Exactly one commando per nation is required: zero or two or more both fail, and the
      // message reports the count found.
      if (province.getCommandoCount(getSetup()) != 1) {
    	throw new TaskException("Actor "+province.toString()+" in scenario \""+Messages.translate(getName())+"\" needs to have exactly 1 commando unit defined (found: "+province.getCommandoCount(getSetup())+").");
      }
    }
  }

  /** Returns the target the scenario is saved for. */
  @Override
  public final UnsignedInt getTarget() {
    return game;
  }

  /** Returns the map to use. */
  public Member getMap() {
    return map;
  }
  
  
  /** Sets the map to use. */
  public void setMap(Member map) {
    this.map = map;
  }
  
  /** Returns the scenario icon. */
  public Pict getIcon() {
    return icon;
  }
  
  /** Sets the scenario icon. */
  public void setIcon(Pict icon) {
    this.icon = icon;
  }
  
  /** Returns the name of the scenario. */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** Returns the description of the scenario. */
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /** Returns the game setup defined for this scenario. */
  public GameState getSetup() {
    return setup;
  }

  /** Same as getSetup(): the scenario's game state, the bundle the editor works on. */
  public GameState getActiveBundle() {
    return getSetup();
  }

  /** Sets the game setup defined for this scenario. */
  private void setSetup(GameState setup) {
    this.setup = setup;
  }
  
  /** Returns a string representation of this entry. */
  public String format(LocaleSettings locale) {
    return Messages.translateIn(locale, getName());
  }
  
  /** Returns a string representation of this entry. */
  @Override
  public String toString() {
    // Uses the default locale, so output can vary between machines.
    return format(LocaleSettings.getDefault());
  }

  /** The scenario's game state, as getSetup. */
  public GameState getState() {
    return getSetup();
  }

  /** The first nation of the scenario's game, the one a preview of it selects; null for none. */
  public Province getDefaultUnit() {
    return getSetup().getCount() > 0 ? getSetup().getNationAt(0) : null;
  }
}
