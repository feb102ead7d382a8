/*
 * Abstract base for the models that dialog controllers hand their view to, built on a Resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class UserDialogModel extends ViewHost {

    protected UserDialogModel(Resolver resolver) {
        super(resolver);
    }

}
