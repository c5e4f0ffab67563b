package unnamed;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.TVGuideApp;

public class ChannelRecord extends RealmBase implements ChannelRecordAccessor {
    public String appKey;
    public String channelId;
    public String description;
    public String genre;
    public String logoUrl;
    public int position;
    public String streamUrl;
    public String subtitle;
    public int sortOrder;
    public String thumbnail;
    public String title;
    public boolean selected;

    public ChannelRecord() {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        setAppKey(TVGuideApp.apiKey + "");
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public String getStreamUrl() {
        return this.streamUrl;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public String getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public String getAppKey() {
        return this.appKey;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getLogoUrl() {
        return this.logoUrl;
    }

    @Override
    public String getGenre() {
        return this.genre;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setAppKey(String str) {
        this.appKey = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setLogoUrl(String str) {
        this.logoUrl = str;
    }

    public void setThumbnail(String str) {
        this.thumbnail = str;
    }

    public void setStreamUrl(String str) {
        this.streamUrl = str;
    }

    public void setGenre(String str) {
        this.genre = str;
    }

    public void setSortOrder(int i) {
        this.sortOrder = i;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public ChannelRecord(String str, String str2, String str3, String str4, String str5, String str6, int i, String str7, String str8, int i2) {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        setAppKey(TVGuideApp.apiKey + "");
        setChannelId(str);
        setDescription(str2);
        setStreamUrl(str3);
        setGenre(str4);
        setTitle(str5);
        setSubtitle(str6);
        setSortOrder(i);
        setLogoUrl(str7);
        setThumbnail(str8);
        setPosition(i2);
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
