/*
 * Serializable data holder for one exercise. Every String and List field starts out empty rather
 * than null, so a freshly built instance can be read, or have entries added to its lists, without
 * null checks.
 */
package exercise;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.exercise.CoachTip;

/**
 * Full description of one exercise: texts, unit ("s" = seconds, otherwise repetitions), media,
 * coach tips, animation frames and calorie data.
 */
public class ActionInfo implements Serializable {
    public int id;
    public String name = "";
    public String description = "";
    public String unit = "";
    public String imagePath = "";
    public String resourcePath = "";
    public boolean alternation;
    public int speed;
    public String videoUrl = "";
    public List<CoachTip> coachTips = new ArrayList<>();
    public List<Integer> groupActions = new ArrayList<>();
    public String equipment = "";
    public List<String> tags = new ArrayList<>();
    public int level;
    public int defaultTime;
    public List<FrameInfo> frames = new ArrayList<>();
    public String soundPath = "";
    public List<String> bodyParts = new ArrayList<>();
    public double calories;
    public String instructions = "";
}
