/*
 * Holds a done flag, six long counters, a moment unit, and start and end times for one Anchor,
 * that is, one version and owner pair. The anchor is the key, and it is the only input to equals
 * and hashCode. As a result, records with different counters but equal anchors are equal and
 * collide in a map or set. create builds a record with every counter at zero, done set to true,
 * and both times taken from the given time.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Progress record, keyed by a version and a member.
 */
public final class Progress implements Keyed {

	// fields
	
	public static final ObjectSerializer CODEC = new ProgressCodec();
	
	/**
	 * These fields are package-private so that ProgressCodec in the same package can read and set
	 * them directly.
	 */
	Anchor context;

	boolean done;
	long bytesIn;
	long bytesOut;
	long chunks;
	long retries;
	long elapsed;
	long timeout;
	Moment unit;
	Time start;
	Time end;
	
	@Override
	public Key getKey() {
		return getContext();
	}
	
    public Progress(Anchor context) {
    	this.context = context;
	}
	
    public Anchor getContext() {
		return context;
	}
    
    public static Progress create(Version version, Member owner, Time now) {
    	Progress progress = new Progress(new Anchor(version, owner));

    	// clear all elements
    	progress.done = true;
		progress.bytesIn = 0;
		progress.bytesOut = 0;
		progress.chunks = 0;
		progress.retries = 0;
		progress.elapsed = 0;
		progress.timeout = 0;
		progress.unit = null;
		progress.start = (Time)Time.SERIALIZER.copy(now);
		progress.end = (Time)Time.SERIALIZER.copy(now);
		
		return progress;
    }
	
	public boolean isDone() {
		return done;
	}

	public long getBytesOut() {
		return bytesOut;
	}

	/** Same as getBytesOut. */
	public long getCount() {
		return getBytesOut();
	}

	/** Same as isDone. */
	public boolean hasCredential() {
		return isDone();
	}
	
	public Moment getUnit() {
		return unit;
	}
	
	@Override
	public int hashCode() {
		// A null anchor hashes to 0, which matches equals treating two null anchors as equal.
		return context == null ? 0 : context.hashCode(); 
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj != null && (obj instanceof Progress)) {
			Progress n = (Progress)obj;
			if (this.context == null) {
				equal = (n.context == null);
			} else {
				equal = this.context.equals(n.context);
			}
		}
		return equal;
	}

}
