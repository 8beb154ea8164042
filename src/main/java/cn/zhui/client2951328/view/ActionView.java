/*
 * init registers this view and a bundle writer as activity listeners. It then either shows the
 * given form or fetches one on a background thread and shows it through the activity handler. show
 * builds the rows and records every field in fields with its view, including hidden fields whose
 * view is null. The check box listeners fill checkedValues, and onActivityResult sets imageUri and
 * swaps the pick row for the preview. submit runs on a new thread, reads each binding back into a
 * form-encoded body, posts it and reports the outcome on the UI thread. Static accessors give the
 * listener classes this private state.
 */
package cn.zhui.client2951328.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.ActionViewBundleWriter;
import unnamed.ActionViewSubmitListener;
import unnamed.ActivityResultListener;
import unnamed.ApiFormShowList;
import unnamed.AppConfig;
import unnamed.CameraClickListener;
import unnamed.CheckedChangeListener;
import unnamed.CheckedValue;
import unnamed.ClearImageClickListener;
import unnamed.FieldBinding;
import unnamed.FieldOption;
import unnamed.FormField;
import unnamed.FormSubmitResult;
import unnamed.HttpClient;
import unnamed.NoOpEditorActionListener;
import unnamed.PickFileClickListener;
import unnamed.RemoveImageClickListener;

/**
 * A form that the backend describes: text fields, choice lists, check boxes and a picture (from
 * the camera, request 1, or a file, request 3). Submit sends the values and the picture.
 */
public class ActionView extends ScrollView implements ActivityResultListener {
    private BaseActivity activity;
    private ApiFormShowList form;
    private int shareType;
    private Bundle saved;
    /**
     * One binding per form field, in form order; submit walks it to build the body.
     */
    private final ArrayList<FieldBinding> fields = new ArrayList<FieldBinding>();
    /**
     * Nothing in this class adds to it; for each check field, submit takes the last entry whose
     * key matches the field's name.
     */
    private final ArrayList<CheckedValue> checkedValues = new ArrayList<CheckedValue>();
    private View pickButton;
    private View previewLayout;
    private final ImageHolder imageHolder = new ImageHolder();
    /**
     * Null until a picture is chosen; once set, submit attaches the file's bytes.
     */
    private Uri imageUri;

    /** The picture's preview and its remove button. */
    public static final class ImageHolder {
        public ImageView image;
        public View removeButton;
    }

    public ActionView(Context context) {
        super(context);
    }

    /** Shows the given form, or loads the one the item names ("FormID=..."). */
    public void init(BaseActivity activity, final ActionItem item, ApiFormShowList form, int shareType, Bundle saved) {
        this.activity = activity;
        this.shareType = shareType;
        this.saved = saved;
        activity.addListener(this);
        activity.addListener(new ActionViewBundleWriter(this));
        if (form != null) {
            show(form);
            return;
        }
        // The request runs off the UI thread, and both the result and any error are posted to the
        // handler, because views may only be changed there.
        new Thread(() -> {
            try {
                // The query is the item's actionParam followed directly by the common params, with
                // no separator added here.
                ApiFormShowList loaded = new ApiFormShowList(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "/content/Form."
                        + AppConfig.pageExtension + "?" + item.actionParam + AppConfig.getCommonParams(activity)), 0, true, false));
                activity.handler.post(() -> {
                    if (loaded.status.success) {
                        show(loaded);
                    } else {
                        ActionItemLauncher.showError(activity, null, loaded.status);
                    }
                });
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" rather than failing.
                activity.handler.post(() -> ActionItemLauncher.showError(activity, String.valueOf(e.getMessage()), null));
            }
        }).start();
    }

    private void show(ApiFormShowList form) {
        this.form = form;
        Context ctx = getContext();
        activity.setHeaderTitle(form.title, null);
        LinearLayout body = new LinearLayout(ctx);
        body.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so every row goes into body.
        addView(body);
        for (FormField field : form.fields) {
            View view = null;
            if (field.type.equals("select")) {
                Spinner spinner = new Spinner(ctx);
                spinner.setAdapter(new ArrayAdapter<FieldOption>(ctx, android.R.layout.simple_spinner_item, field.options));
                // A saved state restores the selected index; a missing key gives getInt's default
                // of 0.
                spinner.setSelection(saved != null ? saved.getInt(field.name) : 0);
                view = spinner;
            } else if (field.type.equals("check")) {
                LinearLayout box = new LinearLayout(ctx);
                box.setOrientation(LinearLayout.VERTICAL);
                for (FieldOption option : field.options) {
                    CheckBox check = new CheckBox(ctx);
                    check.setText(option.text);
                    check.setTag(option);
                    check.setOnCheckedChangeListener(new CheckedChangeListener(this, field));
                    box.addView(check);
                }
                view = box;
            } else if (field.type.equals("image")) {
                // pictureBlock overwrites imageHolder, pickButton and previewLayout, so they
                // always refer to the last image field built.
                view = pictureBlock(ctx);
            } else if (!field.type.equals("hidden")) {
                EditText edit = new EditText(ctx);
                // Saved text is used only when its key exists; otherwise the field's default value
                // is shown.
                edit.setText(saved != null && saved.containsKey(field.name) ? saved.getString(field.name) : field.value);
                if (field.type.equals("number")) {
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edit.setOnEditorActionListener(new NoOpEditorActionListener(this));
                } else if (field.type.equals("textarea")) {
                    edit.setMinLines(3);
                    edit.setOnEditorActionListener(new NoOpEditorActionListener(this));
                } else {
                    edit.setSingleLine();
                    edit.setOnEditorActionListener(new NoOpEditorActionListener(this));
                }
                view = edit;
            }
            // Added before the null check, so hidden fields still reach submit.
            fields.add(new FieldBinding(field, view));
            if (view != null) {
                TextView label = new TextView(ctx);
                label.setText(field.title);
                body.addView(label);
                body.addView(view);
            }
        }
        Button submit = new Button(ctx);
        submit.setText(form.submitText);
        // submit does network work, so each click starts it on its own new thread.
        submit.setOnClickListener(v -> new Thread(this::submit).start());
        body.addView(submit);
    }

    private View pictureBlock(Context ctx) {
        LinearLayout block = new LinearLayout(ctx);
        block.setOrientation(LinearLayout.VERTICAL);
        LinearLayout pick = new LinearLayout(ctx);
        pick.addView(button(ctx, R.string.camera, new CameraClickListener(this)));
        pick.addView(button(ctx, R.string.pick_file, new PickFileClickListener(this)));
        LinearLayout preview = new LinearLayout(ctx);
        // The preview stays hidden until onActivityResult receives a picture.
        preview.setVisibility(View.GONE);
        imageHolder.image = new ImageView(ctx);
        // 160 x 160 in raw pixels, not scaled by density.
        preview.addView(imageHolder.image, new LinearLayout.LayoutParams(160, 160));
        imageHolder.removeButton = button(ctx, R.string.remove, new RemoveImageClickListener(this));
        preview.addView(imageHolder.removeButton);
        preview.addView(button(ctx, R.string.change, new ClearImageClickListener(this)));
        block.addView(pick);
        block.addView(preview);
        pickButton = pick;
        previewLayout = preview;
        return block;
    }

    private static Button button(Context ctx, int text, View.OnClickListener listener) {
        Button button = new Button(ctx);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** The camera's picture (request 1) or the chosen file (request 3) becomes the form's picture. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled results and any request other than camera (1) and file (3).
        if (resultCode != Activity.RESULT_OK || (requestCode != 1 && requestCode != 3)) {
            return;
        }
        // The file request uses the picker's URI; the camera request reads a fixed camera.jpg
        // under the app's external files folder, which the camera must already have written.
        imageUri = requestCode == 3 ? data.getData() : Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + activity.getPackageName() + "/files/camera.jpg"));
        // BitmapFactory.decodeFile returns null when it cannot decode the file, which leaves the
        // preview empty.
        imageHolder.image.setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
        imageHolder.removeButton.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.VISIBLE);
        pickButton.setVisibility(View.GONE);
    }

    /** Sends the values and the picture; the answer's action opens next. */
    private void submit() {
        try {
            // The body starts with the URL-encoded form id and the share type; each field then
            // follows as &name=value, both parts UTF-8 encoded.
            StringBuilder body = new StringBuilder("FormID=" + URLEncoder.encode(form.formId, "UTF-8") + "&ShareType=" + shareType);
            for (FieldBinding binding : fields) {
                // The field's own value is the default, used for hidden fields and any view not
                // matched below.
                String value = binding.field.value;
                if (binding.view instanceof EditText) {
                    value = ((EditText) binding.view).getText().toString();
                } else if (binding.view instanceof Spinner) {
                    // The selected FieldOption supplies its value, not the text the spinner shows.
                    value = ((FieldOption) ((Spinner) binding.view).getSelectedItem()).value;
                } else if (binding.field.type.equals("check")) {
                    // A check field with no matching entry sends an empty value; when several
                    // entries match, the last one wins.
                    value = "";
                    for (CheckedValue checked : checkedValues) {
                        value = checked.key.equals(binding.field.name) ? checked.values : value;
                    }
                }
                body.append('&').append(URLEncoder.encode(binding.field.name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            if (imageUri != null) {
                // The whole file is read into memory and sent as base64 without line breaks. It is
                // URL-encoded because base64 can contain '+', '/' and '='.
                byte[] picture = Files.readAllBytes(new File(imageUri.getPath()).toPath());
                body.append("&Image=").append(URLEncoder.encode(Base64.encodeToString(picture, Base64.NO_WRAP), "UTF-8"));
            }
            // Here the common params come right after '?', so substring(1) drops their first
            // character; in init they follow actionParam whole.
            final FormSubmitResult result = new FormSubmitResult(HttpClient.post(activity, AppConfig.getBaseUrl(activity, "/content/FormSubmit."
                    + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity).substring(1)), body.toString()));
            activity.handler.post(() -> {
                if (result.status.success) {
                    Toast.makeText(activity, result.status.message, Toast.LENGTH_LONG).show();
                    new ActionViewSubmitListener(this, result).onResume();
                } else {
                    ActionItemLauncher.showError(activity, null, result.status);
                }
            });
        } catch (Exception e) {
            activity.handler.post(() -> ActionItemLauncher.showError(activity, String.valueOf(e.getMessage()), null));
        }
    }

    public static ArrayList getFields(ActionView v) {
        return v.fields;
    }

    public static BaseActivity getActivity(ActionView v) {
        return v.activity;
    }

    public static ArrayList getCheckedValues(ActionView v) {
        return v.checkedValues;
    }

    public static void setImageUri(ActionView v, Uri uri) {
        v.imageUri = uri;
    }

    public static View getPickButton(ActionView v) {
        return v.pickButton;
    }

    public static View getPreviewLayout(ActionView v) {
        return v.previewLayout;
    }

    public static ImageHolder getImageHolder(ActionView v) {
        return v.imageHolder;
    }
}
