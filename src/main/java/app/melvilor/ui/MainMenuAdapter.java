/*
 * RecyclerView adapter that lists sound items, each with a preview image, a title and a dot
 * marking the selected row. Each view holder is its own click listener. A tap starts MainActivity
 * with the tapped position and plays a slide transition; two seconds later DelayedPositionTask
 * tells the menu activity which sound was picked. The adapter keeps the list and context it was
 * built with, and the listener field must hold a MainMenuSoundListener before any row is tapped.
 */
package app.melvilor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity.MainMenuSoundListener;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.SoundViewHolder> {
    public List<SoundItem> items;
    /**
     * -1 matches no row, so no dot shows until a real position is stored; onBindViewHolder
     * compares each bound position against this value.
     */
    public int selectedPosition = -1;
    public SoundSelectionListener listener;
    public Context context;

    @NonNull
    @Override
    public MainMenuAdapter.SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_menu, parent, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundViewHolder holder, int position) {
        SoundItem item = items.get(position);
        // The null callback means nothing is notified when the image loads or fails.
        Picasso.get()
                .load(item.soundBgPreview)
                .into(holder.imageView, null);
        holder.nameView.setText(item.title);

        holder.dotView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SoundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        public TextView nameView;
        public ImageView dotView;

        public SoundViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_sound_image);
            nameView = itemView.findViewById(R.id.tv_sound_name);
            dotView = itemView.findViewById(R.id.iv_dot);

            itemView.setOnClickListener(MainMenuAdapter.SoundViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            SoundSelectionListener selectionListener = listener;
            int position = getAdapterPosition();
            // The cast requires the listener to be a MainMenuSoundListener; its activity launches
            // the screen and later receives the selection.
            MainMenuSoundListener soundListener = (MainMenuSoundListener) selectionListener;
            // Open the chosen sound, then notify the menu after a delay
            Intent intent = new Intent(soundListener.activity, MainActivity.class);
            intent.putExtra("sound_position", position);
            soundListener.activity.startActivityForResult(intent, 1);
            soundListener.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            // Handler() binds to the looper of the calling UI thread, so the task runs there after
            // 2000 ms; for example, tapping row 3 calls selectSound(3) two seconds later.
            new Handler().postDelayed(new DelayedPositionTask(soundListener, position), 2000L);
        }
    }

    public MainMenuAdapter(Context context, List<SoundItem> items) {
        this.context = context;
        this.items = items;
    }

    public interface SoundSelectionListener {

    }
}
