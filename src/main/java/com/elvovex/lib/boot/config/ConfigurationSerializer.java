/*
 * Writes and reads a Configuration field by field under type tag 1, filling the package-private
 * fields through the package-only constructor, which skips the appPath check that the public
 * constructor logs. The reader must take fields in exactly the order the writer emits them: build
 * info, build time, test flag, the four app strings, then store and edition.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.math.Version;

final class ConfigurationSerializer extends ObjectSerializer {
	
	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer out, Object object) {
		writeConfiguration(out, (Configuration) object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readConfiguration(in, version);
	}
	
	// built-in codec

	protected void writeConfiguration(Writer out, Configuration obj) {
		// write version
		out.writeCount(1);

		// The nullable codecs let a missing version, time, store or edition come back as null.
		Version.CODEC.writeNullable(out, obj.buildInfo);
		Time.SERIALIZER.writeNullable(out, obj.buildTime);
		out.writeBoolean(obj.test);
		out.writeString(obj.appName);
		out.writeString(obj.appPack);
		// appMode comes before appPath here and in readConfiguration; swapping only one side would
		// exchange their values.
		out.writeString(obj.appMode);
		out.writeString(obj.appPath);
		Store.SERIALIZER.writeNullable(out, obj.market);
		Edition.ADAPTER.writeNullable(out, obj.marketMode);
	}
	
	protected Configuration readConfiguration(SerialDecoder in, int version) throws TaskException {
		Configuration response = new Configuration();
		response.buildInfo = (Version) Version.CODEC.readNullable(in);
		response.buildTime = (Time) Time.SERIALIZER.readNullable(in);
		response.test = in.readBoolean();
		response.appName = in.readString();
		response.appPack = in.readString();
		response.appMode = in.readString();
		response.appPath = in.readString();
		response.market = (Store) Store.SERIALIZER.readNullable(in);
		response.marketMode = (Edition) Edition.ADAPTER.readNullable(in);
		return response;
	}
	
}
