/*
 * Handles the upgrade dialog. It labels the upgrade button with the model's license token when one
 * exists and closes the dialog on cancel. It also starts model.upgrade at most once per dialog,
 * showing the failure dialog when upgrade returns false.
 */
package app.comic.ui;

import com.codename1.i.b.a_2;
import com.codename1.i.h_2;
import com.codename1.i.k;
import com.codename1.i.o;

class UpgradeActions {

    ComicApp app;

    UpgradeActions(ComicApp app) {
        this.app = app;
    }

    void updateUpgradeButton(o form){
        app.getProgressContainer((h_2)form).i(100);
        if ( app.model.getLicenseToken() != null ){
            app.getUpgradeButton((h_2)form).b("Upgrade (" + app.model.getLicenseToken() + ")");
        }
    }
    
    void cancelUpgrade(h_2 sender, a_2 event){
        ((k)sender.az()).bH();
    }
    
    void startUpgrade(h_2 sender, a_2 event){
        k dlg = (k)sender.az();
        // The property is set on the first press and not cleared here, so further presses on the
        // same dialog are ignored.
        if ( dlg.e("upgrade in progress") == null ){
            dlg.b("upgrade in progress", Boolean.valueOf(true));
            app.getUpgradeButton((h_2)dlg).s(false);
            app.getCancelUpgradeButton((h_2)dlg).s(false);
            app.getProgressContainer((h_2)dlg).m(new com.codename1.c.d());
            dlg.H();
            if ( !app.model.upgrade()){
                app.transitionTo("FailedUpgradeDialog", null);
            }
        }
    }

}
