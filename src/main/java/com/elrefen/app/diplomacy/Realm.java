package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class Realm implements Ref {

  public final static KeyValueCodec SERIALIZER = new RecordSerializer();




  UnsignedInt realmId;

  String name;
  String title;
  
  String summary;

  int rank;
  
  Invention[] members;
  
  Stockpile government;  




  Realm() {
  }



  // factory methods

  public static Realm create(String name, String title, String summary, int rank, Stockpile government) {
    return create(name, title, summary, rank, government, null);
  }

  public static Realm create(String name, String title, String summary, int rank, Stockpile government, UnsignedInt parent) {
    Realm realm = new Realm();

    realm.setId(parent);
    realm.setName(name);
    realm.setTitle(title);
    realm.setSummary(summary);
    realm.setRank(rank);
    realm.setMembers(new Invention[0]);
    realm.setGovernment(government);

    return realm;
  } 




  // alter methods

  public void copyFrom(Realm other) {
    name = other.name;
    title = other.title;
   
    summary = other.summary;

    rank = other.rank;
    
    members = other.members;
    government = other.government;
  }




  // ref methods

  @Override
  public UnsignedInt getTarget() {
    return realmId;
  }




  // custom methods

  public void setId(UnsignedInt value) {
    if (realmId != null) throw new RuntimeException("ID already set.");
    realmId = value;
  }
  
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  
  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  
  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  
  
  public boolean hasMember(Invention invention) {
    boolean found = false;
    
    for (int i = 0; i < members.length; i++) {
      if (members[i].equals(invention)) {
        found = true;
        break;
      }
    }
    
    return found;
  }
  
  public void addMember(Invention invention) {
    if (!hasMember(invention)) {
      Invention[] resize = new Invention[members.length + 1];
      
      for (int i = 0; i < members.length; i++) {
        resize[i] = members[i];
      }
      
      resize[resize.length - 1] = invention;
      
      members = resize;
    }
  }

  public Invention[] getMembers() {
    return members;
  }

  public void setMembers(Invention[] members) {
    this.members = members;
  }

  public void clearMembers() {
    this.members = new Invention[0];
  }
  

  public Stockpile getGovernment() {
    return government;
  }
  
  public void setGovernment(Stockpile government) {
    this.government = government;
  }

  



  // Object methods

  @Override
  public int hashCode() {
    return realmId != null ? realmId.hashCode() : super.hashCode();
  }


  @Override
  public boolean equals(Object other) {
    if (other == null || !(other instanceof Realm)) return false;
    if (realmId == null) return this == other;
    return realmId.equals(((Realm) other).realmId);
  }


  public String format(LocaleSettings locale) {
    return Messages.translateIn(locale, name);
  }


  @Override
  public String toString() {
    return format(LocaleSettings.getDefault());
  }
  /** Same as format. */
  public String describe(LocaleSettings locale) {
    return format(locale);
  }

  // names the module parser (bundle.ModuleConfigParser) sets a realm's "type:" line under

  /** Same as setMembers. */
  public void setInvents(Invention[] invents) {
    setMembers(invents);
  }

  /** Same as setGovernment. */
  public void setAdvance(Stockpile advance) {
    setGovernment(advance);
  }

  /** The colour the realm is shown in; not stored with the realm, so 0 unless set. */
  int color;

  public int getColor() {
    return color;
  }

  /** Same as getColor. */
  public int getPrimary() {
    return getColor();
  }

  /** Same as getColor. */
  public int getMainColor() {
    return getColor();
  }

  /** Whether the invention belongs to the realm, as hasMember. */
  public boolean getInventionData(Invention invention) {
    return hasMember(invention);
  }

  // names the views read a realm under: its name, its adjective (the title), its plural (the
  // summary) and its colour (the rank, an RGB value; see bundle.ModuleConfigParser)

  /** Same as getColor. */
  public int getSize() {
    return getRank();
  }

  /** Same as getName. */
  public String getLabel() {
    return getName();
  }

  /** The adjective, as getTitle. */
  public String getDescription() {
    return getTitle();
  }

  /** The plural, as getSummary. */
  public String getFlavor() {
    return getSummary();
  }

  /** The colour the realm's units are tinted with, as getColor. */
  public int getIndex() {
    return getColor();
  }

  /** The adjective, as getTitle. */
  public String getAdjective() {
    return getTitle();
  }
}
