package app.game;

import app.ads.AdController;
import app.ads.BannerVisibilityTask;
import app.billing.BillingManager;
import app.dialogs.MessageDialogs;

public final class RemoveAdsPurchaseListener implements BillingManager.PurchaseListener {
    public final MainGame game;

    public RemoveAdsPurchaseListener(MainGame game) {
        this.game = game;
    }

    /**
     * When the purchase is bought, the flag is saved first, then the banner is hidden on the UI
     * thread. The thank-you message appears only for a restored purchase.
     */
    @Override
    public final void onPurchaseUpdated(boolean bought, boolean restored) {
        if (game.saveManager.isSoundEnabled() != bought) {
            game.saveManager.strategy.setAdsRemoved(bought);
            game.saveManager.save();
            if (bought) {
                AdController ads = (AdController) game.graphics;
                BannerVisibilityTask task = new BannerVisibilityTask(ads, false);
                ads.activity.runOnUiThread(task);
                if (restored) {
                    ((MessageDialogs) game.achievements).showMessage("",
                            "Thank you. Your Remove Ads purchase was successful.");
                }
            }
        }
    }
}
