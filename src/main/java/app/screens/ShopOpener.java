/*
 * A single-method contract the stars HUD calls to bring up a shop overlay.
 */
package app.screens;

/** What the stars HUD's "+" opens: the shop overlay of the ball screens (ShopScreen, BuilderShopScreen). */
public interface ShopOpener {
    void showShop();
}
