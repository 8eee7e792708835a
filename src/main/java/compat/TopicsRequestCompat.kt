/*
 * Wraps GetTopicsRequest.Builder so callers get a builder and then the default settings; configure
 * returns the builder for chaining.
 */
package compat

import android.adservices.topics.GetTopicsRequest

object TopicsRequestCompat {
    fun newBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /**
     * The default request: the caller's own topics, with this call recorded as an observation.
     */
    fun configure(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder =
        builder.setShouldRecordObservation(true)
}
