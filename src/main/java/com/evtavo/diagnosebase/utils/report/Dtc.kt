package com.evtavo.diagnosebase.utils.report

/** A fault code in a report, with its description, causes and repair advice. */
class Dtc(
    val id: String,
    val code: String,
    val faultDescription: String,
    val status: String,
    val showSystem: String,
    val description: String,
    val reason: String,
    val advice: String,
)
