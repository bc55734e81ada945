package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.interceptor.RetryInterceptor
import okhttp3.OkHttpClient

// Client set-ups of the Mine requests.

/** Saving the user's name or avatar: a failed request is tried again, twice at most. */
val updateUserInfoClient: OkHttpClient.Builder.() -> Unit = { addInterceptor(RetryInterceptor(2)) }

/** Fetching an agreement: a failed request is tried again, three times at most. */
val agreementClient: OkHttpClient.Builder.() -> Unit = { addInterceptor(RetryInterceptor(3)) }

/** Sending a registration code: the same retries as the login code (SendCodeRetryClient). */
val sendCodeClient: OkHttpClient.Builder.() -> Unit = SendCodeRetryClient
