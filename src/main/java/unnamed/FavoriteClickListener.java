/*
 * Click handler for a channel row's favourite button: it captures the adapter, channel and holder
 * at bind time and, on each click, runs FavoriteToggleCallback inside a transaction on the
 * adapter's current realm.
 */
package unnamed;

import android.view.View;

public class FavoriteClickListener implements View.OnClickListener {
    public final ChannelListAdapter adapter;
    public final ChannelInfo channel;
    public final ChannelViewHolder holder;

    public FavoriteClickListener(ChannelListAdapter adapter, ChannelInfo channel, ChannelViewHolder holder) {
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.realm.executeTransaction(new FavoriteToggleCallback(this));
    }
}
