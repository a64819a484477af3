/*
 * Dialog that lists all sounds. Picking one moves the main screen's pager to that sound, refreshes
 * the screen and closes the dialog. The caller must set the sounds field before the view is
 * created, because both the list adapter and the tap handler read it.
 */
package d.d.a.a.a.a.sounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import app.melvilor.ui.SoundItem;

import java.util.List;

public class SoundDialogFragment extends DialogFragment {

    public List<SoundItem> sounds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sound_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView rvSounds = (RecyclerView) view.findViewById(R.id.rvSounds);
        // getActivity gives the adapter its inflation context, so the fragment must be attached at
        // this point.
        SoundAdapter soundAdapter = new SoundAdapter(getActivity(), sounds);
        soundAdapter.listener = new SoundAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The sound is matched by id, not position, so this list and the activity's
                // soundList may be in different orders. If no id matches, the pager stays where it
                // is, but the screen still refreshes and the dialog still closes.
                SoundItem sound = sounds.get(pos);
                // The cast assumes the host activity is MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();
                for (int i = 0; i < mainActivity.soundList.size(); i++) {
                    SoundItem s = mainActivity.soundList.get(i);
                    if (sound.id == s.id) {
                        // the pager has an extra page in front of the first sound
                        mainActivity.pager.setCurrentItem(i + 1, false);
                        break;
                    }
                }
                mainActivity.refreshUi();
                dismiss();
            }
        };
        rvSounds.setAdapter(soundAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
