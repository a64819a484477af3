package d.d.a.a.a.a.sounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.n.b.l;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import relax.sleep.sounds.app.core.common.SoundImage;

import java.util.List;

public class SoundDialogFragment extends l {

    public List<SoundImage> sounds;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sound_dialog, container, false);
    }

    @Override
    public void d0(View view, Bundle savedInstanceState) {
        RecyclerView rvSounds = (RecyclerView) view.findViewById(R.id.rvSounds);
        SoundAdapter soundAdapter = new SoundAdapter(g(), sounds);
        soundAdapter.listener = new SoundAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                SoundImage sound = sounds.get(pos);
                MainActivity mainActivity = (MainActivity) g();
                for (int i = 0; i < mainActivity.soundList.size(); i++) {
                    SoundImage s = mainActivity.soundList.get(i);
                    if (sound.id == s.id) {
                        // the pager has an extra page in front of the first sound
                        mainActivity.viewPager.v(i + 1, false);
                        break;
                    }
                }
                mainActivity.refreshUi();
                v0(false, false);
            }
        };
        rvSounds.setAdapter(soundAdapter);
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
    }
}
