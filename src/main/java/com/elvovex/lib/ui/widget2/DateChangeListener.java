/*
 * Notified by DatePicker whenever its day, month or year drop-down changes.
 */
package com.elvovex.lib.ui.widget2;

public interface DateChangeListener {

    public void onChanged();
    
}
