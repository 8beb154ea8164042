/*
 * Builds one screen from the starting intent's extras. The ActionItem picks a view by action type,
 * and a page, order list, message, module page, list info or web URL extra may then put up another
 * view. showView places most views in the base frame's touch layer, over a navigation side menu.
 * The menu opens and closes by sliding the layer with ProgressAnimTask, while the static moveBy
 * and setAnimating change the layer offset and the busy flag. Shown views plug in through the
 * public hook fields and addListener, and the lifecycle, result, back and menu methods pass each
 * event to them by type.
 */
package cn.zhui.client2951328;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.ActionView;
import cn.zhui.client2951328.view.CListGalleryView;
import cn.zhui.client2951328.view.CListGridImgTxtView;
import cn.zhui.client2951328.view.CListGridView;
import cn.zhui.client2951328.view.CListMapView;
import cn.zhui.client2951328.view.CShakeView;
import cn.zhui.client2951328.view.CListView;
import cn.zhui.client2951328.view.CommodityDetailPageView;
import cn.zhui.client2951328.view.ContentShowView;
import cn.zhui.client2951328.view.InnerWebView;
import cn.zhui.client2951328.view.ModulePageView;
import cn.zhui.client2951328.view.WeShopCommentListView;
import cn.zhui.client2951328.view.WeShopDetailPageView;
import cn.zhui.client2951328.view.WeShopEvaluationView;
import cn.zhui.client2951328.view.WeShopFinishView;
import cn.zhui.client2951328.view.WeShopMyOrderView;
import cn.zhui.client2951328.view.WeShopShopHomeView;
import cn.zhui.client2951328.view.PersonDetailPageView;
import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;
import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2951328.view.WeShopSelectCityView;
import cn.zhui.client2951328.view.WeShopFriendDynamicView;
import cn.zhui.client2951328.view.WeShopMessageHistroyListView;
import cn.zhui.client2951328.view.WeShopUserInfoView;
import cn.zhui.client2951328.view.WeiboDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiFormShowList;
import unnamed.ContentMenuHelper;
import unnamed.DataCallback;
import unnamed.DestroyListener;
import unnamed.ListPageData;
import unnamed.DynamicResult;
import unnamed.HtmlPageInfo;
import unnamed.ImageLoader;
import unnamed.ModulePage;
import unnamed.ProgressAnimTask;
import unnamed.InnerItem;
import unnamed.MapStateRestorer;
import unnamed.MapViewLifecycle;
import unnamed.ReceiverListResult;
import unnamed.OrderList;
import unnamed.OrderViewBridge;
import unnamed.ReloadCallback;
import unnamed.ResultCallback;
import unnamed.TouchHandler;
import unnamed.SaveStateListener;

/**
 * The generic host of the app's screens: it holds what the views share (image loader, default
 * image, screen width, handler, title bar) and shows the action it was started with.
 */
public class BaseActivity extends Activity {
    public final ImageLoader imageLoader = new ImageLoader();
    /**
     * Decoded once in onCreate; defaultAvatar then points at the same bitmap, so both fields share
     * one instance.
     */
    public Bitmap defaultImage;
    public Bitmap defaultAvatar;
    /**
     * Width in pixels, read once in onCreate; three quarters of it is how far the side menu opens.
     */
    public int screenWidth;
    /**
     * Created in onCreate, which runs on the main thread, so runnables posted to it run there.
     */
    public Handler handler;
    /** The layer that holds the screen's view; it slides aside to show the side menu beneath. */
    public LayoutRelative touchLayer;
    /** Sees each touch before the screen does (a module page locks the swipe while its gallery is touched). */
    public TouchHandler touchHandler;
    /**
     * True while a slide runs, set through setAnimating; slide starts nothing new while it is set.
     */
    private boolean animating;
    /**
     * Horizontal position of the last press seen while the menu was open; it is compared with the
     * release to detect a left swipe.
     */
    private float downX;
    /** The shown view's hooks: reapply its data on resume, reload it after a screen it opened or on "Refresh". */
    public DataCallback dataCallback;
    public ReloadCallback reloadCallback;
    /** The shown view's hook for when this activity is hidden. */
    public DestroyListener stopListener;
    public ContentMenuHelper menuHelper;
    /**
     * Kept as plain objects: each dispatching method tests every entry with instanceof. One
     * listener that implements several interfaces therefore gets each matching event.
     */
    private final ArrayList<Object> listeners = new ArrayList<Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler, default image and screen width are set before any view below is built with
        // this activity.
        handler = new Handler();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        defaultAvatar = defaultImage;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The item may be absent. It then sets no title and picks no view, and only the later
        // extras decide the content.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            setHeaderTitle(item.title, null);
            showActionView(item, savedInstanceState);
        }
        // These checks do not exclude each other: each extra that is present shows its view over
        // the one before, so the last match stays. An intent with both ListInfo and WebUrl ends on
        // the web view.
        HtmlPageInfo page = (HtmlPageInfo) getIntent().getSerializableExtra("HtmlPageInfo");
        if (page != null) {
            // showPage reads the item's view type, so a page extra needs an ActionItem beside it.
            showPage(item, page);
        } else if (getIntent().hasExtra("OrderList")) {
            WeShopMyOrderView orders = new WeShopMyOrderView(this);
            // Set directly rather than through showView, so the order list gets no touch layer or
            // side menu.
            setContentView(orders);
            new OrderViewBridge(orders).setOrderList((OrderList) getIntent().getSerializableExtra("OrderList"));
        } else if (getIntent().hasExtra("Message")) {
            WeShopMessageHistroyListView messages = new WeShopMessageHistroyListView(this);
            showView(messages);
            messages.bind(this, (DynamicResult) getIntent().getSerializableExtra("Message"), item);
        }
        ModulePage module = (ModulePage) getIntent().getSerializableExtra("ModulePage");
        if (module != null) {
            ModulePageView view = new ModulePageView(this);
            showView(view);
            view.setup(this, item, module);
        }
        ListPageData list = (ListPageData) getIntent().getSerializableExtra("ListInfo");
        if (list != null) {
            CListView view = new CListView(this);
            showView(view);
            view.bind(this, item, list);
        }
        if (getIntent().getStringExtra("WebUrl") != null) {
            showView(new InnerWebView(this, item, getIntent().getStringExtra("WebUrl")));
        }
    }

    /** Builds the view of a fetched page by the item's view type, as OpenPageTask does inline. */
    private void showPage(ActionItem item, HtmlPageInfo page) {
        // Only types 2, 3 and 301 have their own views. Any other type, such as 1, falls to the
        // content view, which is set up with init instead of bind.
        switch (item.viewType) {
        case 2:
            CommodityDetailPageView commodity = new CommodityDetailPageView(this);
            showView(commodity);
            commodity.bind(this, item, page);
            break;
        case 3:
            WeiboDetailPageView weibo = new WeiboDetailPageView(this);
            showView(weibo);
            weibo.bind(this, item, page);
            break;
        case 301:
            PersonDetailPageView person = new PersonDetailPageView(this);
            showView(person);
            person.bind(this, item, page);
            break;
        default:
            ContentShowView content = new ContentShowView(this);
            showView(content);
            content.init(this, item, page);
        }
    }

    /** Builds the view that the action type stands for. */
    private void showActionView(ActionItem item, Bundle savedInstanceState) {
        // An action type with no case, such as 0, shows nothing here, so only the extras checked
        // later in onCreate can fill the screen.
        switch (item.actionType) {
        case 3: {
            ActionView form = new ActionView(this);
            showView(form);
            // The form alone receives the saved state; a missing ShareType extra counts as 0.
            form.init(this, item, (ApiFormShowList) getIntent().getSerializableExtra("ApiFormShowList"),
                    getIntent().getIntExtra("ShareType", 0), savedInstanceState);
            break;
        }
        case 262: {
            WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
            view.setReceiverInfo(this, (ReceiverListResult) getIntent().getSerializableExtra("ReceiverInfo"));
            showView(view);
            break;
        }
        // Types 211 and 213 open the same add-address view.
        case 211:
        case 213:
            showView(new WeShopReceiverAddressAddView(this));
            break;
        case 200004:
            showView(new WeShopReceiverAddressDetailView(this));
            break;
        case 200005:
            showView(new WeShopSelectCityView(this));
            break;
        case 1600:
            showView(new CListMapView(this, item));
            break;
        case 1800:
            showView(new CShakeView(this));
            break;
        case 241:
            showView(new WeShopFriendDynamicView(this));
            break;
        case 242:
            showView(new WeShopUserInfoView(this));
            break;
        case 1010:
            showView(new CListGridView(this, item));
            break;
        case 1011:
            showView(new CListGridImgTxtView(this, item));
            break;
        case 1012:
            showView(new CListGalleryView(this, item));
            break;
        case 1013:
            // Type 1013 binds the list with no data, unlike the ListInfo extra in onCreate, which
            // passes its page data.
            CListView view = new CListView(this);
            showView(view);
            view.bind(this, item, null);
            break;
        case 507:
            // The shop screens from 501 to 507 go straight into setContentView, so they get no
            // touch layer and no side menu.
            WeShopDetailPageView detail = new WeShopDetailPageView(this);
            setContentView(detail);
            detail.load(this, item);
            break;
        case 501:
            WeShopShopHomeView home = new WeShopShopHomeView(this);
            setContentView(home);
            home.bind(this, item);
            break;
        case 502:
            WeShopCommentListView comments = new WeShopCommentListView(this);
            setContentView(comments);
            comments.bind(this, item);
            break;
        case 503:
            setContentView(new WeShopEvaluationView(this));
            break;
        case 504:
            setContentView(new WeShopFinishView(this));
            break;
        default:
            break;
        }
    }

    /**
     * A view hears this activity's results and lifecycle through the listeners it adds
     * (ActivityResultListener; MapViewLifecycle on pause, SaveStateListener, MapStateRestorer,
     * DestroyListener).
     */
    public void addListener(Object listener) {
        // Events reach listeners in the order they were added. The result and back dispatches walk
        // a copy, so a listener may add another while it is being called without breaking the
        // loop.
        listeners.add(listener);
    }

    /**
     * Shows a screen's view in the touch layer, over the side menu of the home's navigation items.
     * A swipe to the right opens the menu.
     */
    public void showView(View view) {
        // Each call inflates the base frame afresh, replacing whatever content was shown, and
        // points touchLayer at the new layer.
        setContentView(R.layout.base_frame);
        touchLayer = (LayoutRelative) findViewById(R.id.base_layer);
        touchLayer.addView(view, new LayoutRelative.LayoutParams(LayoutRelative.LayoutParams.MATCH_PARENT, LayoutRelative.LayoutParams.MATCH_PARENT));
        touchLayer.gestureEnabled = true;
        touchLayer.swipeEnabled = true;
        touchLayer.setCallback(new Runnable() {
            public void run() {
                // The menu opens only from the closed position, by three quarters of the screen
                // width. On a 1080-pixel screen the layer slides 810 pixels to the right.
                if (touchLayer.getTranslationX() == 0) {
                    slide(screenWidth * 3 / 4);
                }
            }
        });
        ListView menu = (ListView) findViewById(R.id.base_menu);
        // Each navigation item becomes a plain text row, which the adapter fills from the item's
        // toString.
        menu.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, MyApplication.navigation));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Sliding back by the current offset closes the menu; the launch starts at once,
                // without waiting for the slide to end.
                slide(-(int) touchLayer.getTranslationX());
                ActionItemLauncher.launch(BaseActivity.this, (ActionItem) parent.getItemAtPosition(position), null);
            }
        });
    }

    /** Slides the touch layer by the distance, 20 pixels a step. */
    private void slide(int distance) {
        // A request made while a slide runs, or one of zero distance, is dropped. The task gets
        // the absolute distance and a step signed by direction: closing from 810 passes 810 and
        // -20.
        if (!animating && distance != 0) {
            new ProgressAnimTask(this).execute(new Integer[] { Math.abs(distance), distance > 0 ? 20 : -20 });
        }
    }

    /** While the side menu is open, a swipe to the left closes it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch handler sees every event, including those this method consumes below.
        if (touchHandler != null) {
            touchHandler.handleTouch(event);
        }
        // Applies only while the layer is shifted right, that is, while the menu is open. A
        // release more than 30 pixels left of the press closes the menu and is consumed. A press
        // at 500 and release at 460 gives 40 and closes it; a release at 480 gives 20 and the
        // event passes on.
        if (touchLayer != null && touchLayer.getTranslationX() > 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_UP && downX - event.getX() > 30) {
                slide(-(int) touchLayer.getTranslationX());
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Each touch: the layer takes swipes again, unless the page then locks them. */
    public void resetTouch() {
        touchLayer.setTouchable(true);
    }

    public static void moveBy(BaseActivity activity, int dx) {
        // Adds dx to the current offset: a positive value moves the layer right, toward the open
        // menu, and a negative one moves it back toward 0.
        activity.touchLayer.setTranslationX(activity.touchLayer.getTranslationX() + dx);
    }

    public static void setAnimating(BaseActivity activity, boolean animating) {
        // While true, slide ignores every request, so only one slide runs at a time.
        activity.animating = animating;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a view that has set this hook reapplies its data on each resume.
        if (dataCallback != null) {
            dataCallback.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Maps are paused before the platform's own pause; onDestroy likewise tells its listeners
        // before calling super.
        for (Object listener : listeners) {
            if (listener instanceof MapViewLifecycle) {
                ((MapViewLifecycle) listener).pauseMap();
            }
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Runs after the platform has restored the views, and hands the same bundle to each map
        // restorer.
        for (Object listener : listeners) {
            if (listener instanceof MapStateRestorer) {
                ((MapStateRestorer) listener).restoreMapState(state);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called on every stop, not only at the end, so the hook can run many times while the
        // activity lives.
        if (stopListener != null) {
            stopListener.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        for (Object listener : listeners) {
            if (listener instanceof DestroyListener) {
                ((DestroyListener) listener).onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the shown view, whatever the request code. Then each
        // ActivityResultListener gets the full result and each ResultCallback only the code; an
        // object that is both gets both calls.
        if (resultCode == RESULT_OK && reloadCallback != null) {
            reloadCallback.onReload();
        }
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof ActivityResultListener) {
                ((ActivityResultListener) listener).onActivityResult(requestCode, resultCode, data);
            }
            if (listener instanceof ResultCallback) {
                ((ResultCallback) listener).onResult(resultCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every ActionCallback is told to close before the default back handling finishes the
        // activity.
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof ActionCallback) {
                ((ActionCallback) listener).onClose();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Listeners write into the same bundle after the platform has saved its view state, and
        // the restorers read it back on restore.
        for (Object listener : listeners) {
            if (listener instanceof SaveStateListener) {
                ((SaveStateListener) listener).onSaveInstanceState(outState);
            }
        }
    }

    public void openAction(ActionItem item, InnerItem innerItem) {
        // Hands the item and inner item to ActionItemLauncher, with this activity as the context.
        ActionItemLauncher.launch(this, item, innerItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When a helper is set, it updates the menu each time the menu is prepared, and returning
        // true keeps the menu shown; without one, the default applies.
        if (menuHelper != null) {
            menuHelper.updateMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** Shows a list page's title in the title bar. */
    public void applyPageData(ListPageData page) {
        // A null page or an empty title leaves the current title as it is.
        if (page != null && page.title.length() > 0) {
            setHeaderTitle(page.title, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Refresh is offered only when there is a reload hook and no menu helper. The string
        // resource id doubles as the item id that onOptionsItemSelected matches.
        if (menuHelper == null && reloadCallback != null) {
            menu.add(0, R.string.refresh, 0, R.string.refresh);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.string.refresh) {
            reloadCallback.onReload();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** Sets the title bar's text; the second argument is the bar's extra button, if any. */
    public void setHeaderTitle(String title, Object button) {
        setTitle(title);
    }

    /** Shows the title of a loaded content page. */
    public void showContentInfo(HtmlPageInfo info) {
        // An empty title leaves the current one in place.
        if (info.title.length() > 0) {
            setHeaderTitle(info.title, null);
        }
    }
}
