/*
 * execute takes a total pixel distance and a signed step. The background loop publishes one
 * progress event per step, every 10 ms. Each update moves the header by one step on the UI thread,
 * and the last step is shortened so the total equals the distance.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951328.view.WeShopUserInfoView;

// 松手后逐步移动头部视图

public final class UserInfoSlideTask extends AsyncTask {

	UserInfoSlideTask(WeShopUserInfoView weshopuserinfoview) {
		userInfoView = weshopuserinfoview;
	}

	protected final Object doInBackground(Object aobj[]) {
		return slide((Integer[]) aobj);
	}

	protected final void onProgressUpdate(Object aobj[]) {
		Integer ainteger[] = (Integer[]) aobj;
		// With distance 25 and step -10 there are three updates, which move -10, -10 and then -(10
		// - 5) = -5, summing to -25.
		int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
		int j = ainteger[0].intValue() - i;
		if (ainteger[1].intValue() < 0) {
			if (j > 0) {
				i = ainteger[1].intValue();
			} else {
				i = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
			}
		} else {
			if (j > 0) {
				i = ainteger[1].intValue();
			} else {
				i = Math.abs(ainteger[1].intValue()) - Math.abs(j);
			}
		}
		WeShopUserInfoView.moveHeader(userInfoView, i);
	}

	protected final void onPreExecute() {
		// onPreExecute runs on the UI thread, so this raises that thread's priority, not the
		// worker's.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	private Void slide(Integer ainteger[]) {
		// The step count is the distance divided by the step size, rounded up. A zero step throws
		// ArithmeticException, and a zero distance publishes nothing.
		int i = ainteger[0].intValue() / Math
				.abs(ainteger[1].intValue());
		if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0) {
			i++;
		}
		int j = 0;
		while (j < i) {
			publishProgress(new Integer[] {
					ainteger[0], ainteger[1], Integer.valueOf(j + 1)
			});
			try {
				Thread.sleep(10L);
			} catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
			}
			j++;
		}
		return null;
	}

	private WeShopUserInfoView userInfoView;
}
