// Stand-in for the Unity SCAR adapter's SignalCallbackListener: puts each result into the store.
package signals;

import com.unity3d.scar.adapter.common.a_2;

import query.QueryInfo;

public class SignalForwarder implements SignalListener {
    private final SignalStore store;

    public SignalForwarder(a_2 group, SignalStore store) {
        this.store = store;
    }

    @Override
    public void onSuccess(String name, String signal, QueryInfo queryInfo) {
        store.put(name, signal);
    }

    @Override
    public void onFailure(String error) {
        store.setFailure(error);
    }
}
