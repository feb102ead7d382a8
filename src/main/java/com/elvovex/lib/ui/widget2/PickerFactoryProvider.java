/*
 * Base for schedule picker bindings; getKey is final and always returns PickerBase.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PickerFactoryProvider implements Binding {

    @Override
    public final Key getKey() {
        return PickerBase.FACTORY;
    }

}
