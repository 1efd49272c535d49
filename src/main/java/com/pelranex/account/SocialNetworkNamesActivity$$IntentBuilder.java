/*
 * Builds the Intent that starts SocialNetworkNamesActivity. The required loginProvider call
 * returns AllSet, which alone offers the optional name setters and build. This means the provider
 * is always set before the intent is built.
 */
package com.pelranex.account;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builder for an Intent to start {@link com.pelranex.account.SocialNetworkNamesActivity}.
 */
public class SocialNetworkNamesActivity$$IntentBuilder {
    private Intent intent;
      private Bundler bundler = Bundler.create();

      public SocialNetworkNamesActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, SocialNetworkNamesActivity.class);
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
         * Optional
         */
        public AllSet firstName(String firstName) {
          bundler.put("firstName", firstName);
          return this;
        }

          /**
         * Optional
         */
        public AllSet lastName(String lastName) {
          bundler.put("lastName", lastName);
          return this;
        }

        /**
         * Build the intent
         */
        public Intent build() {
          // Adds every collected extra to the single Intent created in the constructor and returns
          // that same object.
          intent.putExtras(bundler.get());
          return intent;
        }
      }
}
