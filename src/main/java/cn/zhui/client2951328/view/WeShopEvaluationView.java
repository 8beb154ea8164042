/*
 * Collects review pictures and uploads each one as soon as it is picked. Clicking the button opens
 * a picker for image content. The view registers with the activity for results, and
 * onActivityResult handles the picked picture. For each one it records the path, adds an adapter
 * item whose source is that path's index, and starts an ImageUploadTask for the index. The upload
 * task reaches the paths, results, adapter and UI handler through the static accessors.
 */
package cn.zhui.client2951328.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActivityResultListener;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationItem;
import unnamed.ImageUploadTask;
import unnamed.UploadResult;

/**
 * The pictures of a review: each picture chosen is uploaded at once into a slot of its own.
 */
public class WeShopEvaluationView extends LinearLayout implements View.OnClickListener, ActivityResultListener {
    /**
     * The request code for the picker; onActivityResult ignores results with any other code.
     */
    static final int PICK_PICTURE = 2;
    private final BaseActivity activity;
    private final EvaluationAdapter imageAdapter;
    /**
     * Filled outside this view, through getUploadResults.
     */
    private final ArrayList<UploadResult> uploadResults = new ArrayList<UploadResult>();
    /**
     * A picture's slot index is its position in this list; paths are only ever added, so each
     * index stays valid.
     */
    private final ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * view.
     */
    private final Handler uiHandler = new Handler();

    public WeShopEvaluationView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        Button add = new Button(activity);
        add.setText(R.string.add_picture);
        add.setOnClickListener(this);
        addView(add);
        ListView list = new ListView(activity);
        imageAdapter = new EvaluationAdapter(activity);
        list.setAdapter(imageAdapter);
        addView(list);
        // Without this registration, onActivityResult would not receive the picker's result.
        activity.addListener(this);
    }

    public void onClick(View view) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(pick, PICK_PICTURE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing result Intent is ignored.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            EvaluationItem item = new EvaluationItem();
            item.sourceType = 1;
            // The slot index is taken before the path is added, so the first picture gets 0, the
            // second 1, and so on; getImagePath looks the path up with the same index.
            item.source = imagePaths.size();
            imagePaths.add(data.getData().getPath());
            imageAdapter.add(item);
            // Each picture starts its own upload task, keyed by its slot index.
            new ImageUploadTask(this, item.source).execute();
        }
    }

    public static ArrayList<UploadResult> getUploadResults(WeShopEvaluationView v) { return v.uploadResults; }
    public static EvaluationAdapter getImageAdapter(WeShopEvaluationView v) { return v.imageAdapter; }
    public static String getImagePath(WeShopEvaluationView v, int source) { return v.imagePaths.get(source); }
    public static BaseActivity getActivity(WeShopEvaluationView v) { return v.activity; }
    public static Handler getUiHandler(WeShopEvaluationView v) { return v.uiHandler; }
}
