package com.elvovex.lib.ui.widget2;

/**
 * A widget which handles the input of a CRON time schedule value.
 */
public class ValueWidget extends com.elvovex.lib.delegate.DelegatingView {
  
  /** The listener. */
  ActionListener listener;
  
  /**
   * The delegate is always the PickerBase given to the constructor.
   */
  @Override
  public com.elvovex.lib.delegate.ViewHost getDelegate() { return getView(); }
  
  public ValueWidget() {
    // Resolves the picker bound to PickerBase.FACTORY; the cast fails if that key yields another
    // type.
    this((PickerBase) com.elvovex.lib.delegate.DelegatingView.DEFAULT.resolve(PickerBase.FACTORY));
  }
  
  public ValueWidget(PickerBase view) {
    super(view);
    // The picker reports changes through a bridge that reads the listener field at event time, so
    // setListener may be called later.
    view.setPickerListener(new ValueWidgetListener(this));
  }
  
  /** Returns the panel used for displaying this view. */
  public PickerBase getView() { return (PickerBase) super.getDelegate(); } 

  /**
   * Returns the listener to this component. 
   */
  public ActionListener getListener() {
    return listener;
  }

  /** 
   * Sets the listener to this component. 
   */
  public void setListener(ActionListener listener) {
    // Null is allowed; changes are then ignored.
    this.listener = listener;
  }

  /**
   * Returns the schedule value entered by the user or null in case of errors.
   */
  public com.elvovex.lib.calendar.schedule.Schedule getValue() {
    // Forwards to the picker; null means it holds no complete value.
    return getView().getValue();
  }
  
  /**
   * Sets the schedule value.
   */
  public void setValue(com.elvovex.lib.calendar.schedule.Schedule schedule) {
    // Null is passed on; CronEditor then clears every list.
    getView().setValue(schedule);
  }

}
