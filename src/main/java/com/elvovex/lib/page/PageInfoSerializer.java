/*
 * Writes and reads PageInfo under type tag 1 in a fixed order: a version count, then the offer
 * type, header, child references, deal, title, subtitle, picture, count, url, path, label and the
 * two times. readInfo must take fields back in exactly the order writeInfo produces them, since
 * each value is read back by position, and nullable objects go through their own serializers'
 * writeNullable and readNullable pairs.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.billing.Deal;
import com.elvovex.lib.boot.billing.OfferType;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.time.Time;

final class PageInfoSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer oc, Object data) {
		writeInfo(oc, (PageInfo)data);
	}

	@Override
	protected Object readBody(SerialDecoder ic, int version) throws TaskException {
		return readInfo(ic, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeInfo(Writer oc, PageInfo info) {
		// write version
		int version = 1;
		oc.writeCount(version);
		OfferType.SERIALIZER.writeNullable(oc, info.context);
		ProductReference.SERIALIZER.writeNullable(oc, info.header);
		// children (-1 = none)
		oc.writeLength((info.children != null) ? info.children.size() : -1);
		if (info.children != null) {
			for (int a = 0; a < info.children.size(); a++) {
				ProductReference.SERIALIZER.writeNullable(oc, info.children.get(a));
			}
		}
		Deal.serializer.writeNullable(oc, info.meta);
		oc.writeString(info.title);
		oc.writeString(info.subtitle);
		Pict.CODEC.writeNullable(oc, info.state);
		oc.writeLength(info.count);
		oc.writeString(info.url);
		oc.writeString(info.path);
		oc.writeString(info.label);
		Time.SERIALIZER.writeNullable(oc, info.left);
		Time.SERIALIZER.writeNullable(oc, info.right);
	}

	protected PageInfo readInfo(SerialDecoder ic, int version) throws TaskException {
		// The offer type is read first because it is the only constructor argument.
		PageInfo info = new PageInfo((OfferType)OfferType.SERIALIZER.readNullable(ic));
		info.header = (ProductReference)ProductReference.SERIALIZER.readNullable(ic);
		// children
		int count = ic.readInt();
		// Any negative count, including the -1 written for a missing map, restores children as
		// null.
		if (count >= 0) {
			info.children = new IndexedMap(count);
			for (int a = 0; a < count; a++) {
				ProductReference ref = (ProductReference)ProductReference.SERIALIZER.readNullable(ic);
				info.children.put(ref.getExchange(), ref);
			}
		} else {
			info.children = null;
		}
		info.meta = (Deal)Deal.serializer.readNullable(ic);
		info.title = ic.readString();
		info.subtitle = ic.readString();
		info.state = (Pict)Pict.CODEC.readNullable(ic);
		info.count = ic.readInt();
		info.url = ic.readString();
		info.path = ic.readString();
		info.label = ic.readString();
		info.left = (Time)Time.SERIALIZER.readNullable(ic);
		info.right = (Time)Time.SERIALIZER.readNullable(ic);
		return info;
	}

}
