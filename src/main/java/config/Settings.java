package config;

/** Window and layout settings that DisplayProvider builds from the display's size. */
public class Settings {
    public float heightWeight;
    public float widthWeight;
    public int maxHeight;
    public int maxWidth;
    public int gravity;
    public int windowFlags;
    public int windowWidth;
    public int windowHeight;
    public Boolean backgroundEnabled;
    public Boolean animate;
    public Boolean autoDismiss;
}
