/*
 * Gives a ViewPager one image page per sound, plus a copy of the last sound before the first and a
 * copy of the first after the last, so swiping can loop. toRealPosition maps each pager position
 * to a list index. Each page's tap reaches the activity through the listener field.
 */
package d.d.a.a.a.a.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import app.melvilor.ui.SoundItem;

import java.util.List;

public class SoundPagerAdapter extends PagerAdapter {

    public SoundPagerAdapter(List<SoundItem> sounds) {
        this.sounds = sounds;
    }

    /**
     * Must be set before any page is tapped, because the tap handler casts and dereferences it.
     */
    public PageListener listener;
    public List<SoundItem> sounds;

    // one extra page at each end so the pager can wrap around
    @Override
    public int getCount() {
        return sounds.size() == 0 ? 0 : sounds.size() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // each page shows its sound's background; a tap shows or hides the controls
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_page, container, false);
        // The page image is a drawable resource id taken from the mapped sound, so each padding
        // page shows the same image as the sound it copies.
        page.setImageResource(sounds.get(toRealPosition(position)).soundBg);
        page.setOnClickListener(new WidgetToggleListener(this, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int realCount() {
        return sounds.size();
    }

    /**
     * With 3 sounds the pager has 5 positions: 0 maps to 2, 4 maps to 0, and 1 to 3 map to 0 to 2.
     * With an empty list getCount is 0, so no page asks for a mapping.
     */
    public int toRealPosition(int position) {
        if (position == 0) {
            return realCount() - 1;
        } else if (position == (realCount() + 1)) {
            return 0;
        } else {
            return position - 1;
        }
    }

    /**
     * Declares no methods. WidgetToggleListener casts it to MainActivity.PageClickListener.
     */
    public interface PageListener {

    }
}
