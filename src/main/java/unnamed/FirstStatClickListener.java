/*
 * Opens the action of the first stat of the PersonInfo captured at construction, using the task's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of the person's first count.
 */
final class FirstStatClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonInfo info;

    FirstStatClickListener(PersonDetailBindTask task, PersonInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ActionItemLauncher.launch(task.activity, info.statsFirst.action, null);
    }
}
