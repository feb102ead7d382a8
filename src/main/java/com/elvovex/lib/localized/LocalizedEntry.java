package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

/**
 * LocalizedEntry is the localization of a text key for a particular language. The key gives the owner,
 * the language/country/variant and the text of the key; a null locale denotes the default entry.
 * <p>
 * The extra property is an optional additional information stored with the text.
 */
public final class LocalizedEntry implements Keyed {
	
  /**
   * A single serializer that all entries share.
   */
  public static final ObjectSerializer serializer = new LocalizedEntrySerializer();
  public static final ObjectSerializer CODEC = serializer;

  // ===================================
  
  /**
   * The translation string of the value.
   */
  String	value;
  Member user;

  /**
	 * The alternative value.
	 */
	String altValue;

	/**
	 * The value under pending.
	 */
  String pendValue;
  Member pendUser;

  /**
   * The locale stored along with the entry.
   */
  LocaleSettings entryLocale;
  
  /**
   * The extra information is an optional string associated with this particular text.
   */
  String extra;
  
  /**
   * The last time the entry was locked or null if not locked.
   */
  Time lock;
  
  /**
	 * Gets the source information on the creation of the value.
	 */
  Moment info;
  
  Time primaryLock;
  Time fallbackLock;
  	
  TextKey key;

  // ===================================

  @Override
  public Key getKey() {
  	return getTextKey();
  }

  /**
   * Constructs a new localization.
   */
  public LocalizedEntry(TextKey key) {
  	this.key = key;
  }
  
  /**
   * Constructs a new localization entry for the given owner, locale and key text.
   */
  public static LocalizedEntry create(Version organization, LocaleSettings locale, String text, Time lock) {
  	LocalizedEntry entry = new LocalizedEntry(new TextKey(organization, locale, text));
  	entry.value = null;
  	entry.user = null;
  	entry.altValue = null;
  	entry.pendValue = null;
  	entry.pendUser = null;
  	entry.entryLocale = null;
  	entry.extra = null;
  	// The plain lock starts as null, so a new entry is unlocked even when a time is passed in.
  	entry.lock = null;
  	entry.info = null;
  	// Both locks get separate copies of the given time, so changing one does not change the other
  	// or the caller's Time.
  	entry.primaryLock = (Time)Time.serializer.copy(lock);
  	entry.fallbackLock = (Time)Time.serializer.copy(lock);
  	return entry;
  }
  
  /**
   * Copies a source to this instance. References are shared.
   */
  public void copyFrom(LocalizedEntry src) {
  	// Copies references only; a Time or Moment object is then shared with the source.
  	this.key = src.key;
  	this.value = src.value;
  	this.user = src.user;
  	this.altValue = src.altValue;
  	this.pendValue = src.pendValue;
  	this.pendUser = src.pendUser;
  	this.entryLocale = src.entryLocale;
  	this.extra = src.extra;
  	this.lock = src.lock;
  	this.info = src.info;
  	this.primaryLock = src.primaryLock;
  	this.fallbackLock = src.fallbackLock;
  }
  
  // ===================================
  
  // GETTERS ============================
  
	public TextKey getTextKey() {
		return key;
	}
  
  /**
   * Sets the alternative value.
   */
  public void setAltValue(String altValue) {
  	this.altValue = altValue;
  }
  
  /**
   * Returns the owner to which this text belongs.
   */
  public Version getOwner() {
  	return this.key.getOwner();
  }

  /**
   * Returns the language/country/variant of this localized entry. A null value means
   * this localized entry is the default.
   */
  public LocaleSettings getLocale() {
  	return this.key.getLocale();
  }

  /**
   * Returns the text of the key.
   */
  public String getKeyString() {
  	return this.key.getText();
  }

  /**
   * Returns the translation if available or null if not.
   */
  public String getValue() {
    return this.value;
  }

  /**
   * Returns the member of this entry.
   */
  public Member getUser() {
  	return this.user;
  }

  /**
   * Returns an alternative translation if available or null if none.
   */
  public String getAltValue() {
  	return this.altValue;
  }

  /**
   * Returns true if the value is non-null and non-empty.
   */
  public boolean hasValue() {
    // An empty string counts as having no value.
    return (this.value != null && this.value.length() > 0);
  }
  
  /**
   * Returns true if a pending translation exists.
   */
  public boolean hasPendValue() {
  	// Unlike hasValue, an empty pending string still counts as present.
  	return (this.pendValue != null);
  }
  
  /**
   * Returns the pending translation, if any, and null if not.
   */
  public String getPendValue() {
  	return this.pendValue;
  }

  /**
   * Sets the pending value. The default locale cannot have one.
   */
  public void setPendValue(String pendValue) {
  	// The default entry (null locale) may only have its pending value cleared, never set.
  	if (getLocale() == null && pendValue != null) {
  		throw new RuntimeException("Default locale ('null') cannot have a PendVal.");
  	}
  	this.pendValue = pendValue;
  }
  
  /**
   * Returns the member working on the pending translation or null if none.
   */
  public Member getPendUser() {
  	return this.pendUser;
  }

  /**
   * Sets the member who is working on the pending translation. The default locale
   * cannot have one.
   */
  public void setPendUser(Member pendUser) {
  	// The default entry may only have its pending member set to null.
  	if (getLocale() == null && pendUser != null) {
  		throw new RuntimeException("Default locale ('null') cannot have a PendValUser.");
  	}
  	this.pendUser = pendUser;
  }
  
  /**
   * Returns the language/country/variant stored with this entry. 
   */
  public LocaleSettings getEntryLocale() {
  	return this.entryLocale;
  }
  
  /**
   * Returns an optional extra information stored with the text.
   */
  public String getExtra() {
  	return this.extra;
  }
  	
  /**
   * Returns true if the lock time is at most 30 seconds old.
   */
  public boolean isLocked() {
  	Time lock = getLock();
  	// Example: with currentMillis at 100000, a lock at 70000 or later counts as locked and one at
  	// 69999 does not.
  	return lock != null ? lock.getMillis() >= Time.currentMillis() - 30000L : false;
  }
  
  /**
   * Returns the last time the key was locked or null if not locked.
   */
  public Time getLock() {
  	return this.lock;
  }
  
  /**
   * Sets the last time the key was locked. Similarly set to null if not locked.
   */
  public void setLock(Time lock) {
  	// The default entry can be unlocked with null but never locked.
  	if (getLocale() == null && lock != null) {
  		throw new RuntimeException("Default locale ('null') cannot be locked.");
  	}
  	this.lock = lock;
  }
  
	/**
	 * Returns the source information of the value.
	 */
  public Moment getInfo() {
  	return this.info;
  }
  
  // ===================================
  
  // ENTITY METHODS =====================

  @Override
  public int hashCode() { 
  	return this.key == null ? 0 : this.key.hashCode();
  }
  
  @Override
  public boolean equals(Object obj) { 
    boolean result = false;
    // Entries are equal when their text keys are equal, whatever their values hold.
    if (obj != null && obj instanceof LocalizedEntry) { 
    	LocalizedEntry other = (LocalizedEntry)obj;
    	if (this.key == null) {
    		if (other.key == null) {
    			result = true;
    		}
    	} else {
    		result = this.key.equals(other.key);
    	}        
    }    
    return result;
  }

	@Override
	public String toString() {
		return getKeyString();
	}
  
  // ===================================
  
}
