/*
 * Loads avatars from an AvatarSource into an AbstractLoadingPanel and polls from draw. setSource
 * clears the panel, shows its loading state and sets nextPoll to Long.MIN_VALUE, so the next draw
 * lists the source through an AvatarPollCallback whose results come back to addAvatars. Results
 * for a source that has since been replaced are dropped, and the loading state ends after the
 * first batch. The lock guards source and nextPoll across draw, setSource and the callbacks.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.idol.animation.IdolDetail;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;

/**
 * Generic component for loading a list of avatars into a list.
 */
public class AvatarLoader extends DelegatingView {

    // --------------------------------------------------------------------------------------------- 
    // fields

    private final Object lock = new Object();
    private AvatarSource source;
    /**
     * Clock time that now must exceed before draw polls again. Long.MIN_VALUE marks that no poll
     * has run for the current source, and Long.MAX_VALUE that no further poll is due.
     */
    private long nextPoll;
    /**
     * Long.MAX_VALUE, the default, means each source is polled only once.
     */
    private long pollInterval;
    private int batchSize;
    AvatarListener listener;
    
    // --------------------------------------------------------------------------------------------- 
    // constructor
    
    public AvatarLoader() {
        this((AbstractLoadingPanel) SCOPE.resolve(AbstractLoadingPanel.FACTORY));
    }

    public AvatarLoader(AbstractLoadingPanel panel) {
        this(panel, null);
    }

    public AvatarLoader(AbstractLoadingPanel panel, AvatarSource source) {
        // Defaults: no repeat polling and a batch size of 25.
        this(panel, source, Long.MAX_VALUE, 25);
    }
    
    public AvatarLoader(AbstractLoadingPanel panel, AvatarSource source, long pollInterval, int batchSize) {
        super(panel);
        this.pollInterval = pollInterval;
        this.batchSize = batchSize;
        // Runs before the result listener is installed. With a null source nothing is polled, so
        // the panel stays in its loading state.
        this.setSource(source);
        panel.setListener(new LoaderResultForwarder(this));
    }
    
    // --------------------------------------------------------------------------------------------- 
    // methods
    
    @Override public ViewHost getDelegate() {
        return getEngine();
    }
    
    public AbstractLoadingPanel getEngine() {
        return (AbstractLoadingPanel) super.getDelegate();
    }

	public void setListener(AvatarListener listener) {
		this.listener = listener;
	}
	
	public AvatarSource getSource() {
	    return this.source;
	}
    
    public synchronized void setSource(AvatarSource source) {
        synchronized (lock) {
	        // Clears only when a previous source is replaced, so the first call on a fresh panel
	        // skips it.
	        if (this.source != null) {
	            getEngine().clear();
	        }
	        // start loading
	        getEngine().setLoading(true);
	        this.source = source;
	        this.nextPoll = Long.MIN_VALUE; // forces the poll
	    }
    }
    
    @Override public void draw(Timing timing) {
        super.draw(timing);
        long now = Clock.now();
        AvatarSource timeSourceEvents = null;
        boolean firstPoll = false;
        synchronized (lock){
            // Example: with pollInterval 500 and a poll at now 1000, nextPoll becomes 1500, and
            // the next poll runs on the first draw where now exceeds 1500.
            if (nextPoll < now) {
                if (nextPoll == Long.MIN_VALUE) {
                    firstPoll = true;
                }
                // set next poll time
                if (pollInterval == Long.MAX_VALUE) {
                    nextPoll = Long.MAX_VALUE;
                } else {
                    nextPoll = now + pollInterval;
                }
                // start polling
                timeSourceEvents = source;
            }
        }
        // The source is captured under the lock but listed outside it, so the call into the source
        // does not hold the lock. A null source skips the poll, but nextPoll has still advanced.
        if (timeSourceEvents != null) {
            startPolling(timeSourceEvents, firstPoll);
        }
    }
	
	private void startPolling(AvatarSource source, boolean firstPoll) {
		// The callback carries this source and firstPoll so addAvatars can match the results to
		// this request.
		source.list(new AvatarPollCallback(this, source, firstPoll), 0, batchSize, true);
	}
	
	/**
	 * Called by AvatarPollCallback. Entries are always added with the hint set to false.
	 */
	void addAvatars(AvatarSource source, KeyedList avatars, boolean firstPoll) {
		if (avatars.size() > 0) {
	        synchronized (lock){
		        // need to still be on the source?
		        if (this.source == source) {
			        for (long index=0; index < avatars.size(); index++) {
			            IdolDetail idol = (IdolDetail)avatars.get(index);
			            getEngine().addEntry(idol, false);
			        }
		        }
	        }
		}
		// done loading after the first batch (even if empty)
		synchronized (lock) {
			// Only the first poll's callback ends the loading state, and only if the source was
			// not replaced in the meantime. Later polls under a finite pollInterval just append
			// entries.
			if (firstPoll && this.source == source) {
				getEngine().setLoading(false);
			}
		}
	}

}
