/*
 * Feeds a RecyclerView one row per sound, showing its preview image and its title. A tap on a row
 * is reported to an ItemClickListener with the row's adapter position. Row views are inflated with
 * the context passed at construction. The sound list is kept by reference, not copied.
 */
package d.d.a.a.a.a.sounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import app.melvilor.ui.SoundItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SoundAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the first tap, because each view holder calls it directly.
     */
    public ItemClickListener listener;

    public SoundAdapter(Context context, List<SoundItem> sounds) {
        this.context = context;
        this.sounds = sounds;
    }

    public List<SoundItem> sounds;
    public Context context;

    /**
     * This is an inner class, so its click handler can read the enclosing adapter's listener
     * field.
     */
    public class SoundViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public ImageView image;
        public TextView name;

        public SoundViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.iv_sound_image);
            name = (TextView) itemView.findViewById(R.id.tv_sound_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while a row is being removed, and the
            // listener receives that value unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_sound, parent, false);
        SoundViewHolder vh = new SoundViewHolder(view); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get the data according to position
        SoundViewHolder viewHolder = (SoundViewHolder) holder;
        SoundItem sound = sounds.get(position);
        // soundBgPreview is passed to Picasso as a drawable resource id. The null argument means
        // no callback is run when loading completes.
        Picasso.get().load(sound.soundBgPreview).into(viewHolder.image, null);
        viewHolder.name.setText(sound.title);
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Receives the index of the tapped row in sounds.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }

}
