package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.account.access.Member;

/**
 * LocalizedValue is the localized entry for a particular key in a particular language. It holds the 
 * locale-specific entry together with the default entry of the key.
 * 
 * @see Version
 */
public final class LocalizedValue {
	
	/**
	 * Creates a localized value for the given default entry and locale. 
	 */
  static public LocalizedValue create(LocalizedEntry defaultEntry, LocaleSettings locale) { 
  	// The key takes the given locale but the owner and key text of the default entry, so a value
  	// and its default entry differ only in locale.
  	LocalizedValue value = new LocalizedValue(new TextKey(defaultEntry.getOwner(), locale, defaultEntry.getKeyString()));
  	value.defaultEntry = defaultEntry;
  	// Starts with no local entry; the getters then answer null or false until a setter creates
  	// one.
  	value.localEntry = null;
  	return value;
  }
  
  // ===================================

  private LocalizedEntry defaultEntry; 
  private LocalizedEntry localEntry; 
  private TextKey key;
    
  /**
   * Constructs a new localized value with the given key.
   */
  private LocalizedValue(TextKey key) {
  	this.key = key;
  }

  // ===================================
  
  // PUBLIC UTILITY =====================
  
  /**
   * Returns the key of this localized value.
   */
  public TextKey getKey() {
  	return this.key;
  }

  /**
   * Sets the local entry.
   */
  public void setLocalEntry(LocalizedEntry localEntry) {
  	this.localEntry = localEntry;
  }

  // ===================================
  
  // PUBLIC LOCALIZED PROPERTIES ========
  
  /**
   * Returns the owner to which this text belongs.
   */
  public Version getOwner() {
  	return this.key.getOwner();
  }

  /**
   * Returns the language/country/variant of this localized value. A null value means
   * the default locale.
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

  // ===================================
  
  // PUBLIC LOCALIZED RESULT PROPERTIES =
  
  /**
   * Returns the translation of the local entry if available or null if not.
   */
  public String getValue() {  
  	return (this.localEntry != null ? this.localEntry.getValue() : null);
  }

  /**
   * Returns the member of the local entry or null if there is none.
   */
  public Member getUser() {
  	return (this.localEntry != null ? this.localEntry.getUser() : null);
  }

  /**
   * Returns the alternative translation of the local entry if available or null if none.
   */
  public String getAltValue() {  
  	return (this.localEntry != null ? this.localEntry.getAltValue() : null);
  }

  /** Same as getAltValue: the automatic translation once it is loaded. */
  public String getText() {
    return getAltValue();
  }

  
  /**
   * Sets the alternative value to use. This also creates the local entry if missing.
   */
  public void setAltValue(String altValue) {
  	if (this.localEntry == null) {
  		// Created lazily with the key of this value and the current time as its initial lock; a
  		// later setter reuses this same entry.
  		this.localEntry = LocalizedEntry.create(getOwner(), getLocale(), getKeyString(), Time.now());
  	}
  	this.localEntry.setAltValue(altValue);
  }
  
  /**
   * Returns the value of the default entry. See also getValue.
   */
  public String getDefaultValue() {  
  	return this.defaultEntry.getValue();
  }

  /**
   * Returns the alternative value of the default entry.
   */
  public String getDefaultAltValue() {  
  	return this.defaultEntry.getAltValue();
  }

  /**
   * Returns the word count of the default value.
   */
  public int getDefaultValueLength() {
  	// The cast picks the CharSequence overload of countWords. This throws if the default entry is
  	// null.
  	return TextUtil.countWords((CharSequence)getDefaultValue());
  }
  
  /**
   * Returns true if the local entry has a non-empty value.
   */
  public boolean hasValue() {  
  	return this.localEntry != null ? this.localEntry.hasValue() : false;
  }

  /** Same as hasValue. */
  public boolean isTranslated() {
    return hasValue();
  }

  
  /**
   * Returns true if a pending translation exists.
   */
  public boolean hasAltValue() {  
  	// This reports the pending value of the local entry, not its alternative value, despite the
  	// name.
  	return this.localEntry != null ? this.localEntry.hasPendValue() : false;
  }
  
  /**
   * Returns the pending translation, if any, and null if not.
   */
  public String getPendValue() {  
  	return this.localEntry != null ? this.localEntry.getPendValue() : null;
  }

  /**
   * Sets the pending value. This also creates the local entry if missing.
   */
  public void setPendValue(String pendValue) {
  	// Creating the entry here means the default locale (null) will throw in setPendValue for any
  	// non-null value.
  	if (this.localEntry == null) {
  		this.localEntry = LocalizedEntry.create(getOwner(), getLocale(), getKeyString(), Time.now());
  	}
  	this.localEntry.setPendValue(pendValue);
  }
  
  /**
   * Returns the member working on the pending translation or null if none.
   */
  public Member getPendUser() {  
  	return this.localEntry != null ? this.localEntry.getPendUser() : null;
  }

  /**
   * Sets the member who is working on the pending translation. This also creates
   * the local entry if missing.
   */
  public void setPendUser(Member pendUser) {
  	// With a null locale the created entry rejects any non-null member.
  	if (this.localEntry == null) {
  		this.localEntry = LocalizedEntry.create(getOwner(), getLocale(), getKeyString(), Time.now());
  	}
  	this.localEntry.setPendUser(pendUser);
  }
  
  /**
   * Returns the language/country/variant stored with the local entry.
   */
  public LocaleSettings getEntryLocale() {
  	return (this.localEntry != null ? this.localEntry.getEntryLocale() : null);
  }	
  
  /**
   * Returns an optional extra information stored with the text.
   */
  public String getExtra() {
  	return (this.localEntry != null ? this.localEntry.getExtra() : null);
  }
  
  /**
   * Returns whether this key is currently locked.
   */
  public boolean isLocked() {
  	return this.localEntry != null ? this.localEntry.isLocked() : false;
  }
  
  /**
   * Sets the lock time of the key in milliseconds. The local entry and its lock
   * are created if missing.
   */
  public void setLockTime(long lockTime) {
  	  	
  	// make sure the local entry and its lock exist
  	if (this.localEntry == null) {
  		// The entry must exist before its lock can be checked or set.
  		this.localEntry = LocalizedEntry.create(getOwner(), getLocale(), getKeyString(), Time.now());
  	}
  	if (this.localEntry.getLock() == null) {
  		// The lock is created first and then overwritten with lockTime, so only lockTime ends up
  		// stored. With a null locale setLock throws here.
  		this.localEntry.setLock(Time.now());
  	}
  	
  	// record lock time
  	this.localEntry.getLock().setMillis(lockTime);
  }
  
  /**
   * Resolves the info between the default and the locale-specific entry.
   */
  public Moment getResolvedInfo() {
  	Moment info = null;
  	// When both entries carry info, the one that is before the other is returned; if neither has
  	// info the result is null.
  	if (this.defaultEntry.getInfo() == null) {
  		// no info for default entry, return localized entry info
  		info = (this.localEntry != null ? this.localEntry.getInfo() : null);
  	} else if (this.localEntry == null || this.localEntry.getInfo() == null) {
  		// no info for local, return default entry info
  		info = this.defaultEntry.getInfo();
  	} else {
  		// both have info, compare the two
  		info = this.defaultEntry.getInfo().isBefore(this.localEntry.getInfo()) ? this.defaultEntry.getInfo() : this.localEntry.getInfo();
  	}
  	return info;
  }
  
  // ===================================
  
  // ENTITY METHODS =====================

  @Override
  public int hashCode() { 
  	// Equality and hashing depend only on the key, so values differing only in their entries count
  	// as equal.
  	return (getKey() == null ? 0 : getKey().hashCode());
  }
  
  @Override
  public boolean equals(Object obj) { 
    boolean result = false;
    if (obj instanceof LocalizedValue) { 
    	LocalizedValue other = (LocalizedValue)obj;
    	if (getKey() == null) {
    		if (other.getKey() == null) {
    			result = true;
    		}
    	} else {
    		result = getKey().equals(other.getKey());
    	}        
    }    
    return result;
  }
  
  // ===================================
  
  // OBJECT METHODS =====================
  
  public String describe(LocaleSettings locale) {
  	// The locale argument is not used; the key text is always returned.
  	return getKey().getText();
  }

  @Override
  public String toString() {
  	// no locale is known here
  	return describe(null);
  }
  
  // ===================================
  
}
