/*
 * Wraps an award edit view as its delegate and passes the view's change events, through an
 * EditControllerListener, to one optional AwardEditListener. The edited award is read from and
 * written to the view.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.a.task.TaskException;

public class AwardEditController extends DelegatingView {

  @Override
  public ViewHost getDelegate() {
    return getEditView();
  }

  public AwardEditController() {
    // Resolves the view through AwardEditViewBase.FACTORY and starts with a null award.
    this((AwardEditViewBase)resolver.resolve(AwardEditViewBase.FACTORY));
  }

  public AwardEditController(AwardEditViewBase view) {
    this(view, null);
  }

  public AwardEditController(AwardEditViewBase view, Asset award) {
    super(view);

    // set up listeners
    view.setListener(new EditControllerListener(this));

    // set award
    setAward(award);
  }

  public AwardEditViewBase getEditView() {
    return (AwardEditViewBase)super.getDelegate();
  }

  public void setListener(AwardEditListener listener) {
    this.listener = listener;
  }

  public Asset getAward() throws TaskException {
    // Throws the view's TaskException when a required value is missing.
    return getEditView().getAward();
  }

  public void setAward(Asset award) {
    getEditView().setAward(award);
  }

  AwardEditListener listener;
}
