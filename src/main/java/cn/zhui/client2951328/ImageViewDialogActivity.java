package cn.zhui.client2951328;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ImageDialogClickListener;

/**
 * A small dialog for an image of a source id ("SourceID"); its button opens the full viewer.
 */
public class ImageViewDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        // The listener gets the activity so it can read the id through getSourceId.
        findViewById(R.id.image_dialog_open).setOnClickListener(new ImageDialogClickListener(this));
    }

    public static int getSourceId(ImageViewDialogActivity a) {
        // 0 when the "SourceID" extra is missing.
        return a.getIntent().getIntExtra("SourceID", 0);
    }
}
