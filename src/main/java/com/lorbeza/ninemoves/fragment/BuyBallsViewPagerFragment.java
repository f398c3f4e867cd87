/*
 * Shows one pager page made of a title, a description and an image, all passed in as strings
 * through the fragment's argument Bundle. newInstance packs the three strings under the key
 * constants, onCreate copies them into the fields, and onCreateView binds the views with
 * ButterKnife and writes the values into them. The image is not loaded directly into an image
 * view; a WebView renders a small HTML page whose img tag points at imageUrl.
 */
package com.lorbeza.ninemoves.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbeza.ninemoves.R;

public class BuyBallsViewPagerFragment extends Fragment {
    public static final String VIEW_PAGER = "ViewPager";

    protected String titleData;
    protected String descriptionData;
    protected String imageUrl;

    @BindView(R.id.item_view_pager_title)
    TextView title;
    @BindView(R.id.item_view_pager_description)
    TextView description;
    @BindView(R.id.item_view_pager_image)
    WebView image;

    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";
    public static final String IMAGE_KEY = "image";

    /**
     * Use this rather than the constructor, because the values travel in the arguments Bundle,
     * which the framework keeps when it recreates the fragment, and onCreate reads them back under
     * the same keys.
     */
    public static BuyBallsViewPagerFragment newInstance(String title, String description, String image) {
        BuyBallsViewPagerFragment fragment = new BuyBallsViewPagerFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(DESCRIPTION_KEY, description);
        args.putString(IMAGE_KEY, image);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance so that arguments exist; a key that was
        // never put yields null from getString.
        titleData = getArguments().getString(TITLE_KEY);
        descriptionData = getArguments().getString(DESCRIPTION_KEY);
        imageUrl = getArguments().getString(IMAGE_KEY);
    }

    // Inflates the page layout and fills in title, description and image
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_item_buy_balls, container, false);
        ButterKnife.bind(this, view);

        title.setText(titleData);
        description.setText(descriptionData);

        String data = "<!DOCTYPE html><html><link rel=\"stylesheet\" type=\"text/css\" href=\"main.css\" />" +
                "<body><img src=\"" + imageUrl + "\"></body></html>";
        image.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);

        return view;
    }
}
