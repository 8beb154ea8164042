package cn.zhui.client2951328.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.Comment;
import unnamed.CommentRequest;
import unnamed.WeShopCommentLoadTask;
import unnamed.WeShopCommentRefreshTask;

/**
 * A shop's comments: all of them, or the user's own ("Mine / all" switches), and a refresh.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener {
    /**
     * Starts true because each load task flips the mode, so the first load from bind shows all
     * comments.
     */
    private boolean selfMode = true;
    private final CommentRequest request = new CommentRequest();
    private String baseQuery;
    private int pageCount;
    private int currentPage;
    /**
     * A status with no fields, made from an empty JSON object.
     */
    private final ApiStatus footerStatus = new ApiStatus(new JSONObject());
    private final ArrayList<Comment> commentList = new ArrayList<Comment>();
    private BaseAdapter commentAdapter;
    /**
     * Bound to the thread that builds the view, so posts from the loader thread run there.
     */
    private final Handler handler = new Handler();
    private final Handler loader;
    private final Button switchButton, refreshButton;
    private final TextView footer;

    public WeShopCommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The loads run on a looper thread of their own, where the load task can toast.
        HandlerThread thread = new HandlerThread("comments");
        // Tasks posted to loader run one at a time in order, so a switch and a refresh never
        // overlap.
        thread.start();
        loader = new Handler(thread.getLooper());
        switchButton = new Button(context);
        switchButton.setText(R.string.wsh_comments_switch);
        switchButton.setOnClickListener(this);
        addView(switchButton);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.refresh);
        refreshButton.setOnClickListener(this);
        addView(refreshButton);
        ListView list = new ListView(context);
        footer = new TextView(context);
        footer.setText(R.string.more);
        footer.setVisibility(GONE);
        // Height 0 with weight 1 gives the list all the space left between the buttons and the
        // footer.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer);
        // The load task fills the list off the UI thread; the rows shown are copied from it when
        // the task's posted update tells the adapter, so a layout never reads a half-filled list.
        commentAdapter = new ArrayAdapter<Comment>(context, android.R.layout.simple_list_item_1, new ArrayList<Comment>()) {
            @Override
            public void notifyDataSetChanged() {
                // ArrayAdapter's notifyDataSetChanged turns notify-on-change back on, so it is
                // switched off on every call. Otherwise clear and addAll would call back into this
                // method.
                setNotifyOnChange(false);
                clear();
                addAll(commentList);
                super.notifyDataSetChanged();
            }
        };
        list.setAdapter(commentAdapter);
    }

    /** Shows all comments of the action's shop ("ShopID=N"). */
    public void bind(BaseActivity activity, ActionItem item) {
        // The load task builds its query from this, so it must be set before the task is posted.
        baseQuery = item.actionParam;
        loader.post(new WeShopCommentLoadTask(this));
    }

    public void onClick(View view) {
        // The switch posts a load, which flips the mode; refresh posts a refresh task instead.
        loader.post(view == switchButton ? new WeShopCommentLoadTask(this) : new WeShopCommentRefreshTask(this));
    }

    /** Loads the comments of the mode shown again (the load task switches the mode, so switch it first). */
    public static void refreshComments(WeShopCommentListView v) {
        // The load runs at once on the calling thread, not posted. With the flip before it, the
        // mode ends where it was.
        v.selfMode = !v.selfMode;
        new WeShopCommentLoadTask(v).run();
    }

    public static Context getContext(WeShopCommentListView v) { return v.getContext(); }
    public static boolean isSelfMode(WeShopCommentListView v) { return v.selfMode; }
    public static void setSelfMode(WeShopCommentListView v, boolean selfMode) { v.selfMode = selfMode; }
    public static CommentRequest getRequest(WeShopCommentListView v) { return v.request; }
    public static String getBaseQuery(WeShopCommentListView v) { return v.baseQuery; }
    public static void setPageCount(WeShopCommentListView v, int count) { v.pageCount = count; }
    public static int getPageCount(WeShopCommentListView v) { return v.pageCount; }
    public static void setCurrentPage(WeShopCommentListView v, int page) { v.currentPage = page; }
    public static int getCurrentPage(WeShopCommentListView v) { return v.currentPage; }
    public static ApiStatus getFooterStatus(WeShopCommentListView v) { return v.footerStatus; }
    public static TextView getFooter(WeShopCommentListView v) { return v.footer; }
    public static ArrayList<Comment> getCommentList(WeShopCommentListView v) { return v.commentList; }
    public static BaseAdapter getCommentAdapter(WeShopCommentListView v) { return v.commentAdapter; }
    public static Handler getHandler(WeShopCommentListView v) { return v.handler; }
}
