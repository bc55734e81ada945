package com.evtavo.diagnosebase.utils.report

/** A part of a data stream item that has parts. */
class SubDataStream
