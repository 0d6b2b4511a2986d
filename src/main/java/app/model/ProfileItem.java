package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved lamp profile: its colour, name, icon, brightness, timer (label and length), sound and
 * whether it is the active one. A row of theme_table.
 */
@Entity(tableName = "theme_table")
public class ProfileItem {
    public int colorId;
    public String themeName;
    public int themeIconId;
    public int brightness;
    public String timeWord;
    public long time;
    public int soundResId;
    public String soundName;
    public boolean isActive;
    @PrimaryKey(autoGenerate = true)
    public int id;

    public ProfileItem(int colorId, String themeName, int themeIconId, int brightness, String timeWord,
                       long time, int soundResId, String soundName, boolean isActive, int id) {
        this.colorId = colorId;
        this.themeName = themeName;
        this.themeIconId = themeIconId;
        this.brightness = brightness;
        this.timeWord = timeWord;
        this.time = time;
        this.soundResId = soundResId;
        this.soundName = soundName;
        this.isActive = isActive;
        this.id = id;
    }
}
