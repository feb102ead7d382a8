/*
 * Builds a date picker from three drop-down lists in one row, for day, month and year, each led by
 * a placeholder item at index 0 that means unset. A change in any list reaches the one
 * DateChangeListener given to setListener, which the list listeners call directly, so it should be
 * set before the user can change a field. setYearRange fills the year list and records its first
 * year as baseYear, which getDate and setDate use to convert between years and list indices, so it
 * should run before a date is set or read.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.time.DateTime;

public class DatePicker extends DatePickerBase {

    DateChangeListener listener;
    
    /**
     * Year shown at index 1 of the year list; Integer.MIN_VALUE until setYearRange runs.
     */
    private int baseYear = Integer.MIN_VALUE;

    private WeightedLinearLayout layout = Ui.createRow(3);
    private DropDownList dayField;
    private DropDownList monthField;
    private DropDownList yearField;

    public DatePicker(Resolver resolver) {
        super(resolver);
        
        // build layout
        dayField = new DropDownList(getBase().getAccount(), 32);
        dayField.setChangeListener(new DayChangeListener(this));
        // With 'dd' at index 0, each day's index equals its number; capacity 32 fits both.
        dayField.addItem("dd");
        for (int i = 1; i <= 31; i++) {
            dayField.addItem(String.valueOf(i));
        }
        layout.append(Ui.createSized(dayField, 85));
        
        monthField = new DropDownList(getBase().getAccount(), 13);
        monthField.setChangeListener(new MonthChangeListener(this));
        monthField.addItem("mm");
        for (int i = 1; i <= 12; i++) {
        	monthField.addItem(String.valueOf(i));
        }
        layout.append(Ui.createSized(monthField, 85));
        
        // Only the placeholder goes in here; setYearRange adds the years, up to 250 with capacity
        // 251.
        yearField = new DropDownList(getBase().getAccount(), 251);
        yearField.setChangeListener(new YearChangeListener(this));
        yearField.addItem("yyyy");
        layout.addExpanding(Ui.createSized(yearField, 100));
    }

    public DatePicker() {
    	this(Registry.DEFAULT);
    } 

    @Override
    public Element getKey() {
        return layout;
    }

    @Override
    public void setListener(DateChangeListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void setYearRange(int rangeStart, int rangeEnd) {
    	// track our base year
    	this.baseYear = rangeStart;
    	
        // build options
        while (yearField.getItemCount() > 1) {
            yearField.removeItem(yearField.getItemCount()-1);
        }
        // Index i now shows rangeStart + i - 1; for 2000 to 2010 that is indices 1 to 11.
        for (int i = rangeStart; i <= rangeEnd; i++) {
            yearField.addItem(String.valueOf(i));
        }
    }

    public boolean isValid() {
    return ((dayField.getSelectedIndex() >= 1) && (monthField.getSelectedIndex() >= 1) && (yearField.getSelectedIndex() >= 1));
    }

    @Override
    public DateTime getDate() {
        DateTime result = null;
        // selected index starts at 0 for invalid
        if (isValid()) {
            int day = dayField.getSelectedIndex();
            int month = monthField.getSelectedIndex();
            // Index 6 with baseYear 2000 gives year 2005.
            int year = yearField.getSelectedIndex() + baseYear - 1;
            try {
                result = DateTime.of(year, month, day);
            }
            catch (Exception e) {
                Log2.debug("Error parsing time.", e);
            }
        }
        return result;
    }
    
    @Override
    public void setDate(DateTime date) {
        if (date != null) {
            dayField.setSelectedIndex(date.getDay());
            monthField.setSelectedIndex(date.getMonth());

            // Clamps into the listed years, the last being baseYear + count - 2 because count
            // includes the placeholder; 2000 to 2010 gives 12 items, so 2015 becomes 2010 at index
            // 11.
            int year = date.getYear();
            if (year < baseYear) {
            	year = baseYear;
            }
            else if (year > (baseYear + yearField.getItemCount()-2)) {
            	year = baseYear + yearField.getItemCount()-2;
            }
            yearField.setSelectedIndex(year - baseYear + 1);
        }
        else {
            // Null puts all three lists back on their placeholders.
            dayField.setSelectedIndex(0);
            monthField.setSelectedIndex(0);
            yearField.setSelectedIndex(0);
        }
    }
}
