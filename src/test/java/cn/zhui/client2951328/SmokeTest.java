package cn.zhui.client2951328;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void t() { assertEquals("Zhui", RuntimeEnvironment.getApplication().getString(R.string.app_name)); }
}
