/*
 * Writes a Command as its name, the option count with each key and value, and then the argument
 * count with each argument, and reads them back in the same order into a fresh Command. Write and
 * read must stay in step, since the stream carries no field names.
 */
package com.elvovex.lib.base.text.lines.command;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.properties.KeyValueList;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;

final class CommandSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (Command)object);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * Writes a 1 ahead of the fields; keys, values and arguments are cast to String, so each stored
   * entry must be a String.
   */
  protected void write(Writer writer, Command command) {
    // write version first
    writer.writeCount(1);
    
    // write fields
    writer.writeString(command.name);

    // options (key/value)
    writer.writeLength(command.options.size());
    for (int i = 0; i < command.options.size(); i++) {
      writer.writeString((String)command.options.getKey(i));
      writer.writeString((String)command.options.getValue(i));
    }
    
    // arguments
    writer.writeLength(command.arguments.size());
    for (int i = 0; i < command.arguments.size(); i++) {
      writer.writeString((String)command.arguments.get(i));
    }
  }
  
  protected Command read(SerialDecoder reader, int version) throws TaskException {
    // read as command
    Command command = new Command();

    // read fields
    command.name = reader.readString();

    // options
    int optionCount = reader.readInt();
    // A negative count read from the stream cannot be a size, so it is rejected before any list is
    // built.
    if (optionCount < 0) {
      throw new TaskException("Invalid option count: " + optionCount + ".");
    }
    // Capacity is capped at 4 so a large count from the stream allocates nothing up front; a count
    // of 1000 starts at 4 and the list grows as entries are read.
    command.options = new KeyValueList(Math.min(optionCount, 4));
    for (int i = 0; i < optionCount; i++) {
      String key = reader.readString();
      String value = reader.readString();
      command.options.add(key, value);
    }
    
    // arguments
    int argumentCount = reader.readInt();
    if (argumentCount < 0) {
      throw new TaskException("Invalid argument count: " + argumentCount + ".");
    }
    command.arguments = new ArrayList(Math.min(argumentCount, 4));
    for (int i = 0; i < argumentCount; i++) {
      String value = reader.readString();
      command.arguments.add(value);
    }
    
    // return result
    return command;
  }

}
