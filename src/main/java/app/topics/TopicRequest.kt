package app.topics

/**
 * A request for the caller's topics; the base TopicsClient builds its default request for it.
 */
class TopicRequest
