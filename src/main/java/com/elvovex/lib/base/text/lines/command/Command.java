/*
 * Holds one command line as a name, key/value options and plain arguments; create sets up empty
 * collections, the add methods append to them, and SERIALIZER writes and reads the package-private
 * fields directly.
 */
package com.elvovex.lib.base.text.lines.command;

import com.elvovex.lib.properties.KeyValueList;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Command line with name, options and arguments.
 */
public final class Command {

  // serializer
  public static final ObjectSerializer SERIALIZER = new CommandSerializer();
  
  String name;
  KeyValueList options;
  List arguments;
  
  Command() {
    super();
  }

  public static Command create(String name) {
    Command command = new Command();
    command.name = name;
    command.options = new KeyValueList(4);
    command.arguments = new ArrayList(4);
    return command;
  }
  
  /**
   * A flag is stored as an option with a null value, in the same list as keyed options.
   */
  public void addFlag(String name) {
    addOption(name, null);
  }
  
  public void addOption(String key, String value) {
    options.add(key, value);
  }
  
  public void addArgument(String value) {
    arguments.add(value);
  }
  
}
