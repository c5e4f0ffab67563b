/*
 * Builds one horizontal row per channel inside a vertical list: the channel's name cell comes
 * first, then one cell per programme showing its start time and title. Taps go to the
 * EpgClickListener, which must be set before a tap. Tapping a channel also puts a copy of its
 * programmes into AppConfig.programmes for the screen the listener opens.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.timetable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.EpgChannel;
import unnamed.EpgClickListener;
import unnamed.EpgProgramme;

/**
 * Today's timetable: a row a channel, its name then its programmes. Tapping a channel opens its
 * programmes at the one on air now.
 */
public class TimeTableView extends LinearLayout {
    public EpgClickListener listener;

    public TimeTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEPGClickListener(EpgClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds every row from scratch, with rows in the order of channels; each channel must have
     * an entry in programmes.
     */
    public void setData(List<EpgChannel> channels, Map<EpgChannel, List<EpgProgramme>> programmes) {
        removeAllViews();
        for (EpgChannel channel : channels) {
            LinearLayout row = new LinearLayout(getContext());
            List<EpgProgramme> list = programmes.get(channel);
            cell(row, channel.name).setOnClickListener(v -> {
                // A copy, so later changes to the map's list leave the shared list as it was at
                // the tap.
                AppConfig.programmes = new ArrayList<>(list);
                int position = 0;
                // Keeps the index of the last on-air programme, or 0 when none is on air; with
                // programmes 0, 1 and 2 where only 1 airs, position is 1.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isOnAir()) {
                        position = i;
                    }
                }
                listener.onChannelClick(channel.name, channel.image, position);
            });
            for (EpgProgramme programme : list) {
                cell(row, programme.getStartTime(getContext()) + " " + programme.getTitle())
                        .setOnClickListener(v -> listener.onEventClick(programme));
            }
            addView(row);
        }
    }

    public TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        // Padding is in pixels, so it looks smaller on denser screens.
        cell.setPadding(16, 16, 16, 16);
        row.addView(cell);
        return cell;
    }
}
