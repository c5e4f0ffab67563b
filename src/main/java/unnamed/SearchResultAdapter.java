/*
 * Binds AbstractData items into list_programme rows by type. Header rows get a title only, and
 * channel rows get a name and label and open ProgrammeListActivity with the channel's name, name
 * id and image. Any other row binds a programme. A tapped programme opens ProgrammeActivity
 * through openProgramme, over the list of programmes found in these results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.ProgrammeListActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: header rows, channels (opening their programmes) and programmes (opening their
 * detail among the programmes found).
 */
public class SearchResultAdapter extends RecyclerView.Adapter<ProgrammeViewHolder> {
    public Activity activity;
    public Context context;
    public ArrayList items;

    public SearchResultAdapter(Activity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public ProgrammeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgrammeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_programme, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgrammeViewHolder holder, int i) {
        AbstractData data = (AbstractData) items.get(i);
        // Null clears a listener left by an earlier binding of a recycled row, so header rows stay
        // untappable.
        View.OnClickListener click = null;
        if (data.dataType == AbstractData.type.INDICATOR) {
            holder.bind(data.title, "", "");
        } else if (data.dataType == AbstractData.type.CHANNEL) {
            ChannelInfo channel = data.channel;
            holder.bind(channel.name, channel.label, "");
            click = v -> {
                Intent intent = new Intent(activity, ProgrammeListActivity.class);
                intent.putExtra("channel_name", channel.name);
                intent.putExtra("channel_nameid", channel.nameId);
                intent.putExtra("channel_image", channel.image);
                activity.startActivity(intent);
            };
        } else {
            holder.bind(data.programme, activity);
            // Rebuilt on each programme bind by scanning all items, so the detail pager pages only
            // through programme rows, skipping headers and channels.
            List<ProgrammeInfo> programmes = new ArrayList<>();
            for (Object item : items) {
                if (((AbstractData) item).dataType == AbstractData.type.PROGRAMME) {
                    programmes.add(((AbstractData) item).programme);
                }
            }
            // indexOf compares with equals, which ProgrammeInfo does not override, so it finds
            // this very object; with header, P1, channel, P2, the second programme gets index 1.
            click = v -> ProgrammeListAdapter.openProgramme(activity, programmes, programmes.indexOf(data.programme));
        }
        holder.itemView.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
