package unnamed;

import android.view.View;

/**
 * Shows the panel's footer once the show animation has played.
 */
final class CategoryAnimationDelayTask implements Runnable {
    private final CategoryShowAnimationListener listener;

    CategoryAnimationDelayTask(CategoryShowAnimationListener listener) {
        this.listener = listener;
    }

    public void run() {
        // The show listener posts this 400 ms after its animation starts, so the footer appears
        // only then.
        listener.owner.footer.setVisibility(View.VISIBLE);
    }
}
