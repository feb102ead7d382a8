/*
 * Constructors take or resolve the view and default to the member held by the connection's cache.
 * setPeriod switches the view to loading and scans that cache for the member. TributesLoadCallback
 * then fetches the referenced awards from the same cache, and AwardsLoadCallback ends loading and
 * shows both lists.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.mark.cache.MarkCache;

/**
 * Shows the award tributes of one member by delegating to an AwardTributesViewBase, loading tributes
 * first and then the awards they reference.
 */
public class AwardTributesController extends DelegatingView {

  @Override
  public ViewHost getDelegate() {
    return getAwardsView();
  }

  public AwardTributesController(Components components) {
    this((AwardTributesViewBase)resolver.resolve(AwardTributesViewBase.FACTORY), components);
  }

  public AwardTributesController(Components components, Member period) {
    this((AwardTributesViewBase)resolver.resolve(AwardTributesViewBase.FACTORY), components, period);
  }

  public AwardTributesController(AwardTributesViewBase view, Components daemons) {
    this(view, daemons, daemons.getConnection().getCache().getMember());
  }

  public AwardTributesController(AwardTributesViewBase view, Components daemons, Member period) {
    this(view, daemons.getConnection().getCache(), period);
  }

  public AwardTributesController(AwardTributesViewBase view, MarkCache source, Member period) {
    super(view);

    this.source = source;
    // source has to be set first, because setPeriod starts loading from it at once.
    setPeriod(period);
  }

  public AwardTributesViewBase getAwardsView() {
    return (AwardTributesViewBase)super.getDelegate();
  }

  public void setPeriod(Member period) {
    // The same member object does nothing; because the field starts null, constructing with a null
    // member starts no load.
    if (period != this.period) {
      this.period = period;

      // begin loading
      getAwardsView().showLoading(true);

      // load tributes for member
      source.scanRange(new TributesLoadCallback(this) , 0, Long.MAX_VALUE, period);
    }
  }

  private Member period;
  MarkCache source;
}
