/*
 * Each invocation passes the stored request to the getTopics of its source's client.
 */
package app.topics.fetch

import app.topics.TopicRequest
import app.topics.TopicsResult

internal class TopicsFetchLambda(
    private val source: TopicsSource,
    private val request: TopicRequest
) {
    suspend operator fun invoke(): TopicsResult {
        val client = source.client
        return client.getTopics(request)
    }
}
