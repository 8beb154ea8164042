package unnamed;

import cn.zhui.client2951328.view.CShakeView;

/**
 * Starts the shake detector of the CShakeView it wraps, reaching it through CShakeView's static
 * getShakeDetector.
 */
public class ShakeController {
	public ShakeController(CShakeView paramCShakeView) {
		this.shakeView = paramCShakeView;
	}

	public void triggerShake() {
		CShakeView.getShakeDetector(this.shakeView).start();
	}

	public final CShakeView shakeView;
}
