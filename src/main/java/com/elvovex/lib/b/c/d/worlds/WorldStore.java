/*
 * Finds, lists, loads and saves world files for one file suffix. loadHandles scans directories,
 * starts a digest load for each matching file and lets DigestCollector join the results.
 * loadEntryFrom reads only the digest, or with entire set the later part, through PartReader.
 * fetchEntry reads the whole saved report through SignedPartReader. saveWorld builds a digest and
 * queues a WorldSaveTask. Subclasses supply the signature bytes and the two serializers, which
 * must agree between saving and loading.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.game.result.Report;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.LimitedReader;

import java.util.ArrayList;
import java.util.List;

public abstract class WorldStore {

	/**
	 * Read by PartReader: with entire set, a compressed store skips the digest in part 0 and
	 * decodes part 1.
	 */
	boolean compressed;
	
	private String suffix;
	private String directory; 
	private String prefix;

	protected WorldStore(final String suffix, final boolean compressed) {
		this(suffix, "sav", "sav", compressed);
	}
	
	protected WorldStore(final String suffix, final String directory, final String prefix, final boolean compressed) {
		this.suffix = suffix;
		this.directory = directory;
		this.prefix = prefix;
		this.compressed = compressed;
	}

	public Handle getDefaultDirectory() {
		// Returns null when the catalog has no STORE_CONF entry.
		return Services.getCatalog().contains(HandleType.STORE_CONF) ? Services.getCatalog().resolve("sav/") : null;
	}

	public Handle getWorldDirectory(final Forum forum) {
		return Services.getCatalog().contains(HandleType.STORE_CONF) ? Services.getCatalog().resolve(getDirectoryPath(forum)) : null;
	}

	public String getDirectoryPath(final Forum forum) {
	    // With prefix "sav", directory "sav" and suffix "wld", a forum whose string form is "f1"
	    // gives "sav/sav_f1.wld".
	    return prefix + "/" + getFileName(forum);
	}

	public String getFileName(final Forum forum) {
		return directory + "_" + forum + "." + suffix;
	}

	public abstract World getWorld(final Report report);
	
	public abstract ObjectSerializer getReader();
	public abstract ObjectSerializer getWriter();
	public abstract TaggedBytes getSerializer();

	public void loadHandle(final Callback callback, final Handle handle) {
		loadHandles(callback, new Handle[] {handle});
	}
		
	/**
	 * Collects every child of the given handles whose name ends with the suffix. If any handle
	 * cannot be listed, the error goes to the callback and nothing is loaded. Each file then gets
	 * a value holder registered with one ResourceLoader, and DigestCollector is set as its
	 * listener with the holders and files in matching order. An empty input still goes through the
	 * loader with no entries.
	 */
	public void loadHandles(final Callback callback, final Handle... handles) {
	    // get all bundles
	    final List list = new ArrayList();
	    for (int i = 0; i < handles.length; i++) {
	      Handle handle = handles[i];

	      // add all bundles
	      Handle[] handles2;
	      try {
	        handles2 = handle.getChildren();
	      } catch (final Exception e) {
	        callback.onError(TaskException.wrap(e));
	        return;
	      }  
	      for (int j = 0; j < handles2.length; j++) {
	        if (handles2[j].getName2().endsWith(suffix)) {
	          list.add(handles2[j]);
	        }
	      }
	    }

	    // load all handles
	    final ResourceLoader loaderTask = new ResourceLoader(false);
	    final SettableValueHolder[] entries = new SettableValueHolder[list.size()];
	    for (int i = 0; i < entries.length; i++) {
	      entries[i] = new SettableValueHolder();
	      loadEntry(loaderTask.addResult(entries[i]), (Data) list.get(i));
	    }
	    loaderTask.setProgressListener(new DigestCollector(this, entries, list, callback));
	}
	
	public final void loadEntry(final Callback callback, final Data handle) {
		loadEntryFrom(callback, handle, false);
	}
	
	/**
	 * Opens the data at position 2048 and splits it into parts with the limit in offset. For
	 * WorldCache data the position is ignored, since every stream there is a CacheFetcher.
	 */
	final void loadEntryFrom(final Callback callback, final Data handle, final boolean entire) {
	    final int offset = 2;
	    final AsyncByteReader input = AsyncByteReader.create(handle.openStreamAt(2048));
	    final DataReader reader = DataReader.wrap(LimitedReader.of(input, offset));
	    reader.subscribe(new PartReader(this, callback, entire, handle));
	}
	  
	public final void fetchEntry(final Callback callback, final Data handle) {
	    // Reads from the start of the data, unlike loadEntryFrom.
	    final AsyncByteReader input = AsyncByteReader.create(handle.openStream());
	    final DataReader reader = DataReader.wrap(LimitedReader.of(input, 2));
	    reader.subscribe(new SignedPartReader(this, callback, handle));
	}
	
	public final void saveWorld(final Listener callback, final Report entry, final Handle handle) {
		// The digest is derived from the report before the save is queued at maximum priority on
		// the screen scheduler.
		final World digest = getWorld(entry);
		scheduleSave(callback, entry, digest, handle);
	}

	private void scheduleSave(final Listener callback, final Report entry, final World digest, final Handle handle) {
		Services.getScreen().schedule(new WorldSaveTask(this, entry, handle, digest, callback), Priority.MAX);
	}	
}
