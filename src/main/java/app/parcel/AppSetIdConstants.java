/*
 * Declares the "app_set_id" feature at version 1, plus an array holding it.
 */
package app.parcel;

import com.google.android.gms.common.Feature;

public abstract class AppSetIdConstants {
  public static final Feature appSetId = new Feature("app_set_id", 1L);
  
  public static final Feature[] appSetIds = new Feature[] { appSetId };
}
