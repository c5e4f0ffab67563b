/*
 * Sets up the default Realm database when the app starts, then fills two static strings by
 * decoding embedded values.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Application;

import unnamed.RealmInstance;
import unnamed.RealmConfig;
import unnamed.StringDecoder;

public final class TVGuideApp extends Application {
   /**
    * App-wide static strings that stay empty if their decode throws; apiKey is not assigned in
    * this class.
    */
   public static String secondaryConfig = "";
   public static String primaryConfig = "";
   public static String apiKey = "";

   @Override
   public void onCreate() {
      super.onCreate();
      RealmInstance.init(this);
      RealmConfig.Builder builder = new RealmConfig.Builder();
      builder.name("tvguide.db");
      builder.schemaVersion(0L);
      // With schema version 0, a changed schema wipes the stored database instead of migrating it.
      builder.deleteRealmIfMigrationNeeded();
      RealmConfig config = builder.build();
      RealmInstance.setDefaultConfiguration(config);

      try {
         // Each decode has its own try block, so one failure does not stop the other.
         primaryConfig = StringDecoder.decode("mtto1NXxX5RHEv2hlczjaKMkDDnYXjM+8G8s8Quo0cc=");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         secondaryConfig = StringDecoder.decode("UDfwDRbdmaeRgOpmq1MOo8EdnzrYi/pRMCYxSHyXUnI=");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
