package app.ads;

import query.QueryInfo;
import query.QueryInfoCallback;
import signals.SignalListener;

/**
 * Passes QueryInfo results on to a SignalListener. Successes are tagged with the id given to the
 * constructor.
 */
public class SignalCallbackAdapter extends QueryInfoCallback {

  private SignalListener listener;
  
  private String adUnitId;
  
  public SignalCallbackAdapter(String adUnitId, SignalListener listener) {
    this.adUnitId = adUnitId;
    this.listener = listener;
  }
  
  @Override
  public void onFailure(String error) {
    this.listener.onFailure(error);
  }
  
  @Override
  public void onSuccess(QueryInfo queryInfo) {
    this.listener.onSuccess(this.adUnitId, queryInfo.getQuery(), queryInfo);
  }
}
