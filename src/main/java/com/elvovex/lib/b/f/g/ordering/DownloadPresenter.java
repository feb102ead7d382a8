/*
 * Presents one pack by driving a PackDownloadView delegate, and keeps the pack's account, its
 * rating stats and its translated title and subtitle. The constructor first puts a
 * DownloadPresenterListener on the view, then gives the view its services through loadPack, and
 * last calls update, which stores the state and asks the view to showPackState. The view reports
 * selection events back through that listener, and they reach the PackAddListener set with
 * setListener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;

public class DownloadPresenter 
    extends DelegatingView
{
    /**
     * Package-private so DownloadPresenterListener can read it on each event; while it is null,
     * selection events are dropped.
     */
    PackAddListener listener;
    
    private Account pkg;
    private String title;
    private String subtitle;
    private RatingStats info;

    public DownloadPresenter(PackDownloadView view,
                             PackCache app, 
                             BundleRepository source, 
                             CashService options2, 
                             GameCoinCatalog installer, 
                             AccountController updateChecker,
                             Account pkg,
                             RatingStats info,                       
                             Rating views)
    {
        super(view);

        // set up the view
        view.setListener(new DownloadPresenterListener(this));
        // The services must reach the view before update runs, because showPackState may draw from
        // them.
        view.loadPack(app, source, options2, installer, updateChecker);
        update(pkg, info, views);
    }

    @Override
    public PackDownloadView getDelegate()
    {
        // The constructor only accepts a PackDownloadView for super, so this cast matches the
        // delegate it was given.
        return (PackDownloadView) super.getDelegate();
    }

    public void setListener(PackAddListener listener)
    {
        this.listener = listener;
    }

    public Account getPackage()
    {
        return pkg;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public RatingStats getInfo()
    {
        return info;
    }

    public void update(Account pkg, RatingStats info, Rating views)
    {
        // remember pack and info
        this.pkg = pkg;
        this.info = info;
        
        // pkg must not be null here; the title and subtitle are translated once and cached for the
        // getters until the next update.
        title = Messages.translate(pkg.getName());
        subtitle = Messages.translate(pkg.getDescription());
        getDelegate().showPackState(pkg, info, views);
    }

}
