package com.lorbeza.ninemoves.dialog;

public interface IMakePurchase {
    void makePurchase(String sku);
}
