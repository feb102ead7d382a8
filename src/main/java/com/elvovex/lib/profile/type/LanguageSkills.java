/*
 * Holds a list of LanguageSkill values, which LanguageSkillsSerializer fills and writes.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

public final class LanguageSkills {
  
  // serializer
  public final static ObjectSerializer serializer = new LanguageSkillsSerializer();

  List/*LanguageSkill*/ skills;
  
  LanguageSkills() {
  }
  
}
