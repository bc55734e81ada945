/*
 * Two kinds of log: plain diagnose and specific diagnose.
 */
package com.evtavo.baisc.utils

enum class LogType {

    TYPE_DIAGNOSE_LOG,

    TYPE_SPECIFIC_DIAGNOSE_LOG
}
