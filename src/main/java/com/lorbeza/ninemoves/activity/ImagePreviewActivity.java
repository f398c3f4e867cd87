/*
 * Shows a full-screen preview of one background and returns the user's choice to the caller. The
 * image comes from a file path when no background number is passed. Otherwise it comes from an
 * explicit asset URI or from the numbered built-in list. OK returns the number, SKU and any path
 * with RESULT_OK, and Cancel finishes without setting a result.
 */
package com.lorbeza.ninemoves.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lorbeza.ninemoves.BackgroundsList;
import com.lorbeza.ninemoves.R;

import java.io.File;

public class ImagePreviewActivity extends AppCompatActivity {

    public static final String IMAGE_PATH = "ImagePath";
    /**
     * Turns a bare asset name into the asset URI form the image loader understands.
     */
    public static final String ASSETS_PATTERN = "assets://%s";
    public static final String ASSET_IMAGE_PATH = "asset_image_path";

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.button_ok)
    Button okButton;

    @BindView(R.id.button_cancel)
    Button cancelButton;

    private String sku;
    private int imageNumber;
    private String imagePath;
    private String assetImagePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        sku = intent.getStringExtra("SKU");

        // A non-empty SKU relabels OK with the buy title; the SKU is handed back unchanged either
        // way.
        if (sku != null && !sku.isEmpty()) {
            okButton.setText(getString(R.string.dialog_buy_button_title));
        }

        imagePath = intent.getStringExtra(IMAGE_PATH);
        assetImagePath = intent.getStringExtra(ASSET_IMAGE_PATH);
        // -1, the default when the extra is absent, marks a file-system image given by IMAGE_PATH.
        imageNumber = intent.getIntExtra("BackgroundNumber", -1);

        ImageLoader imageLoader = ImageLoader.getInstance();

        // Empty URIs and failed loads show the launcher icon; the view is cleared before each
        // load, stretched to fill exactly and faded in over 300 ms.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        if (imageNumber == -1) {
            String imageFileUri = Uri.fromFile(new File(imagePath)).toString();
            imageLoader.displayImage(imageFileUri, backgroundImage, displayOptions);
        } else {
            // An explicit asset URI takes precedence over the numbered list.
            if(null != assetImagePath && !assetImagePath.isEmpty()) {
                imageLoader.displayImage(assetImagePath, backgroundImage, displayOptions);
            } else {
                BackgroundsList backgroundsList = new BackgroundsList();
                String imageName = backgroundsList.getBackground(imageNumber);
                imageName = String.format(ASSETS_PATTERN, imageName);
                imageLoader.displayImage(imageName, backgroundImage, displayOptions);
            }
        }
    }

    @OnClick(R.id.button_ok)
    void onClickOk() {
        Intent intent = new Intent();
        intent.putExtra("BackgroundNumber", imageNumber);
        intent.putExtra("SKU", sku);
        // The path is added only when one was passed in, while the number is always sent, even
        // when it is -1.
        if (null != imagePath) {
            intent.putExtra(IMAGE_PATH, imagePath);
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.button_cancel)
    void onClickCancel() {
        // No result is set, so the caller receives the activity's default cancelled result.
        finish();
    }
}
