/*
 * Runs TopicsFetchLambda against ShadowTopicsManager, which the @Before method resets so that no
 * topics are answered unless a test sets them. The tests check how service topics, an empty answer
 * and a failure come back.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.adservices.topics.Topic;
import app.topics.fetch.TopicsFetchLambda;
import app.topics.fetch.TopicsSource;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shadows.ShadowTopicsManager;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Before
    public void noTopicsUnlessTold() {
        ShadowTopicsManager.reset();
    }

    private TopicsResult fetch() throws InterruptedException {
        TopicsFetchLambda lambda =
                new TopicsFetchLambda(new TopicsSource(RuntimeEnvironment.getApplication()), new TopicRequest());
        // runBlocking drives the suspend lambda on the test thread, so a failure of the fetch is
        // thrown from fetch itself.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> lambda.invoke(continuation));
    }

    @Test
    public void fetchReturnsTheServiceTopicsInOrder() throws InterruptedException {
        // Each Topic's third argument, its topic id, moves to the first position in TopicItem,
        // ahead of the taxonomy and model versions, and the list keeps the service's order.
        ShadowTopicsManager.answer(List.of(new Topic(2, 5, 10008), new Topic(3, 6, 10004)));
        assertEquals(List.of(new TopicItem(10008, 2, 5), new TopicItem(10004, 3, 6)), fetch().getItems());
    }

    @Test
    public void emptyAnswerGivesEmptyResultAndErrorIsThrown() throws InterruptedException {
        assertEquals(List.of(), fetch().getItems());
        ShadowTopicsManager.fail(new IllegalStateException("Service is not available"));
        // The same exception type and message pass through the fetch unchanged.
        IllegalStateException error = assertThrows(IllegalStateException.class, this::fetch);
        assertEquals("Service is not available", error.getMessage());
    }
}
