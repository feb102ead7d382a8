/*
 * Abstract report view keyed by viewFactory; GroupDialogController resolves it with that key and
 * feeds it session, group and membership through the two bind methods.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * This is a view base for the report.
 * 
 */
public abstract class ReportViewBase extends Painter {

    public final static Key viewFactory = new ReportViewFactory();
    
    protected ReportViewBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void bindGroup(Components session, Member group);
    
    public abstract void bindMembership(MailAddress membership);

}
