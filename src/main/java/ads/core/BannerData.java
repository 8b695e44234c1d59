/*
 * Abstract holder for one banner's display and tracking data: text fields, media links, sizes,
 * flags and two AdListener trackers. All of these are public and mutable, with plain getters and
 * setters that store values as given. Construction fixes three collaborators: the GridParams
 * config, an AdSettings4 from newInstance, and a SubscriptionProvider built from that config. The
 * only accessor with logic is getCtaText, which fills in a button label when none was set.
 */
package ads.core;

import com.my.target.l_2;

import tracking.AdListener;

public abstract class BannerData {

    /**
     * Assigned once in the constructor; adEvents is derived from this same adConfig, so the two
     * always belong together.
     */
    public final GridParams adConfig;
    public final AdSettings4 settings;
    public final SubscriptionProvider adEvents;

    /**
     * These strings start empty rather than null, so readers can call methods on them before any
     * setter runs, unless a setter later stores null.
     */
    public String title = "";
    public String description = "";
    public String domain = "";
    public String appId = "";
    public String url = "";
    public String adTag = "";
    public String subtitle = "";
    /**
     * Defaults to "web"; getCtaText compares this value with "store" to choose its fallback label.
     */
    public String format = "web";
    public String extraData = "";
    /**
     * Unlike the strings above, this field and the next two start as null until set.
     */
    public String advertisingLabel;
    public String trackingLink;
    public String category;
    public Flags status = Flags.LARGE_SIZE;
    public boolean closeable = false;
    public boolean autoPlay = false;
    public boolean hidden = false;
    public int repeatCount = 0;
    /**
     * Null here means no label was set, and getCtaText then supplies a default.
     */
    public String ctaText;

    public String deepLink;

    public AdSettings2 playableBanner;
    public String videoUrl = "";
    public String endCard = "";
    /**
     * Starts true, unlike the other boolean flags, which start false.
     */
    public boolean enabled = true;

    public l_2 videoBanner;

    public String packageName;
    public float scaleFactor;
    public String statusText;
    public String iconUrl;

    /**
     * Sizes, rating and position are primitives that read as 0 until set.
     */
    public int width;
    public int height;
    public float rating;
    public int position;

    public AdListener impressionTracker;
    public AdListener clickTracker;

    /**
     * Delegates with GridParams.EMPTY, so a banner built this way still gets settings and
     * adEvents.
     */
    public BannerData() {
        this(GridParams.EMPTY);
    }

    /**
     * adConfig is final, so a banner cannot later be moved to another config; adEvents is built
     * from the same argument.
     */
    public BannerData(GridParams adConfig) {
        this.adConfig = adConfig;
        settings = AdSettings4.newInstance();
        adEvents = SubscriptionProvider.create(adConfig);
    }

    public String getAppId() {
        return appId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final GridParams getAdConfig() {
        return adConfig;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getUrl() {
        return url;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public Flags getStatus() {
        return status;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns ctaText whenever it is non-null, even if it is empty; otherwise returns "Install"
     * when format equals "store", else "Visit". Example: with ctaText null and format "store" the
     * result is "Install"; with the default format "web", or a null format, it is "Visit".
     */
    public String getCtaText() {
        return ctaText != null ? ctaText : "store".equals(format) ? "Install" : "Visit";
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setEndCard(String endCard) {
        this.endCard = endCard;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Changes the fallback label that getCtaText returns when no ctaText is set.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAdvertisingLabel() {
        return advertisingLabel;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    /**
     * Returns the instance made at construction; there is no setter for it or for adEvents.
     */
    public AdSettings4 getSettings() {
        return settings;
    }

    public int getHeight() {
        return height;
    }

    public int getPosition() {
        return position;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWidth() {
        return width;
    }

    public AdListener getClickTracker() {
        return clickTracker;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setAdvertisingLabel(String advertisingLabel) {
        this.advertisingLabel = advertisingLabel;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public String getEndCard() {
        return endCard;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public AdListener getImpressionTracker() {
        return impressionTracker;
    }

    public l_2 getVideoBanner() {
        return videoBanner;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public String getFormat() {
        return format;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public AdSettings2 getPlayableBanner() {
        return playableBanner;
    }

    /**
     * Stored as given; getVideoBanner returns null until this is called.
     */
    public void setVideoBanner(l_2 videoBanner) {
        this.videoBanner = videoBanner;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setStatus(Flags status) {
        this.status = status;
    }

    public float getRating() {
        return rating;
    }

    public void setPlayableBanner(AdSettings2 playableBanner) {
        this.playableBanner = playableBanner;
    }

    public SubscriptionProvider getAdEvents() {
        return adEvents;
    }

    /**
     * Both trackers start null, so callers of getClickTracker and getImpressionTracker must handle
     * that case.
     */
    public void setClickTracker(AdListener clickTracker) {
        this.clickTracker = clickTracker;
    }

    public String getCategory() {
        return category;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImpressionTracker(AdListener AdListener) {
        this.impressionTracker = AdListener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }


}
