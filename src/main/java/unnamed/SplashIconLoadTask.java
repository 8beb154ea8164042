/*
 * Loads the splash image off the UI thread and shows it on the splash ImageView. An app-private
 * PNG named from a hash of the URL is decoded when present; otherwise the image is downloaded,
 * scaled to 60% of the screen width and saved under that name for later runs. A loaded bitmap is
 * shown, made clickable for splash type 0 and reported through setIconLoaded; the icon latch is
 * counted down either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2951328.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class SplashIconLoadTask extends AsyncTask 
{	
	 // 这里的context是 PhoneGap的this上下文
	 private Context context;
	 // 图片框
	 private ImageView imageView;
	 // 动作点列表
	 ArrayList items;
	 // 外部父类指针
	 final PhoneGap gap;

	 @Override
	 // 在UI线程外的工作
	 protected final Object doInBackground(Object[] paramArrayOfString) {
		// The cast needs the execute argument to be an actual String[], as SplashLayoutRunnable
		// passes, holding the image URL first.
		return loadIcon((String[])paramArrayOfString);
	 }
    
	 // 在UI线程的工作
	 protected final void onPostExecute(Object paramObject) {
		Bitmap localBitmap = (Bitmap)paramObject;
		if (localBitmap != null) {
			this.imageView.setImageBitmap(localBitmap);
			// 类型为0时给图片加上点击事件
			if(this.gap.splashConfig.type == 0)
			{
		        this.imageView.setOnClickListener(new SplashIconClickListener(this));
			}
			PhoneGap.setIconLoaded(this.gap, true);
		} 
		// 执行完成了，countDown - 1
		PhoneGap.getIconLatch().countDown();
	 }
  // 加载图标
  private Bitmap loadIcon(String... paramArrayOfString) 
  {
	  Bitmap localBitmap = null;
	  try {
	    String str = paramArrayOfString[0];
	    String cacheUrl = "ZHUI_ICONCACHE_" + DisplayUtil.hash(str);
		// 找找有没有文件(缓存)可以利用
		if(this.gap.getFileStreamPath(cacheUrl+".png").exists()){
			// 有缓存直接解码图片
		    localBitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(cacheUrl+".png").getAbsolutePath());
		}
		else {
			// 没缓存去请求图片数据
		    Bitmap originalBitmap =  HttpClient.loadBitmap(this.context, str);
			// 原图尺寸
			int oldHeight = originalBitmap.getHeight();
			int oldWidth = originalBitmap.getWidth();
			// 设备屏幕宽
			int width = this.gap.getWindowManager().getDefaultDisplay().getWidth();
			// 进行缩放，把图片宽度设定为屏幕宽度的60%
			width = width*60/100;
            // Height keeps the aspect ratio: a 1000x500 image on a 720-pixel-wide screen becomes
            // 432 wide (720*60/100) and 216 high (500*432/1000), with integer division truncating.
            int height = oldHeight*width/oldWidth;
		    Bitmap targetBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
            // createScaledBitmap may hand back the same object when the size is unchanged, so the
            // source is recycled only when it differs.
            if (originalBitmap != targetBitmap) originalBitmap.recycle();
            FileOutputStream localFileOutputStream = this.gap.openFileOutput(cacheUrl+".png", Context.MODE_PRIVATE);
		    try {
		        targetBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
		    } finally {
		        localFileOutputStream.close();
		    }
		    localBitmap = targetBitmap;
		}
	  } catch (Exception localException) {
		    localException.printStackTrace();
	  }
	  return localBitmap;
  }
 
  // 构造函数
  public SplashIconLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList items) 
  {
	  this.gap = gap;
	  this.context = context;
	  this.imageView = imageView;
	  this.items = items;
  }
}
