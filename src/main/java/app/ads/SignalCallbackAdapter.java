package app.ads;

import query.QueryInfo;
import query.QueryInfoCallback;
import signals.SignalListener;

/**
 * Passes QueryInfo results on to a SignalListener. Successes are tagged with the signal name given to the
 * constructor.
 */
public class SignalCallbackAdapter extends QueryInfoCallback {

  private SignalListener listener;
  
  private String signalName;
  
  public SignalCallbackAdapter(String signalName, SignalListener listener) {
    this.signalName = signalName;
    this.listener = listener;
  }
  
  @Override
  public void onFailure(String error) {
    this.listener.onFailure(error);
  }
  
  @Override
  public void onSuccess(QueryInfo queryInfo) {
    this.listener.onSuccess(this.signalName, queryInfo.getQuery(), queryInfo);
  }
}
