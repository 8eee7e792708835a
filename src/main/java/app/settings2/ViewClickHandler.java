/*
 * A click listener with two behaviours chosen by kind. Kind 0 makes a SingleSelectMediator select
 * a fixed target view; any other kind passes a fixed OrientationItem to an
 * OrientationChooserController's listener.
 */
package app.settings2;

import android.view.View;

import chooser.OrientationChooserController;

import model.OrientationItem;

import selection.SingleSelectMediator;

public final class ViewClickHandler implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ViewClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The clicked view is ignored, and the objects bound at construction decide what happens. If
     * those objects have the wrong types, the casts fail with ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SingleSelectMediator mediator = (SingleSelectMediator) first;
                View target = (View) second;
                mediator.select(target);
                break;
            default:
                OrientationChooserController controller = (OrientationChooserController) first;
                OrientationItem item = (OrientationItem) second;
                controller.listener.onItemSelected(item);
                break;
        }
    }
}
