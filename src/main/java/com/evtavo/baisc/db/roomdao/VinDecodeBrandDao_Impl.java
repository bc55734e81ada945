package com.evtavo.baisc.db.roomdao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the shape Room 2.6's annotation processor generates for a DAO without
 * methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VinDecodeBrandDao_Impl implements VinDecodeBrandDao {
  private final RoomDatabase __db;

  public VinDecodeBrandDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
