package com.cylalor.faqlib.vo;

import java.util.List;

import zh.FaqItem;

/**
 * A group of FAQ entries. In a configured group, title and description are the keys of their texts
 * in the FAQ strings; FaqLoader builds loaded groups whose title and description are the texts.
 */
public class FAQGroup {
    private final int id;
    private final String title;
    private final String description;
    private final String titleKey;
    private final List<FaqItem> items;

    public FAQGroup(int id, String title, String description, String titleKey, List<FaqItem> items) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.titleKey = titleKey;
        this.items = items;
    }

    public int getId() {
        return id;
    }

    /** The title as configured (its key), or as loaded (its text). */
    public String getTitle() {
        return title;
    }

    public String getTitleKey() {
        return titleKey;
    }

    /**
     * The description as configured, which is the key of the description text.
     */
    public String getDescriptionKey() {
        return description;
    }

    public List<FaqItem> getItems() {
        return items;
    }
}
