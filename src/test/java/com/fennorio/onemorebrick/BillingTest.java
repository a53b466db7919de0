/*
 * Drives the shop through GameDriver and checks what the static BillingClient state yields. With
 * no recorded purchase nothing is granted. An unreachable client or a failed price query sets the
 * status line. A recorded star pack is credited once, and a recorded remove-ads hides the banner
 * until a restore on resume no longer finds it. Purchases are recorded on BillingClient before the
 * shop opens, and results are read back from a fresh SettingsStore (what was saved) and from the
 * shop's labels and dialogs (what is shown).
 */
package com.fennorio.onemorebrick;

import app.screens.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.billing.InitBillingTask;
import app.billing.SkuDetailsListener;
import app.quaviza.ShopClickCallback;
import app.quaviza.ToggleButton;
import app.screens.BallSelectScreen;
import app.screens.ClickSoundListener;
import app.screens.MenuScreen;
import app.screens.ShopScreen;
import com.android.billingclient.api.Purchase;
import com.fennorio.onemorebrick.model.IAP;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import y0.BillingClient;

/** Issue 8: star packs and remove-ads bought from the shop through the billing stand-in, and the restore on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BillingTest {
    /**
     * Each test gets a fresh driver, and openShop relies on its current screen being the
     * MenuScreen.
     */
    private final GameDriver driver = new GameDriver();

    /** Menu -> Balls -> the shop button of ball select. */
    private ShopScreen openShop() {
        // The first bottom-menu child leads to ball select, and the shop is only reached from
        // there, through the button whose callback is a ShopClickCallback.
        driver.tap(((MenuScreen) driver.game.screen).bottomMenu.children.get(0));
        BallSelectScreen screen = driver.until(BallSelectScreen.class);
        driver.tap(GameDriver.find(screen.gameStage.root, ToggleButton.class, b -> b.callback instanceof ShopClickCallback));
        assertTrue(screen.shopScreen.visible);
        return screen.shopScreen;
    }

    private ToggleButton removeAdsButton(ShopScreen shop) {
        return GameDriver.find(shop, ToggleButton.class, b -> b.callback instanceof ClickSoundListener);
    }

    private static String lastMessage() {
        // Null when no alert dialog has been shown at all, which is what
        // nothingRecordedGrantsNothing expects after its taps.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void nothingRecordedGrantsNothing() {
        ShopScreen shop = openShop();
        ShopScreen.ShopItem pack = shop.priceEntries.get(StarPack.STAR_PACK_I.getIap());
        assertEquals("the store's price", "$0.99", pack.priceLabel.toString());
        driver.tap(pack);
        driver.tap(removeAdsButton(shop));

        assertEquals(0, new SettingsStore().getLevelPoints());
        assertFalse(new SettingsStore().settings.isAdsRemoved());
        assertEquals("0", shop.coinLabel.label.toString());
        assertNull(lastMessage());
    }

    @Test
    public void theShopSaysWhenBillingCantBeReached() {
        BillingClient.available = false;
        new InitBillingTask(driver.app.billingController).run(); // billing set up as loading does, failing now
        // Two frames pass so the failed setup is handled before the shop is opened and reads its
        // status.
        driver.frames(2);
        ShopScreen shop = openShop();
        assertEquals("Store not available", shop.statusLine.toString());
        // The price falls back to the saved one, so a price is still shown while the status line
        // reports the failure.
        assertEquals("the saved price", "$0.99", shop.priceEntries.get(StarPack.STAR_PACK_I.getIap()).priceLabel.toString());
    }

    @Test
    public void theShopSaysWhenThePriceQueryFails() {
        ShopScreen shop = openShop();
        assertEquals("", shop.statusLine.toString());
        // The price-query listener is handed a result built from 3 and no details list; the status
        // line changes only after the frames below.
        new SkuDetailsListener(driver.app.billingController.new PurchaseUpdateListener()).a(new y0.f_2(3), null);
        driver.frames(2);
        assertEquals("Store not available", shop.statusLine.toString());
    }

    @Test
    public void recordedStarPackIsGrantedOnceEvenWhenReportedTwice() {
        Purchase bought = BillingClient.record(StarPack.STAR_PACK_II.getIap().getSku(), false);
        ShopScreen shop = openShop();
        driver.tap(shop.priceEntries.get(StarPack.STAR_PACK_II.getIap()));

        // 580 is credited by the tap on the recorded pack, and the thank-you dialog confirms it.
        assertEquals(580, new SettingsStore().getLevelPoints());
        assertEquals("580", shop.coinLabel.label.toString());
        assertEquals("Thank you. Your Star Pack purchase was successful.", lastMessage());

        BillingClient client = driver.app.billingController.billingManager.client;
        // The same purchase is reported again through the client's update listener; the points
        // must stay at 580, so a purchase already granted is not credited twice.
        client.broadcastManager.listener.onPurchasesUpdated(new y0.f_2(0), Collections.singletonList(bought));
        driver.frames(30);
        assertEquals(580, new SettingsStore().getLevelPoints());
    }

    @Test
    public void removeAdsIsSetByItsPurchaseAndRevokedByARestoreWithoutIt() {
        BillingClient.record(IAP.REMOVE_ADS.getSku(), false);
        // The banner is shown first so the test can see the purchase hide it.
        driver.game.adManager.toggleBanner(true);
        driver.frames(2);
        ShopScreen shop = openShop();
        assertEquals(View.VISIBLE, driver.app.adController.adView.getVisibility());
        driver.tap(removeAdsButton(shop));

        assertTrue(new SettingsStore().settings.isAdsRemoved());
        // The purchase is also acknowledged: the recorded purchase's JSON now has acknowledged
        // set.
        assertTrue(BillingClient.owned.get(0).c.optBoolean("acknowledged"));
        assertEquals(View.GONE, driver.app.adController.adView.getVisibility());
        assertEquals("Thank you. Your Remove Ads purchase was successful.", lastMessage());

        // Emptying the owned list and cycling pause and resume makes the restore find no
        // remove-ads purchase, which clears the flag again.
        BillingClient.owned.clear();
        driver.controller.pause().resume();
        driver.frames(5);
        assertFalse(new SettingsStore().settings.isAdsRemoved());
    }
}
