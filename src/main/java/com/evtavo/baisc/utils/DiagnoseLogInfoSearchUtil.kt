package com.evtavo.baisc.utils

import com.evtavo.baisc.api.diagnose.bean.DiagnoseLogFileInfo
import java.io.File

/** Finds the diagnosis logs kept on the phone. */
object DiagnoseLogInfoSearchUtil {
    /**
     * The logs of [type] in the logs folder, oldest first; a log is named
     * "DIAG_<deviceSN>_<make>_<createDate>.log".
     */
    fun getDiagnoseLogFileList(type: LogType): List<DiagnoseLogFileInfo> =
        FileUtils.listFilesInDir(PathUtils.getLogsPath(type.ordinal, 0))
            .filter { it.name.startsWith("DIAG_") }
            .sortedBy { it.lastModified() }
            .map { file ->
                val parts = file.nameWithoutExtension.split('_')
                DiagnoseLogFileInfo().apply {
                    filename = file.name
                    fullFilePath = file.path
                    deviceSN = parts.getOrNull(1)
                    make = parts.getOrNull(2)
                    createDate = parts.getOrNull(3)
                }
            }
}
