package unnamed;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;

/**
 * Base of every screen: keeps the back dispatcher and the settings read from resources that the
 * static helpers use.
 */
public class BaseActivity extends AppCompatActivity {

    public OnBackPressedDispatcher backPressedDispatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backPressedDispatcher = getOnBackPressedDispatcher();
        // These are set on every screen's creation, so the static helpers have them before any API
        // call.
        AppConfig.appName = getString(R.string.app_name);
        AdsHelper.baseUrl = getString(R.string.api_base_url);
    }
}
