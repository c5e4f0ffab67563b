/*
 * Finishes the given activity when the view is clicked, closing that screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ExitConfirmListener implements View.OnClickListener {
    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
