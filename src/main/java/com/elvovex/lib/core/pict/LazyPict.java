package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.Picture;

import java.util.ArrayList;
import java.util.List;
import com.elvovex.lib.pict.Pict;

/**
 * This pict draws a fallback picture until the actual pict is loaded,
 * then draws the loaded pict instead.
 *
 */
public class LazyPict extends Pict {

  public static final ObjectSerializer SERIALIZER = new LazyPictSerializer();
  /**
   * Has no source, so requestLoad reports done at once and this pict only ever draws
   * EmptyDrawable. LazyPictSerializer decodes every lazy pict to this shared instance.
   */
  public static final LazyPict EMPTY = new LazyPict((Data)null, EmptyDrawable.INSTANCE);

  private Data source;

  private Callback loadCallback;
  private int loadCount;
  private List listeners;

  private Pict loaded;
  private final Object lock;
  
  private Picture fallback;
  
  public LazyPict(final Picture fallback) {
	this(null, fallback);
  }

  protected void onUnload() {
  }

  protected void onDispose() {
  }

  /**
   * Gives the user the ability to listen for progress changes and load completions.
   */
  public final void requestLoad(final Listener listener) {
    // Already loaded?
	if (loaded != null) {
	  if (listener != null) listener.onDone();
	}
	else {
	  if (source != null) {
	    // Register the listener before potentially calling listener.onDone()
	    if (listener != null) {
	      synchronized(lock) {
	        listeners.add(listener);
	      }
	    }

	    // Start loading only if no load is running yet
	    final Callback callback;
	    // Only the first caller in a load cycle creates the loader. Later callers just join the
	    // listener list, so at most one load per pict runs at a time.
	    synchronized(lock) {
	      if (loadCallback == null) {
	        loadCallback = new LazyPictLoader(this);
	        callback = loadCallback;
	      }
	      else {
	        callback = null;
	      }
	    }

	    // The load is started outside the lock. The loader hands its result back through
	    // notifyProgress, notifyDone and notifyError, which take the same lock.
	    if (callback != null) load(callback, source);
	  }
	  else {
	    // Not loadable!
	    if (listener != null) listener.onDone();
	  }
	}
  }

  final void notifyProgress(float progress) {
    final Listener[] list;
    synchronized(lock) {
      // This takes a snapshot so that listeners can call back into this pict while the loop runs
      // without changing the list being read.
      list = (Listener[])listeners.toArray(new Listener[listeners.size()]);
    }

    // Notify without locking
    for (int i=0; i < list.length; i++) {
      list[i].onProgress(progress);
    }
  }

  final void notifyDone() {
    final Listener[] list;
    synchronized(lock) {
      list = (Listener[])listeners.toArray(new Listener[listeners.size()]);
      listeners.clear();
      // Clearing loadCallback lets a later requestLoad start a new load, for example after a
      // release has dropped the loaded pict.
      loadCallback = null;
    }

    // Notify without locking
    for (int i=0; i < list.length; i++) {
      list[i].onDone();
    }
  }

  final void notifyError(final TaskException cause) {
    final Listener[] list;
    synchronized(lock) {
      list = (Listener[])listeners.toArray(new Listener[listeners.size()]);
      listeners.clear();
      loadCallback = null;
    }

    // Notify without locking; log the error if nobody listens
    if (list.length > 0) {
      for (int i=0; i < list.length; i++) list[i].onError(cause);
    } else {
      // An error is logged only when nobody is listening. Otherwise reporting it is left to the
      // listeners.
      Log2.error("Error loading pict.", cause);
    }
  }

  final void setLoaded(final Pict pict) {
    boolean gotRetained = false;
    synchronized(lock) {
      // A count of 0 means every retain was released before the load finished. The result is then
      // dropped and not retained.
      if (loadCount != 0) {
        loaded = pict;
        gotRetained = true;
      }
    }

    // Call retain outside the lock
    if (gotRetained) pict.retain();
  }
  
  /**
   * Used when you just want to create the object and something else
   * handles the loading.
   */
  public LazyPict(final Data source) {
	this(source, EmptyDrawable.INSTANCE); 
  }

  public LazyPict(final Data source, final int width, final int height) {
    this(source, FontFactory.createFrame(EmptyDrawable.INSTANCE, width, height));
  }

  public LazyPict(final Data source, final Picture fallback) {
	// Store state
	this.listeners = new ArrayList(4);
	// Counts load/retain calls minus release calls. The loaded pict is kept only while this count
	// is above 0.
	this.loadCount = 0;
	this.lock = new Object();
	
	// Set the source file that needs to load in a thread
	this.source = source;
		
	// Set the load status
	this.loadCallback = null;
	this.loaded = null;
	
	this.fallback = fallback;
  }
  
  @Override
public void loadBytes(final Callback callback) {
	Pict pict = this.loaded;
	if (pict != null) {
		pict.loadBytes(callback);
	} else {
		// A direct load goes around loadCount and the listener list. The callback gets the loaded
		// pict's own load result, not this pict.
		this.load(new LazyPictCallback(this, callback), source);
	}
  }
  
  @Override
public final byte[] getBytes() {
	Pict pict = loaded; 
	return (pict != null) ? pict.getBytes() : null;
  }

  @Override
public final Bitmap getBitmap() {
	Pict pict = loaded;
	return (pict != null) ? pict.getBitmap() : null;
  }
  
  @Override
public final int getWidth2() {
	Pict pict = loaded;
	return (pict != null) ? pict.getWidth2() : fallback.getWidth2(); 
  }

  @Override
public final int getWidthAt(final int height) {
	Pict pict = loaded;
	return (pict != null) ? pict.getWidthAt(height) : fallback.getWidthAt(height); 	    
  }

  
  @Override
public final int getHeight2() {
	Pict pict = loaded;
	return (pict != null) ? pict.getHeight2() : fallback.getHeight2(); 
  }

  @Override
public final int getHeightAt(final int width) {
	Pict pict = loaded;
	return (pict != null) ? pict.getHeightAt(width) : fallback.getHeightAt(width); 	    
  }


  @Override
public final void drawScaledRotated(final Graphics2 g, 
      final int x, final int y, 
	  final int width, final int height,
	  final double angle) {
	Pict pict = loaded;
	if (pict != null) {
	  pict.drawScaledRotated(g, x, y, width, height, angle);
	}
	else {
	  this.fallback.drawScaledRotated(g, x, y, width, height, angle);
	}
  }
  
  @Override
public final void retain() {
	// Counts one use and starts a load if needed, with nobody to notify.
	this.load((Listener)null);
  }

  @Override
public final void load(final Listener listener) {
	// Count the usage
	boolean notify = false;
	
	synchronized (this.lock) {
	  loadCount++;
	  
	  // Check if we need to load the image
	  notify = (loaded == null);
	}
	
	// Start loading outside of the lock
	if (notify) this.requestLoad(listener);
	
	// The fallback is retained once per call and released once per release, so the two stay
	// balanced.
	fallback.retain();
  }
  
  @Override
public final void release() {
	boolean release = false;
	Pict pict = null;
	
	synchronized (this.lock) {
	  loadCount--;
	  
	  // Check if we can unload...
	  if (loadCount == 0) {
	    pict = loaded;
	    release = true;

	    // Unload now
	    loaded = null;
	  }
	}

	if (release) {
      // The release happens outside the lock.
      if (pict != null) pict.release();
      onUnload();
	}
	
	fallback.release();
  }
  
  @Override
public final void dispose() {
	Pict pict;
	synchronized(lock) {
	  // Dispose leaves loaded and loadCount as they are.
	  pict = loaded;
	}

	if (pict != null) pict.dispose();
	onDispose();
  }
  
}
