package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.suid.Suid;

/**
 * Named news board.
 */
public final class NewsBoard extends NamedImpl {

	/** Default serializer. */
	public static final ObjectSerializer SERIALIZER = new NewsBoardSerializer();
	
	/**
	 * Creates a new news board instance with the given suid.
	 * @param suid the suid.
	 */
	public NewsBoard(Suid suid) {
		// The suid is handed to NamedImpl unchanged; a null suid is accepted here and also
		// round-trips through the serializer.
		super(suid);
	}
}
