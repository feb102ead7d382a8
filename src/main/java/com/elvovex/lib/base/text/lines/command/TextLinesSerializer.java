/*
 * Writes a TextLines as a 1, the line count and then each line, and reads the count and the lines
 * back into a fresh TextLines in that same order.
 */
package com.elvovex.lib.base.text.lines.command;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;

final class TextLinesSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (TextLines)object);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, TextLines textLines) {
    // write version first
    writer.writeCount(1);

    // lines
    writer.writeLength(textLines.lines.size());
    for (int i = 0; i < textLines.lines.size(); i++) {
      writer.writeString((String)textLines.lines.get(i));
    }
  }
  
  protected TextLines read(SerialDecoder reader, int version) throws TaskException {
    // read as text lines
    TextLines textLines = new TextLines();

    // lines
    int lineCount = reader.readInt();
    // A negative line count is rejected with TaskException before any list is made.
    if (lineCount < 0) {
      throw new TaskException("Invalid line count: " + lineCount + ".");
    }
    // Initial capacity is at most 4, so a count such as 500 read from the stream still starts
    // small and the list grows line by line.
    textLines.lines = new ArrayList(Math.min(lineCount, 4));
    for (int i = 0; i < lineCount; i++) {
      String value = reader.readString();
      textLines.lines.add(value);
    }
    
    // return result
    return textLines;
  }

}
