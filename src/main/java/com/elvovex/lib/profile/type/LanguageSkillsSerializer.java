/*
 * Encodes a LanguageSkills as a version count and a length-prefixed list of skills, each written
 * through LanguageSkill's nullable serializer. read decodes the list back element by element.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

/**
 * Object serialization helper for the type.
 */ 
final class LanguageSkillsSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    LanguageSkills value = (LanguageSkills)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  protected final void write(Writer writer, LanguageSkills value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    writer.writeLength(value.skills.size());
    for (int i = 0; i < value.skills.size(); i++) {
      LanguageSkill.serializer.writeNullable(writer, value.skills.get(i));
    }    
  }
  
  protected final LanguageSkills read(SerialDecoder decoder, int version) throws TaskException {
    LanguageSkills value = new LanguageSkills();
    // 1) read objects
    int count = decoder.readInt();
    // A negative count throws TaskException; zero produces an empty list, not null.
    if (count < 0) {
      throw new TaskException("Invalid element count: " + count);
    }
    value.skills = new ArrayList();
    for (int i = 0; i < count; i++) {
      value.skills.add(LanguageSkill.serializer.readNullable(decoder));
    }
    // 2) return
    return value;
  }
  
}
