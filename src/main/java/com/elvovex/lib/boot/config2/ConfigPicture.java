package com.elvovex.lib.boot.config2;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.pict.Pict;

/**
 * The picture of a config entry. It is stored as the Base64 text of the encoded picture.
 */
public final class ConfigPicture {

	public static final ObjectSerializer serializer = new PictureSerializer();

	private final Pict pict;

	private ConfigPicture(Pict pict) {
		this.pict = pict;
	}

	String asString() {
		return Base64Codec.encode(pict.getBytes());
	}

	static ConfigPicture fromString(String text) {
		return new ConfigPicture(Pict.fromBytes(Base64Codec.decode(text)));
	}

}
