/*
 * Abstract peer contract for date pickers: a view host that takes the selectable year range, the
 * change listener and the shown date. Its FACTORY key is what DatePickerField resolves to obtain a
 * concrete peer.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.DateTime;

/**
 * Base class for date picker view implementations.
 */
public abstract class DatePickerBase extends ViewHost {

    public static final Key FACTORY = new DatePickerFactory();

    protected DatePickerBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setYearRange(int rangeStart, int rangeEnd);
    public abstract void setListener(DateChangeListener listener);
    public abstract void setDate(DateTime date);
    public abstract DateTime getDate();

}
