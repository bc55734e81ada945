package com.evtavo.diagnosebase.view

import android.content.Context

/** A dialog with a title, a message and its buttons. */
class MessageDialog(context: Context) : BaseDialog(context)
