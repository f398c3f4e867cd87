/*
 * Test helpers placed in the checkout library's package to build fake store data: a purchase with
 * only its SKU and state set, and an in-app product list holding the given purchases.
 */
package org.solovyev.android.checkout;

import java.util.Arrays;

public class StoreReport {

    public static Inventory.Products of(Purchase... purchases) {
        Inventory.Product product = new Inventory.Product(ProductTypes.IN_APP, true);
        product.mPurchases.addAll(Arrays.asList(purchases));
        Inventory.Products products = new Inventory.Products();
        products.add(product);
        return products;
    }

    public static Purchase purchase(String sku, Purchase.State state) {
        return new Purchase(sku, "", "", 0, state.id, "", "", false, "", "");
    }
}
