package cn.zhui.client2951328;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;

import java.util.ArrayList;

import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.CListGalleryView;
import cn.zhui.client2951328.view.CListGridImgTxtView;
import cn.zhui.client2951328.view.CListGridView;
import cn.zhui.client2951328.view.CListView;
import cn.zhui.client2951328.view.CommodityDetailPageView;
import cn.zhui.client2951328.view.ContentShowView;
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
import cn.zhui.client2951328.view.WeiboDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ContentMenuHelper;
import unnamed.DataCallback;
import unnamed.GalleryLoader;
import unnamed.HtmlPageInfo;
import unnamed.ImageLoader;
import unnamed.ReceiverListResult;
import unnamed.OrderList;
import unnamed.OrderViewBridge;
import unnamed.ReloadCallback;
import unnamed.ResultCallback;

/**
 * The generic host of the app's screens: it holds what the views share (image loader, default
 * image, screen width, handler, title bar) and shows the action it was started with.
 */
public class BaseActivity extends Activity {
    public final ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    public int screenWidth;
    public Handler handler;
    /** The layer that holds the screen's view. */
    public LayoutRelative touchLayer;
    /** The shown view's hooks: reapply its data on resume, reload it after a screen it opened. */
    public DataCallback dataCallback;
    public ReloadCallback reloadCallback;
    public ContentMenuHelper menuHelper;
    private final ArrayList<Object> listeners = new ArrayList<Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            setHeaderTitle(item.title, null);
            showActionView(item);
        }
        HtmlPageInfo page = (HtmlPageInfo) getIntent().getSerializableExtra("HtmlPageInfo");
        if (page != null) {
            showPage(item, page);
        } else if (getIntent().hasExtra("OrderList")) {
            WeShopMyOrderView orders = new WeShopMyOrderView(this);
            setContentView(orders);
            new OrderViewBridge(orders).setOrderList((OrderList) getIntent().getSerializableExtra("OrderList"));
        }
        GalleryLoader list = (GalleryLoader) getIntent().getSerializableExtra("ListInfo");
        if (list != null) {
            CListView view = new CListView(this);
            showView(view);
            view.bind(this, item, list);
        } else if (item != null && page == null) {
            showList(item);
            showShopView(item);
        }
    }

    /** The shop screens that an action type opens here. */
    private void showShopView(ActionItem item) {
        switch (item.actionType) {
        case 507:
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
        }
    }

    /** The list screens that load their own data, by the item's action type. */
    private void showList(ActionItem item) {
        switch (item.actionType) {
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
            CListView view = new CListView(this);
            showView(view);
            view.bind(this, item, null);
            break;
        default:
            break;
        }
    }

    /** Builds the view of a fetched page by the item's view type, as OpenPageTask does inline. */
    private void showPage(ActionItem item, HtmlPageInfo page) {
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
    private void showActionView(ActionItem item) {
        switch (item.actionType) {
        case 262: {
            WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
            view.setReceiverInfo(this, (ReceiverListResult) getIntent().getSerializableExtra("ReceiverInfo"));
            showView(view);
            break;
        }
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
        default:
            break;
        }
    }

    /** A view hears this activity's results through the listeners it adds. */
    public void addListener(Object listener) {
        listeners.add(listener);
    }

    /** Shows a screen's view in the touch layer. */
    public void showView(View view) {
        touchLayer = new LayoutRelative(this);
        touchLayer.addView(view, new LayoutRelative.LayoutParams(-1, -1));
        setContentView(touchLayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dataCallback != null) {
            dataCallback.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof ActionCallback) {
                ((ActionCallback) listener).onClose();
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menuHelper != null) {
            menuHelper.updateMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** Shows a list page's title in the title bar. */
    public void applyPageData(GalleryLoader page) {
        if (page != null && page.title.length() > 0) {
            setHeaderTitle(page.title, null);
        }
    }

    /** Sets the title bar's text; the second argument is the bar's extra button, if any. */
    public void setHeaderTitle(String title, Object button) {
        setTitle(title);
    }

    /** Shows the title of a loaded content page. */
    public void showContentInfo(HtmlPageInfo info) {
        if (info.title.length() > 0) {
            setHeaderTitle(info.title, null);
        }
    }
}
