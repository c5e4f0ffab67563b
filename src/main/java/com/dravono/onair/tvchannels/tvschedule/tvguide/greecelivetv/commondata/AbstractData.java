/*
 * Holds one entry of a mixed list, which may carry a channel, a programme or only a title, with
 * dataType naming the kind; every field starts as null, empty or zero.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata;

import unnamed.ChannelInfo;
import unnamed.ProgrammeInfo;

public class AbstractData {

    public ChannelInfo channel = null;
    public type dataType = null;
    public String title = "";
    public int position = 0;
    public ProgrammeInfo programme = null;

    /**
     * Each kind has a fixed numeric id; the ids skip 1, so they cannot serve as dense array
     * indexes.
     */
    public enum type {
        NOTHING(-1),
        ADS(0),
        CHANNEL(2),
        PROGRAMME(3),
        SEARCH(4),
        INDICATOR(5),
        ;


        public int id;

        private type(int id) {
            this.id = id;
        }
    }

}
