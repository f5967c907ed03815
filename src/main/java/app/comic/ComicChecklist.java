package app.comic;

import app.comic.ui.ComicApp;

/**
 * The start class that the framework calls: init, start, stop and destroy. It creates the app and
 * takes the billing service's purchase callbacks.
 */
public class ComicChecklist implements com.codename1.f.c {

    private ComicApp app;

    public void init(Object context) {
    }

    public void start() {
        if (app == null) {
            app = new ComicApp("/theme");
        }
    }

    public void stop() {
    }

    public void destroy() {
    }

    /**
     * The purchase succeeded.
     */
    public void a(String sku) {
        app.completeUpgrade(sku);
    }

    /**
     * The purchase failed.
     */
    public void a(String sku, String message) {
        app.onUpgradeFailed(sku, message);
    }

    /**
     * The purchase was refunded.
     */
    public void b(String sku) {
        app.storeUpgradeCode(sku);
    }
}
