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
}
