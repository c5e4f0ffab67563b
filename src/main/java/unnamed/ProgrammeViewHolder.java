/*
 * Binds the three text views of a list_programme row; the programme overload builds the time
 * column from the start and end in HH:mm.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;

/**
 * A text row of list_programme: a programme, or a channel or header in the search results.
 */
public class ProgrammeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView channelText;
    public TextView timeText;

    public ProgrammeViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.txtTitle);
        channelText = view.findViewById(R.id.txtChannel);
        timeText = view.findViewById(R.id.txtTime);
    }

    /**
     * Used directly for header and channel rows, which pass empty strings to clear the columns
     * they do not use.
     */
    public void bind(String title, String channel, String time) {
        titleText.setText(title);
        channelText.setText(channel);
        timeText.setText(time);
    }

    public void bind(ProgrammeInfo programme, Context context) {
        // For a 20:00 to 21:30 programme the time text is "20:00 - 21:30".
        bind(programme.getTitle(), programme.channel, programme.getStartTime(context) + " - " + programme.getEndTime(context));
    }
}
