package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;

/**
 * Named by the Home tab, which keeps one but calls nothing on it; it holds no query yet.
 */
@Dao
public interface VinDecodeBrandDao {
}
