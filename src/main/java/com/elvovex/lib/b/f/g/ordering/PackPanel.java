/*
 * Shows pack counts in a PackViewBase resolved from the delegate registry, and refreshes them by
 * polling from update. A poll runs once lastPollTime plus 1800000 falls below Clock.now, and runs
 * on the next update whenever the repository's size changes. Each poll starts a callback chain:
 * PackSizePoller, PackSheetsPoller, PackPermissionPoller and, when the permissions hold
 * AccessFlag.X, PackPendingPoller. The last step calls updateCounts, which updates the view and
 * then the optional PackSizeListener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.pack.cache.PackCache;

/**
 * Panel displaying pack counts.
 */
public class PackPanel extends DelegatingView {

   /**
    * Extra receiver for the counts, skipped while null.
    */
   private PackSizeListener listener;
   
   private Element pack;

   /**
    * Guards reads and writes of lastPollTime.
    */
   private final Object lock = new Object();
   /**
    * Long.MIN_VALUE makes the next check pass: MIN_VALUE plus 1800000 cannot overflow and lies far
    * below any current clock value.
    */
   private long lastPollTime = Long.MIN_VALUE;
   
   /**
    * When null, update does no polling at all.
    */
   private PackCache source;

   BundleRepository packData;
   /**
    * Holds the last seen repository size; a change in size triggers an immediate poll.
    */
   private long lastDataSize;


   @Override
   public ViewHost getDelegate() {
      return getView();
   }

   public PackPanel(PackViewBase view, Element pack, PackCache source, BundleRepository packData) {
      super(view);

      // pack
      setPack(pack);

      // keep source
      this.source = source;
      this.packData = packData;
      // Baseline for size-change detection. The first update polls anyway because lastPollTime
      // starts at MIN_VALUE.
      lastDataSize = packData.size();

      // set poll time to lowest possible
      lastPollTime = Long.MIN_VALUE;
   }

   public PackPanel(Components c1) {
      // Resolves the view through the shared resolver and uses the menu as repository. The pack
      // element starts null.
      this((PackViewBase) DelegatingView.resolver.resolve(PackViewBase.descriptor), c1.getConnection().getPackCache(), c1.getMenu());
   }

   public PackPanel(PackViewBase view, PackCache source, BundleRepository packData) {
      this(view, null, source, packData);
   }

   public PackViewBase getView() {
      return (PackViewBase) super.getDelegate();
   }

   /**
    * Creates a new panel and provides defaults.
    */
   public static PackPanel create(Components components) {
      // Left and middle alignment are applied as defaults after construction.
      PackPanel panel = new PackPanel(components);

      //// then customize
      panel.setHorizontalAlignment(HorizontalAlign.LEFT);
      panel.setVerticalAlignment(VerticalAlign.MIDDLE);

      return panel;
   }

   public void setPack(Element pack) {
      this.pack = pack;
      // Stored and forwarded to the view at once.
      getView().setPack(pack);
   }

   public void setHorizontalAlignment(HorizontalAlign alignment) {
      getView().setHorizontalAlignment(alignment);
   }

   public void setVerticalAlignment(VerticalAlign alignment) {
      getView().setVerticalAlignment(alignment);
   }

   @Override
   public void update(Timing timing) {
      super.update(timing);

      // do polling?
      if (source != null) {
         // 0. data changed? then update quickly!
         if (lastDataSize != packData.size()) {
            // A size change resets lastPollTime, so the check below passes in this same update.
            lastDataSize = packData.size();
            lastPollTime = Long.MIN_VALUE;
         }

         // 1. poll add+update (only the total pack count to begin with)
         boolean doPoll;
         synchronized (lock) {
            // Example: after a poll at 1000, the next runs once now exceeds 1801000. The
            // comparison is strict, so exactly 1801000 still waits.
            doPoll = (lastPollTime + 1800000L < Clock.now());
         }
         if (doPoll) {
            // update poll time
            synchronized (lock) {
               // Stamped before the request, so later updates wait the full interval while the
               // chain is still running.
               lastPollTime = Clock.now();
            }

            // 2. then poll fully over the net
            PackCache cache = this.source;
            // The poller keeps this panel and the cache and heads the callback chain.
            cache.requestAll(new PackSizePoller(this, cache));
         }
      }
   }

   /**
    * Called by the last step of the chain. The view is updated first, then the listener.
    */
   void updateCounts(long total, long added, long updated, long pending) {
      getView().updateCounts(total, added, updated, pending);
      // Read once into a local, so the null check and the call use the same reference.
      PackSizeListener listener = this.listener;
      if (listener != null) {
         listener.updateCounts(total, added, updated, pending);
      }
   }

}
