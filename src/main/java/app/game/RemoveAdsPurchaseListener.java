/*
 * Applies a billing result for ad removal. When the save manager's isSoundEnabled() differs from
 * bought, it saves the new flag. On a purchase it also hides the banner, and for a restored
 * purchase it shows a thank-you message.
 */
package app.game;

import app.ads.BannerController;
import app.ads.ToggleBannerTask;
import events.BillingEvents;
import ui.MessageDisplay;

public final class RemoveAdsPurchaseListener implements BillingEvents.Listener {
    public final MainGame game;

    public RemoveAdsPurchaseListener(MainGame game) {
        this.game = game;
    }

    @Override
    public final void setAdsRemoved(boolean bought, boolean restored) {
        if (game.saveManager.isSoundEnabled() != bought) {
            game.saveManager.settings.setAdsRemoved(bought);
            game.saveManager.save();
            if (bought) {
                BannerController ads = (BannerController) game.fireBaseService;
                ToggleBannerTask task = new ToggleBannerTask(ads, false);
                // Posted to the activity's UI thread, where Android requires view changes to run.
                ads.activity.runOnUiThread(task);
                if (restored) {
                    ((MessageDisplay) game.achievements).showMessage("",
                            "Thank you. Your Remove Ads purchase was successful.");
                }
            }
        }
    }
}
