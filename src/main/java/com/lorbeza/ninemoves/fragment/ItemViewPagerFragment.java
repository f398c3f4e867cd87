/*
 * Shows one pager page: a title, a description and an image, all passed in as strings through the
 * fragment's arguments. newInstance packs the three strings into a Bundle, onCreate copies them
 * into fields, and onCreateView binds the views, sets the texts and renders the image inside a
 * small HTML page. The fragment must be built through newInstance, because onCreate reads the
 * arguments without checking that they exist.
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

public class ItemViewPagerFragment extends Fragment {


    public static final String IMAGE_KEY = "image";
    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";
    public static final String VIEW_PAGER = "ViewPager";
    @BindView(R.id.item_view_pager_title)
    TextView title;
    @BindView(R.id.item_view_pager_description)
    TextView description;
    @BindView(R.id.item_view_pager_image)
    WebView image;
    protected String imageUrl;
    protected String titleData;
    protected String descriptionData;


    /**
     * Arguments survive the system recreating the fragment, which constructor parameters would
     * not. Any of the three strings may be null and is stored as given.
     */
    public static ItemViewPagerFragment newInstance(String title, String description, String image) {
        ItemViewPagerFragment fragment = new ItemViewPagerFragment();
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
        // getArguments() is null for a fragment created without newInstance, so this line throws
        // in that case.
        titleData = getArguments().getString(TITLE_KEY);
        descriptionData = getArguments().getString(DESCRIPTION_KEY);
        imageUrl = getArguments().getString(IMAGE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_item, container, false);
        ButterKnife.bind(this, view);
        title.setText(titleData);
        description.setText(descriptionData);

        // The image is shown in a WebView page so it can be resolved against the asset folder
        String html = "<!DOCTYPE html><html><link rel=\"stylesheet\" type=\"text/css\" href=\"main.css\" /><body><img src=\"" + imageUrl + "\"></body></html>";
        image.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        return view;
    }
}
