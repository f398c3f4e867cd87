/*
 * Holds one purchasable item's unlock state: whether it is unlocked, the level it is tied to, and
 * its store SKU.
 */
package com.lorbeza.ninemoves.Purchases;

public class PurchaseEntity {

    public int mLevelToUnlock;
    public boolean mIsUnlock;
    public String mSku;

    public PurchaseEntity(int levelToUnlock, boolean isUnlock, String sku) {
        this.mLevelToUnlock = levelToUnlock;
        this.mIsUnlock = isUnlock;
        this.mSku = sku;
    }
}
