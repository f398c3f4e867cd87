package com.lorbeza.ninemoves.dialog;

public interface IEnableGameServices {
    void enableServices();
}
