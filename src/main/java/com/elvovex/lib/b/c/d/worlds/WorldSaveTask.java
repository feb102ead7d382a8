/*
 * Writes a report and its digest to a temporary child file, then copies it over the target handle.
 * Part 0 holds the signature bytes and the digest, and part 1 holds the report, which is the
 * layout PartReader and SignedPartReader read. The listener hears of success only after the copy,
 * and hears of any failure as a wrapped TaskException.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.game.result.Report;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.LengthPrefixedSink;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

class WorldSaveTask extends DelayedTask {

	final WorldStore owner;
	final Report entry;
	final Handle handle;
	final World digest;
	final Listener callback;
	
	WorldSaveTask(final WorldStore owner, final Report entry, final Handle handle, final World digest, final Listener callback) {
		this.owner = owner;
		this.entry = entry;
		this.handle = handle;
		this.digest = digest;
		this.callback = callback;
	}

	@Override
	public void run() {
		DataWriter output2 = null;
		try {
			// Sets the report's time first, so the saved data carries the moment of saving.
			entry.setHandler(Time.now());
			final Handle temp = handle.getChild(".temp");
			output2 = new DataWriter(new LengthPrefixedSink(new AdapterSink(temp.getWriter())));
			output2.writeBytes(owner.getSerializer().getBytes());
			
			final Writer writer = new Writer(output2);
			owner.getReader().writeNullable(writer, digest);
			// Begins the second part, keeping the digest apart from the report.
			writer.begin();
			owner.getWriter().writeNullable(writer, entry);
			output2.end();
			// Cleared after a normal end so the catch block does not end the writer a second time.
			output2 = null;
			
			// The target is changed only after the temporary file is fully written.
			temp.copyTo(handle);
			callback.onDone();
		} catch (final Exception e) {
			if (output2 != null) {
				try {
					output2.end();
				} catch (final Exception ignored) {
				}
			}
			callback.onError(TaskException.wrap(e));
			Log2.debug("Error saving world.", e);
		}
	}
}
