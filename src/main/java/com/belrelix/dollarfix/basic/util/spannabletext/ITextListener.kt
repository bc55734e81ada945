package com.belrelix.dollarfix.basic.util.spannabletext

/** Hears a tap on a linked part of a text: [text] is that part's tag. */
interface ITextListener {
    fun onClickText(text: String?)
}
