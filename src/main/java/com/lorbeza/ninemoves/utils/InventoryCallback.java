/*
 * Restore of the purchase screens: every SKU the store reports as purchased is marked unlocked in
 * Settings, which are then saved. With no store present nothing is reported and nothing changes.
 */
package com.lorbeza.ninemoves.utils;

import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.preferences.Settings;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

public class InventoryCallback implements Inventory.Callback {

    @Override
    public void onLoaded(@Nonnull Inventory.Products products) {
        Settings settings = NineMovesApplication.get().getSettings();
        for (Inventory.Product product : products) {
            for (Purchase purchase : product.getPurchases()) {
                PurchaseEntity item = settings.getPurchasedItems().get(purchase.sku);
                // A SKU that Settings does not know is skipped.
                if (item != null && purchase.state == Purchase.State.PURCHASED) {
                    item.mIsUnlock = true;
                }
            }
        }
        NineMovesApplication.get().saveSettings(settings);
    }
}
