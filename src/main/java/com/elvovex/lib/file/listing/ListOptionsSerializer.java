/*
 * Writes and reads ListOptions on the stream under type tag 2, delegating the shared command
 * fields to Command.serializer. It then encodes sort order, direction, name pattern, folder style,
 * file and extension filters, size bounds and date bounds. readOptions must read the option values
 * in the order writeOptions writes them. The folder style is read only when the incoming version
 * is 2 or more; older streams leave it null.
 */
package com.elvovex.lib.file.listing;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.remote.blockstore.Command;

final class ListOptionsSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeOptions(out, (ListOptions) object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readOptions(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 2;
	}
	
	protected void writeOptions(Writer out, ListOptions options) {
		out.writeCount(1);
		Command.serializer.write(out, options);
		SortOrder.serializer.writeNullable(out, options.sort);
		out.writeBoolean(options.ascending);
		out.writeString(options.pattern);
		
		// version 2
		out.writeCount(2);
		ItemStyle.SERIALIZER.writeNullable(out, options.folder);

		// version 1
		out.writeCount(1);
		// files
		if (options.files != null) {
			out.writeBoolean(true);
			// The length precedes the elements so the reader knows how many to read, and the
			// leading boolean separates a null array from an empty one.
			out.writeLength(options.files.length);
			for (int i = 0; i < options.files.length; i++) {
				BitArray.SERIALIZER.writeNullable(out, options.files[i]);
			}
		} else {
			out.writeBoolean(false);
		}
		// extensions
		if (options.extensions != null) {
			out.writeBoolean(true);
			out.writeLength(options.extensions.length);
			for (int i = 0; i < options.extensions.length; i++) {
				out.writeString(options.extensions[i]);
			} 
		} else {
			out.writeBoolean(false);
		}
		out.writeBoxedLong(options.minSize);
		out.writeBoxedLong(options.maxSize);
		Moment.serializer.writeNullable(out, options.startDate);
		Moment.serializer.writeNullable(out, options.endDate);
	}
	
	protected ListOptions readOptions(SerialDecoder in, int version) throws TaskException {
		ListOptions options = new ListOptions();
		// The base Command state is read into the new object first because it precedes the list
		// fields on the stream.
		Command.serializer.read(in, options);
		options.sort = (SortOrder) SortOrder.serializer.readNullable(in);
		options.ascending = in.readBoolean();
		options.pattern = in.readString();

		// version 2
		if (version >= 2) {
			options.folder = (ItemStyle) ItemStyle.SERIALIZER.readNullable(in);
		} else {
			options.folder = null;
		}		
		
		// version 1
		// files
		if (in.readBoolean()) {
			// A negative count is rejected before any element is read; a count of 0 yields an
			// empty array, unlike the null set when the flag is false.
			int fileCount = in.readInt();
			if (fileCount < 0) {
				throw new IllegalArgumentException("Invalid file count: " + fileCount);
			}
			List<BitArray> fileList = new ArrayList<BitArray>();
			for (int i = 0; i < fileCount; i++) {
				// Each element is read as nullable, so the array can hold null entries.
				fileList.add((BitArray) BitArray.SERIALIZER.readNullable(in));
			} 
			options.files = fileList.toArray(new BitArray[fileList.size()]);
		} else {
			options.files = null;
		}
		// extensions
		if (in.readBoolean()) {
			int extensionCount = in.readInt();
			if (extensionCount < 0) {
				throw new IllegalArgumentException("Invalid extension count: " + extensionCount);
			}
			List<String> extensionList = new ArrayList<String>();
			for (int i = 0; i < extensionCount; i++) {
				extensionList.add(in.readString());
			} 
			options.extensions = extensionList.toArray(new String[extensionList.size()]);
		} else {
			options.extensions = null;
		}
		// A null bound written by writeBoxedLong comes back as null here.
		options.minSize = in.readLongOrNull();
		options.maxSize = in.readLongOrNull();
		options.startDate = (Moment) Moment.serializer.readNullable(in);
		options.endDate = (Moment) Moment.serializer.readNullable(in);
		return options;
	}
	
}
