// Stand-in for the AdServices topics service, which Robolectric does not have: a shadow of
// TopicsManager, on for every Robolectric run (robolectric.properties), that answers getTopics
// with the topics or the error a test hands it, and with no topics unless told (reset() before
// each test, as static state outlives one).
package shadows;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TopicsManager.class, minSdk = 33)
public class ShadowTopicsManager {
    private static List<Topic> topics = new ArrayList<>();
    private static Exception error;

    public static void answer(List<Topic> serviceTopics) {
        topics = new ArrayList<>(serviceTopics);
        error = null;
    }

    public static void fail(Exception serviceError) {
        error = serviceError;
    }

    /**
     * The request is ignored here, unlike the real TopicsManager, which passes its SDK name and
     * record-observation flag on to the service.
     */
    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        Exception failure = error;
        GetTopicsResponse response = new GetTopicsResponse.Builder(new ArrayList<>(topics)).build();
        executor.execute(() -> {
            if (failure != null) {
                callback.onError(failure);
            } else {
                callback.onResult(response);
            }
        });
    }

    public static void reset() {
        topics = new ArrayList<>();
        error = null;
    }
}
