/*
 * Wraps a rating row as a delegating view that binds the row's data once, at construction. A link
 * event passes from the row to a RatingRowCallback, then to whatever listener was set through
 * setListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.suid.Rank;

public class RatingRowView extends DelegatingView {

  RatingRowListener listener;

  public RatingRowView(RatingRowBase row, Member mandate, Rank user, String userName, Reading reading, Long timestamp) {
    super(row);
    // The callback is installed before bind, so the row already has its listener when it first
    // holds data.
    row.setListener(new RatingRowCallback(this));
    getPresenter().bind(mandate, user, userName, reading, timestamp);
  }

  @Override
  public ViewHost getDelegate() {
    return getPresenter();
  }

  public RatingRowBase getPresenter() {
    return (RatingRowBase)super.getDelegate();
  }

  public void setListener(RatingRowListener listener) {
    this.listener = listener;
  }

}
