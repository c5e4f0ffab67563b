/*
 * Dismisses the given dialog on click and leaves the activity running.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ExitCancelListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitCancelListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
