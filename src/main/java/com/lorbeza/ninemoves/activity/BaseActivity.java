/*
 * On destruction, gathers every CustomMenuButton under the content view into a list via
 * ScreenUtils.fill and calls each one's onDestroy before super.onDestroy, so subclasses inherit
 * this cleanup.
 */
package com.lorbeza.ninemoves.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        View baseView = findViewById(android.R.id.content);

        List<CustomMenuButton> buttons = new ArrayList<>();
        ScreenUtils.fill(buttons, baseView, CustomMenuButton.class);

        for (CustomMenuButton button : buttons) {
            button.onDestroy();
        }

        super.onDestroy();

    }
}
