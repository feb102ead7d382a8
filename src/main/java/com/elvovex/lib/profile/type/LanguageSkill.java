/*
 * Pairs a Language with a LanguageLevel; the package-private constructor and fields are filled by
 * LanguageSkillSerializer.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.country.Language;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class LanguageSkill {
  
  // serializer
  public final static ObjectSerializer serializer = new LanguageSkillSerializer();

  Language language;
  
  LanguageLevel level;
  
  LanguageSkill() {
  }
  
}
