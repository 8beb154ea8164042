package org.apache.cordova;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for Apache Cordova 2.x's DroidGap, the activity that hosts the hybrid web engine: init
 * puts the engine's web view into the root layout, loadUrl opens a page in it.
 */
public class DroidGap extends Activity {
    public CordovaWebView appView;
    protected ViewGroup root;

    public void init() {
        appView = new CordovaWebView(this);
        if (root == null) {
            root = new LinearLayout(this);
            setContentView(root);
        }
        root.addView(appView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }
}
