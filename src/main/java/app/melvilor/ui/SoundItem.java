package app.melvilor.ui;

/**
 * Plain data holder for one sound entry. Every field except id and title is a resource id.
 */
public class SoundItem {

    public int id;
    public String title;
    public int soundBg;
    public int soundBgPreview;
    public int soundRain;

    public SoundItem(int id, String title, int soundBg, int soundBgPreview, int soundRain) {
        this.id = id;
        this.title = title;
        this.soundBg = soundBg;
        this.soundBgPreview = soundBgPreview;
        this.soundRain = soundRain;
    }
}
