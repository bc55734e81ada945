package com.belrelix.dollarfix.basic.elm327job

import com.belrelix.dollarfix.basic.manager.LinkIO
import com.belrelix.dollarfix.elm327.util.ELMErrorCodeUtil

/**
 * The error of an OBD reply: the job's own (STOPPED, TIMEOUT, DISCONNECTED), else the
 * interpreter's as ELMErrorCodeUtil reads it (NO DATA, UNABLE TO CONNECT, NOT SUPPORTED, ...);
 * null when the reply holds data.
 */
internal fun errorOf(reply: LinkIO.ElmReply): String? =
    if (reply.errorCode in LinkIO.LOCAL_ERRORS) reply.errorCode else ELMErrorCodeUtil.getErrorCode(reply.text)
