package cn.zhui.client2951328;

/**
 * Shell until its area's issue fills it.
 */
public class LoginActivity extends BaseActivity {
}
