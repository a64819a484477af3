package d.d.a.a.a.a.sounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import relax.sleep.sounds.app.core.common.SoundImage;
import d.e.a.t;

import java.util.List;

public class SoundAdapter extends RecyclerView.e_2 {
    public ItemClickListener listener;

    public SoundAdapter(Context context, List<SoundImage> sounds) {
        this.context = context;
        this.sounds = sounds;
    }

    public List<SoundImage> sounds;
    public Context context;

    public class SoundViewHolder extends RecyclerView.a0 implements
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
            listener.onItemClick(e());
        }
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_sound, parent, false);
        SoundViewHolder vh = new SoundViewHolder(view); // pass the view to View Holder
        return vh;
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        // get the data according to position
        SoundViewHolder viewHolder = (SoundViewHolder) holder;
        SoundImage sound = sounds.get(position);
        t.d().e(sound.soundBgPreview).a(viewHolder.image, null);
        viewHolder.name.setText(sound.name);
    }

    @Override
    public int a() {
        return sounds.size();
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

}
