/*
 * Builds the Intent that starts SocialNetworkEmailActivity. loginProvider returns AllSet, so build
 * can be reached only after the required provider is given. Both share the one bundler and intent.
 */
package com.pelranex.account;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builder for an Intent to start {@link com.pelranex.account.SocialNetworkEmailActivity}.
 */
public class SocialNetworkEmailActivity$$IntentBuilder {
    private Intent intent;
      private Bundler bundler = Bundler.create();

      public SocialNetworkEmailActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, SocialNetworkEmailActivity.class);
      }

        
      /**
       * Required
       */
      public AllSet loginProvider(LoginProvider loginProvider) {
        bundler.put("loginProvider", loginProvider);
        return new AllSet();
      }

      


      public class AllSet {
        /**
         * Build the intent
         */
        public Intent build() {
          // Each build call adds the collected extras to the same Intent and returns that object.
          intent.putExtras(bundler.get());
          return intent;
        }
      }
}
