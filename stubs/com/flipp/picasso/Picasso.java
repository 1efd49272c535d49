// Stand-in for Flipp's fork of Picasso (com.flipp.picasso), served only from Flipp's own
// repository. It hands each request on to the served Picasso (com.squareup.picasso).
package com.flipp.picasso;

import android.content.Context;
import android.widget.ImageView;

public class Picasso {

    private static Picasso singleton;

    private final com.squareup.picasso.Picasso picasso;

    private Picasso(com.squareup.picasso.Picasso picasso) {
        this.picasso = picasso;
    }

    /** The shared instance: the served Picasso's own one, or else one built for this context. */
    public static synchronized Picasso with(Context context) {
        if (singleton == null) {
            com.squareup.picasso.Picasso picasso;
            try {
                picasso = com.squareup.picasso.Picasso.get();
            } catch (IllegalStateException notStarted) {
                // Its provider has not run: no context to build its own instance from.
                picasso = new com.squareup.picasso.Picasso.Builder(context.getApplicationContext()).build();
            }
            singleton = new Picasso(picasso);
        }
        return singleton;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(picasso.load(path));
    }

    public void cancelRequest(ImageView view) {
        picasso.cancelRequest(view);
    }

    public static class RequestCreator {
        private final com.squareup.picasso.RequestCreator request;

        RequestCreator(com.squareup.picasso.RequestCreator request) {
            this.request = request;
        }

        public void into(ImageView target, final Callback callback) {
            request.into(target, callback == null ? null : new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError();
                }
            });
        }
    }
}
