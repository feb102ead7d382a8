/*
 * Identifies a localized text with a pair held by the tag: a nested OwnerLocaleKey for owner and
 * locale, plus the key text. The getters unwrap the pair, and owner and locale are delegated to
 * the nested key.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.SizedImpl;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class TextKey extends Tag {
	
	public static final ObjectSerializer serializer = new TextKeySerializer();
	public static final ObjectSerializer CODEC = serializer;

	public TextKey(Version owner, LocaleSettings locale, String text) {
		super(new ComparablePair(new OwnerLocaleKey(owner, locale), new SizedImpl(text)));
	}
	
	public Version getOwner() {
		return ((OwnerLocaleKey)((ComparablePair)getPair()).getFirst()).getOwner();
	}
  public LocaleSettings getLocale() {  
  	return ((OwnerLocaleKey)((ComparablePair)getPair()).getFirst()).getLocale();
  }
  public String getText() {
  	// The constructor wraps the text in a SizedImpl, so here it is unwrapped and cast back to
  	// String.
  	return (String)((SizedImpl)((ComparablePair)getPair()).getSecond()).getValue();
  }
	
}
