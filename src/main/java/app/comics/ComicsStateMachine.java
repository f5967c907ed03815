/*
 * Maps the inherited callbacks of e onto empty, name-specific protected hooks that an application
 * subclass overrides to give each screen its behavior. The constructor runs initStateMachine,
 * which registers eleven type names, takes a resource bundle from the caller or loads one from
 * themeName, may apply its first theme, and brings up the form named by getInitialFormName. Each
 * lifecycle override compares a form or container name with the same eleven screen names and calls
 * at most one hook; any other name does nothing. The action override matches the form name first
 * and then the component name. Typed getters fetch named components under a given root and cast
 * them.
 */
package app.comics;

import com.codename1.c.c_2;
import com.codename1.c.h;
import com.codename1.i.ac;
import com.codename1.i.ae;
import com.codename1.i.b_2;
import com.codename1.i.g_2;
import com.codename1.i.h_2;
import com.codename1.i.i.d;
import com.codename1.i.i.e;
import com.codename1.i.i_2;
import com.codename1.i.k;
import com.codename1.i.o;
import com.codename1.i.s;
import com.codename1.i.t;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Every hook below has an empty or false-returning body, so an instance does nothing
 * screen-specific until a subclass overrides the hooks it needs. Each inherited callback override
 * here only chooses which hook to run.
 */
public abstract class ComicsStateMachine extends e {
    /**
     * Form or container being shown while its callback runs; reset to null once a callback has run.
     */
    private i_2 currentForm;
    
    /**
     * Hook called before the component types are registered.
     */
    protected void onBeforeBuild() {
        
    }

    /**
     * Hook called once the resource file is known.
     */
    protected void onResourceLoaded(d resourceFile) {
    }

    /**
     * Initialize the state machine using a resource file and the given theme.
     * 
     * @param resourceFile the resources file, or null to load it from themeName
     * @param themeName path of the resource file
     * @param autoBind true to load the resources if needed and apply their theme
     */
    public ComicsStateMachine(d resourceFile, String themeName, boolean autoBind) {
        // initStateMachine runs from the constructor, so in a subclass onBeforeBuild,
        // onResourceLoaded and, in the fallback branch, the entered and shown hooks all run before
        // that subclass's own field initializers and constructor body. The form it returns is
        // discarded here.
        initStateMachine(resourceFile, themeName, autoBind);
    }
    
    
    /**
     * Registers the component types, optionally loads the resources and applies their theme, then shows the initial form.
     * 
     * @param resourceFile the resource file to load.
     * @param themeName the theme name
     * @param autoBind true to load the resources if needed and apply their theme; otherwise false
     */
    public i_2 initStateMachine(d resourceFile, String themeName, boolean autoBind) {
        // Both branches below assign fo, so this null is returned only if a call inside them
        // yields null.
        o fo = null;
        onBeforeBuild();
        // Eleven name-to-class pairs go through the static e.a before r is handed to c, a or b
        // below, so every registration is already made when the bundle or theme name is used.
        e.a("WebBrowser", h.class);
        e.a("Button", b_2.class);
        e.a("Tabs", ac.class);
        e.a("Form", o.class);
        e.a("ImageViewer", c_2.class);
        e.a("Dialog", k.class);
        e.a("Label", s.class);
        // The fully qualified name is needed because the simple name e already refers to the
        // superclass imported from com.codename1.i.i.
        e.a("SpanLabel", com.codename1.c.e.class);
        e.a("List", t.class);
        e.a("TextField", ae.class);
        e.a("Container", i_2.class);
        // r stays the caller's bundle unless it is null and autoBind is true, which is the only
        // case in which a load is attempted.
        d r = resourceFile;
        if(autoBind) {
            if(r == null) {
                try {
                    // A name ending in .res is passed whole to d.d and triggers the printed
                    // warning; any other name goes to d.c unchanged. For example, "Theme.res"
                    // calls d.d("Theme.res") and "Theme" calls d.c("Theme"). themeName must not be
                    // null here, because endsWith would then throw a NullPointerException that the
                    // catch below does not handle.
                    if(themeName.endsWith(".res")) {
                        r = d.d(themeName);
                        System.out.println("Warning: you should construct the state machine without the .res extension to allow theme overlays");
                    } else {
                        r = d.c(themeName);
                    }
                } catch(IOException ioErr) {
                    // A failed load is only logged. r stays null, no theme is applied, and
                    // initialization continues in the fallback branch of the if/else below.
                    ioErr.printStackTrace();
                }
            }
            // Applies the theme whether the file was passed in or loaded above, but only when
            // autoBind is true and there is a file.
            if(r != null) {
                // applyTheme is protected, so a subclass can pick a different theme from the
                // bundle. It is reached only when autoBind is true.
                applyTheme(r);
            }
        }
        // This test looks at r, not autoBind. A bundle passed with autoBind false still takes this
        // branch, but applyTheme has not run for it.
        if (r != null) {
            // The order is c(themeName), then a(r), then onResourceLoaded(r), then building the
            // initial form. The hook therefore runs only after both inherited calls have received
            // the theme name and the bundle.
            c(themeName);
            a(r);
            onResourceLoaded(r);
            // Casting null to g_2 selects the overload of a whose second parameter is g_2, as a
            // typed null argument does for any overloaded Java call.
            fo = a(getInitialFormName(), (g_2) null);
        } else {
            // Without a bundle, the form comes from b using the theme name and the initial form
            // name and is cast to o. A result of another type throws ClassCastException. A null
            // result throws NullPointerException later, when f(fo) calls bb().
            fo = (o)b(themeName, getInitialFormName());
            // Unlike the other branch, the hook receives the result of the inherited c() instead
            // of r, which is null on this path.
            onResourceLoaded(c());
            // Because fo is declared o, this calls the f(o) override, which runs the entered hook;
            // fo.bF() follows, and then g(fo) runs the shown hook. For a form whose bb() returns
            // "Series", the sequence is onSeriesEntered, then bF, then onSeriesShown.
            f(fo);
            fo.bF();
            g(fo);
        }
        return fo;
    }
    
    /**
     * Name of the form shown first.
     * 
     * @return form name
     */
    protected String getInitialFormName() {
        // Both branches of initStateMachine pass this string unchanged to a or b, so overriding it
        // changes the first screen whether or not a bundle was found.
        return "Series";
    }

    /**
     * Applies the first theme of the given resource bundle.
     * 
     * @param res the resources bundle prepared
     */
    protected void applyTheme(d res) {
        // Only the entry at index 0 of res.c() reaches res.h; with two names, the second is
        // ignored. A null or empty array skips the call entirely.
        String[] themes = res.c();
        if(themes != null && themes.length > 0) {
            com.codename1.i.g.e.a().a(res.h(themes[0]));
        }
    }
    
    /**
     * Shortcut for a null bundle with autoBind true. The bundle is loaded from resFile and its
     * first theme applied if loading succeeds; otherwise the fallback branch of initStateMachine
     * runs.
     */
    public ComicsStateMachine(String resFile) {
        this(null, resFile, true);
    }

    /**
     * Each getter below passes one fixed name literal and the root to the inherited a(String, h_2)
     * and casts the result. A null result comes back as null, and an object of another type throws
     * ClassCastException. The literals are used as written, so GotoGCDButton, with its capital G,
     * is a different string from a lowercase spelling.
     */
    public c_2 getIssuePhotoImageViewer(h_2 rootContainer) {
        return (c_2)a("issuePhotoImageViewer", rootContainer);
    }

    public b_2 getGotoGCDButton(h_2 rootContainer) {
        return (b_2)a("GotoGCDButton", rootContainer);
    }

    public b_2 getTryAgainButton(h_2 rootContainer) {
        return (b_2)a("tryAgainButton", rootContainer);
    }

    public ae getSeriesSearchField(h_2 rootContainer) {
        return (ae)a("seriesSearchField", rootContainer);
    }

    public ae getTitleField(h_2 rootContainer) {
        return (ae)a("titleField", rootContainer);
    }

    public t getMissingIssuesList(h_2 rootContainer) {
        return (t)a("missingIssuesList", rootContainer);
    }

    /**
     * The literal repeats the word Search. It also appears in the selectability check and the
     * action routing, so renaming the component means changing all three places.
     */
    public t getSearchSearchResultList(h_2 rootContainer) {
        return (t)a("searchSearchResultList", rootContainer);
    }

    public i_2 getProgressContainer(h_2 rootContainer) {
        return (i_2)a("progressContainer", rootContainer);
    }

    public t getIssuesList(h_2 rootContainer) {
        return (t)a("issuesList", rootContainer);
    }

    public t getMissingVariantsList(h_2 rootContainer) {
        return (t)a("missingVariantsList", rootContainer);
    }

    public b_2 getAddCollectionButton(h_2 rootContainer) {
        return (b_2)a("addCollectionButton", rootContainer);
    }

    /**
     * The return type is the class registered under the name SpanLabel at the start of
     * initStateMachine; getCopyrightLabel below uses the same class.
     */
    public com.codename1.c.e getAboutLabel(h_2 rootContainer) {
        return (com.codename1.c.e)a("aboutLabel", rootContainer);
    }

    public com.codename1.c.e getCopyrightLabel(h_2 rootContainer) {
        return (com.codename1.c.e)a("copyrightLabel", rootContainer);
    }

    /**
     * Cast to h, the class registered under the name WebBrowser.
     */
    public h getIssueDetailsWebView(h_2 rootContainer) {
        return (h)a("issueDetailsWebView", rootContainer);
    }

    /**
     * The component name is the bare string List. That string is also a registered type name and
     * is the name the Series form uses for its list in the action routing.
     */
    public t getList(h_2 rootContainer) {
        return (t)a("List", rootContainer);
    }

    public b_2 getUpgradeButton(h_2 rootContainer) {
        return (b_2)a("upgradeButton", rootContainer);
    }

    public b_2 getCancelButton(h_2 rootContainer) {
        return (b_2)a("cancelButton", rootContainer);
    }

    public ae getPublisherField(h_2 rootContainer) {
        return (ae)a("publisherField", rootContainer);
    }

    public ae getStartYearField(h_2 rootContainer) {
        return (ae)a("startYearField", rootContainer);
    }

    public b_2 getCancelUpgradeButton(h_2 rootContainer) {
        return (b_2)a("cancelUpgradeButton", rootContainer);
    }

    /**
     * The literal starts with a capital I, unlike issuesList, which getIssuesList and the action
     * routing use for a list.
     */
    public ac getIssueListTabs(h_2 rootContainer) {
        return (ac)a("IssueListTabs", rootContainer);
    }

    /**
     * Called for the form being left; runs the hook below that matches its name.
     */
    @Override
    protected void e(o form) {
        // The name literal is the receiver of each equals, so a form whose bb() is null matches
        // nothing and no hook runs. The else-if chain means at most one hook runs, even though
        // bb() is read again for each test.
        if ("IssueDetails".equals(form.bb())) {
            onIssueDetailsExited(form);
            // This method never assigns currentForm itself, yet every matched branch clears it.
            // Leaving a known screen therefore also drops any reference an earlier entered
            // callback left there.
            currentForm = null;
        } else if ("NewSeriesForm".equals(form.bb())) {
            onNewSeriesFormExited(form);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(form.bb())) {
            onFindAndAddSeriesFormExited(form);
            currentForm = null;
        } else if ("IssuesList".equals(form.bb())) {
            onIssuesListExited(form);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(form.bb())) {
            onFailedUpgradeDialogExited(form);
            currentForm = null;
        } else if ("Series".equals(form.bb())) {
            onSeriesExited(form);
            currentForm = null;
        } else if ("UpgradeDialog".equals(form.bb())) {
            onUpgradeDialogExited(form);
            currentForm = null;
        } else if ("Main".equals(form.bb())) {
            onMainExited(form);
            currentForm = null;
        } else if ("NewIssueForm".equals(form.bb())) {
            onNewIssueFormExited(form);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(form.bb())) {
            onSuccessfulUpgradeDialogExited(form);
            currentForm = null;
        } else if ("AboutForm".equals(form.bb())) {
            onAboutFormExited(form);
            currentForm = null;
        }
    }
    /**
     * Each exit hook is empty by default. A subclass overrides only the screens it cares about;
     * screens it leaves alone do nothing on exit.
     */
    protected void onIssueDetailsExited(o form) {
    }
    protected void onNewSeriesFormExited(o form) {
    }
    protected void onFindAndAddSeriesFormExited(o form) {
    }
    protected void onIssuesListExited(o form) {
    }
    protected void onFailedUpgradeDialogExited(o form) {
    }
    protected void onSeriesExited(o form) {
    }
    protected void onUpgradeDialogExited(o form) {
    }
    protected void onMainExited(o form) {
    }
    protected void onNewIssueFormExited(o form) {
    }
    protected void onSuccessfulUpgradeDialogExited(o form) {
    }
    protected void onAboutFormExited(o form) {
    }
    
    /**
     * Called before a form is shown; runs the hook below that matches the form's name.
     */
    @Override
    protected void f(o form) {
        // currentForm is set before any name test. When the name matches none of the eleven
        // branches, the field still holds this form after the method returns; on a match it is
        // cleared right after the hook.
        currentForm = form;
        // For a form named NewIssueForm, eight comparisons fail before the ninth matches and
        // onNewIssueFormEntered runs.
        if ("IssueDetails".equals(form.bb())) {
            onIssueDetailsEntered(form);
            currentForm = null;
        } else if ("NewSeriesForm".equals(form.bb())) {
            onNewSeriesFormEntered(form);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(form.bb())) {
            onFindAndAddSeriesFormEntered(form);
            currentForm = null;
        } else if ("IssuesList".equals(form.bb())) {
            onIssuesListEntered(form);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(form.bb())) {
            onFailedUpgradeDialogEntered(form);
            currentForm = null;
        } else if ("Series".equals(form.bb())) {
            onSeriesEntered(form);
            currentForm = null;
        } else if ("UpgradeDialog".equals(form.bb())) {
            onUpgradeDialogEntered(form);
            currentForm = null;
        } else if ("Main".equals(form.bb())) {
            onMainEntered(form);
            currentForm = null;
        } else if ("NewIssueForm".equals(form.bb())) {
            onNewIssueFormEntered(form);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(form.bb())) {
            onSuccessfulUpgradeDialogEntered(form);
            currentForm = null;
        } else if ("AboutForm".equals(form.bb())) {
            onAboutFormEntered(form);
            currentForm = null;
        }
    }
    /**
     * Entered hooks are no-ops by default. Because f(o) runs them inside initStateMachine's
     * fallback branch, an override there can run before the subclass constructor has finished.
     */
    protected void onIssueDetailsEntered(o form) {
    }
    protected void onNewSeriesFormEntered(o form) {
    }
    protected void onFindAndAddSeriesFormEntered(o form) {
    }
    protected void onIssuesListEntered(o form) {
    }
    protected void onFailedUpgradeDialogEntered(o form) {
    }
    protected void onSeriesEntered(o form) {
    }
    protected void onUpgradeDialogEntered(o form) {
    }
    protected void onMainEntered(o form) {
    }
    protected void onNewIssueFormEntered(o form) {
    }
    protected void onSuccessfulUpgradeDialogEntered(o form) {
    }
    protected void onAboutFormEntered(o form) {
    }
    
    @Override
    protected void b(i_2 container) {
        // Same dispatch as f(o), but for the i_2 overload and a separate ContainerEntered hook
        // family. Overriding a screen's Entered hook does not cover this path.
        currentForm = container;
        if ("IssueDetails".equals(container.bb())) {
            onIssueDetailsContainerEntered(container);
            currentForm = null;
        } else if ("NewSeriesForm".equals(container.bb())) {
            onNewSeriesFormContainerEntered(container);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(container.bb())) {
            onFindAndAddSeriesFormContainerEntered(container);
            currentForm = null;
        } else if ("IssuesList".equals(container.bb())) {
            onIssuesListContainerEntered(container);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(container.bb())) {
            onFailedUpgradeDialogContainerEntered(container);
            currentForm = null;
        } else if ("Series".equals(container.bb())) {
            onSeriesContainerEntered(container);
            currentForm = null;
        } else if ("UpgradeDialog".equals(container.bb())) {
            onUpgradeDialogContainerEntered(container);
            currentForm = null;
        } else if ("Main".equals(container.bb())) {
            onMainContainerEntered(container);
            currentForm = null;
        } else if ("NewIssueForm".equals(container.bb())) {
            onNewIssueFormContainerEntered(container);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(container.bb())) {
            onSuccessfulUpgradeDialogContainerEntered(container);
            currentForm = null;
        } else if ("AboutForm".equals(container.bb())) {
            onAboutFormContainerEntered(container);
            currentForm = null;
        }
    }
    /**
     * Container entered hooks are empty by default and receive the i_2 itself rather than an o.
     */
    protected void onIssueDetailsContainerEntered(i_2 container) {
    }
    protected void onNewSeriesFormContainerEntered(i_2 container) {
    }
    protected void onFindAndAddSeriesFormContainerEntered(i_2 container) {
    }
    protected void onIssuesListContainerEntered(i_2 container) {
    }
    protected void onFailedUpgradeDialogContainerEntered(i_2 container) {
    }
    protected void onSeriesContainerEntered(i_2 container) {
    }
    protected void onUpgradeDialogContainerEntered(i_2 container) {
    }
    protected void onMainContainerEntered(i_2 container) {
    }
    protected void onNewIssueFormContainerEntered(i_2 container) {
    }
    protected void onSuccessfulUpgradeDialogContainerEntered(i_2 container) {
    }
    protected void onAboutFormContainerEntered(i_2 container) {
    }

    /**
     * Called after a form is shown; runs the hook below that matches the form's name.
     */
    @Override
    protected void g(o form) {
        // Unlike the entered callbacks, this one never sets currentForm and only clears it after a
        // match. In initStateMachine's fallback branch it runs after fo.bF().
        if ("IssueDetails".equals(form.bb())) {
            onIssueDetailsShown(form);
            currentForm = null;
        } else if ("NewSeriesForm".equals(form.bb())) {
            onNewSeriesFormShown(form);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(form.bb())) {
            onFindAndAddSeriesFormShown(form);
            currentForm = null;
        } else if ("IssuesList".equals(form.bb())) {
            onIssuesListShown(form);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(form.bb())) {
            onFailedUpgradeDialogShown(form);
            currentForm = null;
        } else if ("Series".equals(form.bb())) {
            onSeriesShown(form);
            currentForm = null;
        } else if ("UpgradeDialog".equals(form.bb())) {
            onUpgradeDialogShown(form);
            currentForm = null;
        } else if ("Main".equals(form.bb())) {
            onMainShown(form);
            currentForm = null;
        } else if ("NewIssueForm".equals(form.bb())) {
            onNewIssueFormShown(form);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(form.bb())) {
            onSuccessfulUpgradeDialogShown(form);
            currentForm = null;
        } else if ("AboutForm".equals(form.bb())) {
            onAboutFormShown(form);
            currentForm = null;
        }
    }
    /**
     * Shown hooks are empty by default. Within this class, g(o) is called directly only from the
     * fallback branch of initStateMachine.
     */
    protected void onIssueDetailsShown(o form) {
    }
    protected void onNewSeriesFormShown(o form) {
    }
    protected void onFindAndAddSeriesFormShown(o form) {
    }
    protected void onIssuesListShown(o form) {
    }
    protected void onFailedUpgradeDialogShown(o form) {
    }
    protected void onSeriesShown(o form) {
    }
    protected void onUpgradeDialogShown(o form) {
    }
    protected void onMainShown(o form) {
    }
    protected void onNewIssueFormShown(o form) {
    }
    protected void onSuccessfulUpgradeDialogShown(o form) {
    }
    protected void onAboutFormShown(o form) {
    }

    @Override
    protected void c(i_2 container) {
        // Container counterpart of g(o). It makes no assignment to currentForm, only the clear
        // after a matched hook.
        if ("IssueDetails".equals(container.bb())) {
            onIssueDetailsContainerShown(container);
            currentForm = null;
        } else if ("NewSeriesForm".equals(container.bb())) {
            onNewSeriesFormContainerShown(container);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(container.bb())) {
            onFindAndAddSeriesFormContainerShown(container);
            currentForm = null;
        } else if ("IssuesList".equals(container.bb())) {
            onIssuesListContainerShown(container);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(container.bb())) {
            onFailedUpgradeDialogContainerShown(container);
            currentForm = null;
        } else if ("Series".equals(container.bb())) {
            onSeriesContainerShown(container);
            currentForm = null;
        } else if ("UpgradeDialog".equals(container.bb())) {
            onUpgradeDialogContainerShown(container);
            currentForm = null;
        } else if ("Main".equals(container.bb())) {
            onMainContainerShown(container);
            currentForm = null;
        } else if ("NewIssueForm".equals(container.bb())) {
            onNewIssueFormContainerShown(container);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(container.bb())) {
            onSuccessfulUpgradeDialogContainerShown(container);
            currentForm = null;
        } else if ("AboutForm".equals(container.bb())) {
            onAboutFormContainerShown(container);
            currentForm = null;
        }
    }
    /**
     * Empty by default, like the other container hooks; each receives the i_2 that matched.
     */
    protected void onIssueDetailsContainerShown(i_2 container) {
    }
    protected void onNewSeriesFormContainerShown(i_2 container) {
    }
    protected void onFindAndAddSeriesFormContainerShown(i_2 container) {
    }
    protected void onIssuesListContainerShown(i_2 container) {
    }
    protected void onFailedUpgradeDialogContainerShown(i_2 container) {
    }
    protected void onSeriesContainerShown(i_2 container) {
    }
    protected void onUpgradeDialogContainerShown(i_2 container) {
    }
    protected void onMainContainerShown(i_2 container) {
    }
    protected void onNewIssueFormContainerShown(i_2 container) {
    }
    protected void onSuccessfulUpgradeDialogContainerShown(i_2 container) {
    }
    protected void onAboutFormContainerShown(i_2 container) {
    }


    /**
     * Runs the hook below that matches the given form name.
     */
    @Override
    protected void f(String formName) {
        // Dispatch here uses a plain name with no form object, so the Selected hooks take no
        // arguments. A null name matches nothing because the literal is the receiver of equals.
        if ("IssueDetails".equals(formName)) {
            onIssueDetailsSelected();
            currentForm = null;
        } else if ("NewSeriesForm".equals(formName)) {
            onNewSeriesFormSelected();
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(formName)) {
            onFindAndAddSeriesFormSelected();
            currentForm = null;
        } else if ("IssuesList".equals(formName)) {
            onIssuesListSelected();
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(formName)) {
            onFailedUpgradeDialogSelected();
            currentForm = null;
        } else if ("Series".equals(formName)) {
            onSeriesSelected();
            currentForm = null;
        } else if ("UpgradeDialog".equals(formName)) {
            onUpgradeDialogSelected();
            currentForm = null;
        } else if ("Main".equals(formName)) {
            onMainSelected();
            currentForm = null;
        } else if ("NewIssueForm".equals(formName)) {
            onNewIssueFormSelected();
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(formName)) {
            onSuccessfulUpgradeDialogSelected();
            currentForm = null;
        } else if ("AboutForm".equals(formName)) {
            onAboutFormSelected();
            currentForm = null;
        }
    }
    /**
     * Empty by default. An override that needs the form must look it up itself, since none is
     * passed in.
     */
    protected void onIssueDetailsSelected() {
    }
    protected void onNewSeriesFormSelected() {
    }
    protected void onFindAndAddSeriesFormSelected() {
    }
    protected void onIssuesListSelected() {
    }
    protected void onFailedUpgradeDialogSelected() {
    }
    protected void onSeriesSelected() {
    }
    protected void onUpgradeDialogSelected() {
    }
    protected void onMainSelected() {
    }
    protected void onNewIssueFormSelected() {
    }
    protected void onSuccessfulUpgradeDialogSelected() {
    }
    protected void onAboutFormSelected() {
    }
    
    /**
     * Lets the per-form hooks below add to the table built by the superclass.
     */
    @Override
    protected Hashtable b(o form) {
        // super.b builds the table first, and the matched hook may add to or change it before it
        // is returned. For any other name, the superclass table is returned as built. The local
        // variable h hides the imported class h inside this method.
        Hashtable h = super.b(form);
        if ("IssueDetails".equals(form.bb())) {
            onIssueDetailsProperties(form, h);
            currentForm = null;
        } else if ("NewSeriesForm".equals(form.bb())) {
            onNewSeriesFormProperties(form, h);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(form.bb())) {
            onFindAndAddSeriesFormProperties(form, h);
            currentForm = null;
        } else if ("IssuesList".equals(form.bb())) {
            onIssuesListProperties(form, h);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(form.bb())) {
            onFailedUpgradeDialogProperties(form, h);
            currentForm = null;
        } else if ("Series".equals(form.bb())) {
            onSeriesProperties(form, h);
            currentForm = null;
        } else if ("UpgradeDialog".equals(form.bb())) {
            onUpgradeDialogProperties(form, h);
            currentForm = null;
        } else if ("Main".equals(form.bb())) {
            onMainProperties(form, h);
            currentForm = null;
        } else if ("NewIssueForm".equals(form.bb())) {
            onNewIssueFormProperties(form, h);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(form.bb())) {
            onSuccessfulUpgradeDialogProperties(form, h);
            currentForm = null;
        } else if ("AboutForm".equals(form.bb())) {
            onAboutFormProperties(form, h);
            currentForm = null;
        }
        // The same table object passes through the hook and back to the caller, so any change a
        // hook makes is what the caller receives.
        return h;
    }
    /**
     * Property hooks receive the live table. They are empty by default, so the superclass result
     * passes through untouched.
     */
    protected void onIssueDetailsProperties(o form, Hashtable p) {
    }
    protected void onNewSeriesFormProperties(o form, Hashtable p) {
    }
    protected void onFindAndAddSeriesFormProperties(o form, Hashtable p) {
    }
    protected void onIssuesListProperties(o form, Hashtable p) {
    }
    protected void onFailedUpgradeDialogProperties(o form, Hashtable p) {
    }
    protected void onSeriesProperties(o form, Hashtable p) {
    }
    protected void onUpgradeDialogProperties(o form, Hashtable p) {
    }
    protected void onMainProperties(o form, Hashtable p) {
    }
    protected void onNewIssueFormProperties(o form, Hashtable p) {
    }
    protected void onSuccessfulUpgradeDialogProperties(o form, Hashtable p) {
    }
    protected void onAboutFormProperties(o form, Hashtable p) {
    }

    /**
     * Hands the table to the superclass, then to the per-form hook below.
     */
    @Override
    protected void a(o f, Hashtable res) {
        // super.a runs first, so each Extras hook below starts only after super.a has returned for
        // the same form and table.
        super.a(f, res);
        if ("IssueDetails".equals(f.bb())) {
            onIssueDetailsExtras(f, res);
            currentForm = null;
        } else if ("NewSeriesForm".equals(f.bb())) {
            onNewSeriesFormExtras(f, res);
            currentForm = null;
        } else if ("FindAndAddSeriesForm".equals(f.bb())) {
            onFindAndAddSeriesFormExtras(f, res);
            currentForm = null;
        } else if ("IssuesList".equals(f.bb())) {
            onIssuesListExtras(f, res);
            currentForm = null;
        } else if ("FailedUpgradeDialog".equals(f.bb())) {
            onFailedUpgradeDialogExtras(f, res);
            currentForm = null;
        } else if ("Series".equals(f.bb())) {
            onSeriesExtras(f, res);
            currentForm = null;
        } else if ("UpgradeDialog".equals(f.bb())) {
            onUpgradeDialogExtras(f, res);
            currentForm = null;
        } else if ("Main".equals(f.bb())) {
            onMainExtras(f, res);
            currentForm = null;
        } else if ("NewIssueForm".equals(f.bb())) {
            onNewIssueFormExtras(f, res);
            currentForm = null;
        } else if ("SuccessfulUpgradeDialog".equals(f.bb())) {
            onSuccessfulUpgradeDialogExtras(f, res);
            currentForm = null;
        } else if ("AboutForm".equals(f.bb())) {
            onAboutFormExtras(f, res);
            currentForm = null;
        }
    }

    /**
     * Empty by default; override to act on res for this screen after the superclass has processed
     * it.
     */
    protected void onIssueDetailsExtras(o f, Hashtable res) {
    }

    protected void onNewSeriesFormExtras(o f, Hashtable res) {
    }

    protected void onFindAndAddSeriesFormExtras(o f, Hashtable res) {
    }

    protected void onIssuesListExtras(o f, Hashtable res) {
    }

    protected void onFailedUpgradeDialogExtras(o f, Hashtable res) {
    }

    protected void onSeriesExtras(o f, Hashtable res) {
    }

    protected void onUpgradeDialogExtras(o f, Hashtable res) {
    }

    protected void onMainExtras(o f, Hashtable res) {
    }

    protected void onNewIssueFormExtras(o f, Hashtable res) {
    }

    protected void onSuccessfulUpgradeDialogExtras(o f, Hashtable res) {
    }

    protected void onAboutFormExtras(o f, Hashtable res) {
    }
    
    /**
     * Asks the hook below that matches the list's name; other lists go to the superclass.
     * 
     * @param list the list component
     */
    @Override
    protected boolean a(t list) {
        // The six names are tested in order, and the first match returns its hook's result without
        // consulting super.a. A list with any other name, or with a null name, gets the superclass
        // answer.
        String name = list.bb();
        if ("collectionList".equals(name)) {
            // collectionList has no typed getter above, but it is still covered here and in the
            // action routing for the Main form.
            return isCollectionListSelectable(list);
        }
        if ("missingIssuesList".equals(name)) {
            return isMissingIssuesListSelectable(list);
        }
        if ("searchSearchResultList".equals(name)) {
            return isSearchSearchResultListSelectable(list);
        }
        if ("issuesList".equals(name)) {
            return isIssuesListSelectable(list);
        }
        if ("missingVariantsList".equals(name)) {
            return isMissingVariantsListSelectable(list);
        }
        if ("List".equals(name)) {
            return isListSelectable(list);
        }
        return super.a(list);
    }
    
    /**
     * Hook for the component collectionList.
     * 
     * @param list the list component
     */
    protected boolean isCollectionListSelectable(t list) {
        // All six hooks return false by default, so those lists answer false until a hook is
        // overridden, whatever super.a would have returned.
        return false;
    }

    /**
     * Hook for the component missingIssuesList.
     * 
     * @param list the list component
     */
    protected boolean isMissingIssuesListSelectable(t list) {
        return false;
    }

    /**
     * Hook for the component searchSearchResultList.
     * 
     * @param list the list component
     */
    protected boolean isSearchSearchResultListSelectable(t list) {
        return false;
    }

    /**
     * Hook for the component issuesList.
     * 
     * @param list the list component
     */
    protected boolean isIssuesListSelectable(t list) {
        return false;
    }

    /**
     * Hook for the component missingVariantsList.
     * 
     * @param list the list component
     */
    protected boolean isMissingVariantsListSelectable(t list) {
        return false;
    }

    /**
     * Hook for the component List.
     * 
     * @param list the list component
     */
    protected boolean isListSelectable(t list) {
        return false;
    }
    
    /**
     * Routes a component's action to the hook for its form and component name.
     */
    @Override
    protected void a(h_2 component, final com.codename1.i.b.a_2 sourceEvent) {
        // c(component) yields the enclosing i_2. When it returns null, the event is dropped and no
        // hook runs.
        i_2 parentForm = c(component);
        if(parentForm != null) {
            String formName = parentForm.bb();
            // The source is replaced by component.ac().v() unless that value is null or its
            // runtime class is exactly i_2. Because of the getClass comparison, an instance of a
            // subclass of i_2 does replace the source. For example, a v() result of class t makes
            // the name checks below use that object's name instead of the component's.
            final h_2 c = component.ac().v() == null || component.ac().v().getClass() == i_2.class ? component : component.ac().v();
            // A parent whose name is null also drops the event without running any hook.
            if(formName != null) {
                // Blocks are checked form by form. Inside a block, the first component name that
                // matches runs its hook and returns. A component name not listed for its form
                // falls through the remaining form tests, which cannot match, and the method ends
                // without calling super.
                if(formName.equals("IssueDetails")) {
                    if("GotoGCDButton".equals(c.bb())) {
                        onGotoGCDButtonPressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("NewSeriesForm")) {
                    // The three text fields and two buttons on this form each have their own hook,
                    // told apart only by the string c.bb() returns.
                    if("titleField".equals(c.bb())) {
                        onTitleFieldChanged(c, sourceEvent);
                        return;
                    }
                    if("startYearField".equals(c.bb())) {
                        onStartYearFieldChanged(c, sourceEvent);
                        return;
                    }
                    if("publisherField".equals(c.bb())) {
                        onPublisherFieldChanged(c, sourceEvent);
                        return;
                    }
                    if("newSeriesSaveButton".equals(c.bb())) {
                        onNewSeriesSavePressed(c, sourceEvent);
                        return;
                    }
                    if("newSeriesCancelButton".equals(c.bb())) {
                        onNewSeriesCancelPressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("FindAndAddSeriesForm")) {
                    // On this form both names reach hooks ending in Event rather than Pressed or
                    // Changed. Only the string compared with c.bb() affects routing, never the
                    // hook's name.
                    if("searchSearchResultList".equals(c.bb())) {
                        onSearchSearchResultListEvent(c, sourceEvent);
                        return;
                    }
                    if("seriesSearchField".equals(c.bb())) {
                        onSeriesSearchFieldEvent(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("IssuesList")) {
                    if("issuesList".equals(c.bb())) {
                        onIssuesListEvent(c, sourceEvent);
                        return;
                    }
                    if("missingIssuesList".equals(c.bb())) {
                        onMissingIssuesListEvent(c, sourceEvent);
                        return;
                    }
                    if("missingVariantsList".equals(c.bb())) {
                        onMissingVariantsListEvent(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("FailedUpgradeDialog")) {
                    if("tryAgainButton".equals(c.bb())) {
                        onTryAgainPressed(c, sourceEvent);
                        return;
                    }
                    // The component named cancelButton routes to onFailedCancelPressed;
                    // getCancelButton looks up the same name.
                    if("cancelButton".equals(c.bb())) {
                        onFailedCancelPressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("Series")) {
                    // Here a component named List routes to onSeriesListEvent, while List on any
                    // other form reaches no hook.
                    if("List".equals(c.bb())) {
                        onSeriesListEvent(c, sourceEvent);
                        return;
                    }
                    // AddSeriesButton starts with a capital A and has no getter. Since equals is
                    // case-sensitive, the component's name must be spelled exactly this way.
                    if("AddSeriesButton".equals(c.bb())) {
                        onAddSeriesPressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("UpgradeDialog")) {
                    if("upgradeButton".equals(c.bb())) {
                        onUpgradePressed(c, sourceEvent);
                        return;
                    }
                    if("cancelUpgradeButton".equals(c.bb())) {
                        onCancelUpgradePressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("Main")) {
                    if("collectionList".equals(c.bb())) {
                        onCollectionListEvent(c, sourceEvent);
                        return;
                    }
                    if("addCollectionButton".equals(c.bb())) {
                        onAddCollectionPressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("NewIssueForm")) {
                    // TextField, TextField1 and TextField2 are component names compared with
                    // c.bb(). Matching never looks at the registered type name TextField.
                    if("TextField".equals(c.bb())) {
                        onNewIssueTextFieldEvent(c, sourceEvent);
                        return;
                    }
                    if("TextField1".equals(c.bb())) {
                        onNewIssueTextField1Event(c, sourceEvent);
                        return;
                    }
                    if("TextField2".equals(c.bb())) {
                        onNewIssueTextField2Event(c, sourceEvent);
                        return;
                    }
                    if("addPhotoButton".equals(c.bb())) {
                        onAddPhotoPressed(c, sourceEvent);
                        return;
                    }
                    // Button appears on two forms, and the enclosing form decides which hook runs.
                    // Button on NewIssueForm reaches onNewIssueButtonPressed, while on
                    // SuccessfulUpgradeDialog it reaches onSuccessfulUpgradeButtonPressed.
                    if("Button".equals(c.bb())) {
                        onNewIssueButtonPressed(c, sourceEvent);
                        return;
                    }
                    if("Button1".equals(c.bb())) {
                        onNewIssueButton1Pressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("SuccessfulUpgradeDialog")) {
                    // This is the only component name checked for SuccessfulUpgradeDialog, so any
                    // other component on that form reaches no hook.
                    if("Button".equals(c.bb())) {
                        onSuccessfulUpgradeButtonPressed(c, sourceEvent);
                        return;
                    }
                }
                if(formName.equals("AboutForm")) {
                    // The component name string here differs from the hook's name,
                    // onContactDeveloperPressed, so searching for the hook name will not find this
                    // literal.
                    if("contactWebLiteButton".equals(c.bb())) {
                        onContactDeveloperPressed(c, sourceEvent);
                        return;
                    }
                    if("visitGCDButton".equals(c.bb())) {
                        onVisitGCDPressed(c, sourceEvent);
                        // Each matched hook is followed by return. Reaching the end of the method
                        // means no hook ran for this event.
                        return;
                    }
                }
            }
        }
    }
    /**
     * Action of the component GotoGCDButton on form IssueDetails
     */
    protected void onGotoGCDButtonPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component titleField on form NewSeriesForm
     */
    protected void onTitleFieldChanged(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component startYearField on form NewSeriesForm
     */
    protected void onStartYearFieldChanged(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component publisherField on form NewSeriesForm
     */
    protected void onPublisherFieldChanged(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component newSeriesSaveButton on form NewSeriesForm
     */
    protected void onNewSeriesSavePressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component newSeriesCancelButton on form NewSeriesForm
     */
    protected void onNewSeriesCancelPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component searchSearchResultList on form FindAndAddSeriesForm
     */
    protected void onSearchSearchResultListEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component seriesSearchField on form FindAndAddSeriesForm
     */
    protected void onSeriesSearchFieldEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component issuesList on form IssuesList
     */
    protected void onIssuesListEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component missingIssuesList on form IssuesList
     */
    protected void onMissingIssuesListEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component missingVariantsList on form IssuesList
     */
    protected void onMissingVariantsListEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component tryAgainButton on form FailedUpgradeDialog
     */
    protected void onTryAgainPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component cancelButton on form FailedUpgradeDialog
     */
    protected void onFailedCancelPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component List on form Series
     */
    protected void onSeriesListEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component AddSeriesButton on form Series
     */
    protected void onAddSeriesPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component upgradeButton on form UpgradeDialog
     */
    protected void onUpgradePressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component cancelUpgradeButton on form UpgradeDialog
     */
    protected void onCancelUpgradePressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component collectionList on form Main
     */
    protected void onCollectionListEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component addCollectionButton on form Main
     */
    protected void onAddCollectionPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component TextField on form NewIssueForm
     */
    protected void onNewIssueTextFieldEvent(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component TextField1 on form NewIssueForm
     */
    protected void onNewIssueTextField1Event(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component TextField2 on form NewIssueForm
     */
    protected void onNewIssueTextField2Event(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component addPhotoButton on form NewIssueForm
     */
    protected void onAddPhotoPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component Button on form NewIssueForm
     */
    protected void onNewIssueButtonPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component Button1 on form NewIssueForm
     */
    protected void onNewIssueButton1Pressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component Button on form SuccessfulUpgradeDialog
     */
    protected void onSuccessfulUpgradeButtonPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the contact button on form AboutForm
     */
    protected void onContactDeveloperPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }
    /**
     * Action of the component visitGCDButton on form AboutForm
     */
    protected void onVisitGCDPressed(h_2 c, com.codename1.i.b.a_2 event) {
    }

}
