/*
 * Holds a lookup key and optional format arguments, rendered through the global localizer from
 * Messages: translate uses a given locale and format uses the default texts. Two messages are
 * equal when their keys match and their argument arrays match element by element. hashCode
 * combines the key's hash with Arrays.hashCode, which fits that rule.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.Arrays;

public class Message {
	
	public static final ObjectSerializer serializer = new MessageSerializer();

	private String key;
	private Object[] args;
	
	public Message(String key) {
		// The cast makes args itself null rather than a one-element array holding null.
		this(key, (Object[])null);
	}
	
	public Message(String key, Object... args) {
		this.key = key;
		this.args = args;
	}
	
	public String getKey() {
		return key;
	}
	
	public Object[] getArgs() {
		return args;
	}
	
	public String translate(LocaleSettings locale) {
		return Messages.getLocalizer().format(locale, key, args);
	}

	public String format() {
		return Messages.getLocalizer().formatDefault(key, args);
	}
	
	@Override
	public int hashCode() {
		return (key != null ? key.hashCode() : 0) ^ Arrays.hashCode(args);
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof Message) {
			Message m = (Message) object;
			
			// === check key ===
			if ((key != null || m.key == null) && (m.key != null || key == null)) {
				if (key != null) {
					if (!key.equals(m.key)) {
						return false;
					}
				}
			} else {
				return false;
			}
			
			// === check args ===
			if ((args != null || m.args == null) && (m.args != null || args == null)) {
				if (args != null) {
					if (args.length == m.args.length) {
						for (int i = 0; i < args.length; i++) {
							// A null element in this message's args matches only a null
							// element.
							if (args[i] == null ? m.args[i] != null : !args[i].equals(m.args[i])) {
								return false;
							}
						}
					} else {
						return false;
					}
				}
			} else {
				return false;
			}
			
			// ok, all same!
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return format();
	}
	
}
