/*
 * Tests that a rightward swipe opens the side menu only while the page's web view is scrolled to
 * its left edge. The swipe slides the touch layer to three quarters of the screen width, and a
 * leftward swipe slides it back to zero. The menu's first item then opens the News page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;

import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.ContentShowView;

public class SideMenuTest extends AppTest {

    /**
     * A horizontal swipe over the page: a small first move, as a finger makes, then the rest. Each
     * event goes to the screen, then to the page's web view, which Robolectric's hit test can't
     * reach (its web view has no size).
     */
    private static void swipe(BaseActivity page, ContentShowView view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // From 10 to 200 this gives 10, 12, 105, 200, 200: the last point repeats so that the up
        // event lands where the moves ended.
        float[] xs = { from, from + Math.signum(to - from) * 2, (from + to) / 2, to, to };
        for (int i = 0; i < xs.length; i++) {
            // The first event is a down, the last an up, and those between are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 10 ms apart at a fixed y of 300, so only the horizontal travel counts.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, xs[i], 300, 0);
            page.dispatchTouchEvent(event);
            view.webView.dispatchTouchEvent(event);
        }
        // Idling runs what the swipe posted, such as the layer's slide, before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSwipeRightAtTheLeftEdgeOpensTheSideMenuAndASwipeLeftClosesIt() {
        BaseActivity page = openFromHome(startHome(), "Links and downloads");
        LayoutRelative layer = page.touchLayer;
        ContentShowView view = (ContentShowView) layer.getChildAt(0);
        // Scrolled 50 px in, the web view is not at its left edge, so the same swipe leaves the
        // layer unmoved.
        view.webView.scrollTo(50, 0);
        swipe(page, view, 10, 200);
        assertEquals(0, layer.getTranslationX(), 0);

        view.webView.scrollTo(0, 0);
        swipe(page, view, 10, 200);
        // For a screen width of 480 the open menu sits at 360 px.
        waitFor(() -> layer.getTranslationX() == page.screenWidth * 3 / 4);
        swipe(page, view, 200, 10);
        waitFor(() -> layer.getTranslationX() == 0);

        ListView menu = page.findViewById(R.id.base_menu);
        assertEquals("News", menu.getAdapter().getItem(0).toString());
        // Item 0 is News; clicking it starts a page with that title.
        menu.performItemClick(null, 0, 0);
        assertEquals("News", ((BaseActivity) startNext(page)).getTitle());
    }
}
