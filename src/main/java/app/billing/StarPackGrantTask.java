package app.billing;

import app.game.MainGame;
import app.game.Popups;
import app.game.RemoveAdsPurchaseListener;
import app.util.ListenerList;
import com.fennorio.onemorebrick.model.StarPack;
import events.Callbacks;
import platform.FeatureInitializer;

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
        int newStars = game.saveManager.getStars() + pack.getStars();
        game.saveManager.setStars(newStars);
        game.saveManager.save();
        //propagate the changes in stars
        final ListenerList.Iterator<Callbacks.StarsListener> iter = game.settings.starPackListeners.iterator();
        while (iter.hasNext()) {
            Callbacks.StarsListener listener = iter.next();
            listener.onStarsChanged(newStars);
        }
        //notify player
        ((FeatureInitializer) game.achievements).showMessage("", "Thank you. Your Star Pack purchase was successful.");
        game.overlay.show(Popups.Type.COINCOMBO);
    }

}
