/*
 * Presenter for the ratings list. It resolves a ratings view, shows its loading state and starts
 * the load for a member, taken from the session when none is given. Mandate members go through two
 * chained callbacks, MandateRatingsCallback and then MandateTeamCallback, which average the
 * partners' ratings. Other members load ratings and placements as two requests joined by a
 * ResourceLoader and finished by RatingsLoadTask. Both paths end in showRatings on this
 * presenter's view.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;

public class RatingsPresenter extends DelegatingView {


  @Override
  public ViewHost getDelegate() {
    return getView();
  }

  public RatingsPresenter(Components components) {
	  // The view is whichever one is bound to RatingsViewBase.factory in the shared resolver.
	  this((RatingsViewBase)DelegatingView.resolver.resolve(RatingsViewBase.factory), components);
  }
  
	public RatingsPresenter(RatingsViewBase view, Components components) {
	  this(view, components, components.getConnection().getSession().getMember());
	}
  
	public RatingsPresenter(RatingsViewBase view, Components context, Member member) {
	  super(view);

    // load ratings
    loadRatings(context, member);
	}

	public RatingsViewBase getView() {
	  return (RatingsViewBase)super.getDelegate();
	}

	/**
	 * Clears the view to its loading text before any request, so results arriving later replace
	 * it. With a null member nothing is requested and the loading text stays.
	 */
	private void loadRatings(Components context, Member member) {
	  // prepare
    getView().clear();

    // get the account data
    if (member != null) {
      if (member.getType().isMandate()) {
        // load the team mandates first, then their ratings
        context.getConnection().getSession().queryMembers(new MandateRatingsCallback(this, member, context), 0L, 100L, member);
      } else {
        // load ratings and teams separately and wait on this to complete
        SettableValueHolder ratingsResult = new SettableValueHolder();
        SettableValueHolder teamsResult = new SettableValueHolder();
        ResourceLoader loader = new ResourceLoader();
        context.getConnection().getRankGroup().publishRange(loader.addResult(ratingsResult), 0L, Long.MAX_VALUE, member);
        context.getConnection().getRankGroup().pushRange(loader.addResult(teamsResult), 0L, Long.MAX_VALUE, member);
        // The task is set as the listener only after both results are registered with the loader,
        // so its doDone can read both holders.
        loader.setProgressListener(new RatingsLoadTask(this, context, ratingsResult, member, teamsResult));
      }
    }
	}
  
}
