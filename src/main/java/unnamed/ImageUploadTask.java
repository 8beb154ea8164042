/*
 * Uploads one picture chosen for an evaluation and tracks it through the item at index in the
 * view's image adapter. The constructor resets that item's error flag and progress to 0. The
 * background upload hands the view's handler, adapter and item to HttpClient.upload along with the
 * image bytes. onPostExecute stores the parsed result in the view's list and sets progress to 100.
 * On an exception UploadFailedRunnable is posted to mark the item failed, and null comes back, so
 * nothing is added.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask {
    final WeShopEvaluationView view;
    /**
     * Position of the upload item in the adapter; UploadFailedRunnable reads it too.
     */
    int index;
    private UploadResult result;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.uploadPicture();
    }

    @Override
    protected final void onPostExecute(Object object) {
        UploadResult uploadResult = (UploadResult) object;
        if (uploadResult == null) {
            return;
        }
        WeShopEvaluationView.getUploadResults(this.view).add(uploadResult);
        // Progress reaches 100 only when a result came back; a null result leaves the item as the
        // failure runnable set it.
        WeShopEvaluationView.getImageAdapter(this.view).getUploadItem(this.index).progress = 100;
        WeShopEvaluationView.getImageAdapter(this.view).notifyDataSetChanged();
    }

    public ImageUploadTask(WeShopEvaluationView weShopEvaluationView, int n) {
        super();
        this.view = weShopEvaluationView;
        this.index = n;
        // A new task on the same index clears any earlier error flag shown for that item.
        WeShopEvaluationView.getImageAdapter(weShopEvaluationView).getUploadItem(this.index).errorFlag = 0;
        WeShopEvaluationView.getImageAdapter(this.view).getUploadItem(this.index).progress = 0;
        WeShopEvaluationView.getImageAdapter(this.view).notifyDataSetChanged();
    }

    private UploadResult uploadPicture() {
        byte[] arrby = null;
        try {
            // Only sourceType 1 is decoded from a file path; for any other type the bytes stay
            // null and the source value is still passed to UploadFile.
            if (WeShopEvaluationView.getImageAdapter(this.view).getUploadItem(this.index).sourceType == 1) {
                arrby = DensityUtil.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, WeShopEvaluationView.getImageAdapter(this.view).getUploadItem(this.index).source)), false);
            }
            UploadFile uploadFile = new UploadFile("Camera.jpg", arrby, "" + WeShopEvaluationView.getImageAdapter(this.view).getUploadItem(this.index).source, "image/jpeg");
            BaseActivity baseActivity = WeShopEvaluationView.getActivity(this.view);
            UploadFile[] arruploadFile = new UploadFile[]{uploadFile};
            Handler handler = WeShopEvaluationView.getUiHandler(this.view);
            EvaluationAdapter evaluationAdapter = WeShopEvaluationView.getImageAdapter(this.view);
            EvaluationItem evaluationItem = WeShopEvaluationView.getImageAdapter(this.view).getUploadItem(this.index);
            String postUrl = AppConfig.getBaseUrl(baseActivity, "/weshop/api/PicUpload.") + AppConfig.pageExtension;
            // itemId is fixed at 0 and picType at 2, giving "itemId=0&picType=2" followed by the
            // common parameters.
            String requestParam = "itemId=" + 0 + "&picType=" + 2 + AppConfig.getCommonParams(baseActivity);
            String result = HttpClient.upload(baseActivity, postUrl, requestParam, arruploadFile, handler, evaluationAdapter, evaluationItem);
            this.result = new UploadResult(result);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopEvaluationView.getUiHandler(this.view).post(new UploadFailedRunnable(this));
        }
        return this.result;
    }
}
