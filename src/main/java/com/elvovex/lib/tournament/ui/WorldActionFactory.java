package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose bindings are new ReportFactory objects, each made with this key.
 */
final class WorldActionFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createAction();
  }
  
  public AbstractReportFactory createAction() {
    return new ReportFactory(this);
  }
}
