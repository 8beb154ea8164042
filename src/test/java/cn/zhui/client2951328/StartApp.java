/*
 * Starts the launcher's home screen and waits until its start icon has a drawable. It then pauses
 * so the rest of start-up can settle, draws the window's decor view into an ARGB_8888 bitmap and
 * saves it as a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package cn.zhui.client2951328;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the stand-in server, then the launcher under Robolectric; once
 * start-up settles, the screen goes to target/screens/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        main activity = startHome();
        waitFor(() -> ((android.widget.ImageView) main.getIconView(activity)).getDrawable() != null);
        Thread.sleep(500);
        waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, which is non-zero only once the window
        // has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screens/home.png");
    }
}
