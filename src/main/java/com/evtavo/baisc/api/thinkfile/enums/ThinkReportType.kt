package com.evtavo.baisc.api.thinkfile.enums

/**
 * Kind of a diagnosis report; stored and sent by name. The ELM327 (OBD) screens' reports are the
 * ones whose name contains "ELM".
 */
enum class ThinkReportType {
    UNDEFINED,
    IMAGE,
    PDF,
    ADAS,
    DATASTREAMS,
    FAULT_CODE,
    ALL_SYSTEM_DIAGNOSE,
    DATA_STREAM_RECORD,
    OBD,
    OBFCM,
    ELM_OBD_SCAN,
    ELM_Smog_Test,
    ELM_Freeze_Frame,
    ELM_Data_Stream,
    ELM_OnBoard_Monitoring_Test,
    ELM_O2_Sensor_Monitor,
    ELM_Vehicle_Information
}
