package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.ByteValue;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.LinkImpl;

/**
 * A token identified by a suid whose type holds the token's kind.
 * 
 */
public final class Token extends LinkImpl {

	public static final ObjectSerializer serializer = new TokenSerializer();
	
	public Token(Suid suid) {
		super(suid);
	}

	public Comparable getSuid() {
		return getValue();
	}

	public static Token create(Kind kind, long timestamp) {
		// The kind is packed into the suid type by ordinal, so reordering Kind constants changes
		// the kind of existing tokens.
		return new Token(Suid.fromTimestamp(timestamp, kind.toSpec(), Suid.DEFAULT_VARIANT));
	}
	
	/**
	 * Reverses toSpec(): the type byte indexes Kind constants; a value outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Kind getKind() {
		ByteValue spec = ((Suid)getSuid()).getType();
		// here conveniently we take the ordinal as the index
		int index = spec.getValue();
		// and map it to an enum
		return Kind.getConstants()[index];
	}

}
