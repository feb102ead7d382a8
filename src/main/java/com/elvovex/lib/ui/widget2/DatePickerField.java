package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.Time;

/**
 * A date picker component that delegates to its peer.
 */
public class DatePickerField extends DelegatingView {

    PickerChangeListener listener;

    @Override
    public ViewHost getDelegate() {
        return getPeer();
    }

    public DatePickerField() {
        this((DatePickerBase)DelegatingView.DEFAULT.resolve(DatePickerBase.FACTORY));
    } 

    public DatePickerField(DatePickerBase peer) {
        super(peer);
        peer.setListener(new PickerForwarder(this));
    }

    public DatePickerBase getPeer() {
        return (DatePickerBase)super.getDelegate();
    }

    public void setListener(PickerChangeListener listener) {
        this.listener = listener;
    }

    public void setSelection(int selectionStart, int selectionEnd) {
        getPeer().setYearRange(selectionStart, selectionEnd);
    }

    public void setDate(DateTime date) {
        getPeer().setDate(date);
    }

    /** Shows the date of the given time, as setDate(DateTime); a null time is passed on as null. */
    public void setDate(Time time) {
        setDate(time != null ? new DateTime(time.getTime()) : null);
    }

    public DateTime getDate() {
        return getPeer().getDate();
    }

}
