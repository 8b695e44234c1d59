/*
 * Holds the settings that FaqLoader and the FAQ screens read: asset base path, FAQ groups,
 * listener, footer string resource and text handler. The nested Builder starts from fixed defaults
 * and collects groups and settings through chained setters. Its build method hands those values to
 * the private constructor, and the built object exposes getters only.
 */
package faq;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.cylalor.faqlib.vo.FAQGroup;

import java.util.ArrayList;
import java.util.List;

import wh.FaqTextFilter;
import wh.FaqTextHandler;
import zh.FaqItem;

/**
 * Configuration for FAQ library display
 */
public class FaqConfig {
    private boolean singleFile;
    private int themeColor;
    private String basePath;
    private List<FAQGroup> groups;
    private FaqListener listener;
    private int footerResId;
    private FaqTextHandler stringHandler;
    private String[] stringKeys;
    private boolean rtlLayout;

    public interface FaqListener {
        Context provideContext(Context context);
        void onActivitySetup(Activity activity);
        void onItemSelected(Context context, String id, String title);
        void applyResources(Context context, Resources resources);
    }

    public static class Builder {
        /**
         * Defaults kept unless a setter overrides them: single-file assets, left-to-right layout
         * and DefaultFaqHandler for string processing; stringKeys stays null.
         */
        private int themeColor = 0xFF00BC73;
        private String basePath = "";
        /**
         * build passes this same list to the config, so groups added after build also show up in
         * the built object's getGroups.
         */
        private List<FAQGroup> groups = new ArrayList<>();
        private FaqListener listener;
        private int footerResId = 0;
        private boolean singleFile = true;
        private FaqTextHandler stringHandler = new DefaultFaqHandler();
        private String[] stringKeys;
        private boolean rtlLayout = false;

        public Builder setBasePath(String path) {
            this.basePath = path;
            return this;
        }

        public Builder addGroup(int groupId, String label, String description, List<FaqItem> items) {
            // The label fills both the second and the fourth constructor slot; FaqLoader rebuilds
            // groups with the translated title second and the title key fourth, so here the label
            // doubles as the key looked up in the parsed strings.
            groups.add(new FAQGroup(groupId, label, description, label, items));
            return this;
        }

        public Builder setStringKeys(String[] keys) {
            this.stringKeys = keys;
            return this;
        }

        public Builder setListener(FaqListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 0 means no footer, because DefaultFaqHandler.loadFooter only reads the string when this
         * id is non-zero.
         */
        public Builder setFooterResId(int resId) {
            this.footerResId = resId;
            return this;
        }

        public FaqConfig build() {
            return new FaqConfig(themeColor, footerResId, basePath, groups, listener, singleFile, stringKeys, stringHandler, rtlLayout, null);
        }
    }

    private FaqConfig(int themeColor, int footerResId, String basePath, List<FAQGroup> groups,
                      FaqListener listener, boolean singleFile, String[] stringKeys,
                      FaqTextHandler stringHandler, boolean rtlLayout, FaqTextFilter filter) {
        this.singleFile = singleFile;
        this.themeColor = themeColor;
        this.basePath = basePath;
        this.footerResId = footerResId;
        this.groups = groups;
        this.listener = listener;
        this.stringHandler = stringHandler;
        this.stringKeys = stringKeys;
        this.rtlLayout = rtlLayout;
    }

    public FaqTextFilter getDefaultHandler() {
        return null;
    }

    public FaqTextHandler getStringHandler() {
        return stringHandler;
    }

    public FaqListener getListener() {
        return listener;
    }

    public String getBasePath() {
        return basePath;
    }

    public List<FAQGroup> getGroups() {
        return groups;
    }

    public String[] getStringKeys() {
        return stringKeys;
    }

    public int getFooterResId() {
        return footerResId;
    }

    public boolean isRtlLayout() {
        return rtlLayout;
    }

    /**
     * When true, FaqLoader reads the whole locale file at the base path; when false, it opens that
     * path with _strings.xml appended.
     */
    public boolean isSingleFile() {
        return singleFile;
    }
}
