/*
 * Starts the camera app so that it writes a photo into a fixed file on external storage. When that
 * storage is not mounted, it shows a message instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client2951328.view.ActionView;

import java.io.File;
import java.io.IOException;

/*
* 调用相机拍照，照片存入外部存储
*/
public final class CameraClickListener implements View.OnClickListener {
    private ActionView view;

    public CameraClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String str = Environment.getExternalStorageState();
        if (str.equals("mounted")) {
            // The path is the external storage root plus Android/data/<package>/files/camera.jpg,
            // so every capture targets the same file.
            String str1 = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separatorChar+"Android/data/"+ActionView.getActivity(this.view).getPackageName()+"/files/camera.jpg";
            File file = new File(str1);
            try {
                // Parent folders and an empty file are made only when the file is missing. A
                // failure here is only logged, and the capture intent is still sent.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                AlertHelper.error("AppDebug", "Could not create file.", e);
            }
            AlertHelper.log("AppDebug", str1);
            Uri uri = Uri.fromFile(file);
            Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
            i.putExtra("output", uri);
            // The activity's result handler receives this capture under request code 1.
            ActionView.getActivity(this.view).startActivityForResult(i, 1);
        } else {
            // The message ends with the raw storage state string, for example "removed" or
            // "shared".
            new AlertDialog.Builder(ActionView.getActivity(this.view)).setMessage(ActionView.getActivity(this.view).getString(2131165372) + str).setCancelable(true).create().show();
        }
    }
}
