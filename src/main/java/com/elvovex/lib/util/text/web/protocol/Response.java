package com.elvovex.lib.util.text.web.protocol;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The answer of a remote service to a Request: the text it printed.
 */
public final class Response {

	public static final ObjectSerializer SERIALIZER = new ResponseSerializer();

	final String text;

	public Response(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return (text != null) ? text : "";
	}

}
