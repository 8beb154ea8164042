/*
 * On a tap, launches the action of the PersonInfo's statsThird through ActionItemLauncher with the
 * PersonDetailBindTask's activity; both are fixed when the listener is built.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of the person's third count.
 */
final class ThirdStatClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonInfo info;

    ThirdStatClickListener(PersonDetailBindTask task, PersonInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ActionItemLauncher.launch(task.activity, info.statsThird.action, null);
    }
}
