// Stand-in for the Unity SCAR adapter's signals storage: collected signals by name, and the last failure.
package signals;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {
    private final Map<String, String> signals = new HashMap<>();
    private String failure;

    public void put(String name, String signal) {
        signals.put(name, signal);
    }

    public String get(String name) {
        return signals.get(name);
    }

    public void setFailure(String error) {
        failure = error;
    }

    public String getFailure() {
        return failure;
    }
}
