package com.belrelix.dollarfix.df51.service.scene

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.evtavo.baisc.db.EvtaVoDBManager

/** One reading of a performance run: [time] ms after the start, speed km/h, engine rpm. */
class SpeedClockSample(val time: Long, val speed: Int, val rpm: Int)

/** A saved performance run: when it started and its readings (the row's data, as JSON). */
class SpeedClockRun(val id: Long, val time: Long, val samples: List<SpeedClockSample>) {
    val duration: Long get() = samples.lastOrNull()?.time ?: 0
    val maxSpeed: Int get() = samples.maxOfOrNull { it.speed } ?: 0
}

private class SpeedClockData(val samples: List<SpeedClockSample>)

/** The performance runs in the database's speed_clock table (user_id, time, data, online_id). */
object SpeedClockStore {
    private val db get() = EvtaVoDBManager.db.openHelper.writableDatabase

    /** Keeps a run of [userId] ("" when signed out) that started at [time]; its row id. */
    fun save(userId: String, time: Long, samples: List<SpeedClockSample>): Long {
        val values = ContentValues()
        values.put("user_id", userId)
        values.put("time", time)
        values.put("data", Gson().toJson(SpeedClockData(samples)))
        values.put("online_id", 0)
        return db.insert("speed_clock", SQLiteDatabase.CONFLICT_NONE, values)
    }

    /** The runs of [userId], newest first. */
    fun list(userId: String): List<SpeedClockRun> =
        query("SELECT id, time, data FROM speed_clock WHERE user_id = ? ORDER BY time DESC", userId)

    fun get(id: Long): SpeedClockRun? = query("SELECT id, time, data FROM speed_clock WHERE id = ?", id).firstOrNull()

    private fun query(sql: String, arg: Any): List<SpeedClockRun> {
        val runs = ArrayList<SpeedClockRun>()
        db.query(sql, arrayOf(arg)).use { c ->
            while (c.moveToNext()) {
                val data = Gson().fromJson(c.getString(2), SpeedClockData::class.java)
                runs.add(SpeedClockRun(c.getLong(0), c.getLong(1), data.samples))
            }
        }
        return runs
    }
}
