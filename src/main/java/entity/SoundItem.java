package entity;

/** A sound of the sound screen: its name, its image and its raw resource. */
public final class SoundItem {
    public final String name;
    public final int imageResId;
    public final int soundResId;

    public SoundItem(String name, int imageResId, int soundResId) {
        this.name = name;
        this.imageResId = imageResId;
        this.soundResId = soundResId;
    }
}
