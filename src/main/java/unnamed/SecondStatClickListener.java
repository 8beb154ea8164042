/*
 * On a tap, launches the action of the PersonInfo's statsSecond through ActionItemLauncher with
 * the PersonDetailBindTask's activity; both are fixed when the listener is built.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of the person's second count.
 */
final class SecondStatClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonInfo info;

    SecondStatClickListener(PersonDetailBindTask task, PersonInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ActionItemLauncher.launch(task.activity, info.statsSecond.action, null);
    }
}
