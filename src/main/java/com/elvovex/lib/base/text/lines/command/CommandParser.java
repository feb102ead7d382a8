package com.elvovex.lib.base.text.lines.command;

import com.elvovex.lib.a.task.TaskException;

public final class CommandParser {

  // singleton
  public static final CommandParser INSTANCE = new CommandParser();
  private CommandParser() {
    super();
  }
  
  /**
   * Tokens are split on whitespace runs. The first token is the name, "-key:value" is an option,
   * "-flag" is a flag and anything else is an argument.
   */
  public Command parse(String command) throws TaskException {
    // split command
    String[] tokens = command.trim().split("\\s+");
    // Input made only of whitespace gives no tokens or a single empty token. Leading whitespace is trimmed.
    if (tokens.length == 0 || tokens[0].isEmpty()) {
      throw new TaskException("No command inputed: \"" + command + "\".");
    }
    
    // first is the command
    Command commandObj = Command.create(tokens[0]);
    
    // parse params
    for (int i = 1; i < tokens.length; i++) {
      String item = tokens[i];
      // Tokens after the first are never empty, so charAt(0) cannot fail.
      if (item.charAt(0) == '-') {
        // Splits at the first colon, so "-a:b:c" gives key "a" and value "b:c".
        int equalsIndex = item.indexOf(':');
        if (equalsIndex >= 0) {
          String key = item.substring(1, equalsIndex);
          String value = item.substring(equalsIndex + 1);
          commandObj.addOption(key, value);
          
        } else {
          String flag = item.substring(1);
          commandObj.addFlag(flag);
        }
        
      } else {
        commandObj.addArgument(item);
      }
      
    }
    
    return commandObj;
  }
  
}
