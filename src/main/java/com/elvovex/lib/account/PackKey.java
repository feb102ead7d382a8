package com.elvovex.lib.account;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A pack key is a suid uniquely identifying a pack.
 */
public final class PackKey extends NamedImpl {
	
	public static final ObjectSerializer SERIALIZER = new PackKeySerializer();
	
	
    // object
	
	/**
	 * Creates an empty pack key.
	 */
	public PackKey() {
		super(null);
	}
	
	public PackKey(Suid suid) {
		super(suid);
	}

	public static PackKey create() {
		return new PackKey(Suid.createDefault());
	}
	
	public String toUriString() {
		// The URI is "pack:#" followed by the key's string form.
		return "pack:#" + toString();
	}
	
	/**
	 * Returns true if the key can be parsed into a pack key.
	 */
	public static boolean isValid(String key) {
		return parse(key) != null;
	}
		
	public static PackKey parse(String key) {
    	try {
    		if (key == null) {
    			return null;
    		} else if (key.startsWith("official:#")) {
    			return new PackKey(new Suid(key.substring("official:#".length())));
    		} else {
    			return new PackKey(new Suid(key.substring(6)));
    		}
    	} catch (Exception e) {
    		Log2.error("Error parsing prop for pack: " + key, e);
    		return null;
    	}
	}
	
}
