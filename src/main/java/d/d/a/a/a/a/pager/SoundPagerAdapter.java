package d.d.a.a.a.a.pager;

import relax.sleep.sounds.app.core.common.SoundImage;

import java.util.List;

public class SoundPagerAdapter extends c.y.a.a {

    public SoundPagerAdapter(List<SoundImage> sounds) {
        this.sounds = sounds;
    }

    public PageListener listener;
    public List<SoundImage> sounds;

    // one extra page at each end so the pager can wrap around
    @Override
    public int a() {
        return sounds.size() == 0 ? 0 : sounds.size() + 2;
    }

    public int realCount() {
        return sounds.size();
    }

    public int toRealPosition(int position) {
        if (position == 0) {
            return realCount() - 1;
        } else if (position == (realCount() + 1)) {
            return 0;
        } else {
            return position - 1;
        }
    }

    public interface PageListener {

    }
}
