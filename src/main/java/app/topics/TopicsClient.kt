/*
 * Fetches topics from a TopicsManager as a suspend call: getTopics builds the request through the
 * overridable buildRequest, waits for the manager's callback, then maps the response through the
 * overridable toTopicsResult.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import compat.TopicsRequestCompat
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsClient(protected val mTopicsManager: TopicsManager) {
    protected open fun buildRequest(request: TopicRequest): GetTopicsRequest =
        TopicsRequestCompat.configure(TopicsRequestCompat.newBuilder()).build()

    /**
     * Copies each topic's id, taxonomy version and model version into a TopicItem in response
     * order; an empty response yields an empty result.
     */
    protected open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        val responseList = response.topics
        val items = ArrayList<TopicItem>()
        for (topic in responseList) {
            items += TopicItem(topic.topicId, topic.taxonomyVersion, topic.modelVersion)
        }
        return TopicsResult(items)
    }

    open suspend fun getTopics(topicRequest: TopicRequest): TopicsResult {
        val request = buildRequest(topicRequest)
        // Runnable::run runs the callback on whatever thread the manager uses, and the receiver
        // resumes with the response or throws its error.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(request, Runnable::run, continuation.asOutcomeReceiver())
        }
        return toTopicsResult(response)
    }
}
