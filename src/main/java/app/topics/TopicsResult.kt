/*
 * Plain data holders for a topics answer; equality compares every field.
 */
package app.topics

data class TopicsResult(val items: List<TopicItem>)

data class TopicItem(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
