/*
 * Shows one commodity page. bind stores the action and page info, creates the loading dialog and
 * the CommodityHtmlLoader task, registers the start and refresh callbacks with the host, and calls
 * loadPage. loadPage shows the dialog and runs the loader on a new thread. The loader ends in
 * setUI, which posts a CommodityDetailBinder to the handler to fill the views, or in showStatus,
 * which offers the failed status's choices. The constructor inflates the layout and caches every
 * sub-view. The many static accessors let the loader, binder and listener classes read and write
 * this view's state and views.
 */
package cn.zhui.client2951328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.CommodityActionDialogListener;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityHtmlLoader;
import unnamed.CommodityInfo;
import unnamed.CommodityRefreshCallback;
import unnamed.CommodityStartCallback;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;

/**
 * The commodity page: picture, texts, buy and promotion buttons, shop and brand blocks and the
 * attribute list. CommodityHtmlLoader fetches the page off the UI thread and CommodityDetailBinder
 * fills the views.
 */
public class CommodityDetailPageView extends LinearLayout {
    /**
     * Set by bind; it stays null until then.
     */
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Page info passed to bind; setPageData lets the helper classes replace it.
     */
    private HtmlPageInfo pageData;
    /**
     * Written by loadPage, setUI and showStatus, and through setLoading. It is a plain field, not
     * volatile, so reads across threads have no visibility guarantee.
     */
    private boolean loading;
    /**
     * Bound to the looper of the constructing thread; setUI posts the binder through it.
     */
    private final Handler handler = new Handler();
    /**
     * Created in bind. loadPage and showStatus use it, so bind must come first.
     */
    private LoadingDialog progressDialog;
    /**
     * One CommodityHtmlLoader per bind, reused by each reload as the body of a new thread.
     */
    private Runnable loadTask;
    /**
     * Stays null until the binder or loader sets it.
     */
    private String[] pictures;
    /**
     * Targets for the shop, product, promotion and brand blocks, set through their setters by the
     * helper classes.
     */
    private ActionItem shopAction, productAction, promotionAction, brandAction;
    /**
     * Raw list, filled through setAttributes; its element type is fixed by whoever fills it.
     */
    private ArrayList attributes;
    private final ImageView pictureView, brandLogoView, brandIconView, shareView;
    private final TextView titleView, priceView, subtitleView, originalPriceView, discountView, salesView,
            remarkView, buyButtonText, shopNameView, shopSummaryView, shopDetailView, promotionButtonText,
            brandNameView;
    private final View buyButton, shopLayout, promotionButton, brandLayout, attributeLayout;
    /**
     * Built in code rather than inflated, so that onMeasure can be overridden.
     */
    private final ListView attributeListView;

    public CommodityDetailPageView(Context context) {
        super(context);
        // Vertical, so the inflated page stacks top to bottom.
        setOrientation(VERTICAL);
        inflate(context, R.layout.commodity_detail, this);
        pictureView = findViewById(R.id.cd_picture);
        brandLogoView = findViewById(R.id.cd_brand_logo);
        brandIconView = findViewById(R.id.cd_brand_icon);
        shareView = findViewById(R.id.cd_share);
        titleView = findViewById(R.id.cd_title);
        priceView = findViewById(R.id.cd_price);
        subtitleView = findViewById(R.id.cd_subtitle);
        originalPriceView = findViewById(R.id.cd_original_price);
        discountView = findViewById(R.id.cd_discount);
        salesView = findViewById(R.id.cd_sales);
        remarkView = findViewById(R.id.cd_remark);
        buyButtonText = findViewById(R.id.cd_buy_text);
        shopNameView = findViewById(R.id.cd_shop_name);
        shopSummaryView = findViewById(R.id.cd_shop_summary);
        shopDetailView = findViewById(R.id.cd_shop_detail);
        promotionButtonText = findViewById(R.id.cd_promotion_text);
        brandNameView = findViewById(R.id.cd_brand_name);
        buyButton = findViewById(R.id.cd_buy);
        shopLayout = findViewById(R.id.cd_shop);
        promotionButton = findViewById(R.id.cd_promotion);
        brandLayout = findViewById(R.id.cd_brand);
        // The container the attribute list is added to, below.
        attributeLayout = findViewById(R.id.cd_attributes);
        // In the page's ScrollView the list is as tall as all its rows, so each can be scrolled to.
        attributeListView = new ListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // A measure spec keeps its size in the low 30 bits, so MAX_VALUE >> 2 = 536870911
                // is the largest size that fits. With AT_MOST, the list measures every row instead
                // of one screen's worth.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        ((LinearLayout) attributeLayout).addView(attributeListView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Shows the page of the action: registers with the host and loads the commodity. */
    public void bind(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
        this.activity = activity;
        actionItem = item;
        pageData = info;
        // Must exist before loadPage, which shows it.
        progressDialog = LoadingDialog.create(activity);
        // Built before loadPage starts it; it holds this view and reads the fields set just above.
        loadTask = new CommodityHtmlLoader(this);
        // Replaces the host's callbacks with ones that act on this view.
        activity.dataCallback = new CommodityStartCallback(this);
        activity.reloadCallback = new CommodityRefreshCallback(this);
        // Starts the first load right away, so bind returns before the page arrives.
        loadPage(this, activity);
    }

    /** Loads the page again (also after a failed status or load). */
    public static void loadPage(CommodityDetailPageView v, BaseActivity activity) {
        // Reset before the thread starts. The dialog then stays up until the binder or showStatus
        // dismisses it.
        v.loading = false;
        v.progressDialog.show();
        // Each call starts a new thread with the same task. Two quick calls run two loads at once.
        new Thread(v.loadTask).start();
    }

    /** Called on the loader's thread with the loaded commodity. */
    public void setUI(BaseActivity activity, CommodityInfo info) {
        loading = false;
        // The binder must touch the views on the handler's thread, so it is posted rather than run
        // here.
        handler.post(new CommodityDetailBinder(this, info, activity));
    }

    /** Shows a failed status: its actions and, unless it forbids it, a retry. */
    public void showStatus(BaseActivity activity, ApiStatus status) {
        loading = false;
        // Closes the dialog opened by loadPage before the choices appear.
        progressDialog.dismiss();
        // The second argument is passed as true. The resulting texts are handed to the listener as
        // well, so it can map a clicked index back to its choice.
        CharSequence[] texts = status.choices(activity, true);
        // Builds and shows the dialog directly, with no handler post, so the caller must be on the
        // thread that owns the views.
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(texts, new CommodityActionDialogListener(this, status, activity, texts)).show();
    }

    public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
    public static ActionItem getActionItem(CommodityDetailPageView v) { return v.actionItem; }
    public static HtmlPageInfo getPageData(CommodityDetailPageView v) { return v.pageData; }
    public static void setPageData(CommodityDetailPageView v, HtmlPageInfo info) { v.pageData = info; }
    public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
    public static void setLoading(CommodityDetailPageView v, boolean loading) { v.loading = loading; }
    public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
    public static LoadingDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
    public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
    /**
     * Null until the loaded page sets it.
     */
    public static String[] getPictures(CommodityDetailPageView v) { return v.pictures; }
    public static void setPictures(CommodityDetailPageView v, String[] pictures) { v.pictures = pictures; }
    public static ActionItem getShopAction(CommodityDetailPageView v) { return v.shopAction; }
    public static void setShopAction(CommodityDetailPageView v, ActionItem a) { v.shopAction = a; }
    public static ActionItem getProductAction(CommodityDetailPageView v) { return v.productAction; }
    public static void setProductAction(CommodityDetailPageView v, ActionItem a) { v.productAction = a; }
    public static ActionItem getPromotionAction(CommodityDetailPageView v) { return v.promotionAction; }
    public static void setPromotionAction(CommodityDetailPageView v, ActionItem a) { v.promotionAction = a; }
    public static ActionItem getBrandAction(CommodityDetailPageView v) { return v.brandAction; }
    public static void setBrandAction(CommodityDetailPageView v, ActionItem a) { v.brandAction = a; }
    /**
     * Null until setAttributes is called.
     */
    public static ArrayList getAttributes(CommodityDetailPageView v) { return v.attributes; }
    public static void setAttributes(CommodityDetailPageView v, ArrayList attributes) { v.attributes = attributes; }
    public static ImageView getPictureView(CommodityDetailPageView v) { return v.pictureView; }
    public static ImageView getBrandLogoView(CommodityDetailPageView v) { return v.brandLogoView; }
    public static ImageView getBrandIconView(CommodityDetailPageView v) { return v.brandIconView; }
    public static ImageView getShareView(CommodityDetailPageView v) { return v.shareView; }
    public static TextView getTitleView(CommodityDetailPageView v) { return v.titleView; }
    public static TextView getPriceView(CommodityDetailPageView v) { return v.priceView; }
    public static TextView getSubtitleView(CommodityDetailPageView v) { return v.subtitleView; }
    public static TextView getOriginalPriceView(CommodityDetailPageView v) { return v.originalPriceView; }
    public static TextView getDiscountView(CommodityDetailPageView v) { return v.discountView; }
    public static TextView getSalesView(CommodityDetailPageView v) { return v.salesView; }
    public static TextView getRemarkView(CommodityDetailPageView v) { return v.remarkView; }
    public static TextView getBuyButtonText(CommodityDetailPageView v) { return v.buyButtonText; }
    public static TextView getShopNameView(CommodityDetailPageView v) { return v.shopNameView; }
    public static TextView getShopSummaryView(CommodityDetailPageView v) { return v.shopSummaryView; }
    public static TextView getShopDetailView(CommodityDetailPageView v) { return v.shopDetailView; }
    public static TextView getPromotionButtonText(CommodityDetailPageView v) { return v.promotionButtonText; }
    public static TextView getBrandNameView(CommodityDetailPageView v) { return v.brandNameView; }
    public static View getBuyButton(CommodityDetailPageView v) { return v.buyButton; }
    public static View getShopLayout(CommodityDetailPageView v) { return v.shopLayout; }
    public static View getPromotionButton(CommodityDetailPageView v) { return v.promotionButton; }
    public static View getBrandLayout(CommodityDetailPageView v) { return v.brandLayout; }
    public static View getAttributeLayout(CommodityDetailPageView v) { return v.attributeLayout; }
    public static ListView getAttributeListView(CommodityDetailPageView v) { return v.attributeListView; }
}
