package com.evtavo.diagnosebase.bean

/** An on-board fuel consumption (OBFCM) report's own content (stored as JSON in the report). */
class OBFCMInfo
