/*
 * Six relationship states, each with a short code and a translatable label key. getLabel
 * translates the key for a given locale through Messages.translateIn, and toString does the same
 * for LocaleSettings.getDefault().
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

public enum RelationshipStatus {
  
  /**
   * Declaration order sets the ordinal that RelationshipStatusSerializer stores, so ALONE is 0 and
   * OTHER is 5.
   */
  ALONE("A", "alone[i18n]: alone"), 
  UNION("U", "union[i18n]: union"), 
  UNION_CONTACT("UC", "relationship[i18n]: relationship"), 
  UNION_ENGAGED("UE", "engaged[i18n]: engaged"), 
  UNION_MARRIED("UM", "married[i18n]: married"), 
  OTHER("O", "other[i18n]: other");
  
  // serializer
  public final static ObjectSerializer serializer = new RelationshipStatusSerializer();

  // the value list
  private final static RelationshipStatus[] allValues = RelationshipStatus.values();
    
  // code
  private String code;
  
  // translatable label
  private String label;
  
  private RelationshipStatus(String code, String label) {
    this.code = code;    
    this.label = label;
  }
  
  public static RelationshipStatus[] getValues() {
    return allValues;
  }
  
  public String getLabel(LocaleSettings locale) {
    return Messages.translateIn(locale, label);
  }

  public String toString() {
    return getLabel(LocaleSettings.getDefault());
  }

}
