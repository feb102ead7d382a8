package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * ValueRecord contains information about a value without the actual textual contents.
 */
public final class ValueRecord implements Keyed {
	
  /**
   * Shared by all records; it writes and reads the fields in a fixed order.
   */
  public static final ObjectSerializer serializer = new ValueRecordSerializer();
  public static final ObjectSerializer CODEC = serializer;

  // ===================================

  long created;
  long modified;
  Moment info;
  
  Time expiry;
  Time lastAccess;
  
  OwnerLocaleKey key;
    
  /**
   * Constructs a new ValueRecord.
   */
  public ValueRecord(OwnerLocaleKey key) {
  	this.key = key;
  }

  /**
   * Constructs a new ValueRecord with the given data.
   */
  public static ValueRecord create(Version owner, LocaleSettings locale, Time expiry) {
  	ValueRecord record = new ValueRecord(new OwnerLocaleKey(owner, locale));
  	// Created and modified start at zero and info at null, so a new record carries no creation
  	// data.
  	record.created = 0;
  	record.modified = 0;
  	record.info = null;
  	record.expiry = (Time)Time.serializer.copy(expiry);
  	// lastAccess also starts from the expiry time, copied separately so that the two fields never
  	// share one instance.
  	record.lastAccess = (Time)Time.serializer.copy(expiry);
  	return record;
  }
  
  /**
   * Copies a source ValueRecord to this instance data. References are shared.
   */
  public void copyFrom(ValueRecord src) {
  	// Copies references only, so later changes to the shared expiry or lastAccess objects show up
  	// in both records.
  	this.key = src.key;
  	this.created = src.created;
  	this.modified = src.modified;
  	this.info = src.info;
  	this.expiry = src.expiry;
  	this.lastAccess = src.lastAccess;
  }
  
  // ===================================
  
  // GETTERS ============================
  
  @Override
  public Key getKey() {
  	return getOwnerLocaleKey();
  }
  
  public OwnerLocaleKey getOwnerLocaleKey() {
  	return this.key;
  }
  
  /**
   * Returns the locale of the corresponding value record.
   */
  public LocaleSettings getLocale() {
  	return this.key.getLocale();
  }
  
  /**
	 * Gets the timestamp of creating the value.
	 */
  public long getCreated() {
  	return this.created;
  }
  
  /**
	 * Gets the last modification time.
	 */
  public long getModified() {
  	return this.modified;
  }
  
  /**
	 * Gets the source information on the creating of the value.
	 */
	public Moment getInfo() {
		return this.info;
	}
  
  // ===================================
  
  // OBJECT SERVICES ====================
  
  @Override
  public int hashCode() { 
  	// Only the owner and locale key decides equality and hashing.
  	return this.key == null ? 0 : this.key.hashCode();
  }
  
  @Override
  public boolean equals(Object obj) { 
    boolean result = false;
    if (obj != null && obj instanceof ValueRecord) { 
    	ValueRecord other = (ValueRecord)obj;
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
		// This throws if the key or its locale is null.
		return getLocale().getCode();
	}
  
  // ===================================
  
}
