/*
 * Lets the user build a Schedule from five drop-down lists, for month, day, week, hour and minute,
 * held in one layout that getKey exposes. Each list holds one translated entry per element of its
 * selection type's all() array, so list index i stands for all()[i]. getValue turns the five
 * selected indices into a Schedule. setValue selects each part's ordinal(), so the two agree only
 * when all() lists constants in ordinal order. Every list change goes through one shared
 * CronEditorListener to the PickerListener stored by setPickerListener, which must be set before
 * the user changes a list.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.Messages;

/**
 * A widget for the input of a CRON value.
 */
public class CronEditor extends PickerBase {
  
  /** The Listener. */
  PickerListener listener;
  
  /** The main container. */
  private com.elvovex.lib.view.layout.WeightedLinearLayout container;

  /** The month selection. */
  private com.elvovex.lib.text.editor.field.DropDownList monthList;
  
  /** The day selection. */
  private com.elvovex.lib.text.editor.field.DropDownList dayList;
  
  /** The week selection. */
  private com.elvovex.lib.text.editor.field.DropDownList weekList;
  
  /** The hour selection. */
  private com.elvovex.lib.text.editor.field.DropDownList hourList;
  
  /** The minute selection. */
  private com.elvovex.lib.text.editor.field.DropDownList minuteList;
  
  public CronEditor() {
    this(com.elvovex.lib.delegate.Registry.DEFAULT);
  }
  
  /**
   * Creates the schedule value input UI.
   */
  public CronEditor(com.elvovex.lib.delegate.Resolver resolver) {
    super(resolver);

    container = com.elvovex.lib.ui.Ui.createLayout(5);

    // This local listener is the drop-down callback, not the PickerListener field; one instance
    // serves all five lists, so changed() never tells which list moved.
    CronEditorListener listener = new CronEditorListener(this);
    
    // month
    monthList =  new com.elvovex.lib.text.editor.field.DropDownList(getBase().getAccount(), com.elvovex.lib.calendar.schedule.MonthSelection.all().length);
    monthList.setChangeListener(listener);
    // Entry text is the translated label, a colon and the constant's toString(); entries are added
    // in all() order, so entry i is all()[i].
    for (int i=0; i<com.elvovex.lib.calendar.schedule.MonthSelection.all().length; i++) {
      monthList.addItem(Messages.translate("CRONMonth[i18n]: CRON Month") + ": " + com.elvovex.lib.calendar.schedule.MonthSelection.all()[i].toString());
    }
    container.append2(monthList);
    
    // day
    dayList =  new com.elvovex.lib.text.editor.field.DropDownList(getBase().getAccount(), com.elvovex.lib.calendar.schedule.DaySelection.all().length);
    dayList.setChangeListener(listener);
    // Same pattern as the month list: entry i stands for DaySelection.all()[i], and the same holds
    // for the week, hour and minute lists below.
    for (int i=0; i<com.elvovex.lib.calendar.schedule.DaySelection.all().length; i++) {
      dayList.addItem(Messages.translate("CRONDay[i18n]: CRON Day") + ": " + com.elvovex.lib.calendar.schedule.DaySelection.all()[i].toString());
    }
    container.append2(dayList);
    
    // week
    weekList =  new com.elvovex.lib.text.editor.field.DropDownList(getBase().getAccount(), com.elvovex.lib.calendar.schedule.WeekSelection.all().length);
    weekList.setChangeListener(listener);
    for (int i=0; i<com.elvovex.lib.calendar.schedule.WeekSelection.all().length; i++) {
      weekList.addItem(Messages.translate("CRONWeek[i18n]: CRON Week") + ": " + com.elvovex.lib.calendar.schedule.WeekSelection.all()[i].toString());
    }
    container.append2(weekList);
    
    // hour
    hourList =  new com.elvovex.lib.text.editor.field.DropDownList(getBase().getAccount(), com.elvovex.lib.calendar.schedule.HourSelection.all().length);
    hourList.setChangeListener(listener);
    for (int i=0; i<com.elvovex.lib.calendar.schedule.HourSelection.all().length; i++) {
      hourList.addItem(Messages.translate("CRONHour[i18n]: CRON Hour") + ": " + com.elvovex.lib.calendar.schedule.HourSelection.all()[i].toString());
    }
    container.append2(hourList);

    // minute
    minuteList =  new com.elvovex.lib.text.editor.field.DropDownList(getBase().getAccount(), com.elvovex.lib.calendar.schedule.MinuteSelection.all().length);
    minuteList.setChangeListener(listener);
    for (int i=0; i<com.elvovex.lib.calendar.schedule.MinuteSelection.all().length; i++) {
      minuteList.addItem(Messages.translate("CRONMinute[i18n]: CRON Minute") + ": " + com.elvovex.lib.calendar.schedule.MinuteSelection.all()[i].toString());
    }
    container.append2(minuteList);
}
  
  @Override
  public com.elvovex.lib.gui.component.Element getKey() {
    // The layout holding all five lists is the element this view exposes.
    return container;
  }

  @Override
  public void setPickerListener(PickerListener listener) {
    // Replaces any earlier listener; only the latest one receives changed() calls.
    this.listener = listener;
  }

  /**
   * Returns the schedule value entered by the user or null in case of errors.
   */
  @Override
  public com.elvovex.lib.calendar.schedule.Schedule getValue() {
    // get values from UI
    if ((monthList.getSelectedIndex() >= 0) && (dayList.getSelectedIndex() >= 0) &&
        (weekList.getSelectedIndex() >= 0) && (hourList.getSelectedIndex() >= 0) && (minuteList.getSelectedIndex() >= 0)) {
    
      // schedule
      com.elvovex.lib.calendar.schedule.Schedule schedule = com.elvovex.lib.calendar.schedule.Schedule.create();
      // Reached only when every index is at least 0. An index of -1 means nothing is selected,
      // which is how setValue(null) leaves all lists, and the method then returns null instead of
      // a partly filled schedule.
      schedule.setMonth(com.elvovex.lib.calendar.schedule.MonthSelection.all()[monthList.getSelectedIndex()]);
      schedule.setDay(com.elvovex.lib.calendar.schedule.DaySelection.all()[dayList.getSelectedIndex()]);
      schedule.setWeek(com.elvovex.lib.calendar.schedule.WeekSelection.all()[weekList.getSelectedIndex()]);
      schedule.setHour(com.elvovex.lib.calendar.schedule.HourSelection.all()[hourList.getSelectedIndex()]);
      schedule.setMinute(com.elvovex.lib.calendar.schedule.MinuteSelection.all()[minuteList.getSelectedIndex()]);
      
      return schedule;
      
    } else {
      // not valid
      return null;
    }
  }

  @Override
  public void setValue(com.elvovex.lib.calendar.schedule.Schedule schedule) {
    // For a non-null schedule, each part's ordinal() becomes the list index, e.g. a part with
    // ordinal 3 selects the fourth entry; a null part throws NullPointerException at ordinal(). A
    // null schedule clears all five lists to -1, after which getValue returns null.
    if (schedule != null) {
      // set UI
      monthList.setSelectedIndex(schedule.getMonth().ordinal());
      dayList.setSelectedIndex(schedule.getDay().ordinal());
      weekList.setSelectedIndex(schedule.getWeek().ordinal());
      hourList.setSelectedIndex(schedule.getHour().ordinal());
      minuteList.setSelectedIndex(schedule.getMinute().ordinal());
    
    } else {
      // not valid/not set
      monthList.setSelectedIndex(-1);
      dayList.setSelectedIndex(-1);
      weekList.setSelectedIndex(-1);
      hourList.setSelectedIndex(-1);
      minuteList.setSelectedIndex(-1);
    }
  }

}
