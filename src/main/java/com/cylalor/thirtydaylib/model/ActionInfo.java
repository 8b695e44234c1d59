package com.cylalor.thirtydaylib.model;

/** What an exercise id names: its title and the unit of its count ("s" for a timed one). */
public class ActionInfo {
    public int id;
    public String name;
    public String unit;
}
