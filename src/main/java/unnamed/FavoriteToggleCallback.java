/*
 * Toggles a channel's favourite entry inside a Realm transaction, then updates the heart icon and
 * shows a matching toast. It finds the FavoriteChannel row with the same two filters the adapter
 * uses when binding, apps_id of the current app channel and then channel_id, inserting a new row
 * when none exists and deleting the found one otherwise.
 */
package unnamed;

import android.widget.Toast;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;

import io.realm.RealmQuery;

public class FavoriteToggleCallback implements RealmInstance.RealmTransactionCallback {
    public final FavoriteClickListener clickListener;

    public FavoriteToggleCallback(FavoriteClickListener favoriteClickListener) {
        this.clickListener = favoriteClickListener;
    }

    @Override
    public final void onTransaction(RealmInstance realmInstance) {
        FavoriteClickListener favoriteClickListener = this.clickListener;
        ChannelListAdapter adapter = favoriteClickListener.adapter;
        ChannelInfo channel = favoriteClickListener.channel;
        ChannelViewHolder holder = favoriteClickListener.holder;
        RealmQuery query = realmInstance.where(FavoriteChannel.class);
        query.equalTo("apps_id", AppConfig.currentChannel.getChannelId());
        RealmQuery query2 = query.findAll().where();
        query2.equalTo("channel_id", channel.id);
        RealmBase favorite = (FavoriteChannel) query2.findFirst();
        int iconRes;
        if (favorite == null) {
            // the new entry's id follows the highest stored one
            Number currentMax = realmInstance.where(FavoriteChannel.class).max("id");
            // With no stored rows max returns null and the first id is 1; stored ids 1, 2 and 5
            // give 6.
            int nextId = currentMax == null ? 1 : 1 + currentMax.intValue();
            realmInstance.insert(new FavoriteChannel(nextId, channel.id, channel.name, channel.getDetails(adapter.activity), channel.image, channel.nameId, AppConfig.currentChannel.getChannelId()));
            Toast.makeText(adapter.context, adapter.activity.getString(R.string.watchlist_added), Toast.LENGTH_SHORT).show();
            iconRes = R.drawable.ic_favorite_full_gt;
        } else {
            iconRes = R.drawable.ic_favorite_line_gt;
            favorite.deleteFromRealm();
            Toast.makeText(adapter.context, adapter.activity.getString(R.string.watchlist_removed), Toast.LENGTH_SHORT).show();
        }
        holder.favoriteButton.setImageResource(iconRes);
    }
}
