/*
 * Encodes a LanguageSkill as a version count, then the level and the language, each through its
 * own nullable serializer. read decodes them in that order into a new LanguageSkill.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.country.Language;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Object serialization helper for the type.
 */ 
final class LanguageSkillSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    LanguageSkill value = (LanguageSkill)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  protected final void write(Writer writer, LanguageSkill value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    LanguageLevel.serializer.writeNullable(writer, value.level);
    Language.serializer.writeNullable(writer, value.language);
  }
  
  protected final LanguageSkill read(SerialDecoder decoder, int version) throws TaskException {
    LanguageSkill value = new LanguageSkill();
    // 1) read objects
    value.level = (LanguageLevel)LanguageLevel.serializer.readNullable(decoder);
    value.language = (Language)Language.serializer.readNullable(decoder);
    // 2) return
    return value;
  }
  
}
