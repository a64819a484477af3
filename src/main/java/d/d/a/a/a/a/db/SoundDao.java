package d.d.a.a.a.a.db;

import relax.sleep.sounds.app.core.common.SoundImage;

import java.util.List;

public interface SoundDao {
    void insert(SoundImage sound);

    void delete(SoundImage sound);

    List<SoundImage> getAll();
}
