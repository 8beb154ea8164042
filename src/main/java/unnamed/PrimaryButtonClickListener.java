/*
 * Sends the primary button's action to ActionItemLauncher.launch, using the bind task's activity
 * and null as the last argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of the person page's primary button.
 */
final class PrimaryButtonClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final ActionButton button;

    PrimaryButtonClickListener(PersonDetailBindTask task, ActionButton button) {
        this.task = task;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        ActionItemLauncher.launch(task.activity, button.action, null);
    }
}
