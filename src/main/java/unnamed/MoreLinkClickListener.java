/*
 * Sends the person list's "more" action to ActionItemLauncher.launch, using the bind task's
 * activity and null as the last argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the "more" link of the person page's list.
 */
final class MoreLinkClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonList list;

    MoreLinkClickListener(PersonDetailBindTask task, PersonList list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        ActionItemLauncher.launch(task.activity, list.moreLink, null);
    }
}
