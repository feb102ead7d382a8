package com.elvovex.lib.util.text.web.protocol;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A command for a remote service: a path (the command's name) and its parameters, as typed in the
 * admin terminal and parsed by Route.
 */
public final class Request {

	public static final ObjectSerializer SERIALIZER = new RequestSerializer();

	final String path;
	final String[] params;

	public Request(String path, String[] params) {
		this.path = path;
		this.params = params;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(path);
		for (int i = 0; i < params.length; i++) {
			builder.append(' ').append(params[i]);
		}
		return builder.toString();
	}

}
