package com.evtavo.diagnosebase.utils.report

/** One block of a diagnosis report: its [type] (CloudDataType) and its [content] as JSON. */
class CloudData(val type: Int, val content: String)
