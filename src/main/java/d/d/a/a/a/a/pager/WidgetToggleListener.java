/*
 * Handles a tap on a pager page by switching the activity's controls between shown and gone.
 */
package d.d.a.a.a.a.pager;

import android.view.View;
import android.widget.RelativeLayout;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

public class WidgetToggleListener implements View.OnClickListener {
    public final SoundPagerAdapter pagerAdapter;
    public final int index;

    public WidgetToggleListener(SoundPagerAdapter pagerAdapter, int index) {
        this.pagerAdapter = pagerAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException unless the adapter's listener is a
        // MainActivity.PageClickListener.
        MainActivity.PageClickListener listener = (MainActivity.PageClickListener) this.pagerAdapter.listener;
        MainActivity activity = listener.activity;
        final RelativeLayout allWidgets = (RelativeLayout) activity.findViewById(R.id.rl_all_widgets);
        // Both views take their new state from the container's visibility before it flips, so they
        // end up matching: visible becomes gone, and anything else becomes visible.
        listener.widget.setVisibility(allWidgets.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        allWidgets.setVisibility(allWidgets.getVisibility() == View.VISIBLE ?  View.GONE : View.VISIBLE);
    }
}
