/*
 * Gets an array of picture names from the starting intent and shows one picture at a time. Each
 * button press moves one step back or forward and updates an "n / total" counter. The picture
 * loads through the image loader, from a URL built out of its name.
 */
package cn.zhui.client2951328;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AlertHelper;
import unnamed.ImageLoader;

/**
 * Pages through a list of pictures ("piclist"), one at a time, with previous and next buttons.
 */
public class AlbumActivity extends Activity implements View.OnClickListener {
    private final ImageLoader imageLoader = new ImageLoader();
    private String[] pictures;
    private int index;
    private ImageView image;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album);
        pictures = getIntent().getStringArrayExtra("piclist");
        image = (ImageView) findViewById(R.id.album_image);
        indexView = (TextView) findViewById(R.id.album_index);
        findViewById(R.id.album_prev).setOnClickListener(this);
        findViewById(R.id.album_next).setOnClickListener(this);
        show(0);
    }

    public void onClick(View v) {
        // The next button adds one; any other clicked view, here the previous button, subtracts
        // one.
        int next = index + (v.getId() == R.id.album_next ? 1 : -1);
        // Steps past either end are ignored, so index stays within 0 to length - 1. On picture 0,
        // the previous button computes -1 and nothing changes.
        if (next >= 0 && next < pictures.length) {
            show(next);
        }
    }

    private void show(int i) {
        index = i;
        // The counter is one-based: index 2 of 5 pictures reads "3 / 5".
        indexView.setText((i + 1) + " / " + pictures.length);
        imageLoader.loadImage(this, AlertHelper.buildImageUrl(this, pictures[i], 0, 0), image, null, 0, 0, null, 0);
    }
}
