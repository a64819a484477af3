/*
 * Storage contract for sound items: add or replace, remove, and list all.
 */
package d.d.a.a.a.a.db;

import app.melvilor.ui.SoundItem;

import java.util.List;

public interface SoundDao {
    void insert(SoundItem sound);

    void delete(SoundItem sound);

    List<SoundItem> getAll();
}
