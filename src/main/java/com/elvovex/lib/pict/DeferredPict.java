package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.ui.media.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture that is loaded on demand from a data source. A fallback picture is used while loading.
 */
public class DeferredPict extends Film {

	// marker to handle empty/default picts
	public static final ObjectSerializer CODEC = new DeferredPictCodec();
	/**
	 * Decoding always yields this shared instance; it has no source, so load() only reports done
	 * and, having no fallback, it draws nothing and has zero size.
	 */
	public static final DeferredPict EMPTY = new DeferredPict(null, null);

	/**
	 * Data source to load from.
	 */
	private Data source;
	/**
	 * Non-null only while a load is in flight; guarded by lock so at most one loader runs at a
	 * time.
	 */
	private Callback loader;
	/**
	 * Read once into a local in each getter so a concurrent release() that nulls it cannot cause a
	 * null dereference mid-call.
	 */
	private Film delegate;

	// we need an image to be drawn while loading!
	private Picture fallback; // loading image
	
	// count the retains
	private int refCount = 0;
	/**
	 * Pending feedbacks; snapshotted under lock and called outside it so a listener can call back
	 * into this object without deadlock.
	 */
	private List listeners = new ArrayList(4);
	private final Object lock = new Object();

	public DeferredPict(Data data, Picture loading) {
		this.source = data; // set to null for default
		this.loader = null;
		this.delegate = null;

		// set the loading image
		this.fallback = loading;
	}
	
	// Source

	@Override
	public final byte[] toBytes() {
		Film temp = delegate;
		return temp != null ? temp.toBytes() : null;
	}
	
	// Picture
	
	@Override
	public final Animation getData() {
		Film temp = delegate;
		return temp != null ? temp.getData() : null;
	}
	
	@Override
	public final int getWidth2() {
		Film temp = delegate;
		return temp != null ? temp.getWidth2() : fallback != null ? fallback.getWidth2() : 0;
	}

	@Override
	public final int getWidthAt(int height) {
		Film temp = delegate;
		return temp != null ? temp.getWidthAt(height) : fallback != null ? fallback.getWidthAt(height) : 0;
	}

	@Override
	public final int getHeight2() {
		Film temp = delegate;
		return temp != null ? temp.getHeight2() : fallback != null ? fallback.getHeight2() : 0;
	}

	@Override
	public final int getHeightAt(int width) {
		Film temp = delegate;
		return temp != null ? temp.getHeightAt(width) : fallback != null ? fallback.getHeightAt(width) : 0;
	}

	@Override
	public final void drawScaledRotated(Graphics2 g, int x, int y, int width, int height, double rotation) {
		Film temp = delegate;
		if (temp != null) {
			temp.drawScaledRotated(g, x, y, width, height, rotation);
		} else if (fallback != null) {
			fallback.drawScaledRotated(g, x, y, width, height, rotation);
		}
	}

	/**
	 * Feedbacks added while a load is running are queued and notified when that same load
	 * finishes; only the first caller starts the loader.
	 */
	public final void load(Listener feedback) {
		if (delegate == null) {
			if (source != null) {
				// add the feedback (if not null)
				if (feedback != null) {
					synchronized(lock) {
						listeners.add(feedback);
					}
				}

				// get the callback
				Callback call = null;
				synchronized(lock) {
					if (loader == null) {
						loader = call = new DeferredPictLoader(this);
					}
				}

				// run the callback if we are to
				if (call != null) {
					load(call, source);
				}
			} else {
				// nothing to load
				if (feedback != null) {
					feedback.onDone();
				} // else nothing to do...
			}
		} else {
			// we have loaded
			if (feedback != null) {
				feedback.onDone();
			}
		}
	}

	/**
	 * If every retain was released before the load finished, the result is dropped and not
	 * retained, so nothing leaks.
	 */
	final void attachDelegate(Film pict) {
		boolean attached;
		synchronized(lock) {
			attached = (refCount != 0);
			if (attached) {
				// only attach if we haven't been released in the meantime
				delegate = pict;
				// retain delegate
				pict.retain();
			}
		}
	}

	final void notifyProgress(float progress) {
		Listener[] feeds;
		synchronized(lock) {
			feeds = (Listener[]) listeners.toArray(new Listener[listeners.size()]);
		}
		for (int i=0; i<feeds.length; i++) {
			feeds[i].onProgress(progress);
		}
	}

	/**
	 * Clearing loader lets a later retain after a release start a fresh load.
	 */
	final void notifyLoaded() {
		Listener[] feeds;
		synchronized(lock) {
			feeds = (Listener[]) listeners.toArray(new Listener[listeners.size()]);
			listeners.clear();
			loader = null;
		}
		for (int i=0; i<feeds.length; i++) {
			feeds[i].onDone();
		}
	}

	final void notifyError(TaskException error) {
		Listener[] feeds;
		synchronized(lock) {
			feeds = (Listener[]) listeners.toArray(new Listener[listeners.size()]);
			listeners.clear();
			loader = null;
		}
		// With no listener an error would be lost, so it is logged instead.
		if (feeds.length > 0) {
			for (int i=0; i<feeds.length; i++) {
				feeds[i].onError(error);
			}
		} else {
			// log application error
			Log2.error("Error loading pict.", error);
		}
	}
	
	// MediaResource

	@Override
	public final void retain() {
		retain(null);
	}

	/**
	 * The count is raised before loading so attachDelegate sees refCount != 0 and keeps the
	 * result.
	 */
	public final void retain(Listener feedback) {
		boolean load;
		synchronized(lock) {
			refCount++;
			load = (delegate == null);
		}

		// load image data (resources)
		if (load) {
			load(feedback);
		} else if (feedback != null) {
			feedback.onDone();
		}
		
		// sync fallback's refcount
		if (fallback != null) {
			fallback.retain();
		}
	}

	/**
	 * Dropping to zero nulls the delegate so the next retain reloads; the fallback is released on
	 * every call to mirror retain.
	 */
	@Override
	public final void release() {
		boolean release;
		Film temp = null;
		synchronized(lock) {
			refCount--;
			
			// do we need to release data?
			release = (refCount == 0);
			if (release) {
				temp = delegate;
				delegate = null; // throw away to force re-retain/load()
			}
		}

		// release us if needed
		if (release) {
			// evt. release delegate
			if (temp != null) {
				temp.release();
			}

			// call subclass to perform additional release
			dispose();
		}
		
		// sync fallback image's refcount
		if (fallback != null) {
			fallback.release();
		}
	}

	/**
	 * Called when the last retain has been released to release any resources held by it.
	 */
	protected void dispose() {
		// empty in base class
	}

}
