/*
 * Builds one ProgramDetailFragment per entry of AppConfig.programmes, reading the shared list at
 * call time rather than keeping its own, so it shows whatever list was set last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One detail page per programme of AppConfig.programmes.
 */
public class ProgrammePagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public Activity activity;

    public ProgrammePagerAdapter(FragmentManager fragmentManager, Context context, Activity activity) {
        // Only the visible page's fragment is moved to resumed; the neighbours the pager keeps
        // stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        ProgramDetailFragment fragment = new ProgramDetailFragment();
        fragment.programInfo = AppConfig.programmes.get(i);
        fragment.activity = activity;
        fragment.context = context;
        return fragment;
    }

    @Override
    public int getCount() {
        return AppConfig.programmes.size();
    }

    /**
     * Call after replacing AppConfig.programmes so the pager re-reads its count and pages.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
