/*
 * Grants a purchased star pack on the game thread. It adds the pack's stars to the saved settings
 * and saves, then gives every star value listener the new total. Finally it shows a thank-you
 * message and plays a sound.
 */
package app.billing;

import app.game.MainGame;
import app.game.GameAssets;
import app.game.RemoveAdsPurchaseListener;
import com.fennorio.onemorebrick.model.StarPack;
import h7.PlatformServices;
import store.StarShop;

public final class StarPackGrantTask implements Runnable {

    public final BillingController.PurchaseUpdateListener owner;
    public final StarPack pack;

    public StarPackGrantTask(BillingController.PurchaseUpdateListener owner, StarPack pack) {
        this.owner = owner;
        this.pack = pack;
    }

    @Override
    public final void run() {
        MainGame game = ((RemoveAdsPurchaseListener) owner.controller.listener).game;
        //credit the user account and save
        int newStars = game.saveManager.getLevelPoints() + pack.getStars();
        game.saveManager.settings.addStars(pack.getStars());
        game.saveManager.save();
        //propagate the changes in stars
        final e2.Array.b_2<StarShop.ValueListener> iter = game.settings.valueListeners.iterator();
        while (iter.hasNext()) {
            StarShop.ValueListener listener = iter.next();
            listener.onChanged(newStars);
        }
        //notify player
        ((PlatformServices) game.achievements).showMessage("", "Thank you. Your Star Pack purchase was successful.");
        game.soundPlayer.play(GameAssets.SoundEffect.COINCOMBO);
    }

}
