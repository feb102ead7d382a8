/*
 * Serializes PageLocation under type tag 2: store and path, then name and region, the version
 * string, and the remaining times, texts and product references. The reader takes fields back in
 * the writer's order, and its version argument decides whether the version string is present.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

final class PageLocationSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer oc, Object data) {
		writeLocation(oc, (PageLocation)data);
	}

	@Override
	protected Object readBody(SerialDecoder ic, int version) throws TaskException {
		return readLocation(ic, version);
	}

	@Override
	protected int typeTag() {
		return 2;
	}

	protected void writeLocation(Writer oc, PageLocation location) {
		// write version
		int version = 1;
		oc.writeCount(version);
		Store.SERIALIZER.writeNullable(oc, location.site);
		oc.writeString(location.path);
		oc.writeString(location.name);
		Member.serializer.writeNullable(oc, location.region);
		// since version 2 below...
		version = 2;
		// The marker is set to 2 just before the field added in version 2 and back to 1 for the
		// fields that follow, so each group is preceded by the version that introduced it.
		oc.writeCount(version);
		oc.writeString(location.version);
		// since version 1 below...
		version = 1;
		oc.writeCount(version);
		Time.SERIALIZER.writeNullable(oc, location.inbound);
		Time.SERIALIZER.writeNullable(oc, location.outbound);
		oc.writeString(location.summary);
		ProductReference.SERIALIZER.writeNullable(oc, location.created);
		oc.writeString(location.updated);
		Time.SERIALIZER.writeNullable(oc, location.extra);
		oc.writeString(location.note);
		ProductReference.SERIALIZER.writeNullable(oc, location.modified);
		oc.writeString(location.comment);
	}

	protected PageLocation readLocation(SerialDecoder ic, int version) throws TaskException {
		// Store and path are read first because the constructor needs them.
		PageLocation location = new PageLocation((Store)Store.SERIALIZER.readNullable(ic), ic.readString());
		location.name = ic.readString();
		location.region = (Member)Member.serializer.readNullable(ic);
		// Streams of version 1 or lower carry no version string, so it stays null; a version-1
		// stream goes straight from region to inbound.
		if (version >= 2) {
			// since version 2...
			location.version = ic.readString();
		} else {
            location.version = null;
        }
		location.inbound = (Time)Time.SERIALIZER.readNullable(ic);
		location.outbound = (Time)Time.SERIALIZER.readNullable(ic);
		location.summary = ic.readString();
		location.created = (ProductReference)ProductReference.SERIALIZER.readNullable(ic);
		location.updated = ic.readString();
		location.extra = (Time)Time.SERIALIZER.readNullable(ic);
		location.note = ic.readString();
		location.modified = (ProductReference)ProductReference.SERIALIZER.readNullable(ic);
		location.comment = ic.readString();
		return location;
	}

}
