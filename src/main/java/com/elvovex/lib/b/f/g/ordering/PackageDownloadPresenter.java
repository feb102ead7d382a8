/*
 * Builds the detail panel for one pack, with its name, description, author, a rating or pending
 * notice, file details on wide screens, a preview link and an action bar holding a single control.
 * loadPack must come before showPackState, because showPackState reads pkgSource and app.
 * showPackState rebuilds the whole panel and ends in updateButtons, and RefreshOnShowPanel calls
 * updateButtons again on every update tick. updateButtons chooses the control from the download
 * index, the local bundle copy, the purchase state and admin access. It builds a widget only when
 * that control's field is null, so repeated ticks keep the same widget.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.store.product.editor.BargainIcons;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.DiagonalLabel;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.TextLabel;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.DownloadInfo;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.rating.ui.RatingControlBase;
import com.elvovex.lib.rating.ui.RatingPanel;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.StoreType;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.ImageToolbar;
import com.elvovex.lib.ui.widget2.PageComponent;
import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.ui.widget2.TaskState;

public class PackageDownloadPresenter
    extends PackDownloadView
{
    /**
     * Set by setListener and left package-private so helper listeners in this package can reach
     * it.
     */
    PackSelectionListener listener;

    /**
     * app, pkgSource, options2, installer and updateChecker come only from loadPack; until then
     * pkgSource is null and updateButtons does nothing.
     */
    PackCache app;
    BundleRepository pkgSource;
    private CashService options2;
    GameCoinCatalog installer;
    private AccountController updateChecker;

    /**
     * The pack last passed to showPackState; updateButtons shows nothing while it is null.
     */
    Account pkg;
    /**
     * Created by each showPackState that gets past openBundle; updateButtons only starts a
     * purchase request once it is non-null.
     */
    DiagonalLabel iconHolder;
    /**
     * 60 on screens 999 wide or narrower and 80 otherwise; it sizes both the icon grid and the
     * rating panel.
     */
    int iconSize;

    /**
     * imageView, unlockButton, editButton, loadButton and installedLabel are used as one slot:
     * every branch nulls the others before it builds its own, so at most one is non-null, and that
     * one is the widget now in actionBar.
     */
    private BundleProgressView imageView;
    private AlignLayout actionBar;
    private ActionButton editButton;
    private Button2 unlockButton;
    private ActionButton loadButton;        
    private Element installedLabel;
    /**
     * Root element returned by getKey; showPackState replaces its child rather than the panel
     * itself.
     */
    private PaddedLayout2 view;

    /**
     * Supplies the two icons of the unlock button.
     */
    private BargainIcons options;

    public PackageDownloadPresenter(BargainIcons options)
    {
        this(Registry.DEFAULT, options);
    }

    public PackageDownloadPresenter(Resolver context, BargainIcons options)
    {
        super(context);

        // set button options
        this.options = options;

        // set up the view
        view = new RefreshOnShowPanel(this, getContext().getColorPalette());
    }
    
    /**
     * Picks the action bar control in a fixed order: a download record comes first, then a missing
     * or stale local copy (unlock or load), then pending edit, admin edit, and last the installed
     * label. For example, a pack that is not pending, with a current local copy that matches the
     * filters, and a user without admin access gets the installed label; on the next tick
     * installedLabel is non-null, so nothing is rebuilt.
     */
    final void updateButtons()
    {
        // update button state
        // pack is already downloaded?
        BundleRepository pkgSource = this.pkgSource;
        if (pkgSource != null) {
            // A recorded download wins over every other state, so a pack being fetched shows its
            // progress view.
            DownloadInfo info = pkgSource.getIndex().findDownload(pkg);
            if (info != null) {
                // yes, we already have it:
                if (imageView == null) {
                    // release existing buttons
                    unlockButton = null;
                    editButton = null;
                    loadButton = null;
    
                    // need to create button
                    imageView = null;
                    installedLabel = null;
    
                    imageView = new BundleProgressView(info);                        
                    // Each control except the unlock button goes into the same PickerView, centred
                    // in a 72 by 72 holder.
                    actionBar.setChild(new PickerView((PageComponent) resolve(PageComponent.factory),
                                           Ui.createCentered(Ui.createSized(Ui.createHolder(imageView), 72, 72)), 536870912));
                }
            } else {
                // we do not have the bundle at all, display proper button according to
                // our figured store type:
                if (pkg != null) {
                    BundleKey existingCopy;
                    // Pending packs are checked against the evaluation store copy of the user's
                    // bundle; other packs use the user's regular bundle.
                    if (pkg.getStatus() == Status.PENDING) {
                        // special case where pending pack is being edited:
                        existingCopy = pkgSource.getBundleOf(pkg.getUser(), StoreType.STORE_EVAL);
                    } else {
                        existingCopy = pkgSource.getBundleFor(pkg.getUser());
                    }
    
                    // A download is needed when there is no local copy, when the realm does not
                    // allow its config, or when the store filters do not match.
                    // (Version.compareTo orders newest first: a.isNewerThan(b) holds when a is older
                    // than b, so this asks whether the local copy is older than the pack's version.)
                    if ((existingCopy == null) || (existingCopy.getInfo().getConfig().isNewerThan(pkg.getRealm())) || (!pkg.matchesFilters(existingCopy.getInfo().getPrimaryStore(), existingCopy.getInfo().getSecondaryStore()))) {
                        // if not in our catalog, then download is required:
                        ProductGroup purchase = installer.getPurchase(pkg);
                        // A non-null purchase means the pack must be bought before it can load; a
                        // null purchase leads straight to the load button.
                        if (purchase != null) {
                            // a purchase is needed to unlock the pack:
                            if (unlockButton == null) {
                                // release existing buttons
                                unlockButton = null;
                                editButton = null;
                                loadButton = null;
    
                                // release existing image and label:
                                imageView = null;                    
                                installedLabel = null;
    
                                // display unlock button:
                                ViewSpecParser context = (ViewSpecParser) getContext();
                                // The unlock button uses the same text on two colour values, one
                                // for the normal state and one for every other state.
                                unlockButton = new Button2(getContext().getSettings());
                                unlockButton.setListener(new ReloadBundlesTask(this));
                                MarginWrapper leftIcon = FontFactory.createOutline(options.getIcon1(), 14);
                                MarginWrapper rightIcon = FontFactory.createOutline(options.getIcon2(), 14);
                                TextLabel normalText = FontFactory.createText(context.getSmallFont(), Messages.translate("unlock[i18n]: unlock") + "...", 0xff808080);
                                TextLabel hoverText = FontFactory.createText(context.getSmallFont(), Messages.translate("unlock[i18n]: unlock") + "...", 0xffa0a0a0);
                                // setAllImages must run before setImage: the first gives every
                                // state the right icon, and the second then puts the left icon
                                // back for NORMAL only; in the other order the normal look would
                                // be overwritten.
                                unlockButton.setAllImages(FontFactory.createRow(FontFactory.alignTopCenter(rightIcon), FontFactory.alignBottomCenter(hoverText)));
                                unlockButton.setImage(ButtonState5.NORMAL, FontFactory.createRow(FontFactory.alignTopCenter(leftIcon), FontFactory.alignBottomCenter(normalText)));
                                // Unlike the other controls, it sits framed at 80 by 80 rather
                                // than in a PickerView.
                                actionBar.setChild(Ui.createFramed(Ui.createSized(unlockButton, 80, 80)));
                                
                                // The guard on unlockButton means the purchase request fires once
                                // per new unlock button, and only after showPackState has built
                                // iconHolder; BargainListCallback receives the outcome.
                                if (iconHolder != null) {
                                    // request the purchase
                                    installer.getStore().purchase(new BargainListCallback(this, context), purchase.getName(), purchase.getProducts());
                                }
                            }
                        } else {
                            if (loadButton == null) {                            
                                // release existing buttons
                                unlockButton = null;
                                editButton = null;
                                loadButton = null;
    
                                // can load:
                                imageView = null;
                                installedLabel = null;
                                // A missing local copy gets a plain load button; an existing but
                                // stale or mismatched copy gets a load-again button, because
                                // loading replaces the old content.
                                if (existingCopy == null) {
                                    // bundle not downloaded before:
                                    loadButton = new ActionButton(ButtonColor.LOAD);
                                } else {
                                    // bundle already exists, thus we want to override the old content:
                                    loadButton = new ActionButton(ButtonColor.LOAD_AGAIN);
                                }
                                loadButton.setCallback(new ReloadListener(this));
                                actionBar.setChild(new PickerView((PageComponent) resolve(PageComponent.factory),
                                                       Ui.createCentered(Ui.createSized(Ui.createHolder(loadButton), 72, 72)), 536870912));
                            }
                        }
                    } else {
                        // pending and ready for editing?
                        if (pkg.getStatus() == Status.PENDING) {
                            if (editButton == null) {
                                // release existing buttons
                                unlockButton = null;
                                editButton = null;
                                loadButton = null;
                                
                                // can edit:
                                imageView = null;
                                installedLabel = null;
                                editButton = new ActionButton(ButtonColor.EDIT);                        
                                editButton.setCallback(new PackLoadListener(this, existingCopy));
                                actionBar.setChild(new PickerView((PageComponent) resolve(PageComponent.factory),
                                                       Ui.createCentered(Ui.createSized(Ui.createHolder(editButton), 72, 72)), 536870912));
                            }
                        } else if (AdminAccess.hasAccess(app.getAuthentication())) {
                            // admins can edit:
                            if (editButton == null) {
                                // release existing buttons
                                unlockButton = null;
                                editButton = null;
                                loadButton = null;
                                
                                // can edit:
                                imageView = null;
                                installedLabel = null;
                                editButton = new ActionButton(ButtonColor.EDIT);                        
                                editButton.setCallback(new RefreshListener(this));
                                actionBar.setChild(new PickerView((PageComponent) resolve(PageComponent.factory),
                                                       Ui.createCentered(Ui.createSized(Ui.createHolder(editButton), 72, 72)), 536870912));
                            }
                        } else if (installedLabel == null) {
                            // release existing buttons
                            unlockButton = null;
                            editButton = null;
                            loadButton = null;
                            
                            // release existing imageView
                            imageView = null;
                            
                            // installed, not editable:
                            installedLabel = Ui.createLayout("...", 
                                                             Ui.createCentered(new ImageToolbar(TaskState.DONE)),
                                                             Ui.createSpacer(0, 5), 
                                                             Ui.createLabeled(Ui.createCentered(new SimpleTextLine(getContext().getVideo(), Messages.translate("installed[i18n]: installed")))));                        
                            actionBar.setChild(new PickerView((PageComponent) resolve(PageComponent.factory),
                                                   Ui.createCentered(Ui.createSized(Ui.createHolder(installedLabel), 72, 72)), 536870912));
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs loadPack first for updateChecker; it opens the check page with a ProductCheckListener
     * that wraps a PackStateListener for this pack.
     */
    void loadPreviews(Account pkg)
    {
        PackStateListener stateListener = new PackStateListener(this, pkg);
        updateChecker.showPage(new ProductCheckListener(this, pkg, stateListener), true);
    }
    
    @Override
    public Element getKey()
    {
        return view;
    }

    @Override
    public void setListener(PackSelectionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only stores the services and draws nothing; showPackState must follow to build the panel.
     */
    @Override
    public void loadPack(PackCache app, BundleRepository source, CashService options2, GameCoinCatalog installer, AccountController updateChecker)
    {
        // get all the values we need
        this.app = app;
        this.pkgSource = source;
        this.options2 = options2;
        this.installer = installer;
        this.updateChecker = updateChecker;
    }

    @Override
    public void showPackState(Account pkg, RatingStats info, Rating views)
    {
        this.pkg = pkg;
        // the action bar is rebuilt below, so no previous control is shown in it
        unlockButton = null;
        editButton = null;
        loadButton = null;
        imageView = null;
        installedLabel = null;

        // we try loading the bundle info:
        try {
            // openBundle and everything after it sit in the try, so any failure while building
            // falls through to the error panel below.
            BundleInfo bundleInfo = pkgSource.openBundle(pkg);
            WeightedLinearLayout frame = Ui.createWeightedLayout();

            view.setChild(new IconBox(getContext().getBrushes(), frame));

            // create the layout (area into which both the content and background area are added)
            WeightedLinearLayout details = Ui.createWeightedGroup();
            // The final PickerView argument takes one value for pending packs and another for all
            // other packs.
            frame.addExpanding(new PickerView((PageComponent) resolve(PageComponent.factory),
                                   Ui.createExpanding(details, 3),
                                   (pkg.getStatus() == Status.PENDING) ? 1342177280 : 402653184));

            // create background image for indicator:
            boolean compact = (Ui.getScreen().getWidth() <= 999);
            // The icon is keyed by the pack's getKey13 value and drawn as an iconSize square grid.
            iconHolder = new DiagonalLabel(pkg.getKey13());
            iconSize = compact ? 60 : 80;

            // compute the package rating element needed to alter the view based on current viewing state
            Element iconArea;            
            // For a pending pack the icon area is a tinted notice; with rating stats it is a
            // rating panel; with neither it is a zero spacer.
            if (pkg.getStatus() == Status.PENDING) {
                // for pending packs, inform user of pending state
                iconArea = Ui.createHolder(new TextLine(getContext().getAudio(), StringDecorated.parse("{TINT:ffff510f}Pending!{/TINT}")));
            } else if (info != null) {
                // compute if already loaded for viewing:
                // for non-pending packs, allow user to vote
                boolean isAlreadyLoaded = ((views != null) && (pkgSource.hasBundle((PackKey) info.getRatedKey())));
                
                // create package rating responsive area
                RatingPanel ratingPanel = new RatingPanel((RatingControlBase) resolve(RatingControlBase.FACTORY), app.getStore());
                ratingPanel.update(info, views, isAlreadyLoaded);
                iconArea = Ui.createCentered(Ui.createWrapped(ratingPanel, iconSize));
            } else {
                iconArea = Ui.createSpacer(0);
            }

            // show the rest of the details including an image background and rating controls (if any)
            details.append2(Ui.createLayout("...-", 
                                            Ui.createCell(new PackBackgroundView(this, Ui.createBoxWith(FontFactory.createGrid(iconHolder, iconSize, iconSize)), 2)),
                                            Ui.createGap(2),
                                            iconArea,
                                            Ui.createSpacer(0)));

            // file details are only shown on wide screens
            String detailText;
            if (compact) {
                detailText = null;
            } else {
                // The size line formats pkg.getTimestamp with UnitFormatter.UNSIGNED, and one line
                // follows for each index below bundleInfo.getFlags(); for example, a value of 2
                // adds partName(0) and partName(1), and 0 adds none. Version and update date come
                // last.
                detailText = Messages.translate("DownloadSize[i18n]: Download Size") + ": " + UnitFormatter.UNSIGNED.format(pkg.getTimestamp()) + "\n";
                for (int i=0; i<bundleInfo.getFlags(); i++) {
                    detailText += bundleInfo.partName(i) + "\n";
                }
                detailText += Messages.translate("Version[i18n]: Version") + ": v" + pkg.getRealm().toCodeString()+ "\n" +
                              Messages.translate("Updated[i18n]: Updated") + ": " + pkg.getUpperFilter().format("{MMM} {d}, {yyyy}");
            }

            // set the lowest, center area:
            details.append2(Ui.createVerticalSpace(3));
            // On compact screens detailText stays null, so a zero spacer takes its place instead
            // of a text line.
            details.addExpanding(Ui.createBlock(Ui.createSpannedVertical("..-..",                                                                
                                                                new TextLine(getContext().getAudio(), StringDecorated.parse("{BOLD}" + Messages.translate(pkg.getName()) + "{/BOLD}")), 
                                                                Ui.createLabeled(new TextLine(getContext().getAudio(), Messages.translate(pkg.getDescription()))),
                                                                Ui.createGap(5),
                                                                Ui.createPadded(Ui.createWrapper(UserLink.createRow(app.getAuthentication(), bundleInfo.getHeader(), Messages.translate("by[i18n]: by") + ": ", true)), 2),
                                                                compact ? Ui.createSpacer(0) : Ui.createPaddedLayout(new SimpleTextLine(getContext().getVideo(), detailText)))));

            // determine existence of preview images
            AlignLayout layout = Ui.createAlignLayout();
            // Stays hidden unless PreviewButtonCallback later reports that preview images exist.
            layout.setVisibility(Visibility.INVISIBLE_GONE);  // initially we are hidden
            app.requestExists(new PreviewButtonCallback(this, pkg, layout), pkg.toView());
            // actionBar must be assigned here before updateButtons runs, because updateButtons
            // calls setChild on it.
            details.append2(Ui.createLayout("-.", 
                                            actionBar = Ui.createAlignGroup(), 
                                            layout)); 

            // show the right buttons etc.:
            updateButtons();
        } catch (Exception ex) {
            // error loading bundle information:
            view.setChild(new IconBox(getContext().getBrushes(), new TextLine(getContext().getAudio(), ex.getLocalizedMessage())));
            // A fresh empty bar keeps later updateButtons ticks from calling setChild on a missing
            // or stale bar after a failed build.
            actionBar = Ui.createAlignGroup();
        }
    }

}
