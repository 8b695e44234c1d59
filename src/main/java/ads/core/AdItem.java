/*
 * Mutable record for one ad element: a type and name fixed at construction, a parent link and
 * child list forming a tree, a list of event settings, and many optional flags and numeric
 * attributes. Numeric attributes other than count start at -1 as an "unset" marker. Boolean flags
 * start as null, so callers can tell "not provided" apart from false. The list fields are public
 * and handed out live, except copyItems, which returns a fresh copy.
 */
package ads.core;

import com.my.target.l_2;

import java.util.ArrayList;

public final class AdItem {

    public final String type;
    public final String name;
    /**
     * Each item gets its own store, built from TrackingEvent.EMPTY at construction; it cannot be
     * replaced later.
     */
    public final EventTracker2 store;
    /**
     * addChild appends here without touching the child's parent field, so callers must set parent
     * separately if they need the back link.
     */
    public final ArrayList children;
    /**
     * Holds Setting objects: findEventsByType casts every element, so anything else added through
     * this public field would make that method throw ClassCastException.
     */
    public final ArrayList events;

    public AdSettings2 settings;
    public String title;
    public String url;
    public l_2 banner;
    /**
     * Null until setItems or addItems is called; addItems keeps the first list it receives by
     * reference, so later appends also change the caller's list.
     */
    public ArrayList items;
    public ArrayList tags;
    /**
     * Boxed flags: null means the value was never provided, which differs from an explicit false.
     */
    public Boolean consumed;
    public Boolean bound;
    public Boolean dirty;
    public Boolean active;
    public Boolean hidden;
    public Boolean expanded;
    public Boolean finished;
    /**
     * Primitive flags cannot be unset and default to false.
     */
    public boolean enabled;
    public boolean loaded;
    public Boolean playable;
    public Boolean skippable;
    public Boolean closable;
    public Boolean clickable;
    public AdItem parent;
    public Boolean primary;
    /**
     * Unlike the other ints, count is not given a sentinel and starts at 0.
     */
    public int count;
    public int position;
    public int rank;
    public int priority;
    public int order;
    public int delay;
    public float ratio;
    public float scale;
    public float offset;

    public static AdItem create(String type, String name) {
        return new AdItem(type, name);
    }

    /**
     * Same as create with a null type, so the type field stays null for items built this way.
     */
    public static AdItem createSimple(String name) {
        return create(null, name);
    }

    public AdItem(String type, String name) {
        this.children = new ArrayList<>();
        this.events = new ArrayList<>();
        this.store = EventTracker2.create(TrackingEvent.EMPTY);

        // -1 (or -1.0f for floats) marks each of these as "not set", because 0 can be a real
        // position, delay or ratio.
        this.position = -1;
        this.rank = -1;
        this.priority = -1;
        this.order = -1;
        this.delay = -1;
        this.ratio = -1.0f;
        this.scale = -1.0f;
        this.offset = -1.0f;

        this.type = type;
        this.name = name;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Boolean getConsumed() {
        return consumed;
    }

    public void setClickable(Boolean clickable) {
        this.clickable = clickable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getOffset() {
        return offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSkippable(Boolean skippable) {
        this.skippable = skippable;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlayable(Boolean playable) {
        this.playable = playable;
    }

    public Boolean getClickable() {
        return clickable;
    }

    public void setClosable(Boolean closable) {
        this.closable = closable;
    }

    public Boolean getSkippable() {
        return skippable;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public Boolean getPlayable() {
        return playable;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public Boolean getClosable() {
        return closable;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setBound(Boolean bound) {
        this.bound = bound;
    }

    public int getCount() {
        return count;
    }

    public EventTracker2 getStore() {
        return store;
    }

    public int getOrder() {
        return order;
    }

    public int getDelay() {
        return delay;
    }

    public ArrayList getChildren() {
        return children;
    }

    public ArrayList getTags() {
        return tags;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Boolean getActive() {
        return active;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getPriority() {
        return priority;
    }

    public l_2 getBanner() {
        return banner;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Shallow copy: the list is new but its elements are shared. A null list stays null, so
     * callers can tell "no items" apart from an empty list.
     */
    public ArrayList copyItems() {
        if (items != null) {
            return new ArrayList<>(items);
        } else {
            return null;
        }
    }

    /**
     * Exact, case-sensitive match on the setting's name, returned in insertion order; e.g. events
     * named click, view, click queried with "click" give both click entries. A null eventType
     * throws NullPointerException, and no match gives an empty list, never null.
     */
    public ArrayList findEventsByType(String eventType) {
        ArrayList list = new ArrayList<>();
        for (Object item : events) {
            Setting event = (Setting) item;
            if (eventType.equals(event.getName())) {
                list.add(event);
            }
        }

        return list;
    }

    public AdSettings2 getSettings() {
        return settings;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public AdItem getParent() {
        return parent;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public Boolean getBound() {
        return bound;
    }

    public float getRatio() {
        return ratio;
    }

    public float getScale() {
        return scale;
    }

    public void setBanner(l_2 banner) {
        this.banner = banner;
    }

    public void setSettings(AdSettings2 settings) {
        this.settings = settings;
    }

    public void addChild(AdItem item) {
        children.add(item);
    }

    public void addEvent(Setting event) {
        events.add(event);
    }

    public void setDirty(Boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * On the first call the argument is adopted as-is, even if null. Later calls append, and a
     * null argument is ignored. For example, addItems([a]) then addItems([b, c]) leaves items as
     * [a, b, c] in the first list object.
     */
    public void addItems(ArrayList items) {
        if (this.items == null) {
            this.items = items;
            return;
        }

        if (items != null) {
            this.items.addAll(items);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setConsumed(Boolean consumed) {
        this.consumed = consumed;
    }

    public void setTags(ArrayList tags) {
        this.tags = tags;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getDirty() {
        return dirty;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

}
