/*
 * Page that loads the pack list, matches each pack with its rating statistics and rating, and
 * shows one download presenter per pack in a list. process stores the services and the load mode,
 * then calls reloadPacks. reloadPacks puts the header back, requests the packs through one
 * ResourceLoader, and also requests pending packs for admin accounts in the default mode. It then
 * gives both result holders to a DataLoadStep. In the default mode (null load type) a search bar
 * is shown, and applyFilter sets each presenter's visibility and the sort order. The drop-down and
 * the search field trigger refreshes through RefreshCallback and RefreshTask.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.file.listing.ListOptions;
import com.elvovex.lib.file.listing.SortOrder;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingId;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.log.Log2;

/** Provides the main entry page with the list of bundles. */
public class PackBrowserPage extends ItemRenderer {

    /**
     * These are shared comparators for the five sort choices. applyFilter picks one by drop-down
     * index, and non-default load modes always use SORT_BY_UPDATED.
     */
    private static final ChildOrder SORT_BY_UPDATED = new LoadOrderComparator();
    private static final ChildOrder SORT_BY_CREATED = new ContentOrderComparator();
    private static final ChildOrder SORT_BY_RATING = new GroupOrderComparator();
    private static final ChildOrder SORT_BY_NAME = new NameOrderComparator();
    private static final ChildOrder SORT_BY_SIZE = new PriorityOrderComparator();

    /* state information */
    ItemEventHandler packListener;
    /**
     * Services saved by process and read by reloadPacks and the presenters, so process must run
     * before any reload.
     */
    PackCache packSource;
    BundleRepository pricing;
    private CashService priceInfo;
    private GameCoinCatalog subscription;
    private AccountController offerInfo;
    /**
     * Null means the default full list with the search bar and pending packs; any other value
     * picks a folder, order or start date in reloadPacks.
     */
    Mode loadType;
    /**
     * Upper bound of every sheet request, whose lower bound is 0; the shorter PackBrowser
     * constructors pass Long.MAX_VALUE.
     */
    private long timeLimit;

    /* rendering components */
    private WeightedLinearLayout rootView = Ui.createWeightedLayout(4);
    /**
     * Placeholder shown while loading; reloadPacks re-adds it, and populateBundles or
     * showLoadError removes it.
     */
    private Element headerView = new TextLabel(getContext().getCrypto());
    /**
     * Replaced in the constructor and then reused: populateBundles clears it on every fill instead
     * of building a new one.
     */
    private WeightedLinearLayout bundleList = null;
    private DropDownList sortChoice;
    private TextEditor2 searchField;
    private Element searchBar;

    /** Constructor. */
    public PackBrowserPage() {
        this(Registry.DEFAULT);
    }

    /** Constructor. */
    public PackBrowserPage(Resolver delegateHost) {
        super(delegateHost);

        // The header is the first child, so the page shows something before process is called.
        this.rootView.addExpanding(this.headerView);

        this.bundleList = Ui.createWeightedLayout(256);

        this.sortChoice = new DropDownList(getContext().getAccount(), null, 4);
        // Item order must match the case indices in applyFilter: 0 Updated, 1 Created, 2 Rating, 3
        // Name, 4 Size.
        this.sortChoice.addItem(Messages.translateFormat("sortbyX[i18n]: by: {0}", Messages.translate("Updated[i18n]: Updated")));
        this.sortChoice.addItem(Messages.translateFormat("sortbyX[i18n]: by: {0}", Messages.translate("Created[i18n]: Created")));
        this.sortChoice.addItem(Messages.translateFormat("sortbyX[i18n]: by: {0}", Messages.translate("Rating[i18n]: Rating")));
        this.sortChoice.addItem(Messages.translateFormat("sortbyX[i18n]: by: {0}", Messages.translate("Name[i18n]: Name")));
        this.sortChoice.addItem(Messages.translateFormat("sortbyX[i18n]: by: {0}", Messages.translate("Size[i18n]: Size")));
        // Index 0 is preselected, so the first filter pass sorts by update time.
        this.sortChoice.setSelectedIndex(0);
        this.sortChoice.setChangeListener(new RefreshCallback(this));

        this.searchField = new TextEditor2(getContext().getResources(), "", 8);
        this.searchField.setHint(Messages.translate("Search[i18n]: Search") + "...");
        this.searchField.setListener(new RefreshTask(this));

        // The row joins the search field and the scrollable drop-down; populateBundles adds it to
        // the list only in the default mode.
        this.searchBar = Ui.createRow("-.", this.searchField, Ui.createScrollPane(this.sortChoice, 170));
    }

    @Override
    public Element getKey() {
        return this.rootView;
    }

    @Override
    public void addListener(ItemEventHandler listener) {
        // Keeps only one handler, so a second call replaces the first.
        this.packListener = listener;
    }

    @Override
    public void process(PackCache packSource, BundleRepository pricing, CashService priceInfo, GameCoinCatalog subscription, AccountController offerInfo, Mode loadType, long days) {
        // load pack list
        this.packSource = packSource;
        this.pricing = pricing;
        this.priceInfo = priceInfo;
        this.subscription = subscription;
        this.offerInfo = offerInfo;
        this.loadType = loadType;
        this.timeLimit = days;
        // Every field is assigned before reloadPacks, which reads them.
        reloadPacks();
    }

    final void reloadPacks() {
        // After a completed load the header has been removed, so the root is cleared and the
        // header put back. On the first load it is still attached and nothing changes.
        if (this.headerView.getParent() == null) {
            this.rootView.removeAll();
            this.rootView.addExpanding(this.headerView);
        }

        // The pending holder is filled only when the admin request is made, but the data step
        // receives it either way.
        SettableValueHolder packs = new SettableValueHolder();
        SettableValueHolder pendingPacks = new SettableValueHolder();
        ResourceLoader loader = new ResourceLoader();
        // The default mode requests the sheet range from 0 to timeLimit. Every other mode builds
        // ListOptions and calls requestSheetMode with the same range.
        if (this.loadType == null) {
            this.packSource.requestSheetRange(loader.loadResource(packs), 0L, this.timeLimit, true);
            // load pending bundles as well if the account has access to them
            if (AdminAccess.hasAccess(this.packSource.getAuthentication())) {
                this.packSource.requestSheetList(loader.loadResource(pendingPacks), Status.PENDING, true);
            }
        } else {
            ListOptions listOptions = ListOptions.create();
            // NORMAL, SELECT and SELECT_FEATURE differ only in folder and all sort newest first by
            // time. FORMAL only sets a start date, and RECENT sorts newest first with no folder.
            // An unknown mode logs a warning and still makes the request with default options.
            switch (this.loadType) {
                case NORMAL:
                    listOptions.setFolder(ItemStyle.NORMAL);
                    listOptions.setSort(SortOrder.TIME);
                    listOptions.setAscending(false);
                    break;
                case SELECT:
                    listOptions.setFolder(ItemStyle.SELECT);
                    listOptions.setSort(SortOrder.TIME);
                    listOptions.setAscending(false);
                    break;
                case SELECT_FEATURE:
                    listOptions.setFolder(ItemStyle.SELECT_FEATURE);
                    listOptions.setSort(SortOrder.TIME);
                    listOptions.setAscending(false);
                    break;
                case FORMAL:
                    listOptions.setStartDate(AdminAccess.peerStart);
                    break;
                case RECENT:
                    listOptions.setSort(SortOrder.TIME);
                    listOptions.setAscending(false);
                    break;
                default:
                    Log2.warn("Pack loading type not defined: " + this.loadType);
                    break;
            }
            this.packSource.requestSheetMode(loader.loadResource(packs), 0L, this.timeLimit, listOptions, true);
        }

        // The step receives the pending holder as well as the packs holder, even when no pending
        // request was made.
        loader.addResult(new DataLoadStep(this, pendingPacks, packs));
    }

    /**
     * Replaces the header with an error box. The header returns only on the next reloadPacks.
     */
    void showLoadError(TaskException error) {
        this.rootView.remove(this.headerView);
        Log2.debug("Error loading bundles list.", error);
        this.rootView.append2(new IconBox(getContext().getBrushes(), new TextLine(getContext().getAudio(), Messages.translate("ErrorLoadingBundles[i18n]: Error loading bundles."))));
    }


    /**
     * Rebuilds the list from loaded data. packs and statsList are used without null checks;
     * ratings may be null, in which case no rating is matched or created. For example, a pack
     * whose key matches a stats entry but no rating gets a new empty Rating, which is also
     * appended to ratings.
     */
    final void populateBundles(KeyedList packs, KeyedList statsList, KeyedList ratings) {
        // remove the header view...
        this.rootView.remove(this.headerView);

        // add pack list...
        this.bundleList.removeAll();
        this.rootView.addExpanding(this.bundleList);

        if (packs.size() == 0) {
            // nothing loaded!
            this.bundleList.append2(new IconBox(getContext().getBrushes(), new TextLine(getContext().getAudio(), Messages.translate("NoBundlesFound[i18n]: No bundles found."))));
        } else {
            // The search bar becomes the first child only in the default mode, and only when at
            // least one pack was loaded.
            if (this.loadType == null) {
                // have the search bar!
                this.bundleList.append2(this.searchBar);
            }

            for (int i = 0; i < packs.size(); i++) {
                Account pack = (Account) packs.get(i);
                RatingStats stats = null;
                Rating rating = null;
                // The first non-null stats entry whose key equals the pack's view key wins. Every
                // pack scans the whole list, so the work grows as packs times stats.
                for (int j = 0; j < statsList.size(); j++) {
                    RatingStats candidateStats = (RatingStats) statsList.get(j);
                    if (candidateStats != null && pack.toView().getKey().equals(candidateStats.getKey16())) {
                        stats = (RatingStats) statsList.get(j);
                        break;
                    }
                }

                if (ratings != null) {
                    for (int j2 = 0; j2 < ratings.size(); j2++) {
                        Rating candidateRating = (Rating) ratings.get(j2);
                        if (candidateRating != null && pack.toView().getKey().equals(candidateRating.getKey15())) {
                            rating = (Rating) ratings.get(j2);
                            break;
                        }
                    }

                    // stats present but no rating: add an empty rating
                    if (stats != null && rating == null) {
                        // The new rating's id uses the stats key and the pack source's current
                        // time, and its stars are set to null.
                        rating = new Rating(new RatingId(stats.getKey16(), this.packSource.now()));
                        rating.setStars(null);
                        ratings.add(rating);
                    }
                }

                // Each presenter resolves its own view from the registry and gets the shared
                // services plus this pack's stats and rating, either of which may be null.
                DownloadPresenter presenter = new DownloadPresenter((PackDownloadView) DelegatingView.registry.resolve(PackDownloadView.FACTORY), this.packSource, this.pricing, this.priceInfo, this.subscription, this.offerInfo, pack, stats, rating);
                // Presenter events reach this page through an EventForwarder.
                presenter.setListener(new EventForwarder(this));

                // Presenters are added whether or not the list is attached yet, so packs loaded
                // before the page is shown are listed once it is.
                this.bundleList.append2(presenter);
            }

            if (this.loadType == null) {
                // no load type, i.e. the normal bundle list
                applyFilter();
            } else {
                // Non-default modes ignore the drop-down and always sort by update time.
                bundleList.sort(SORT_BY_UPDATED);
            }
        }
    }

    /** Applies the filter to all elements. */
    final void applyFilter() {
        // Null search text shows every presenter. Otherwise matching is a case-insensitive
        // substring test on title or subtitle, and pending packs are always shown. For example,
        // the filter "ice" keeps "Ice Cave" and hides a pack titled "Lava" with subtitle "Hot".
        // Children that are not presenters, such as the search bar, are left alone.
        String filter = this.searchField.getText();
        if (filter != null) {
            filter = filter.toLowerCase();
        }
        for (int i = 0; i < this.bundleList.getChildCount(); i++) {
            Element child = this.bundleList.getChildAt(i);
            if (child instanceof DownloadPresenter) {
                DownloadPresenter presenter = (DownloadPresenter) child;
                if (filter == null || presenter.getPackage().getStatus() == Status.PENDING) {
                    presenter.setVisibility(Visibility.VISIBLE);
                } else if (presenter.getTitle().toLowerCase().contains(filter) || presenter.getSubtitle().toLowerCase().contains(filter)) {
                    presenter.setVisibility(Visibility.VISIBLE);
                } else {
                    presenter.setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        }

        // Sorting runs after filtering. Indices 0 to 4 match the drop-down items, and any other
        // index throws.
        switch (this.sortChoice.getSelectedIndex()) {
            case 0:
                this.bundleList.sort(SORT_BY_UPDATED);
                return;
            case 1:
                this.bundleList.sort(SORT_BY_CREATED);
                return;
            case 2:
                this.bundleList.sort(SORT_BY_RATING);
                return;
            case 3:
                this.bundleList.sort(SORT_BY_NAME);
                return;
            case 4:
                this.bundleList.sort(SORT_BY_SIZE);
                return;
            default:
                throw new RuntimeException("Sorting not implemented for index " + this.sortChoice.getSelectedIndex() + ".");
        }
    }

}
