package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.ByteValue;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * The types of users that are known: peer, unit, clan and crew.
 */
public enum UserType {
    
    // Note: don't change order as the ordinal is written as type status!
    
	PEER('U', "UserTypePeer[i18n]: Peer"),
	
	UNIT('B', "UserTypeUnit[i18n]: Unit"),
	
	CLAN('C', "UserTypeClan[i18n]: Clan"),
	
	CREW('T', "UserTypeCrew[i18n]: Crew");

    /**
     * Shared serializer for user types.
     */
    public static final ObjectSerializer serializer = new KindSerializer();
    
    /**
     * Cached so that all() does not clone the values array on each call; callers share this array
     * and must not modify it.
     */
    private final static UserType[] VALUES = values();

    private char code;
    private String label;
    
	UserType(char code, String label) {
	    this.code = code;
	    this.label = label;
	}
	
	public static UserType[] all() {
	    return VALUES;
	}
	
	/**
	 * Inserting or reordering constants would remap the type of ids already stored, for example
	 * CLAN is index 2.
	 */
	public ByteValue toStatus() {
	    return ByteValue.ofIndex(ordinal());
	}
	
	/* Returns true for a peer or a unit. */
	public boolean isPlayer() {
	    return this == PEER || this == UNIT;
	}
	
    /* Returns true for a clan or a crew. */
    public boolean isTeam() {
        return this == CLAN || this == CREW;
    }

    /** Same as isTeam: teams hold the mandates whose ratings are combined. */
    public boolean isMandate() {
        return isTeam();
    }

    /** Same as isTeam: only teams have a mandate link. */
    public boolean isEnabled() {
        return isTeam();
    }

	public String getLabel(LocaleSettings locale) {
	    // The label holds a key and a default text, and it is translated for the given locale on
	    // every call.
	    return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
	    // Uses the default locale, so the result can change when that locale changes.
	    return getLabel(LocaleSettings.getDefault());
	}

}
