/*
 * Each read of client builds a new TopicsClient and calls TopicsManager.get again; nothing is
 * cached.
 */
package app.topics.fetch

import android.adservices.topics.TopicsManager
import android.content.Context
import app.topics.TopicsClient

/**
 * Hands out a client over the system topics service.
 */
class TopicsSource(private val context: Context) {
    val client: TopicsClient
        get() = object : TopicsClient(TopicsManager.get(context)) {}
}
