package app.melvilor.ui;

/**
 * Plain data holder for one sound entry. Every field except title is a resource id.
 */
public class SoundItem {

    public int id;
    public String title;
    public int iconResId;
    public int soundResId;
    public int colorResId;

    public SoundItem(int id, String title, int iconResId, int soundResId, int colorResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
        this.soundResId = soundResId;
        this.colorResId = colorResId;
    }
}
