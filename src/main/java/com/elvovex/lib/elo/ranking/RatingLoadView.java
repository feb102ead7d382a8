/*
 * Starts a ratings fetch for a user and, through LoadRatingTask, shows the result in a select
 * panel. A completed adjust in that panel reaches the view's LoadCompleteListener through
 * LoadCompleteForwarder.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * <p>This view manages the loading and display of the ratings of a user.</p>
 * 
 */
public class RatingLoadView extends Presenter {

  LoadCompleteListener listener;
  
  @Override
  public Painter getRegistry() {
    return getPanel();
  }
  
  public RatingLoadView() {
    this((RatingSelectBase)(DelegatingView.REGISTRY.resolve(RatingSelectBase.factory)));
  }
  
  public RatingLoadView(RatingSelectBase panel) {  
    super(panel);
    panel.setResultListener(new LoadCompleteForwarder(this));
  }
  
  public static void loadRatings(Components session, Member rating, Member user, LoadCompleteListener listener) {
    TextField progress = TextField.create(Messages.translate("loading[i18n]: loading") + "...");

    // No view exists yet at this point; LoadRatingTask creates one when the fetch succeeds and
    // sets listener on it.
    session.getConnection().getRatingService().fetch(new LoadRatingTask(session, user, progress, rating, listener), 0L, Long.MAX_VALUE, user);
  }
  
  public RatingSelectBase getPanel() {
    // This uses super.getRegistry, because getRegistry is overridden to return getPanel and would
    // otherwise recurse.
    return (RatingSelectBase)(super.getRegistry());
  }
  
  public void setLoadListener(LoadCompleteListener l) {
    this.listener = l;
  }

}
