/*
 * Loads images into ImageViews through one lazily created, process-wide Picasso instance backed by
 * OkHttp. The first loadImage call builds it from the given context, and later calls reuse it and
 * ignore their context. Every overload funnels into the six-argument version, with fade-in on and
 * no callback by default.
 */
package com.pelranex.shared;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageHelper {

    /**
     * Shared by all calls; it is created once and not replaced afterwards.
     */
    private static Picasso picasso;

    private static void initializePicasso(Context context)
    {
        if (picasso == null)
        {
            // Treat empty responses as not found so the error image is shown
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    // Only an explicit Content-Length of 0 matches; a missing header yields null,
                    // which does not equal "0", so responses without the header pass through
                    // unchanged.
                    if ("0".equals(response.header("Content-Length")))
                    {
                        response = response.newBuilder().code(404).build();
                    }
                    return response;
                }
            });
            OkHttpClient client = builder.build();

            picasso = new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(client))
                    .listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                            // Failures are only logged with the URI and exception; the error
                            // drawable is set per request.
                            Log.w("Picasso", "Unable to load image from uri = " + uri, exception);
                        }
                    })
                    .build();
        }
    }

    public static void loadImage(String imageUrl, int placeholderDrawableRes, ImageView imageView, Context context)
    {
        loadImage(imageUrl, placeholderDrawableRes, imageView, context, null);
    }

    public static void loadImage(String imageUrl, int placeholderDrawableRes, ImageView imageView, Context context, Callback callback)
    {
        loadImage(imageUrl, placeholderDrawableRes, imageView, context, true, callback);
    }

    public static void loadImage(String imageUrl, int placeholderDrawableRes, ImageView imageView, Context context, boolean fadeIn, Callback callback)
    {
        initializePicasso(context);
        // Empty URLs are passed as null, the same as a missing URL.
        RequestCreator requestCreator = picasso.load(SCRATCHStringUtils.isNullOrEmpty(imageUrl) ? null : imageUrl);
        // The placeholder resource doubles as the error image shown when loading fails.
        requestCreator.error(placeholderDrawableRes);
        if (!fadeIn)
        {
            // Without fade-in the image appears directly and nothing is shown while it loads; the
            // error image still applies.
            requestCreator.noFade().noPlaceholder();
        }
        // callback may be null, as the shorter overloads pass.
        requestCreator.into(imageView, callback);
    }
}
