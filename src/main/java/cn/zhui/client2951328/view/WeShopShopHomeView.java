/*
 * Shows one shop's products, narrowed by category and search text. Each load sends the shop-home
 * request on a new thread and hands the parsed ShopHome to show on the view's own handler. The
 * first successful response also fills the category panel, and later ones only replace the product
 * rows. The category label opens the panel, and any other click routed here reloads with the
 * stored category id and the current search text.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.ShopCategoryListView;
import unnamed.ShopHome;

/**
 * A shop's home: its products, narrowed by category (the slide-in ShopCategoryListView) and by
 * search text.
 */
public class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener {
    private BaseActivity activity;
    private String shopParam;
    /**
     * Bound to the looper of the thread that builds the view, which is where show then runs.
     */
    private final Handler uiHandler = new Handler();
    private final TextView selectedCategoryText;
    private final EditText searchText;
    private final ListView productList;
    private final ShopCategoryListView categoryList;
    /**
     * Empty means all categories; changed only through setCategoryId.
     */
    private String categoryId = "";
    /**
     * Makes the category panel load only once, from the first successful response.
     */
    private boolean categoriesLoaded;

    public WeShopShopHomeView(Context context) {
        super(context);
        inflate(context, R.layout.wsh_shop_home, this);
        selectedCategoryText = findViewById(R.id.wsh_category);
        searchText = findViewById(R.id.wsh_search);
        productList = findViewById(R.id.wsh_products);
        categoryList = new ShopCategoryListView(this, context);
        // Added after the inflated layout, so the full-size panel lies over it.
        addView(categoryList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedCategoryText.setOnClickListener(this);
        findViewById(R.id.wsh_search_go).setOnClickListener(this);
    }

    /** Shows the home of the action's shop ("ShopID=N"). */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        shopParam = item.actionParam;
        // The first load asks for all categories with no search; activity and shopParam must be
        // set above, as the request uses both.
        loadProducts("", "", "");
    }

    public void onClick(View view) {
        if (view == selectedCategoryText) {
            categoryList.show();
        } else {
            loadProducts(categoryId, searchText.getText().toString(), "");
        }
    }

    /** Loads the products of a category ("" for all) whose title holds the search text. */
    public void loadProducts(final String id, final String search, String sort) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // With shopParam "ShopID=7", id "3" and search "a b", the query is
                    // "ShopID=7&CategoryID=3&Search=a+b", as URLEncoder turns the space into a
                    // plus.
                    final ShopHome home = new ShopHome(AlertHelper.shopRequest(activity, "/weshop/shop/WsShopHome", shopParam
                            + "&CategoryID=" + id + "&Search=" + java.net.URLEncoder.encode(search)));
                    uiHandler.post(new Runnable() {
                        public void run() {
                            show(home);
                        }
                    });
                } catch (Exception e) {
                    // Failures are only logged; the product rows stay as they were.
                    AlertHelper.log("shop home: " + e);
                }
            }
        }).start();
    }

    void show(ShopHome home) {
        if (!home.status.success) {
            // A failed status is reported, and the rows and panel are left unchanged.
            ActionItemLauncher.showError(activity, home.status.message, home.status);
            return;
        }
        if (!categoriesLoaded) {
            // Set before loading, so categories in later responses are ignored even when the
            // category or search changes.
            categoriesLoaded = true;
            categoryList.loadCategories(activity, home.categories);
        }
        productList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, home.products));
    }

    public static Handler getUiHandler(WeShopShopHomeView v) { return v.uiHandler; }
    public static TextView getSelectedCategoryText(WeShopShopHomeView v) { return v.selectedCategoryText; }
    public static String getCategoryId(WeShopShopHomeView v) { return v.categoryId; }
    public static void setCategoryId(WeShopShopHomeView v, String id) { v.categoryId = id; }
    public static void setSearchText(WeShopShopHomeView v, String text) { v.searchText.setText(text); }
}
