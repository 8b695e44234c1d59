package model;

/** A tip (article) of the Discover page; liked is 1 when the user liked it. */
public class TipInfo {
    public int id;
    public String title;
    public String excerpt;
    public String imageUrl;
    public int liked;
}
