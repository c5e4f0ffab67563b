/*
 * Shows a mixed list of AbstractData items and picks each row's layout from its data type: ad rows
 * load a native ad when bound, and other rows bind a programme. Tapping a programme row hands
 * AppConfig.onAirProgrammes and the item's own position to openProgramme. That method stores the
 * list in AppConfig.programmes and starts ProgrammeActivity at that index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.ProgrammeActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;

import java.util.ArrayList;
import java.util.List;

/**
 * Programme rows with an ad row between them; a programme opens its detail among the programmes
 * on air now.
 */
public class ProgrammeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Context context;
    public ArrayList items;

    public ProgrammeListAdapter(Activity activity, Context context, ArrayList items, InterstitialAdLoader interstitialAd, RewardedAdLoader rewardedAd) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int i) {
        // The type id doubles as the view type, so onCreateViewHolder can compare it with the ADS
        // id.
        return ((AbstractData) items.get(i)).dataType.id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == AbstractData.type.ADS.id) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.native_template_list, parent, false)) {
            };
        }
        return new ProgrammeViewHolder(inflater.inflate(R.layout.list_programme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AbstractData data = (AbstractData) items.get(i);
        View view = holder.itemView;
        if (data.dataType == AbstractData.type.ADS) {
            // Makes a new ad request on every bind, including each time a recycled ad row scrolls
            // back into view.
            AdsHelper.loadPrimaryNativeAd(context, view.findViewById(R.id.container),
                    view.findViewById(R.id.img_promo), view.findViewById(R.id.ll_ads_native));
            return;
        }
        ((ProgrammeViewHolder) holder).bind(data.programme, activity);
        // Uses data.position rather than the adapter index i, so ad rows between programmes do not
        // shift which programme opens.
        view.setOnClickListener(v -> openProgramme(activity, AppConfig.onAirProgrammes, data.position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Opens the detail pager on the given programmes at the given one.
     */
    public static void openProgramme(Activity activity, List<ProgrammeInfo> programmes, int position) {
        // Set before the screen starts, because the pager built there reads this list; position
        // must lie inside programmes or get throws.
        AppConfig.programmes = programmes;
        Intent intent = new Intent(activity, ProgrammeActivity.class);
        intent.putExtra("channel_name", programmes.get(position).channel);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
