/*
 * Feeds a RecyclerView from a list of AbstractData items, drawing CHANNEL and SEARCH entries as
 * channel rows and ADS entries as native-ad rows. Binding a channel row fills its text and logo
 * and reads its favourite state from Realm for the current app channel. It then wires two
 * handlers: the heart hands off to FavoriteClickListener, which reads this adapter's realm,
 * activity and context, and the row itself may show an interstitial or rewarded ad behind a
 * half-second progress dialog or open ProgrammeListActivity directly. The list is stored as
 * passed, not copied, so its owner changes it and notifies the adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.ProgrammeListActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;

import io.realm.RealmQuery;

import java.util.ArrayList;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hosts the ProgressDialogs and the ProgrammeListActivity launch, formats programme times, and
     * supplies strings to FavoriteToggleCallback.
     */
    public Activity activity;
    /**
     * Overwritten with the holder of each ad row as it is bound, so it refers only to the most
     * recent one.
     */
    public AdsViewHolder adsViewHolder;
    /**
     * Used for logo loading, native ad loading and, through FavoriteToggleCallback, toasts.
     */
    public Context context;
    /**
     * Either ad loader may be null; each use checks before calling it, and a null loader sends
     * clicks to the other ad or straight to navigation.
     */
    public InterstitialAdLoader interstitialAd;
    /**
     * Raw list; each element is cast to AbstractData when read, so any other element type throws
     * ClassCastException in getItemViewType or onBindViewHolder.
     */
    public ArrayList items;
    /**
     * Opened at construction and replaced on every channel bind; FavoriteClickListener runs its
     * transaction on whichever instance this field holds when the heart is tapped.
     */
    public RealmInstance realm = RealmInstance.getDefaultInstance();
    public RewardedAdLoader rewardedAd;

    public ChannelListAdapter(Activity activity, Context context, ArrayList arrayList, InterstitialAdLoader interstitialAdLoader, RewardedAdLoader rewardedAdLoader) {
        this.activity = activity;
        this.context = context;
        this.items = arrayList;
        this.interstitialAd = interstitialAdLoader;
        this.rewardedAd = rewardedAdLoader;
    }

    /**
     * View type 0 gets the native ad layout in an AdsViewHolder; every other type, 1 for CHANNEL
     * and 2 for SEARCH, gets list_channel in a ChannelViewHolder, so search results reuse the
     * channel row layout. Inflating with attachToRoot false leaves attaching to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new AdsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_template_list, viewGroup, false));
        }
        return new ChannelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_channel, viewGroup, false));
    }

    /**
     * Maps CHANNEL to 1, SEARCH to 2 and ADS to 0. Any other data type reaches the final
     * expression, whose condition the checks above have already ruled out, so it returns 2.
     */
    @Override
    public int getItemViewType(int i) {
        if (((AbstractData) this.items.get(i)).dataType == AbstractData.type.CHANNEL) {
            return 1;
        }
        if (((AbstractData) this.items.get(i)).dataType == AbstractData.type.SEARCH) {
            return 2;
        }
        if (((AbstractData) this.items.get(i)).dataType == AbstractData.type.ADS) {
            return 0;
        }
        return (((AbstractData) this.items.get(i)).dataType == AbstractData.type.CHANNEL || ((AbstractData) this.items.get(i)).dataType == AbstractData.type.SEARCH) ? 1 : 2;
    }

    /**
     * Reads the item at i once and branches on its data type; a data type that is neither channel,
     * search nor ads leaves the holder as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final AbstractData abstractData = (AbstractData) this.items.get(i);
        if (abstractData.dataType == AbstractData.type.CHANNEL || abstractData.dataType == AbstractData.type.SEARCH) {
            // Both channel and search items carry their ChannelInfo in the channel field; the
            // holder cast relies on getItemViewType having given these rows a non-zero type.
            final ChannelInfo channelInfo = abstractData.channel;
            final ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
            channelViewHolder.nameText.setText(channelInfo.name);
            // Search rows hide the programme block and leave label, programme and time text
            // untouched.
            if (abstractData.dataType == AbstractData.type.SEARCH) {
                channelViewHolder.programmeLayout.setVisibility(View.GONE);
            } else {
                // A missing label or programme shows "-"; the time text gets a trailing " : " only
                // when a programme exists, so a time text T becomes "T : ", and it is empty
                // otherwise.
                channelViewHolder.labelText.setText(channelInfo.label != null ? channelInfo.label : "-");
                channelViewHolder.programmeText.setText(channelInfo.programme != null ? channelInfo.programme.getTitle() : "-");
                channelViewHolder.timeText.setText(channelInfo.programme != null ? channelInfo.programme.getTimeText(this.activity) + " : " : "");
            }
            AdsHelper.loadChannelLogo(this.context, channelInfo.image, channelViewHolder.logoImage, channelViewHolder.logoFrame, channelViewHolder.logoText, AdsHelper.placeholderFor(channelInfo.name));
            // Refreshes the shared realm field, which the favourite click handler created below
            // will use.
            this.realm = RealmInstance.getDefaultInstance();
            // Two-step lookup: first all FavoriteChannel rows whose apps_id is the current app
            // channel's id, then among them the first whose channel_id matches this channel.
            // FavoriteToggleCallback repeats the same filters, so the icon set here agrees with
            // what a tap will toggle.
            RealmQuery query = this.realm.where(FavoriteChannel.class);
            query.equalTo("apps_id", AppConfig.currentChannel.getChannelId());
            RealmQuery query2 = query.findAll().where();
            query2.equalTo("channel_id", channelInfo.id);
            // A match shows the filled heart and no match the outline; both branches set the icon,
            // so a recycled holder does not keep the previous row's icon.
            if (query2.findFirst() != null) {
                channelViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_full_gt);
            } else {
                channelViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_line_gt);
            }
            // The listener captures this channel and holder at bind time; the adapter is passed so
            // the toggle can reach realm, activity and context.
            channelViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, channelInfo, channelViewHolder));
            // Parity is taken from getAdapterPosition at click time, not from i, so it follows the
            // row's current place. A detached holder reports NO_POSITION, which is -1, and -1 % 2
            // is -1 in Java, so such a click takes the rewarded-first branch below.
            channelViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // even rows try the interstitial first, odd rows the rewarded ad
                    if (channelViewHolder.getAdapterPosition() % 2 == 0) {
                        // Any exception while checking or showing ads ends the click with only a
                        // printed stack trace and no fallback navigation.
                        try {
                            // Ads are tried only with a non-null interstitial loader and a network
                            // connection; otherwise the row opens the programme list without ads,
                            // and the rewarded ad is not tried even if loaded.
                            if (ChannelListAdapter.this.interstitialAd != null && NetworkUtil.isConnected(ChannelListAdapter.this.activity)) {
                                if (ChannelListAdapter.this.interstitialAd.isLoaded()) {
                                    // onPreExecute shows a non-cancelable dialog on the UI thread,
                                    // doInBackground waits 500 ms off it, and onPostExecute, back
                                    // on the UI thread, dismisses the dialog and shows the ad, so
                                    // the dialog is visible for about half a second first.
                                    new AsyncTask<Void, Void, Void>() {
                                        // Built in the instance initializer with the activity as
                                        // its context, so it exists before onPreExecute shows it.
                                        public ProgressDialog progressDialog;

                                        {
                                            this.progressDialog = new ProgressDialog(ChannelListAdapter.this.activity);
                                        }

                                        @Override // android.os.AsyncTask
                                        public Void doInBackground(Void... params) {
                                            try {
                                                // An interrupted or failed sleep is only printed;
                                                // the task still reaches onPostExecute and shows the
                                                // ad.
                                                Thread.sleep(500L);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }

                                        @Override // android.os.AsyncTask
                                        public void onPostExecute(Void result) {
                                            super.onPostExecute(result);
                                            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                                                this.progressDialog.dismiss();
                                            }
                                            try {
                                                // The loader is read again after the wait; if it is
                                                // null by then, nothing is shown and no navigation
                                                // happens on this path.
                                                if (ChannelListAdapter.this.interstitialAd != null) {
                                                    // The listener is given this task; any exception
                                                    // from show is printed and swallowed.
                                                    ChannelListAdapter.this.interstitialAd.show(new EvenRowInterstitialListener(this));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override // android.os.AsyncTask
                                        public void onPreExecute() {
                                            super.onPreExecute();
                                            this.progressDialog.setTitle("Showing Ads");
                                            this.progressDialog.setMessage("Please Wait...");
                                            // Not cancelable, so back cannot close the dialog
                                            // during the 500 ms wait.
                                            this.progressDialog.setCancelable(false);
                                            this.progressDialog.show();
                                        }
                                    }.execute();
                                } else if (ChannelListAdapter.this.rewardedAd != null && ChannelListAdapter.this.rewardedAd.isLoaded()) {
                                    // Reached when the interstitial is not loaded but the rewarded
                                    // ad is; it runs the same dialog, wait and show sequence with
                                    // the rewarded loader and EvenRowRewardedListener.
                                    new AsyncTask<Void, Void, Void>() {
                                        public ProgressDialog progressDialog;

                                        {
                                            this.progressDialog = new ProgressDialog(ChannelListAdapter.this.activity);
                                        }

                                        @Override // android.os.AsyncTask
                                        public Void doInBackground(Void... params) {
                                            try {
                                                Thread.sleep(500L);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }

                                        @Override // android.os.AsyncTask
                                        public void onPostExecute(Void result) {
                                            super.onPostExecute(result);
                                            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                                                this.progressDialog.dismiss();
                                            }
                                            try {
                                                if (ChannelListAdapter.this.rewardedAd != null) {
                                                    ChannelListAdapter.this.rewardedAd.show(new EvenRowRewardedListener(this));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override // android.os.AsyncTask
                                        public void onPreExecute() {
                                            super.onPreExecute();
                                            this.progressDialog.setTitle("Showing Ads");
                                            this.progressDialog.setMessage("Please Wait...");
                                            this.progressDialog.setCancelable(false);
                                            this.progressDialog.show();
                                        }
                                    }.execute();
                                } else {
                                    // Neither ad is loaded, so the programme list opens at once
                                    // with the channel's name, nameId and image under the keys
                                    // channel_name, channel_nameid and channel_image.
                                    Intent intent = new Intent(ChannelListAdapter.this.activity, ProgrammeListActivity.class);
                                    intent.putExtra("channel_name", channelInfo.name);
                                    intent.putExtra("channel_nameid", channelInfo.nameId);
                                    intent.putExtra("channel_image", channelInfo.image);
                                    ChannelListAdapter.this.activity.startActivity(intent);
                                }
                            } else {
                                // Same launch as above, used when offline or when the interstitial
                                // loader is null.
                                Intent intent2 = new Intent(ChannelListAdapter.this.activity, ProgrammeListActivity.class);
                                intent2.putExtra("channel_name", channelInfo.name);
                                intent2.putExtra("channel_nameid", channelInfo.nameId);
                                intent2.putExtra("channel_image", channelInfo.image);
                                ChannelListAdapter.this.activity.startActivity(intent2);
                            }
                            // Returning here keeps even-row clicks from falling through into the
                            // odd-row code below.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Odd rows, and clicks with no position, mirror the even-row logic with the
                    // two loaders swapped: rewarded first, interstitial as fallback.
                    try {
                        // A null rewarded loader or no connection skips both ads, even if the
                        // interstitial is loaded.
                        if (ChannelListAdapter.this.rewardedAd != null && NetworkUtil.isConnected(ChannelListAdapter.this.activity)) {
                            if (ChannelListAdapter.this.rewardedAd.isLoaded()) {
                                // Same dialog, 500 ms wait and show sequence as the even-row
                                // tasks, here with OddRowRewardedListener.
                                new AsyncTask<Void, Void, Void>() {
                                    public ProgressDialog progressDialog;

                                    {
                                        this.progressDialog = new ProgressDialog(ChannelListAdapter.this.activity);
                                    }

                                    @Override // android.os.AsyncTask
                                    public Void doInBackground(Void... params) {
                                        try {
                                            Thread.sleep(500L);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override // android.os.AsyncTask
                                    public void onPostExecute(Void result) {
                                        super.onPostExecute(result);
                                        if (this.progressDialog != null && this.progressDialog.isShowing()) {
                                            this.progressDialog.dismiss();
                                        }
                                        try {
                                            if (ChannelListAdapter.this.rewardedAd != null) {
                                                ChannelListAdapter.this.rewardedAd.show(new OddRowRewardedListener(this));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override // android.os.AsyncTask
                                    public void onPreExecute() {
                                        super.onPreExecute();
                                        this.progressDialog.setTitle("Showing Ads");
                                        this.progressDialog.setMessage("Please Wait...");
                                        this.progressDialog.setCancelable(false);
                                        this.progressDialog.show();
                                    }
                                }.execute();
                            } else if (ChannelListAdapter.this.interstitialAd != null && ChannelListAdapter.this.interstitialAd.isLoaded()) {
                                // Fallback when the rewarded ad is not loaded but the interstitial
                                // is; it is shown with OddRowInterstitialListener after the same
                                // wait.
                                new AsyncTask<Void, Void, Void>() {
                                    public ProgressDialog progressDialog;

                                    {
                                        this.progressDialog = new ProgressDialog(ChannelListAdapter.this.activity);
                                    }

                                    @Override // android.os.AsyncTask
                                    public Void doInBackground(Void... params) {
                                        try {
                                            Thread.sleep(500L);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override // android.os.AsyncTask
                                    public void onPostExecute(Void result) {
                                        super.onPostExecute(result);
                                        if (this.progressDialog != null && this.progressDialog.isShowing()) {
                                            this.progressDialog.dismiss();
                                        }
                                        try {
                                            if (ChannelListAdapter.this.interstitialAd != null) {
                                                ChannelListAdapter.this.interstitialAd.show(new OddRowInterstitialListener(this));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override // android.os.AsyncTask
                                    public void onPreExecute() {
                                        super.onPreExecute();
                                        this.progressDialog.setTitle("Showing Ads");
                                        this.progressDialog.setMessage("Please Wait...");
                                        this.progressDialog.setCancelable(false);
                                        this.progressDialog.show();
                                    }
                                }.execute();
                            } else {
                                // Neither ad is loaded, so the programme list opens directly with
                                // the same three extras.
                                Intent intent3 = new Intent(ChannelListAdapter.this.activity, ProgrammeListActivity.class);
                                intent3.putExtra("channel_name", channelInfo.name);
                                intent3.putExtra("channel_nameid", channelInfo.nameId);
                                intent3.putExtra("channel_image", channelInfo.image);
                                ChannelListAdapter.this.activity.startActivity(intent3);
                            }
                        } else {
                            // Offline or no rewarded loader: direct launch.
                            Intent intent4 = new Intent(ChannelListAdapter.this.activity, ProgrammeListActivity.class);
                            intent4.putExtra("channel_name", channelInfo.name);
                            intent4.putExtra("channel_nameid", channelInfo.nameId);
                            intent4.putExtra("channel_image", channelInfo.image);
                            ChannelListAdapter.this.activity.startActivity(intent4);
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            });
        } else if (abstractData.dataType == AbstractData.type.ADS) {
            // Ad parity comes from the item's own position field, not from the adapter index; for
            // example, position 3 is odd and loads the secondary native ad, and position 4 loads
            // the primary.
            int adIndex = abstractData.position;
            // A failed holder cast or ad load is printed and swallowed, so binding goes on for
            // other rows.
            try {
                AdsViewHolder adsViewHolder = (AdsViewHolder) viewHolder;
                this.adsViewHolder = adsViewHolder;
                if (adIndex % 2 == 0) {
                    AdsHelper.loadPrimaryNativeAd(this.context, adsViewHolder.container, adsViewHolder.promoImage, adsViewHolder.adsLayout);
                } else {
                    AdsHelper.loadSecondaryNativeAd(this.context, adsViewHolder.container, adsViewHolder.promoImage, adsViewHolder.adsLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner holder for native ad rows; it looks up the container, promo image and native layout
     * once, and these views are handed to AdsHelper when an ad row is bound.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public LinearLayout adsLayout;
        public ImageView promoImage;

        public AdsViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
            this.promoImage = view.findViewById(R.id.img_promo);
            this.adsLayout = view.findViewById(R.id.ll_ads_native);
        }
    }

    /**
     * Counts the shared list directly, so the count changes as soon as the owner changes the list.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
