package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.model.ProfileItem;

import java.util.List;

@Dao
public interface ThemeDao {
    @Query("SELECT * FROM theme_table")
    List<ProfileItem> getAll();

    @Insert
    void insert(ProfileItem item);

    /** The profile with this id becomes the active one and every other one inactive. */
    @Query("UPDATE theme_table SET isActive = (id = :id)")
    void setActive(int id);
}
