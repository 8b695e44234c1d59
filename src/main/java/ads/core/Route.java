/*
 * A UiPrefs that collects AdListener points and segments, plus separate first and last references.
 * fromSource builds a route from CardData.
 */
package ads.core;

import ads.listener.AdListener;

import java.util.ArrayList;
import java.util.List;

public class Route extends UiPrefs {

    public final List points = new ArrayList<>();
    public final List segments = new ArrayList<>();
    public AdListener first;
    public AdListener last;

    public static Route create() {
        return new Route();
    }

    /**
     * The id is always copied. The point, the x offset (with y fixed at 0.0f) and the order are
     * copied only when the source has a point label; otherwise the route has no points.
     */
    public static Route fromSource(CardData source) {
        Route route = Route.create();
        route.setId(source.getId());

        String firstShortcutLabel = source.getPointLabel();
        if (firstShortcutLabel != null) {
            AdListener firstShortcut = AdListener.fromLabel(firstShortcutLabel, source.getCategory(), source.getKind());
            route.addPoint(firstShortcut);
            route.getOffset().set(source.getOffset(), 0.0f);
            route.order = source.order;
        }
        return route;
    }

    /**
     * Returns a shallow copy, so adding to the result leaves the route's own list unchanged.
     * getPoints does the same.
     */
    public List getSegments() {
        return new ArrayList<>(segments);
    }

    public AdListener getLast() {
        return last;
    }

    public AdListener getFirst() {
        return first;
    }

    public List getPoints() {
        return new ArrayList<>(points);
    }

    public void addSegment(AdListener segment) {
        this.segments.add(segment);
    }

    public void addPoint(AdListener point) {
        this.points.add(point);
    }

    /**
     * first and last are not linked to the points list, and addPoint does not update them.
     */
    public void setLast(AdListener last) {
        this.last = last;
    }

    public void setFirst(AdListener first) {
        this.first = first;
    }
}
