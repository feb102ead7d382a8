/*
 * Because getKey is final, every subclass binds under StatisticsDialogBase.factory.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DialogProviderBase implements Binding {
    
    @Override
    public final Key getKey() {
        return StatisticsDialogBase.factory;
    }
    
}
