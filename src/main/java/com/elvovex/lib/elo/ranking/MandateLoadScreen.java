/*
 * Presenter that shows a schedule in a rating panel, and also starts the load that leads to one.
 * loadMandateRatings hands a MandateLoadCallback to the rank group. That callback later constructs
 * this screen with the loaded schedule and team name, which the constructor passes to the panel's
 * setTeam.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.Schedule;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

public class MandateLoadScreen extends Presenter {

  @Override
  public Painter getRegistry() {
    return getPanel();
  }
  
  public MandateLoadScreen(Schedule schedule, String teamName) {
    // The panel comes from the shared resolver under RatingPanelBase.factory, so whatever binding
    // is registered for that key decides the concrete panel.
    this((RatingPanelBase)DelegatingView.resolver.resolve(RatingPanelBase.factory), schedule, teamName);
  }
  
  public MandateLoadScreen(RatingPanelBase panel, Schedule schedule, String teamName) {
    super(panel);
    getPanel().setTeam(schedule, teamName);
  }
  
  public static void loadMandateRatings(Components context, Member mandate, Rank user) {
    TextField waitField = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
    // The callback receives the same user rank and mandate, and it clears waitField whether the
    // load succeeds or fails.
    context.getConnection().getRankGroup().push(new MandateLoadCallback(waitField, user, mandate, context), user, mandate);
  }
  
  public RatingPanelBase getPanel() {
    // The cast holds because every constructor passes a RatingPanelBase to the super constructor.
    return (RatingPanelBase)super.getRegistry();
  }

}
