package com.evtavo.diagnosebase.utils

import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean
import com.cnlaunch.diagnosemodule.bean.BasicSampleDataStreamBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date

/*
 * Data stream records: the rows of a data stream screen kept in a file (JSON) with the vehicle
 * they were read from. A record doubles as a sample: each row keeps the min/max range it is
 * compared with, which the user may edit.
 */

private fun recordFolder(): File = File(getProjectPath() + "datastream/").apply { mkdirs() }

/** Keeps [rows], read in system [sysName], as a new record; gives its file. */
fun saveDataStreamRecord(sysName: String, rows: List<BasicDataStreamBean>): File {
    val running = DiagnoseCreate.diagnoseRunningInfo
    val array = JSONArray()
    for (row in rows) {
        val range = row.getStandardvalue()?.split(",")
        array.put(
            JSONObject().put("title", row.getTitle()).put("value", row.getValue()).put("unit", row.getUnit())
                .put("min", range?.getOrNull(0).orEmpty()).put("max", range?.getOrNull(1).orEmpty())
        )
    }
    val now = System.currentTimeMillis()
    val record = JSONObject()
        .put("vehicleSoftName", running?.carSoftName.orEmpty())
        .put("softPackageId", running?.softPackageid.orEmpty())
        .put("model", running?.car_series.orEmpty())
        .put("year", running?.year.orEmpty())
        .put("sysName", sysName)
        .put("createDate", now)
        .put("rows", array)
    return File(recordFolder(), "DS_$now.json").apply { writeText(record.toString()) }
}

/** The records kept, newest first. */
fun dataStreamRecords(): List<Pair<File, SampleDSFileInfo>> =
    recordFolder().listFiles().orEmpty().sortedByDescending { it.name }.mapNotNull { file ->
        runCatching {
            val json = JSONObject(file.readText())
            file to SampleDSFileInfo(
                file.name, json.getString("vehicleSoftName"), json.getString("softPackageId"), json.getString("model"),
                json.getString("year"), json.getString("sysName"), Date(json.getLong("createDate"))
            )
        }.getOrNull()
    }

/** The rows of the record in [path]: title, value with unit, and range. */
fun readRecordRows(path: String): List<BasicSampleDataStreamBean> {
    val json = JSONObject(File(path).readText())
    val rows = json.getJSONArray("rows")
    return List(rows.length()) {
        val row = rows.getJSONObject(it)
        BasicSampleDataStreamBean(json.getString("sysName"), row.getString("title"), row.getString("min"), row.getString("max"))
    }
}

/** The values of the record in [path], in row order ("780 rpm"). */
fun readRecordValues(path: String): List<String> {
    val rows = JSONObject(File(path).readText()).getJSONArray("rows")
    return List(rows.length()) { rows.getJSONObject(it).let { row -> (row.getString("value") + " " + row.getString("unit")).trim() } }
}

/** Writes the ranges of [rows] back into the record in [path]. */
fun saveRecordRanges(path: String, rows: List<BasicSampleDataStreamBean>) {
    val json = JSONObject(File(path).readText())
    val array = json.getJSONArray("rows")
    rows.forEachIndexed { i, row -> array.getJSONObject(i).put("min", row.min).put("max", row.max) }
    File(path).writeText(json.toString())
}
