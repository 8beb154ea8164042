/*
 * Asks the server for update information and reports the outcome by posting exactly one task to
 * the option list activity's handler. That task is either an update notice with text and a
 * download URL, a not-found notice with the response, or an exception notice.
 */
package unnamed;

import cn.zhui.client2951328.OptionListActivity;

final class UpdateCheckTask
    implements Runnable
{

    UpdateCheckTask(UpdateCheckClickListener updatecheckclicklistener)
    {
        owner = updatecheckclicklistener;
    }

    public final void run()
    {
        try {
            OptionListActivity activity = owner.adapter.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension + '?' + AppConfig.getCommonParams(activity);
            UpdateResponse response = new UpdateResponse(HttpClient.request(activity, url, 0, true, true));
            if (response.status.success) {
                // The message has three lines, each a label, a full-width colon and a value: first
                // a fixed resource string, then the version, then the size.
                String text = (new StringBuilder())
                        .append(owner.adapter.activity
                                .getString(2131165288)).append("：")
                        .append(owner.adapter.activity.getString(2131165674))
                        .append("\n")
                        .append(owner.adapter.activity.getString(2131165295))
                        .append("：").append(response.version).append("\n")
                        .append(owner.adapter.activity.getString(2131165296))
                        .append("：").append(response.size).toString();
                String downloadUrl = response.downloadUrl;
                owner.adapter.activity.handler.post(new UpdateAvailableTask(this, text,
                        downloadUrl));
            } else {
                owner.adapter.activity.handler.post(new UpdateNotFoundTask(this, response));
            }
        } catch (Exception e) {
            // Any failure while building the URL, making the request or parsing the reply ends
            // here, so the user still gets an answer.
            owner.adapter.activity.handler.post(new UpdateExceptionTask(this, e));
        }
    }

    final UpdateCheckClickListener owner;
}
