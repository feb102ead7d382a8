package com.elvovex.lib.award;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.suid.HandleCodec;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.properties.ValueMap;
import com.elvovex.lib.gear.GearStore;

/**
 * Stores the award mark values locally (protected by a weak lock) and syncs them with the cloud provider.
 */
public final class AwardStore {

	/**
	 * Label IDs are unique across marks; create rejects duplicates.
	 */
	private Listing[] marks;

	private ValueMap values;

	private long time;

	private Handle listener;

	/**
	 * Values come from the snapshot first, then get merged with the provider; a failed sync is
	 * only logged.
	 */
	private AwardStore(TypedProperties state, Listing[] marks, Handle listener) {
		this.marks = marks;
		values = new ValueMap(marks.length);
		applySnapshot(state);
		this.listener = listener;

		// sync with provider
		try {
			syncWithProvider();
		} catch (TaskException te) {
			// not an error if we can't reach the provider at the time of loading
			Log2.debug("Error syncing to provider (maybe not logged in yet).");
		}
	}


	// ----- loading -----

	/** Creates a new Storage. */
	public static ValueHolder create(Callback c, Listing[] marks) {
		// Without the gear store there is no local file, so values live only in memory and at the
		// provider.
		return create(c, marks, GearStore.isAvailable() ? GearStore.getGear("rate").getChild("mark.conf") : null);
	}

	/** Creates a new Storage. */
	public static ValueHolder create(Callback c, Listing[] marks, Handle listener) {
		// Quadratic duplicate check; duplicate labels would collide in the value map and snapshot
		// keys.
		for (int i = 0; i < marks.length; i++) {
			Label key = marks[i].getLabel();
			for (int j = i + 1; j < marks.length; j++) {
				if (key.equals(marks[j].getLabel())) {
					throw new RuntimeException("Same ID encountered more than once.");
				}
			}
		}

		ValueHolder result = new ValueHolder();
		ResourceLoader loader = new ResourceLoader();

		// Do we have old values in a file?
		boolean found;
		try {
			// A failed existence check is treated like a missing file, so loading continues via
			// the provider.
			found = listener != null && listener.exists();
		} catch (RuntimeException te) {
			Log2.info("Error checking for file.", te);
			found = false;
		}
		if (found) {
			// we have an existing file --> load it
			ValueHolder stats = loader.loadResourceRaw(listener);
			loader.addResult(new AwardStatsLoadCallback(c, result, stats, marks, listener));
		} else {
			// load with provider
			loader.addResult(new AwardLoadCallback(c, result, marks, listener));
		}

		// result
		return result;
	}

	/**
	 * Completes through the callback either directly or after the session reports stats; stats may
	 * be null for a fresh start.
	 */
	static void loadWithProvider(Callback c, ValueHolder result, TypedProperties stats, Listing[] marks, Handle listener) {
		// get cloud connection
		Session session = Services.getNetwork().getSession();
		if (session != null) {
			// we have access to the cloud ...
			if (session.isAway()) {
				// provider supports stats
				session.addFriendListener(new AwardStatsCallback(c, result, stats, marks, listener));
			} else {
				// provider without stats support
				Log2.info("Provider \"" + session.getRoster() + "\" does not support stats.");
				loadLocal(c, result, stats, marks, listener);
			}
		} else {
			// no cloud connection
			loadLocal(c, result, stats, marks, listener);
		}
	}

	/**
	 * Builds the store and reports success; the constructor also runs the provider sync.
	 */
	static void loadLocal(Callback c, ValueHolder result, TypedProperties stats, Listing[] marks, Handle listener) {
		// load storage
		result.value = new AwardStore(stats, marks, listener);

		// call back
		c.onSuccess(result.value);
	}

	// ----- operation -----

	/** Saves the local cache. */
	private void save() {
		// Without a handle nothing is persisted; save failures are logged and never thrown.
		if (listener != null) {
            try {
            	// build & save
				TypedProperties props = buildSnapshot();
				props.save(listener);
	        } catch (Exception e) {
	            Log2.warn("Cannot save \"" + listener.toString() + "\".", e);
	        }
		}
	}

	/**
	 * Best-effort: errors are logged at debug level and the local value stays set.
	 */
	private void pushToProvider(Listing mark, long value) {
		// store key-value-pair at cloud provider
        Session session = Services.getNetwork().getSession();
        if (session != null) {
        	// store value
			try {
				// set value in the cloud
        		session.setSize(mark, value);
	    		
	    		// try to connect anyway just to post the values
				session.connect();
			} catch (Exception e) {
				Log2.debug("Error syncing to provider (maybe not logged in yet).");
			}
        }
	}

	/**
	 * Writes each mark as mark_<id>, plus time and a lock derived from device id, values and time.
	 */
	private TypedProperties buildSnapshot() {
		TypedProperties props = new TypedProperties();

		// marks
		long valuesHash = 0;
		for (int i = 0; i < marks.length; i++) {
			Listing mark = marks[i];
			long value = getValue(mark.getLabel());
			props.setLong("mark_" + (String)mark.getLabel().getId(), value);
			// The sum may overflow long; that wraps silently and is matched by the same sum in
			// applySnapshot.
			valuesHash += value + HashUtil.hashString((CharSequence)mark.getLabel().getId());
		}
		props.setLong("time", time);
		valuesHash += time;

		// create a weak lock
    	int c = HashUtil.mixInt(Services.getScreen().getDevice().getId() + valuesHash);
    	// The lock is stored as the index of an encoded handle; applySnapshot decodes it and
    	// compares that index.
    	String seal = HandleCodec.encode(new com.elvovex.lib.suid.Handle(Suid.createDefault(), c));
    	props.setString("lock", seal);

    	// return new state
		return props;
	}

	/**
	 * Must mirror buildSnapshot's keys and hash sum, or every load would fail the lock and reset.
	 */
	private void applySnapshot(TypedProperties snapshot) {
		boolean fresh = false;
		// A null snapshot starts at zero without a lock check.
		if (snapshot == null) {
			snapshot = new TypedProperties();
			fresh = true;
		}

		// marks & weak lock
		long valuesHash = 0;
		for (int i = 0; i < marks.length; i++) {
			Listing mark = marks[i];
			long value = snapshot.getLong("mark_" + (String)mark.getLabel().getId(), 0L);
			values.set(mark.getLabel(), value);
			valuesHash += HashUtil.hashString((CharSequence)mark.getLabel().getId()) + value;
		}
		time = snapshot.getLong("time", 0);
		valuesHash += time;

		// compare weak lock
		if (!fresh) {
	    	String seal = snapshot.getString("lock", null);
	    	int c = HashUtil.mixInt(Services.getScreen().getDevice().getId() + valuesHash);
	    	// A missing or mismatched lock zeroes all marks, for example when a file is copied
	    	// from another device; time is kept.
	    	if (seal == null || c != HandleCodec.decode(seal).getIndex()) {
	    		Log2.error("StorageMark: key doesn't match --> reseting awards.");
	    		for (int i = 0; i < marks.length; i++) {
	    			Listing mark = marks[i];
	    			values.set(mark.getLabel(), 0L);
	    		}
	    	}
		}
    }

	/** Sync the award mark values with the provider by simply using the maximum of the two. */
	public void syncWithProvider() throws TaskException {
		// get cloud connection
		Session session = Services.getNetwork().getSession();
		if (session != null) {
			try {
				// sync values
				boolean modified = false;
				boolean storeProvider = false;
				for (int i = 0; i < marks.length; i++) {
					Listing mark = marks[i];
					// Unboxing assumes every mark has a value, which the constructor ensures
					// through applySnapshot.
					long markValue = (Long)values.get(mark.getLabel());
					long providerValue = session.getSize(mark);
					if (markValue != providerValue) {
						if (markValue > providerValue) {
							// use our local value
							session.setSize(mark, markValue);
							storeProvider = true;
						} else {
							// use provider value
							values.set(mark.getLabel(), providerValue);
							modified = true;
						}
					}
				}
				
				// store values locally?
				if (modified) {
					// we have modified a value --> save...
					save();
				}
				
				// store values at the provider?
				if (storeProvider) {
					session.connect();
				}
			} catch (Exception e) {
				throw new TaskException("Error syncing achievements with provider.", e);
			}
		} else {
			// no cloud connection
			Log2.debug("No provider available to sync achievements/awards.");
		}
	}

	/** Finds the award listing for the given label or null. */
	public Listing findAward(Label label) {
		if (label != null) {
			for (int i = 0; i < marks.length; i++) {
				if (label.equals(marks[i].getLabel())) {
					return marks[i];
				}
			}
		}
		return null;
	}

	/** Returns the award at the given index where 0 ... getCount() - 1. */
	public Listing getAwardAt(int index) {
		return marks[index];
	}

	/** Returns the number of marks supported. */
	public int getCount() {
		return marks.length;
	}

	/** Returns the current value for the given mark. */
	public long getValue(Label label) {
		// Throws on unboxing for a label that is not one of the marks.
		return (Long)values.get(label);
	}

	/** Increase the label by the given amount. */
	public void addValue(Label label, long amount) {
		// value update
		long value = getValue(label);
		// No overflow guard; a negative wrap is clamped to 0 by setValue.
		long valueNew = value + amount;

		// update
		setValue(label, valueNew);
	}

	/** Sets the value for the given mark. */
	public void setValue(Label label, long value) {
		// An unchanged value causes no save or provider push.
		if (value != getValue(label)) {
			// An unknown label throws on the unboxing in the check above before mark is used.
			Listing mark = findAward(label);

			// validate: 0 -> 1,MAX depending on award type
			if (value < 0) {
				value = 0;
			}
			switch  (mark.getLevel()) {
				case AWARD:
					// values 0..1
					if (value > 1) {
						value = 1;
					}
					break;
				case WORTH:
					// absolute counter
					// values 0..MAX_LONG
					break;
				case QUOTA:
					// values 0..quota
					// values larger than the quota are capped
					if (value > mark.getLevel().getAmount()) {
						value = mark.getLevel().getAmount();
					}
					break;
				default:
					throw new RuntimeException("Award type not implemented: " + mark.getLevel());
			};

			// set value, save and store
			values.set(mark.getLabel(), value);
			save();
			// Local save happens before the provider push, so the local value holds even if the
			// push fails.
			pushToProvider(mark, value);
		}
	}

	/** Resets all marks to zero! */
	public void reset() {
        // Each mark is zeroed at the provider separately; one failure does not stop the rest.
        Session session = Services.getNetwork().getSession();
		for (int i = 0; i < marks.length; i++) {
			Listing mark = marks[i];
			values.set(mark.getLabel(), 0L);

			// store key-value-pair at cloud provider
	        if (session != null) {
				try {
					// set value in the cloud
	        		session.setSize(mark, 0L);
				} catch (Exception e) {
					Log2.debug("Error syncing to provider (maybe not logged in yet).");
				}
	        }
		}
		save();
		if (session != null) {
			// A single connect after the loop publishes all the zeroed values.
			session.connect();
		}
	}

	// ----- additional methods ----

	public long getTime() {
		return time;
	}

	public void addTime(long time) {
		setTime(getTime() + time);
	}

	public void setTime(long time) {
		// The time is part of the lock hash, so every change is saved to keep the lock valid.
		if (time != this.time) {
			this.time = time;
			save();			
		}
	}

}
