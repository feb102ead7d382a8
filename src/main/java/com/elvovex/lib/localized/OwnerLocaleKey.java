/*
 * Builds a key tag from an owner and a locale, held together in a ComparablePair. The locale is
 * stored only by its name and rebuilt into a LocaleSettings on demand. A null locale is kept as
 * null.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.SizedImpl;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class OwnerLocaleKey extends Tag {
	
	public static final ObjectSerializer serializer = new OwnerLocaleKeySerializer();
	public static final ObjectSerializer CODEC = serializer;

	public OwnerLocaleKey(Version owner, LocaleSettings locale) {
		super(new ComparablePair(owner, locale != null ? new SizedImpl(locale.getName()) : null));
	}
	
	public Version getOwner() {
		return (Version)((ComparablePair)getPair()).getFirst();
	}
	
	/**
	 * Returns the locale.
	 */
	@SuppressWarnings("unchecked") 	// ComparablePair mess
  public LocaleSettings getLocale() {  
  	// Each call builds a new LocaleSettings from the stored name rather than returning the
  	// instance given to the constructor.
  	return ((ComparablePair)getPair()).getSecond() != null 
  			? LocaleSettings.of((String)((SizedImpl)((ComparablePair)getPair()).getSecond()).getValue()) : null;
  }
	
}
